/*
 * Checks the Mine tab logged out and logged in, with the backend user's coins, cash and orders set
 * directly before the tab opens. openMine opens the tab through MainActivity and keeps the
 * activity, so started screens can be read from it. openMineLoggedIn waits until the invite code
 * shows before any check. Other tests cover profile and balance values, the rows' target screens,
 * copying and binding invite codes, and the recommended goods list.
 */
package com.dravetra.kuaicai.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.Screens;
import com.dravetra.kuaicai.model.response.GoodNockListResponse;
import com.dravetra.kuaicai.server.BackendStandIn;
import com.dravetra.kuaicai.server.User;
import com.dravetra.kuaicai.view.activity.CashActivity;
import com.dravetra.kuaicai.view.activity.GoodDetailActivity;
import com.dravetra.kuaicai.view.activity.LoginActivity;
import com.dravetra.kuaicai.view.activity.MainActivity;
import com.dravetra.kuaicai.view.activity.SettingActivity;
import com.dravetra.kuaicai.view.adapter.MainListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    private static final String ME = "13800000009";

    private BackendStandIn backend;
    private MainActivity main;

    @Before
    public void setUp() {
        backend = BackendStandIn.start();
    }

    /** Opens the app and taps the Mine tab, as the user does. */
    private MineFragment openMine() {
        MineFragment mine = Screens.openTab(R.id.ll_mine, MineFragment.class);
        main = (MainActivity) mine.getActivity();
        return mine;
    }

    private MineFragment openMineLoggedIn() {
        Screens.loginAs(backend, ME);
        MineFragment mine = openMine();
        // The invite code is the last profile field the tests wait on.
        Screens.waitFor("profile", () -> "KC1001".equals(mine.tvInviteCode.getText().toString()));
        return mine;
    }

    @Test
    public void loggedOutShowsLoginEntryAndRowsAskForLogin() {
        MineFragment mine = openMine();
        assertTrue(mine.tvLogin.isShown());
        assertFalse(mine.tvNickname.isShown());
        assertFalse(mine.rlInvite.isShown());

        mine.tvLogin.performClick();
        assertEquals("LoginActivity", Screens.startedScreen(main));
        // Logged out, each balance and order row leads to LoginActivity.
        for (View row : new View[]{mine.llBalance, mine.llOrderAll, mine.llOrderCash, mine.llOrderArrive, mine.llOrderLapse}) {
            row.performClick();
            assertEquals("LoginActivity", Screens.startedScreen(main));
        }
    }

    @Test
    public void loggedInShowsProfileBalancesAndRowsOpenTheirScreens() {
        Screens.loginAs(backend, ME);
        User me = backend.user(ME);
        me.coins = 1234;
        me.cash = 5678;
        int wait = 0;
        // Pending cash sums the income of orders with status 0, in hundredths: 1250 would show as
        // "12.50".
        for (User.Order o : me.orders) {
            wait += o.status == 0 ? Integer.parseInt(o.income) : 0;
        }
        MineFragment mine = openMine();
        // Cash 5678 shows as "56.78".
        Screens.waitFor("profile", () -> "56.78".equals(mine.tvBalance.getText().toString()));

        assertFalse(mine.tvLogin.isShown());
        assertEquals("用户0009", mine.tvNickname.getText().toString());
        assertEquals("ID 10001", mine.tvNum.getText().toString());
        assertEquals("1234", mine.tvCoin.getText().toString());
        assertEquals(String.format("%.2f", wait / 100.0), mine.tvCash.getText().toString());
        assertEquals("KC1001", mine.tvInviteCode.getText().toString());
        assertTrue(mine.rlInvite.isShown());
        assertEquals("填写邀请码", mine.tvInputCode.getText().toString());
        assertTrue(mine.tvInputCode.isEnabled());
        // A logged-in user's avatar is either not yet loaded or not the default head icon.
        assertTrue(mine.ivCircle.getDrawable() == null
                || shadowOf(mine.ivCircle.getDrawable()).getCreatedFromResId() != R.mipmap.icon_head);

        mine.ivSetting.performClick();
        assertEquals("SettingActivity", Screens.startedScreen(main));
        mine.llBalance.performClick();
        CashActivity cash = Screens.follow(main);
        assertEquals("56.78", ((TextView) cash.findViewById(R.id.tv_balance)).getText().toString());

        mine.ivInvite.performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        assertTrue(share.findViewById(R.id.ll_link).isShown());

        mine.llCoin.performClick();
        // The coin row switches to the exchange tab and hides this fragment.
        assertTrue(main.findViewById(R.id.iv_change).isSelected());
        assertFalse(mine.isVisible());
    }

    @Test
    public void copyInviteCodePutsItOnTheClipboard() {
        MineFragment mine = openMineLoggedIn();
        mine.tvCopy.performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("KC1001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void enterInviterCodeBindsItAndLocksTheRow() {
        // Invite codes follow login order: the inviter, logged in first, gets KC1001 and ME gets
        // KC1002.
        Screens.loginAs(backend, "13800000001");
        User inviter = backend.user("13800000001");
        Screens.loginAs(backend, ME);
        MineFragment mine = openMine();
        Screens.waitFor("profile", () -> "KC1002".equals(mine.tvInviteCode.getText().toString()));

        mine.tvInputCode.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_code)).setText(" KC1001 ");
        dialog.findViewById(R.id.tv_sure).performClick();
        assertFalse(dialog.isShowing());
        Screens.waitFor("bound", () -> "邀请码已填写".equals(mine.tvInputCode.getText().toString()));
        // ME's inviter is the same backend record as the first account.
        assertSame(inviter, backend.user(ME).inviter);
        assertFalse(mine.tvInputCode.isEnabled());
        // Once a code is bound, the row can no longer be tapped and loses its arrow.
        assertFalse(mine.ivNext.isShown());
    }

    @Test
    public void youMayLikeListsGoodsAndATapOpensTheDetail() {
        MineFragment mine = openMine();
        Screens.waitFor("recommendations", () -> mine.rvContent.getAdapter().getItemCount() > 0);
        Screens.idle();
        // The first adapter item gives the title and id that the tapped row must match.
        GoodNockListResponse.GoodNockList good = ((MainListAdapter) mine.rvContent.getAdapter()).getData().get(0);
        View item = mine.rvContent.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(Screens.visibleTexts(item).contains(good.getTitle()));

        item.performClick();
        GoodDetailActivity detail = Screens.follow(main);
        assertEquals(good.getGoodId(), detail.getIntent().getStringExtra("id"));
        // Goods opened from this list carry cycle -1.
        assertEquals(-1, detail.getIntent().getIntExtra("cycle", 0));
    }
}
