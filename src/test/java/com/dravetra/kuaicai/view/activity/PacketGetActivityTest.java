/*
 * Drives the Get game screen under Robolectric against a BackendStandIn and reuses the tree test's
 * static helpers for the friend list, dialogs and the countdown check. Each test starts with a
 * fresh backend, a logged-in user and an open screen whose friend list already shows two rows. It
 * then taps views, waits for the resulting dialog, and compares what the screen shows with the
 * cash the backend user holds.
 */
package com.dravetra.kuaicai.view.activity;

import static com.dravetra.kuaicai.view.activity.PacketTreeActivityTest.countdownKeepsToItsFriend;
import static com.dravetra.kuaicai.view.activity.PacketTreeActivityTest.dialogText;
import static com.dravetra.kuaicai.view.activity.PacketTreeActivityTest.friendList;
import static com.dravetra.kuaicai.view.activity.PacketTreeActivityTest.friendRows;
import static com.dravetra.kuaicai.view.activity.PacketTreeActivityTest.waitForDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;

import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.Screens;
import com.dravetra.kuaicai.server.BackendStandIn;
import com.dravetra.kuaicai.server.User;
import com.dravetra.kuaicai.utils.FormatUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Get game (game 0): what differs from the tree game, above all the tap race for a friend's packet. */
@RunWith(RobolectricTestRunner.class)
public class PacketGetActivityTest {

    private User user;
    private PacketGetActivity get;

    @Before
    public void setUp() {
        BackendStandIn backend = BackendStandIn.start();
        Screens.loginAs(backend, "13800000001");
        user = backend.user("13800000001");
        get = Screens.open(new Intent(RuntimeEnvironment.getApplication(), PacketGetActivity.class));
        // Waiting for two rows ensures the friend fragment and its list are bound before any test
        // taps into them; friendRows gives -1 while no list is shown.
        Screens.waitFor("the game", () -> friendRows(get) == 2);
    }

    @Test
    public void opensAndCollectsAReadyCashBubble() {
        // Snapshot taken before the tap, so the difference afterwards is exactly what the bubble
        // paid.
        int cash = user.cash;
        get.rlBubble2.performClick();
        Dialog got = waitForDialog(R.id.tv_money, R.id.btn_again);
        assertTrue(user.cash > cash);
        // The dialog must show the credited difference, formatted by changeF2Y the same way the
        // screen formats cash.
        assertTrue(dialogText().contains(FormatUtil.changeF2Y(user.cash - cash + "")));
        got.findViewById(R.id.iv_close).performClick();
        // Closing the dialog triggers a reload; the cash label matching the backend total marks
        // that the reload has finished.
        Screens.waitFor("the reload", () -> get.tvCash.getText().toString().equals(FormatUtil.changeF2Y(user.cash + "")));
        Screens.idle();
        // After the reload settles, fl_show is expected to hold exactly one child view.
        assertEquals(1, ((ViewGroup) get.findViewById(R.id.fl_show)).getChildCount());
    }

    @Test
    public void aFriendCountdownKeepsToItsOwnRowAndEndsReady() {
        // Game index 0 serves both as the backend game slot and as the number posted in the
        // refresh event.
        countdownKeepsToItsFriend(get, user.games[0], 0);
    }

    @Test
    public void aLostTapRaceOffersARetryByVideoAndAWonRaceCollectsTheFriendPacket() {
        // A zero countdown on the first friend row means that friend's packet can be raced for
        // right away.
        assertTrue(Screens.visibleTexts(friendList(get)).startsWith("小美 | 00:00:00"));
        friendList(get).getChildAt(0).findViewById(R.id.iv_btn).performClick();
        GameActivity game = Screens.follow(get);
        // The race screen starts its clock at four minutes.
        assertEquals("04:00", game.tvTime.getText().toString());

        // One tap is too few to win, so the clock runs out to 00:00, the progress view's width
        // drops to 0 and the lost dialog offers a retry.
        game.btnPk.performClick();
        Dialog lost = waitForDialog("您PK失败了");
        assertEquals("00:00", game.tvTime.getText().toString());
        assertEquals(0, game.view.getLayoutParams().width);
        assertTrue(dialogText().contains("放弃奖励 | 重新挑战"));
        // btn_right is the retry choice; the round is considered restarted once btnPk is enabled
        // again and the clock is back at 04:00.
        lost.findViewById(R.id.btn_right).performClick();
        Screens.waitFor("a new round", () -> game.btnPk.isEnabled());
        assertEquals("04:00", game.tvTime.getText().toString());

        int cash = user.cash;
        game.btnPk.performClick();
        // The first tap plus 100 more are enough to win the race before the clock runs out.
        for (int i = 0; i < 100; i++) {
            game.btnPk.performClick();
        }
        Dialog won = waitForDialog(R.id.tv_money, R.id.btn_again);
        int packet = user.cash - cash;
        assertTrue(packet > 0);
        won.findViewById(R.id.btn_again).performClick();
        Dialog doubled = waitForDialog(R.id.tv_money, R.id.btn_put);
        assertTrue(dialogText().contains(FormatUtil.changeF2Y(packet + "")));
        doubled.findViewById(R.id.btn_put).performClick();
        // Putting the doubled packet leaves the user with the packet credited twice, and the race
        // screen closes itself.
        assertEquals(cash + 2 * packet, user.cash);
        assertTrue(game.isFinishing());
        Screens.waitFor("the game reloaded", () -> get.tvCash.getText().toString().equals(FormatUtil.changeF2Y(user.cash + "")));
    }
}
