/*
 * Exercises every job of the tree game screen under Robolectric against a BackendStandIn, and also
 * holds the static helpers the Get test imports. Each test logs in, opens the screen, waits for
 * its header text, then taps views and checks both the dialogs and the backend user's coins, cash,
 * rents and refresh flag. The helpers find the visible friend list through the shown fragment and
 * read dialogs through ShadowDialog's latest dialog. Waiting happens only through Screens.waitFor
 * polling, so each step needs the previous reload to have finished.
 */
package com.dravetra.kuaicai.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.Screens;
import com.dravetra.kuaicai.model.entity.SpeedSuccessEntity;
import com.dravetra.kuaicai.server.BackendStandIn;
import com.dravetra.kuaicai.server.User;
import com.dravetra.kuaicai.utils.FormatUtil;
import com.dravetra.kuaicai.utils.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

/** The tree game (game 1) runs every game job; the Get and Foot tests cover only what differs. */
@RunWith(RobolectricTestRunner.class)
public class PacketTreeActivityTest {

    private User user;
    private PacketTreeActivity tree;

    @Before
    public void setUp() {
        BackendStandIn backend = BackendStandIn.start();
        Screens.loginAs(backend, "13800000001");
        user = backend.user("13800000001");
        tree = Screens.open(new Intent(RuntimeEnvironment.getApplication(), PacketTreeActivity.class));
        // A non-empty header means the game data has arrived and been shown.
        Screens.waitFor("the game", () -> tree.tvPoint.getText().length() > 0);
    }

    @Test
    public void opensAndCollectsAReadyCoinBubbleThenDoublesItByVideo() {
        assertEquals("2位好友正在帮你加速奖励", tree.tvPoint.getText().toString());
        assertEquals(FormatUtil.changeF2Y(user.cash + ""), tree.tvCash.getText().toString());
        assertEquals("0", tree.tvCoin.getText().toString());

        tree.rlBubble1.performClick();
        Dialog got = waitForDialog(R.id.tv_coin, R.id.btn_again);
        // Coins are read after the dialog appears because the first credit is already stored by
        // then; the doubled total must be exactly twice this.
        int coins = user.coins;
        assertTrue(dialogText().contains("+" + coins));
        got.findViewById(R.id.btn_again).performClick();
        Dialog doubled = waitForDialog(R.id.tv_coin, R.id.tv_put);
        assertTrue(dialogText().contains("+" + coins));
        assertEquals(2 * coins, user.coins);
        doubled.findViewById(R.id.tv_put).performClick();
        Screens.waitFor("the reload", () -> tree.tvCoin.getText().toString().equals(2 * coins + ""));
    }

    @Test
    public void aBubbleNotReadyOffersTheVideoRefreshOnceADay() {
        // A visible label on bubble 4 marks it as not ready yet.
        assertEquals(View.VISIBLE, tree.tvBubble4.getVisibility());
        tree.rlBubble4.performClick();
        // Confirming starts the video refresh, which makes the bubble ready and hides its label.
        waitForDialog(R.id.tv_cancel, R.id.tv_sure).findViewById(R.id.tv_sure).performClick();
        Screens.waitFor("the refresh", () -> tree.tvBubble4.getVisibility() == View.GONE);
        assertTrue(user.games[1].refreshed);
        // Today's date is saved under "hbs"; this is what limits the video refresh to once a day.
        assertEquals(FormatUtil.today(), SharedPreferencesUtil.getSavedString(tree, "hbs"));

        // The refreshed bubble collects like a ready one; closing that dialog reloads, and the
        // label returns because the bubble is no longer ready.
        tree.rlBubble4.performClick();
        waitForDialog(R.id.iv_close, R.id.btn_again).findViewById(R.id.iv_close).performClick();
        Screens.waitFor("the reload", () -> tree.tvBubble4.getVisibility() == View.VISIBLE);
        // A third tap finds the bubble not ready and today's refresh already used, so only an
        // acknowledge dialog appears, and dismissing it leaves no dialog showing.
        tree.rlBubble4.performClick();
        waitForDialog(R.id.tv_know).findViewById(R.id.tv_know).performClick();
        assertEquals("", dialogText());
    }

