/*
 * Checks the four order tabs of OrderActivity as reached from the Mine tab of MainActivity. setUp
 * logs a user in and opens that tab; each test then taps a Mine row and follows the OrderActivity
 * it starts. Each tab is a fragment whose rv_order list loads orders from the backend in pages of
 * ten, filtered by status, and loads the next page when scrolled to the end. Tests edit the
 * logged-in user's orders on the backend before opening the screen, so the expected counts follow
 * from those edits.
 */
package com.dravetra.kuaicai.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.Screens;
import com.dravetra.kuaicai.server.BackendStandIn;
import com.dravetra.kuaicai.server.User;
import com.dravetra.kuaicai.view.fragment.OrderAllFragment;
import com.dravetra.kuaicai.view.fragment.OrderArriveFragment;
import com.dravetra.kuaicai.view.fragment.OrderErrorFragment;
import com.dravetra.kuaicai.view.fragment.OrderWaitFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest {

    private static final String ME = "13800000007";
    /**
     * Indexed by tab position, in the order the tab strip shows them: all, pending, credited and
     * no-rebate orders.
     */
    private static final Class<?>[] TABS = {OrderAllFragment.class, OrderWaitFragment.class,
            OrderArriveFragment.class, OrderErrorFragment.class};

    /**
     * The activity hosting the Mine tab, where the order rows are tapped.
     */
    private MainActivity main;
    /**
     * The backend record of the logged-in user, edited directly to set up orders.
     */
    private User me;

    @Before
    public void setUp() {
        BackendStandIn backend = BackendStandIn.start();
        Screens.loginAs(backend, ME);
        me = backend.user(ME);
        // openTab opens the Mine tab and returns its fragment, whose activity is the MainActivity.
        main = (MainActivity) Screens.openTab(R.id.ll_mine, Fragment.class).getActivity();
    }

    /** Taps the Mine row and opens the order screen it starts. */
    private OrderActivity tapRow(int rowId) {
        main.findViewById(rowId).performClick();
        return Screens.follow(main);
    }

    private static RecyclerView list(OrderActivity order, int tab) {
        // Tabs are found by fragment class rather than by position, so a tab's fragment must
        // already be added before its list can be read.
        for (Fragment f : order.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == TABS[tab]) {
                return f.getView().findViewById(R.id.rv_order);
            }
        }
        // Reached only when no fragment of that tab's class has been added yet.
        throw new AssertionError("no tab " + tab);
    }

    private static String rowText(RecyclerView rv, int position, int id) {
        // A view holder exists only for a row that is laid out, which is why the tests idle or
        // scroll before reading one.
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** 10 more orders of each status: 15 pending, 14 credited, 13 without rebate, 42 in all. */
    private static void addOrders(User me) {
        for (int k = 0; k < 30; k++) {
            User.Order o = new User.Order();
            // Picks order 0 when k%3 is 0, order 5 when it is 1, and order 9 when it is 2, so each
            // of the three source orders is copied 10 times over k from 0 to 29.
            User.Order like = me.orders.get(k % 3 == 0 ? 0 : k % 3 == 1 ? 5 : 9);
            o.f = like.f;
            o.income = like.income;
            o.status = like.status;
            o.create = like.create;
            o.award_at = like.award_at;
            me.orders.add(o);
        }
    }

    @Test
    public void eachTabListsItsOrdersPageByPage() {
        addOrders(me);
        OrderActivity order = tapRow(R.id.ll_order_all);
        assertEquals("我的订单", order.tvTitle.getText().toString());
        assertEquals("全部 | 返现中 | 已到账 | 无返利订单", Screens.visibleTexts(order.tab));

        // Tab 0 reaches 20 because its orders fill both pages; the other tabs stop at their totals
        // of 15, 14 and 13, which are below 20.
        int[] afterTwoPages = {20, 15, 14, 13};
        String[] status = {null, "返利中", "已到账", "无返利订单"};
        for (int t = 0; t < 4; t++) {
            order.tab.getTabAt(t).select();
            // Idling lets the tab switch create its fragment before list looks it up.
            Screens.idle();
            RecyclerView rv = list(order, t);
            Screens.waitFor("tab " + t + " page 1", () -> rv.getAdapter().getItemCount() == 10);
            Screens.idle();
            // Tab 0 mixes statuses, so only the filtered tabs check the status of their first row.
            if (status[t] != null) {
                assertEquals(status[t], rowText(rv, 0, R.id.tv_status));
            }
            rv.scrollBy(0, 1000000);
            int expected = afterTwoPages[t];
            Screens.waitFor("tab " + t + " page 2", () -> rv.getAdapter().getItemCount() == expected);
        }
    }

    @Test
    public void aPageThatFailedToLoadIsAskedForAgain() {
        addOrders(me);
        OrderActivity order = tapRow(R.id.ll_order_all);
        int[] afterTwoPages = {20, 15, 14, 13};
        for (int t = 0; t < 4; t++) {
            order.tab.getTabAt(t).select();
            RecyclerView rv = list(order, t);
            Screens.waitFor("tab " + t + " page 1", () -> rv.getAdapter().getItemCount() == 10);
            // The test logs in and adds orders again on the backend returned by Screens.failing,
            // since the retried page is then loaded from that backend.
            BackendStandIn backend = Screens.failing(() -> rv.scrollBy(0, 1000000));
            Screens.loginAs(backend, ME);
            addOrders(backend.user(ME));
            // Scrolling back a little and then to the end again is what makes the list ask for the
            // failed page once more.
            rv.scrollBy(0, -100);
            rv.scrollBy(0, 1000000);
            int expected = afterTwoPages[t];
            Screens.waitFor("tab " + t + " page 2", () -> rv.getAdapter().getItemCount() == expected);
        }
    }

    @Test
    public void eachMineRowOpensItsTab() {
        // Pairs of a Mine row id and the tab it should open; tv_order_all and ll_order_all both
        // lead to tab 0.
        int[][] rows = {{R.id.tv_order_all, 0}, {R.id.ll_order_all, 0}, {R.id.ll_cash_back, 1},
                {R.id.ll_order_cash, 1}, {R.id.ll_order_arrive, 2}, {R.id.ll_order_lapse, 3}};
        // Indexed by tab; for tab 0, the first listed order is also expected to be pending.
        String[] status = {"返利中", "返利中", "已到账", "无返利订单"};
        for (int[] row : rows) {
            OrderActivity order = tapRow(row[0]);
            assertEquals(row[1], order.viewPager.getCurrentItem());
            RecyclerView rv = list(order, row[1]);
            // Only a non-empty list is needed here, since the count depends on the user's starting
            // orders.
            Screens.waitFor("tab " + row[1], () -> rv.getAdapter().getItemCount() > 0);
            Screens.idle();
            assertEquals(status[row[1]], rowText(rv, 0, R.id.tv_status));
        }
    }

    @Test
    public void anOrderWithALinkOpensTheMerchantPage() {
        // Newest first: one without a link, a Taobao order, then a PDD order.
        String[] f = {"0", "0", "1"};
        String[] url = {"", "https://item.taobao.com/item.htm?id=7", "https://mobile.yangkeduo.com/goods.html?goods_id=8"};
        for (int k = 0; k < 3; k++) {
            // The first order gets no link, and the next two each get a platform flag together
            // with a merchant link.
            me.orders.get(k).f = f[k];
            me.orders.get(k).url = url[k];
        }
        OrderActivity order = tapRow(R.id.ll_order_all);
        RecyclerView rv = list(order, 0);
        Screens.waitFor("orders", () -> rv.getAdapter().getItemCount() > 0);
        Screens.idle();

        // An order without a link keeps ll_detail hidden.
        assertFalse(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_detail).isShown());
        for (int k = 1; k < 3; k++) {
            rv.scrollToPosition(k);
            // The scroll takes effect on a later layout pass, so the main looper is run forward
            // 100 ms before the holder at k is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            View detail = rv.findViewHolderForAdapterPosition(k).itemView.findViewById(R.id.ll_detail);
            assertTrue(detail.isShown());
            detail.performClick();
            // The detail tap opens the stored url, unchanged, as a VIEW intent.
            Intent opened = shadowOf(order).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(url[k], opened.getDataString());
        }
    }
}
