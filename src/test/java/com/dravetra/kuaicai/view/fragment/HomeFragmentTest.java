/*
 * Checks the home tab, opened logged out in setUp. Categories fill a tab layout whose
 * ClassShowFragment pages load goods 10 at a time, including a retry after a failed page and a
 * fresh start after the pager drops a page's view. The tests also check that each tile starts its
 * screen, and that the game and banner tiles ask for login until a user is logged in.
 */
package com.dravetra.kuaicai.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.Screens;
import com.dravetra.kuaicai.server.BackendStandIn;
import com.dravetra.kuaicai.view.activity.GoodDetailActivity;
import com.dravetra.kuaicai.view.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private BackendStandIn backend;
    private MainActivity main;
    private HomeFragment home;

    @Before
    public void openHome() {
        backend = BackendStandIn.start();
        home = Screens.openTab(R.id.ll_home, HomeFragment.class);
        main = (MainActivity) home.getActivity();
    }

    @Test
    public void categoriesPageTheirGoodsAndATapOpensTheDetail() {
        // A tab at index 3 means all four categories have arrived.
        Screens.waitFor("categories", () -> home.tabLayout.getTabAt(3) != null);
        assertEquals("女装 | 美食 | 数码 | 居家", Screens.visibleTexts(home.tabLayout));
        // Child fragment 0 is the page of the first category.
        ClassShowFragment first = (ClassShowFragment) home.getChildFragmentManager().getFragments().get(0);
        Screens.waitFor("first page", () -> first.rvContent.getAdapter().getItemCount() == 10);
        // The showcase is waited for as well, before the list is scrolled.
        Screens.waitFor("showcase", () -> home.tvOrigin1.getText().toString().startsWith("¥"));

        // Scrolling far past the end triggers load-more: 10 items become 20.
        first.rvContent.scrollBy(0, 100000);
        Screens.waitFor("second page", () -> first.rvContent.getAdapter().getItemCount() == 20);

        Screens.row(first.rvContent, 0).performClick();
        GoodDetailActivity detail = Screens.follow(main);
        assertEquals("tb10001", detail.getIntent().getStringExtra("id"));
    }

    @Test
    public void aFailedPageIsAskedForAgainAndACategoryShownAgainStartsAtItsTop() {
        Screens.waitFor("categories", () -> home.tabLayout.getTabAt(3) != null);
        ClassShowFragment first = (ClassShowFragment) home.getChildFragmentManager().getFragments().get(0);
        Screens.waitFor("first page", () -> first.rvContent.getAdapter().getItemCount() == 10);
        Screens.waitFor("showcase", () -> home.tvOrigin1.getText().toString().startsWith("¥"));
        // Page 2 fails under Screens.failing; scrolling up and down again asks for it once more.
        Screens.failing(() -> first.rvContent.scrollBy(0, 100000));
        first.rvContent.scrollBy(0, -100);
        first.rvContent.scrollBy(0, 100000);
        Screens.waitFor("second page", () -> first.rvContent.getAdapter().getItemCount() == 20);

        // Two categories away the pager drops the first one's view; coming back makes it anew.
        home.viewPager.setCurrentItem(3, false);
        home.viewPager.setCurrentItem(0, false);
        // The recreated page holds only its first 10 items, and row 0 is the first good again.
        Screens.waitFor("first page again", () -> first.rvContent.getAdapter().getItemCount() == 10);
        Screens.row(first.rvContent, 0).performClick();
        assertEquals("tb10001", shadowOf(main).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void tilesOpenTheirScreensAndGameAndLevelNeedLogin() {
        home.llSearch.performClick();
        assertEquals("SearchHomeActivity", Screens.startedScreen(main));
        home.ivTeach.performClick();
        assertEquals("TeachMovieActivity", Screens.startedScreen(main));
        home.llTb.performClick();
        assertEquals("TaoBaoSaveActivity", Screens.startedScreen(main));
        home.llPdd.performClick();
        assertEquals("PddSaveActivity", Screens.startedScreen(main));
        home.rlNine.performClick();
        assertEquals("JiuJiuActivity", Screens.startedScreen(main));
        home.rlCoupon.performClick();
        assertEquals("BigCouponActivity", Screens.startedScreen(main));
        home.llGame.performClick();
        // Logged out, the game tile and the banner both open login.
        assertEquals("LoginActivity", Screens.startedScreen(main));
        home.ivBanner.performClick();
        assertEquals("LoginActivity", Screens.startedScreen(main));
        home.llWelfare.performClick();
        // The welfare tile switches tabs: home is hidden and the welfare icon is selected.
        assertTrue(home.isHidden());
        assertTrue(main.findViewById(R.id.iv_welfare).isSelected());

        // After login, the same two tiles open the game and the level screen.
        Screens.loginAs(backend, "13800000601");
        home.llGame.performClick();
        assertEquals("PacketTreeActivity", Screens.startedScreen(main));
        home.ivBanner.performClick();
        assertEquals("CashBackLevelActivity", Screens.startedScreen(main));
    }
}