    @Test
    public void rentsAFriendByVideoAndOffersInvitingWhenNoRentIsLeft() {
        tree.ivRent.performClick();
        Dialog rent = waitForDialog("租临时好友");
        // A fresh user starts with three rents left for today.
        assertTrue(dialogText().contains("今日剩余使用 3次"));
        rent.findViewById(R.id.tv_btn).performClick();
        Dialog rented = waitForDialog(R.id.iv_avater, R.id.tv_name, R.id.btn_get);
        assertTrue(dialogText().contains("临时好友"));
        // The backend counts the rent down from 3 to 2.
        assertEquals(2, user.games[1].rents);
        rented.findViewById(R.id.btn_get).performClick();
        // The rented friend raises the header's helper count from two to three.
        Screens.waitFor("the reload", () -> tree.tvPoint.getText().toString().startsWith("3位好友"));

        // Zeroing rents on the backend user makes the next tap take the no-rents-left path without
        // spending two more videos.
        user.games[1].rents = 0;
        tree.ivRent.performClick();
        Dialog none = waitForDialog("今日次数已用完");
        assertTrue(dialogText().contains("放弃红包 | 邀请好友"));
        none.findViewById(R.id.btn_right).performClick();
        // The right button opens the invite dialog, recognised by its visible ll_wx share view.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.ll_wx).isShown());
    }

    @Test
    public void collectsAReadyFriendPacketAndDoublesItByVideo() {
        int cash = user.cash;
        Screens.waitFor("the friends", () -> friendRows(tree) == 2);
        RecyclerView friends = friendList(tree);
        // The first row's zero countdown marks it as ready to collect, which the tap below relies
        // on.
        assertTrue(Screens.visibleTexts(friends).startsWith("晓晓 | 00:00:00 | 领取/加速 | 大壮"));
        friends.getChildAt(0).findViewById(R.id.iv_btn).performClick();
        Dialog got = waitForDialog(R.id.tv_money, R.id.btn_again);
        int won = user.cash - cash;
        assertTrue(dialogText().contains(FormatUtil.changeF2Y(won + "")));
        got.findViewById(R.id.btn_again).performClick();
        Dialog doubled = waitForDialog(R.id.tv_money, R.id.btn_put);
        assertTrue(dialogText().contains(FormatUtil.changeF2Y(won + "")));
        // Doubling credits the same amount once more, giving twice the win over the starting cash.
        assertEquals(cash + 2 * won, user.cash);
        doubled.findViewById(R.id.btn_put).performClick();
        Screens.waitFor("the reload", () -> tree.tvCash.getText().toString().equals(FormatUtil.changeF2Y(user.cash + "")));
    }

    @Test
    public void aFriendCountdownKeepsToItsOwnRowAndEndsReady() {
        Screens.waitFor("the friends", () -> friendRows(tree) == 2);
        // Waiting for both rows matters here because the helper reads row 1 and rebinds rows 0 and
        // 1.
        countdownKeepsToItsFriend(tree, user.games[1], 1);
    }

