/*
 * Checks the per-category goods lists of JiuJiuActivity and BigCouponActivity. The tab strip fills
 * from a categories request, and each ViewPager page holds an rv_content list that loads goods ten
 * at a time as it is scrolled. A tap on a row starts a detail screen carrying the good's id.
 * BigCouponActivity is used through the JiuJiuActivity type, so both screens share these checks,
 * but their second load brings the first category to different totals.
 */
package com.dravetra.kuaicai.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.Screens;
import com.dravetra.kuaicai.server.BackendStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class JiuJiuActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() {
        // Each test needs a running backend but never touches it directly, so the returned
        // instance is not kept.
        BackendStandIn.start();
    }

    /** The goods list of the pager's page at position. */
    private static RecyclerView page(JiuJiuActivity list, int position) {
        // Asking the pager adapter for the item at position gives that page's fragment, and its
        // view must already exist for rv_content to be found.
        Fragment fragment = (Fragment) list.viewPager.getAdapter().instantiateItem(list.viewPager, position);
        return fragment.getView().findViewById(R.id.rv_content);
    }

    @Test
    public void categoriesPageTheirGoodsLazilyAndTheSortDialogMovesToOne() {
        JiuJiuActivity jiujiu = Screens.open(new Intent(context, JiuJiuActivity.class));
        assertEquals("9块9包邮", jiujiu.tvTitle.getText().toString());
        // The presence of tab 3 means all four categories have arrived.
        Screens.waitFor("categories", () -> jiujiu.tabLayout.getTabAt(3) != null);
        assertEquals("女装 | 美食 | 数码 | 居家", Screens.visibleTexts(jiujiu.tabLayout));
        RecyclerView first = page(jiujiu, 0);
        Screens.waitFor("first page", () -> first.getAdapter().getItemCount() == 10);
        // Scrolling far past the end triggers the next page; for this category 10 plus 4 more
        // gives 14.
        first.scrollBy(0, 100000);
        Screens.waitFor("second page", () -> first.getAdapter().getItemCount() == 14);
        // Category 1's list exists but the page is not selected, so its count of 0 shows that
        // goods load only once a page is shown.
        assertEquals("the next category waits until shown", 0, page(jiujiu, 1).getAdapter().getItemCount());

        jiujiu.tvSort.performClick();
        // Row 2 of the sort dialog picks the third category, which moves the pager to item 2.
        Screens.row(ShadowDialog.getLatestDialog().findViewById(R.id.rv_content), 2).performClick();
        assertEquals(2, jiujiu.viewPager.getCurrentItem());
        RecyclerView digital = page(jiujiu, 2);
        Screens.waitFor("digital goods", () -> digital.getAdapter().getItemCount() == 10);

        Screens.row(digital, 0).performClick();
        Intent detail = shadowOf(jiujiu).getNextStartedActivity();
        // The started intent carries the good's id in the string extra id.
        assertEquals("tb10053", detail.getStringExtra("id"));
    }

    @Test
    public void aGoodsPageThatFailedToLoadIsAskedForAgain() {
        Class<?>[] screens = {JiuJiuActivity.class, BigCouponActivity.class};
        // Totals after two pages differ by screen: 14 for JiuJiuActivity and 20 for
        // BigCouponActivity.
        int[] afterTwoPages = {14, 20};
        for (int k = 0; k < 2; k++) {
            JiuJiuActivity list = Screens.open(new Intent(context, screens[k]));
            Screens.waitFor("categories", () -> list.tabLayout.getTabAt(3) != null);
            RecyclerView first = page(list, 0);
            Screens.waitFor("first page", () -> first.getAdapter().getItemCount() == 10);
            // The first scroll to the end happens while loads fail; scrolling up a little and back
            // down must ask for the same page again.
            Screens.failing(() -> first.scrollBy(0, 100000));
            first.scrollBy(0, -100);
            first.scrollBy(0, 100000);
            // The value is copied to a local because the lambda needs an effectively final value,
            // not the loop index.
            int expected = afterTwoPages[k];
            Screens.waitFor("second page", () -> first.getAdapter().getItemCount() == expected);
        }
    }

    @Test
    public void bigCouponPagesCouponGoodsAndATapOpensTheDetail() {
        BigCouponActivity coupon = Screens.open(new Intent(context, BigCouponActivity.class));
        assertEquals("大额优惠券", coupon.tvTitle.getText().toString());
        Screens.waitFor("categories", () -> coupon.tabLayout.getTabAt(3) != null);
        RecyclerView first = page(coupon, 0);
        Screens.waitFor("first page", () -> first.getAdapter().getItemCount() == 10);
        first.scrollBy(0, 100000);
        Screens.waitFor("second page", () -> first.getAdapter().getItemCount() == 20);

        Screens.row(first, 0).performClick();
        assertEquals("tb10001", shadowOf(coupon).getNextStartedActivity().getStringExtra("id"));
    }
}
