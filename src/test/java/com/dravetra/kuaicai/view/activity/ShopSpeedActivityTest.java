/*
 * Drives the speed-up of a friend's packet in the tree game with Robolectric. setUp logs in, opens
 * PacketTreeActivity, and waits for two friend rows and the visible friend tab's speed-up counts,
 * because openSpeedUp reads those counts from its dialog. Each test taps the second row's speed-up
 * button, picks an option, and follows the ShopSpeedActivity that the tree screen starts. The
 * one-hour option is timed by idling the main looper. The six-hour option is run through the goods
 * list and a KcService that the test builds and starts by hand with the intent the shop page
 * recorded. The tests share the backend user, its friend at index 1 of game 1, and the open tree
 * activity.
 */
package com.dravetra.kuaicai.view.activity;

import static com.dravetra.kuaicai.view.activity.PacketTreeActivityTest.dialogText;
import static com.dravetra.kuaicai.view.activity.PacketTreeActivityTest.friendList;
import static com.dravetra.kuaicai.view.activity.PacketTreeActivityTest.friendRows;
import static com.dravetra.kuaicai.view.activity.PacketTreeActivityTest.waitForDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.Screens;
import com.dravetra.kuaicai.model.response.InitInfoResponse;
import com.dravetra.kuaicai.server.BackendStandIn;
import com.dravetra.kuaicai.server.User;
import com.dravetra.kuaicai.view.fragment.MyFriendTreeFragment;
import com.dravetra.kuaicai.view.service.KcService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Speeding up a friend's packet in the tree game (game 1). */
@RunWith(RobolectricTestRunner.class)
public class ShopSpeedActivityTest {

    /**
     * Backend record of the logged-in user. games[1].speeds holds the daily count per option, in
     * the dialog's order, and the tests watch these counts fall.
     */
    private User user;
    private PacketTreeActivity tree;
    private User.Friend friend;

    @Before
    public void setUp() {
        BackendStandIn backend = BackendStandIn.start();
        Screens.loginAs(backend, "13800000001");
        user = backend.user("13800000001");
        // The friend in the second row, whose packet is not ready yet. Its readyAt, in
        // milliseconds, is the baseline for every speed-up check.
        friend = user.games[1].friends.get(1);
        tree = Screens.open(new Intent(RuntimeEnvironment.getApplication(), PacketTreeActivity.class));
        // Waiting for the rows alone is not enough: without the fragment's info the dialog would
        // show no counts.
        Screens.waitFor("the friends", () -> friendRows(tree) == 2 && speedCountsLoaded());
    }

    @Test
    public void oneHourBrowsesGoodsUntilTheCountdownEndsThenReportsAndReloadsTheFriends() {
        Dialog speed = openSpeedUp();
        // ll_one is the one-hour option, which opens the browse variant of the page.
        speed.findViewById(R.id.ll_one).performClick();
        ShopSpeedActivity browse = followWhenStarted();
        assertEquals("浏览商品加速", browse.tvTitle.getText().toString());
        // After 30 idle seconds the text still asks for 29 more, so no speed-up has been granted
        // yet. That is why readyAt is sampled only after this check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("在此页面中停留29秒 后即可加速1小时", browse.tvContent.getText().toString());
        long before = friend.readyAt;

        // The next 30 seconds run the countdown out, which makes the page report the speed-up and
        // show the success dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        Dialog success = waitForDialog("恭喜你加速成功1小时，离红包更进一步啦");
        assertEquals("恭喜你加速成功1小时", browse.tvContent.getText().toString());
        // The one-hour count falls from the dialog's x3 to 2.
        assertEquals(2, user.games[1].speeds[0]);
        // One hour is 3600 s × 1000 = 3,600,000 ms earlier.
        assertEquals(before - 3600_000L, friend.readyAt);
        // The rows' countdowns start from the reloaded data (timers of other screens share their keys).
        Screens.waitFor("the friends reloaded", () -> friendLess(1) <= 2 * 3600);
        // tv_see closes the browse page.
        success.findViewById(R.id.tv_see).performClick();
        assertTrue(browse.isFinishing());
    }

    @Test
    public void aFailedPageOfGoodsIsAskedForAgainOnTheNextPull() {
        openSpeedUp().findViewById(R.id.ll_six).performClick();
        ShopSpeedActivity shop = followWhenStarted();
        Screens.waitFor("the goods", () -> shop.rvContent.getAdapter().getItemCount() == 10);
        // The scroll to the bottom runs under Screens.failing, so the page-2 request fails. What
        // failing returns is handed to loginAs to log the same user in again.
        Screens.loginAs(Screens.failing(() -> shop.rvContent.scrollBy(0, 100000)), "13800000001");
        // Scrolling up and back to the end fires load-more again. Reaching 20 items means the
        // failed page was requested a second time.
        shop.rvContent.scrollBy(0, -100);
        shop.rvContent.scrollBy(0, 100000);
        Screens.waitFor("page 2", () -> shop.rvContent.getAdapter().getItemCount() == 20);
    }

