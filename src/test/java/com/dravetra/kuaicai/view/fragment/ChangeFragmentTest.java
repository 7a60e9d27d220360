/*
 * Exercises the exchange tab of MainActivity: coin-to-cash items, phone-bill top-ups and a
 * recommended goods list. The backend user's coins and cash are set directly before the tab opens,
 * and that order matters because the tab reads them on open. openChange waits for 4 exchange rows
 * and 3 bill rows, so tap can reach child views by index. Outcomes are read from dialogs, the
 * backend record, and the activity each tap starts. Logged out, each action checked leads to
 * LoginActivity.
 */
package com.dravetra.kuaicai.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.Screens;
import com.dravetra.kuaicai.server.BackendStandIn;
import com.dravetra.kuaicai.server.User;
import com.dravetra.kuaicai.view.activity.CashActivity;
import com.dravetra.kuaicai.view.activity.GoodDetailActivity;
import com.dravetra.kuaicai.view.activity.KuaiCaiWebViewActivity;
import com.dravetra.kuaicai.view.activity.LoginActivity;
import com.dravetra.kuaicai.view.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ChangeFragmentTest {

    private static final String PHONE = "13800000030";
    private BackendStandIn backend;
    private MainActivity main;

    @Before
    public void startBackend() {
        backend = BackendStandIn.start();
    }

    /** Opens the app and taps the Change tab; waits for both grids. */
    private ChangeFragment openChange() {
        ChangeFragment change = Screens.openTab(R.id.ll_change, ChangeFragment.class);
        // The host activity is kept so started activities can be drained from its shadow.
        main = (MainActivity) change.getActivity();
        Screens.waitFor("exchange and bill items",
                () -> change.rvChange.getChildCount() == 4 && change.rvBill.getChildCount() == 3);
        return change;
    }

    /**
     * Cash is in hundredths: 100 here plus a 5-yuan exchange gives 600, which CashActivity shows
     * as "6.00".
     */
    private User loggedIn(int coins, int cash) {
        Screens.loginAs(backend, PHONE);
        User user = backend.user(PHONE);
        user.coins = coins;
        user.cash = cash;
        return user;
    }

    private static void tap(RecyclerView list, int row, int id) {
        // Idling first lets the rows lay out; idling after runs the work the click posted.
        Screens.idle();
        list.getChildAt(row).findViewById(id).performClick();
        Screens.idle();
    }

    @Test
    public void exchangeCreditsBalanceAndHeaderOpensCash() {
        User user = loggedIn(60000, 100);
        ChangeFragment change = openChange();
        Screens.waitFor("coins", () -> change.tvCoin.getText().toString().equals("60000"));
        assertEquals("60000", change.tvCoinCount.getText().toString());
        // Row 0 costs 10000 coins for 1 yuan and row 1 costs 50000 for 5.
        assertTrue(Screens.visibleTexts(change.rvChange).startsWith("1 | 10000金币可兑换 | 兑换 | 5 | 50000金币可兑换"));

        tap(change.rvChange, 1, R.id.btn_change);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("50000金币兑换5元红包？", ((TextView) confirm.findViewById(R.id.tv_change_count)).getText().toString());
        confirm.findViewById(R.id.tv_change).performClick();
        // Confirming dismisses the question before the result dialog appears.
        assertFalse(confirm.isShowing());
        // Waits until a newer dialog than the confirmation is the latest one.
        Screens.waitFor("success dialog", () -> ShadowDialog.getLatestDialog() != confirm);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("5元红包兑换成功 | 已入账到您的余额 | 我知道了", Screens.visibleTexts(done.getWindow().getDecorView()));
        // Cash is 100 + 500 = 600 and coins are 60000 − 50000 = 10000.
        assertEquals(600, user.cash);
        assertEquals(10000, user.coins);

        Screens.waitFor("refreshed coins", () -> change.tvCoin.getText().toString().equals("10000"));
        // After a successful exchange, that row's button turns disabled.
        Screens.waitFor("item marked exchanged", () -> !change.rvChange.getChildAt(1).findViewById(R.id.btn_change).isEnabled());
        done.findViewById(R.id.tv_sure).performClick();
        change.tvCash.performClick();
        CashActivity cash = Screens.follow(main);
        assertEquals("6.00", ((TextView) cash.findViewById(R.id.tv_balance)).getText().toString());
    }

    @Test
    public void tooFewCoinsSaysSoAndSendsNothing() {
        User user = loggedIn(60000, 100);
        ChangeFragment change = openChange();
        Screens.waitFor("coins", () -> change.tvCoin.getText().toString().equals("60000"));

        // The check uses the coins last shown: the server would now accept the exchange.
        user.coins = 200000;
        // Row 2 costs more than the 60000 coins on screen.
        tap(change.rvChange, 2, R.id.btn_change);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_change).performClick();
        Dialog shortage = ShadowDialog.getLatestDialog();
        assertEquals("您的金币余额不足 | 再去多领一些金币吧~ | 我知道了", Screens.visibleTexts(shortage.getWindow().getDecorView()));

        // Pausing and resuming re-reads the profile, so the new 200000 appears. No exchange was
        // sent and no further dialog appeared.
        Screens.pauseAndResume(main);
        Screens.waitFor("coins re-read", () -> change.tvCoin.getText().toString().equals("200000"));
        assertTrue(user.exchanged.isEmpty());
        assertEquals(shortage, ShadowDialog.getLatestDialog());
    }

    @Test
    public void phoneBillTopUpOpensItsWebScreen() {
        loggedIn(105000, 0);
        ChangeFragment change = openChange();
        // The first bill item is the 10-yuan top-up, available from 105000 coins.
        assertTrue(Screens.visibleTexts(change.rvBill).startsWith("10 | 105000金币起可兑换 | 兑换"));

        tap(change.rvBill, 0, R.id.btn_bill);
        Screens.waitFor("web screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        KuaiCaiWebViewActivity web = Screens.follow(main);
        WebView page = web.findViewById(R.id.web_view);
        // The loaded page name ends in the item's value, 10.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("page/telecharge_10"));
    }

    @Test
    public void loggedOutShowsZeroAndEveryActionOpensLogin() {
        ChangeFragment change = openChange();
        assertEquals("0", change.tvCoin.getText().toString());
        // Drains whatever opening the tab started, so startedScreen reports only the taps below.
        shadowOf(main).getNextStartedActivity();

        tap(change.rvChange, 0, R.id.btn_change);
        assertEquals("LoginActivity", Screens.startedScreen(main));
        tap(change.rvBill, 0, R.id.btn_bill);
        assertEquals("LoginActivity", Screens.startedScreen(main));
        change.tvCash.performClick();
        assertEquals("LoginActivity", Screens.startedScreen(main));
    }

    @Test
    public void recommendedGoodOpensItsDetail() {
        ChangeFragment change = openChange();
        Screens.waitFor("recommendations", () -> change.rvContent.getChildCount() > 0);
        // Drains the queue so the next started activity is the one the click below opens.
        shadowOf(main).getNextStartedActivity();

        View first = change.rvContent.getChildAt(0);
        first.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Goods opened from here carry cycle -1 and a non-empty id.
        assertEquals(-1, detail.getIntExtra("cycle", 0));
        assertFalse(detail.getStringExtra("id").isEmpty());
    }
}