    @Test
    public void showsFriendRankingAndTheLevelDialog() {
        tree.tvRank.performClick();
        Screens.waitFor("the ranking", () -> friendRows(tree) > 0);
        String ranking = Screens.visibleTexts(friendList(tree).getRootView());
        // The ranking text is passed as the failure message, so a mismatch prints everything that
        // was visible.
        assertTrue(ranking, ranking.contains("我的排名 26") && ranking.contains("欢乐豆"));

        tree.llLevel.performClick();
        // The level dialog is shown synchronously, so the latest dialog can be read without
        // waiting.
        Dialog level = ShadowDialog.getLatestDialog();
        assertTrue(dialogText().contains("我的好友等级 Lv1"));
        assertTrue(dialogText().contains("再邀请 3 人即可升至 Lv2"));
        assertTrue(dialogText().contains("当前邀请好友数 0"));
        level.findViewById(R.id.btn_invite).performClick();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.ll_wx).isShown());
    }

    @Test
    public void movesOnToTheOtherGamesTheChangeTabAndCash() {
        tree.tvGet.performClick();
        // Opening Get also finishes the tree screen; the Foot tab still starts its own screen
        // afterwards.
        assertEquals(PacketGetActivity.class.getName(), shadowOf(tree).getNextStartedActivity().getComponent().getClassName());
        assertTrue(tree.isFinishing());
        tree.tvFoot.performClick();
        assertEquals(PacketFootActivity.class.getName(), shadowOf(tree).getNextStartedActivity().getComponent().getClassName());

        tree.rlCash.performClick();
        CashActivity cash = Screens.follow(tree);
        assertTrue(Screens.visibleTexts(cash.getWindow().getDecorView()).contains(FormatUtil.changeF2Y(user.cash + "")));

        // With the welcome flag set, opening the launcher intent is expected to yield a
        // MainActivity.
        SharedPreferencesUtil.saveBool(tree, "welcome", true);
        MainActivity main = Screens.open(Screens.launcherIntent());
        // The coin row starts MainActivity, and once the looper is idle the already open main
        // screen has its change tab selected.
        tree.rlCoin.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(tree).getNextStartedActivity().getComponent().getClassName());
        Screens.idle();
        assertTrue(main.ivChange.isSelected());
    }

    /** The shown friend tab's list (my friends or the ranking), or null. */
    static RecyclerView friendList(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden() && f.getView() != null && f.getView().findViewById(R.id.rv_content) != null) {
                return f.getView().findViewById(R.id.rv_content);
            }
        }
        return null;
    }

    /**
     * Friend 1's packet is refreshed to a few seconds off. Mid-scroll (no layout), its row is
     * recycled for the ready friend 0 and keeps showing friend 0; bound to friend 1 again after the
     * countdown ran out, it shows the packet ready.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static void countdownKeepsToItsFriend(FragmentActivity screen, User.Game game, int gameNo) {
        // Friend 1 becomes ready five seconds from now; posting the refresh event for this game
        // makes the screen reload and start that row's countdown.
        game.friends.get(1).readyAt = System.currentTimeMillis() + 5000;
        EventBus.getDefault().post(new SpeedSuccessEntity(gameNo));
        RecyclerView friends = friendList(screen);
        // A countdown showing 00:00:0x means the reload has reached row 1.
        Screens.waitFor("the refresh", () -> time(friends.getChildAt(1)).startsWith("00:00:0"));
        RecyclerView.ViewHolder row = friends.findViewHolderForAdapterPosition(1);
        RecyclerView.Adapter adapter = friends.getAdapter();
        // With layout suppressed the RecyclerView cannot rebind rows on its own, so the manual
        // bindViewHolder to position 0 stands for recycling mid-scroll.
        friends.suppressLayout(true);
        adapter.bindViewHolder(row, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One second later the recycled row must still show friend 0's ready time, which holds
        // only if friend 1's timer no longer writes into this row.
        assertEquals("00:00:00", time(row.itemView));
        // Six seconds in total pass friend 1's five-second readyAt, so rebinding the row to
        // position 1 must show it ready.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        adapter.bindViewHolder(row, 1);
        Screens.idle();
        assertEquals("00:00:00", time(row.itemView));
    }

    private static String time(View row) {
        return ((TextView) row.findViewById(R.id.tv_time)).getText().toString();
    }

    static int friendRows(FragmentActivity activity) {
        RecyclerView list = friendList(activity);
        // -1 tells "no list shown" apart from a list with no rows.
        return list == null ? -1 : list.getChildCount();
    }

    static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns an empty string when no dialog exists or the latest one has been dismissed,
        // which lets tests assert that nothing is showing.
        return d != null && d.isShowing() ? Screens.visibleTexts(d.getWindow().getDecorView()) : "";
    }

    static Dialog waitForDialog(String text) {
        // Matches on visible text, for dialogs that share a layout and differ only in their
        // wording.
        Screens.waitFor(text, () -> dialogText().contains(text));
        return ShadowDialog.getLatestDialog();
    }

    /** Waits for a shown dialog whose layout has all these views (the dialog's bound views). */
    static Dialog waitForDialog(int... ids) {
        Screens.waitFor("a dialog with " + Arrays.toString(ids), () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            if (d == null || !d.isShowing()) {
                return false;
            }
            for (int id : ids) {
                if (d.findViewById(id) == null) {
                    return false;
                }
            }
            return true;
        });
        // The dialog is read again after the wait, returning the one that satisfied the check.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aTabTappedBeforeTheGameLoadsShowsNothingYet() {
        // The first screen is allowed to finish loading so that only the second open runs against
        // a failing backend.
        Screens.waitFor("the friends", () -> friendRows(tree) == 2);
        PacketTreeActivity[] early = new PacketTreeActivity[1];
        // Opening with backend calls failing leaves this screen without game data, so the tab taps
        // below must not add any fragment.
        Screens.failing(() -> early[0] = Screens.open(new Intent(RuntimeEnvironment.getApplication(), PacketTreeActivity.class)));
        early[0].tvRank.performClick();
        early[0].tvFriend.performClick();
        assertTrue(early[0].getSupportFragmentManager().getFragments().isEmpty());
    }
}