    @Test
    public void sixHoursShopsAndKcServiceReportsTheSpeedUpOnlyOnceAPurchaseComesBack() {
        openSpeedUp().findViewById(R.id.ll_six).performClick();
        ShopSpeedActivity shop = followWhenStarted();
        assertEquals("购物加速", shop.tvTitle.getText().toString());
        assertEquals("购买以上商品并成功付款，即可给好友加速红包", shop.tvContent.getText().toString());
        // tapGoods clicks getChildAt(0), so at least one item view must be laid out first.
        Screens.waitFor("the goods", () -> shop.rvContent.getChildCount() > 0);
        long before = friend.readyAt;
        Application app = RuntimeEnvironment.getApplication();

        // Nothing bought: the service asks until it reaches its bound and stops; nothing is granted.
        askUntilStopped(tapGoods(shop));
        // No success screen has been started, the friend's time is unchanged, and the six-hour
        // count stays at the dialog's x1.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(before, friend.readyAt);
        assertEquals(1, user.games[1].speeds[2]);

        // The purchase comes back as a new order of the user.
        Intent service = tapGoods(shop);
        User.Order order = new User.Order();
        order.income = "0";
        order.recordedAt = System.currentTimeMillis();
        user.orders.add(0, order);
        // Robolectric only records startService calls, so the service is built and started here by
        // hand.
        Robolectric.buildService(KcService.class, service).create().startCommand(0, 1);
        Screens.waitFor("the purchase seen", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent started = shadowOf(app).getNextStartedActivity();
        // A service context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        SpeedSuccessActivity success = Screens.open(started);
        assertEquals("购物加速成功获得红包加速时间6小时，加速", success.tvContent.getText().toString());
        // The six-hour count goes from 1 to 0 once the report reaches the backend.
        Screens.waitFor("the speed-up reported", () -> user.games[1].speeds[2] == 0);
        assertTrue(friend.readyAt < before && friend.readyAt <= System.currentTimeMillis());

        success.tvSee.performClick();
        assertTrue(success.isFinishing());
        // tv_see leaves the success screen for PacketTreeActivity.
        assertEquals(PacketTreeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** Taps the speed-up button of the friend whose packet is not ready; shows the dialog. */
    private Dialog openSpeedUp() {
        // Row 1 is the friend whose packet is still counting down.
        friendList(tree).getChildAt(1).findViewById(R.id.iv_btn).performClick();
        Screens.idle();
        String counts = dialogText();
        // The dialog text begins with the friend's name and a countdown under three hours, between
        // 02:50 and 02:59.
        assertTrue(counts, counts.startsWith("大壮 | 02:5"));
        // The counts read x3, x2, x1, x1 for the 1-, 3-, 6- and 12-hour options. speeds[0] and
        // speeds[2] index the same order.
        assertTrue(counts, counts.contains("加速1小时 | 今日可用次数 x3 | 加速3小时 | 今日可用次数 x2 | 加速6小时 | 今日可用次数 x1 | 加速12小时 | 今日可用次数 x1"));
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the first goods item: the detail page opens and KcService is started (returned). */
    private Intent tapGoods(ShopSpeedActivity shop) {
        // One click both starts GoodDetailActivity and records a KcService start. Each is drained
        // from its own Robolectric queue below.
        shop.rvContent.getChildAt(0).performClick();
        assertEquals(GoodDetailActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
        Intent service = shadowOf(shop).getNextStartedService();
        assertEquals(KcService.class.getName(), service.getComponent().getClassName());
        return service;
    }

    /** Starts KcService and lets its asks run, ten seconds apart, until it stops itself. */
    private void askUntilStopped(Intent intent) {
        KcService service = Robolectric.buildService(KcService.class, intent).create().startCommand(0, 1).get();
        Screens.waitFor("the asks to end", () -> {
            // Each poll advances the looper 10 seconds so the service's delayed asks fire. The
            // wait ends when the service has called stopSelf.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            return shadowOf(service).isStoppedBySelf();
        });
    }

    private int friendLess(int row) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) friendList(tree).getAdapter();
        // getLess is the row's remaining time in seconds, compared above against 7200.
        return ((InitInfoResponse.InitInfo.FriendPacket) adapter.getData().get(row)).getLess();
    }

    private ShopSpeedActivity followWhenStarted() {
        // Waits until the tree screen has started an activity, then Screens.follow opens it as a
        // ShopSpeedActivity.
        Screens.waitFor("the speed-up page", () -> shadowOf(tree).peekNextStartedActivity() != null);
        return Screens.follow(tree);
    }

    /** The shown friend tab has its speed-up counts (the dialog reads them). */
    private boolean speedCountsLoaded() {
        for (Fragment f : tree.getSupportFragmentManager().getFragments()) {
            // Only the shown friend tab counts, since the dialog reads its counts from that tab.
            if (f instanceof MyFriendTreeFragment && !f.isHidden()) {
                try {
                    // info is read by reflection. A missing field becomes an AssertionError
                    // instead of a false that would keep waitFor polling.
                    java.lang.reflect.Field info = MyFriendTreeFragment.class.getDeclaredField("info");
                    info.setAccessible(true);
                    return info.get(f) != null;
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            }
        }
        // No visible friend tab yet, so setUp keeps waiting.
        return false;
    }
}
