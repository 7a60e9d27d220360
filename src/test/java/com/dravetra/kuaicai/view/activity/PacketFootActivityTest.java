/*
 * Runs PacketFootActivity against the backend using helpers from PacketTreeActivityTest. One test
 * collects a coin bubble, then checks the user's game 2 record and the coin total. One opens the
 * screen while requests fail and taps the tabs. One hands the friend countdown check to the shared
 * helper with game index 2.
 */
package com.dravetra.kuaicai.view.activity;

import static com.dravetra.kuaicai.view.activity.PacketTreeActivityTest.countdownKeepsToItsFriend;
import static com.dravetra.kuaicai.view.activity.PacketTreeActivityTest.dialogText;
import static com.dravetra.kuaicai.view.activity.PacketTreeActivityTest.friendRows;
import static com.dravetra.kuaicai.view.activity.PacketTreeActivityTest.waitForDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.Screens;
import com.dravetra.kuaicai.server.BackendStandIn;
import com.dravetra.kuaicai.server.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Foot game (game 2) runs the tree game's code against its own paths: it opens and collects. */
@RunWith(RobolectricTestRunner.class)
public class PacketFootActivityTest {

    @Test
    public void opensAndCollectsAReadyCoinBubble() {
        BackendStandIn backend = BackendStandIn.start();
        Screens.loginAs(backend, "13800000001");
        User user = backend.user("13800000001");
        PacketFootActivity foot = Screens.open(new Intent(RuntimeEnvironment.getApplication(), PacketFootActivity.class));
        // tvPoint fills once the game has loaded, and this user starts with two helping friends.
        Screens.waitFor("the game", () -> foot.tvPoint.getText().length() > 0);
        assertEquals("2位好友正在帮你加速奖励", foot.tvPoint.getText().toString());

        foot.rlBubble3.performClick();
        // Bubble 3 is expected to be ready, so the tap opens the dialog holding tv_coin and
        // btn_again, which is then closed through iv_close.
        waitForDialog(R.id.tv_coin, R.id.btn_again).findViewById(R.id.iv_close).performClick();
        assertTrue(user.games[2].todayCoins > 0);
        assertTrue(dialogText().isEmpty());
        // The coin view is compared with the backend user's coins, so it must already include the
        // collected bubble.
        Screens.waitFor("the reload", () -> foot.tvCoin.getText().toString().equals(user.coins + ""));
    }

    @Test
    public void aTabTappedBeforeTheGameLoadsShowsNothingYet() {
        // A one-slot array lets the lambda hand out the opened screen, since a local assigned
        // inside the lambda would have to be effectively final.
        PacketFootActivity[] early = new PacketFootActivity[1];
        Screens.failing(() -> early[0] = Screens.open(new Intent(RuntimeEnvironment.getApplication(), PacketFootActivity.class)));
        early[0].tvRank.performClick();
        early[0].tvFriend.performClick();
        // With the game never loaded, tapping the rank and friend tabs adds no fragment.
        assertTrue(early[0].getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void aFriendCountdownKeepsToItsOwnRowAndEndsReady() {
        BackendStandIn backend = BackendStandIn.start();
        Screens.loginAs(backend, "13800000001");
        PacketFootActivity foot = Screens.open(new Intent(RuntimeEnvironment.getApplication(), PacketFootActivity.class));
        Screens.waitFor("the friends", () -> friendRows(foot) == 2);
        // 2 is the game index, matching games[2].
        countdownKeepsToItsFriend(foot, backend.user("13800000001").games[2], 2);
    }
}
