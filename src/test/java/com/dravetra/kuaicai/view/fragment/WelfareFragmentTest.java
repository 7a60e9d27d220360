/*
 * Drives the main screen's Welfare tab under Robolectric against a backend started before each
 * test, checking what the fragment shows and does for a logged-out user and for a logged-in one.
 * Every test goes through welfare(), which can log in first, opens the tab and waits until the
 * counter and, when logged in, the task list and sign-in strip hold server data. The tests then
 * click views and read dialogs through ShadowDialog, toasts through ShadowToast and started
 * activities through the main activity's shadow. Backend user records are read to check awards and
 * are edited mid-test (task states, nextOpenAt, signed days) to steer what the fragment gets on
 * its next load, while idleFor moves the main looper on where timing matters.
 */
package com.dravetra.kuaicai.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.appcpx.sdk.category.gaoead.JieTuAd;
import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.Screens;
import com.dravetra.kuaicai.model.entity.SignInfoEntity;
import com.dravetra.kuaicai.model.entity.TaskInfoEntity;
import com.dravetra.kuaicai.server.BackendStandIn;
import com.dravetra.kuaicai.server.User;
import com.dravetra.kuaicai.utils.FormatUtil;
import com.dravetra.kuaicai.view.activity.KuaiCaiWebViewActivity;
import com.dravetra.kuaicai.view.activity.LoginActivity;
import com.dravetra.kuaicai.view.activity.MainActivity;
import com.dravetra.kuaicai.view.activity.PacketTreeActivity;
import com.dravetra.kuaicai.view.activity.TeachMakeActivity;
import com.dravetra.kuaicai.view.activity.TeachMovieActivity;
import com.dravetra.kuaicai.view.adapter.SignListAdapter;
import com.dravetra.kuaicai.view.adapter.TaskListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WelfareFragmentTest {

    /**
     * The one account every logged-in test uses; welfare() looks it up in the backend to decide
     * whether a login is still needed.
     */
    private static final String MOBILE = "13800000007";

    /**
     * Started in setUp before each test, then read and edited through user(MOBILE).
     */
    private BackendStandIn backend;
    /**
     * Set by welfare() from the fragment's activity, so it is null until welfare() has run;
     * assertStarted and pauseAndResume depend on it.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        backend = BackendStandIn.start();
        // JieTuAd.last is static and so outlives a test; it is cleared here because the logged-out
        // test asserts that no request was made.
        JieTuAd.last = null;
    }

    /** Opens the app and taps the Welfare tab; when logged in, waits for the tasks, sign-in strip and counter. */
    private WelfareFragment welfare(boolean login) {
        // Login is skipped when the user already exists, as in signInOnACashDayShowsYuan, which
        // logs in itself so it can seed signed days before the tab opens.
        if (login && backend.user(MOBILE) == null) {
            Screens.loginAs(backend, MOBILE);
        }
        WelfareFragment welfare = Screens.openTab(R.id.ll_welfare, WelfareFragment.class);
        main = (MainActivity) welfare.getActivity();
        // The counter fills in whether or not the user is logged in, so this wait runs in both
        // cases.
        Screens.waitFor("system info", () -> welfare.mCounterView.getChildCount() > 0);
        if (login) {
            // The logged-out list holds a sample task with id 0 (the logged-out test taps
            // taskButton(welfare, 0)), so waiting for a first task with a non-zero id and a dated
            // first sign-in day means server data has replaced the sample data.
            Screens.waitFor("welfare data", () -> {
                List<SignInfoEntity> days = ((SignListAdapter) welfare.rvSign.getAdapter()).getData();
                return !tasks(welfare).isEmpty() && tasks(welfare).get(0).getId() != 0
                        && !days.isEmpty() && days.get(0).getDate() != null;
            });
        }
        return welfare;
    }

    /**
     * Returns the adapter's current list, so each call sees whatever data the fragment last set.
     */
    private static List<TaskInfoEntity> tasks(WelfareFragment welfare) {
        return ((TaskListAdapter) welfare.rvTask.getAdapter()).getData();
    }

    /**
     * Finds the row position of the task with that id, then that row's go button; only rows that
     * have a view holder can be reached this way.
     */
    private static TextView taskButton(WelfareFragment welfare, int id) {
        for (int i = 0; i < tasks(welfare).size(); i++) {
            if (tasks(welfare).get(i).getId() == id) {
                return welfare.rvTask.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.btn_go);
            }
        }
        // Reached when no task in the current list has the id, for example after a claimed task
        // has left the list.
        throw new AssertionError("no task " + id);
    }

    private static Dialog waitDialog(String what, int viewId) {
        // The latest dialog must be showing and contain viewId, because an earlier dialog can
        // still be the latest one until the next one is shown.
        Screens.waitFor(what, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(viewId) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * getNextStartedActivity takes the intent off Robolectric's queue, so consecutive calls check
     * consecutive starts; the logged-out loop relies on this, one started activity per click.
     */
    private void assertStarted(Class<? extends Activity> screen) {
        assertEquals(screen.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void timedPacketOpensDoublesWithTheVideoThenWaitsForTheCountdown() {
        WelfareFragment welfare = welfare(true);
        User user = backend.user(MOBILE);
        // Cash before the packet opens; the dialog amount is checked against the backend's
        // increase, so the test never needs the award size itself.
        int cash = user.cash;
        assertEquals(View.VISIBLE, welfare.btnOpen.getVisibility());

        welfare.btnOpen.performClick();
        Dialog first = waitDialog("packet", R.id.btn_again);
        assertEquals(FormatUtil.changeF2Y((user.cash - cash) + ""), text(first, R.id.tv_money));
        int won = user.cash - cash;

        // Tapping btn_again closes the packet dialog; the main looper is then run 10 seconds ahead
        // so the open dialog that follows the video step can appear.
        first.findViewById(R.id.btn_again).performClick();
        assertFalse(first.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Dialog video = waitDialog("open after the video", R.id.btn_open);
        video.findViewById(R.id.btn_open).performClick();
        assertFalse(video.isShowing());
        Dialog doubled = waitDialog("doubled packet", R.id.btn_put);
        assertEquals(FormatUtil.changeF2Y(won + ""), text(doubled, R.id.tv_money));
        // The doubled packet pays the first win again: with cash 100 and a first win of 30, cash
        // ends at 100 + 2 × 30 = 160.
        assertEquals(cash + 2 * won, user.cash);

        // An opening time 3 seconds ahead makes the fragment show tvTime and hide btnOpen once the
        // doubled dialog is put away.
        user.nextOpenAt = System.currentTimeMillis() + 3000;
        doubled.findViewById(R.id.btn_put).performClick();
        assertFalse(doubled.isShowing());
        Screens.waitFor("countdown", () -> welfare.tvTime.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, welfare.btnOpen.getVisibility());

        // Clearing nextOpenAt and running the looper past those 3 seconds ends the countdown and
        // brings btnOpen back.
        user.nextOpenAt = 0;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, welfare.btnOpen.getVisibility());
        assertEquals(View.GONE, welfare.tvTime.getVisibility());
        welfare.btnOpen.performClick();
        // This time the packet dialog is closed with iv_close, and the open button must hide
        // again.
        Dialog again = waitDialog("next packet", R.id.iv_close);
        again.findViewById(R.id.iv_close).performClick();
        assertFalse(again.isShowing());
        Screens.waitFor("countdown again", () -> welfare.btnOpen.getVisibility() == View.GONE);
    }

    @Test
    public void loggedOutSeesSampleDataAndEveryActionAsksForLogin() {
        WelfareFragment welfare = welfare(false);
        // Logged out, the fragment shows a zero-day streak and a four-task sample list.
        assertEquals("已连续签到0天", welfare.tvDays.getText().toString());
        assertEquals("拆财神红包一次", tasks(welfare).get(0).getTitle());
        assertEquals(4, tasks(welfare).size());
        // Counter digits joined with " | "; the last one is 0 here but 1 in the logged-in test,
        // where a user has been registered.
        assertEquals("1 | 2 | 0 | 0 | 0", Screens.visibleTexts(welfare.mCounterView));

        // Every action, including the sample task with id 0, must lead to LoginActivity; each
        // click is checked against its own started intent.
        View[] actions = {welfare.btnOpen, welfare.ivSign, welfare.ivBox, welfare.ivGameTry, welfare.ivJietuTry,
                welfare.tvTitle, welfare.ivOpenShop, taskButton(welfare, 0)};
        for (View action : actions) {
            action.performClick();
            assertStarted(LoginActivity.class);
        }
        // No action reached the JieTu request while logged out.
        assertNull(JieTuAd.last);
    }

    @Test
    public void signInShowsTheCoinAwardThenTodayIsSigned() {
        WelfareFragment welfare = welfare(true);
        assertEquals(View.VISIBLE, welfare.ivSign.getVisibility());

        welfare.ivSign.performClick();
        Dialog award = waitDialog("sign-in award", R.id.tv_put);
        // An ordinary sign-in day awards 100 coins; a freshly logged-in user ends with exactly
        // 100.
        assertEquals("+100", text(award, R.id.tv_coin));
        award.findViewById(R.id.tv_put).performClick();
        assertFalse(award.isShowing());
        Screens.waitFor("signed state", () -> welfare.ivSign.getVisibility() == View.GONE);
        assertEquals("展开", welfare.tvExpand.getText().toString());
        assertEquals(View.VISIBLE, welfare.tvContentH.getVisibility());
        assertEquals(100, backend.user(MOBILE).coins);
    }

    @Test
    public void signInOnACashDayShowsYuan() {
        Screens.loginAs(backend, MOBILE);
        DateTimeFormatter day = DateTimeFormatter.ofPattern("yyyyMMdd");
        // Signing yesterday and the day before gives a two-day streak, so today's sign-in is a
        // cash day, whose dialog shows 0.30 in tv_money and uses btn_put.
        backend.user(MOBILE).signed.add(LocalDate.now().minusDays(1).format(day));
        backend.user(MOBILE).signed.add(LocalDate.now().minusDays(2).format(day));
        WelfareFragment welfare = welfare(true);
        assertEquals("已连续签到2天", welfare.tvDays.getText().toString());

        welfare.ivSign.performClick();
        Dialog award = waitDialog("cash award", R.id.btn_put);
        assertEquals("0.30", text(award, R.id.tv_money));
        award.findViewById(R.id.btn_put).performClick();
    }

    @Test
    public void newcomerTasksLeadToTheirGameOrVideoAndFinishedOnesAreClaimed() {
        WelfareFragment welfare = welfare(true);
        assertEquals("摇钱树-好友红包拆一次", tasks(welfare).get(1).getTitle());
        assertEquals(7, tasks(welfare).size());
        taskButton(welfare, 2).performClick();
        assertStarted(PacketTreeActivity.class);
        assertEquals("观看", taskButton(welfare, 1048576).getText().toString());
        taskButton(welfare, 1048576).performClick();
        assertStarted(TeachMovieActivity.class);
        taskButton(welfare, 2097152).performClick();
        assertStarted(TeachMakeActivity.class);

        // Marking task 16 with state 1 and then pausing and resuming the activity makes the
        // fragment reload, after which its button shows the claim text.
        backend.user(MOBILE).tasks.put(16, 1);
        Screens.pauseAndResume(main);
        Screens.waitFor("finished task", () -> "领取".equals(taskButton(welfare, 16).getText().toString()));
        int cash = backend.user(MOBILE).cash;
        taskButton(welfare, 16).performClick();
        Dialog award = waitDialog("task award", R.id.btn_put);
        assertEquals(FormatUtil.changeF2Y((backend.user(MOBILE).cash - cash) + ""), text(award, R.id.tv_money));
        award.findViewById(R.id.btn_put).performClick();
        // The claimed task leaves the list, so the seven tasks drop to six.
        Screens.waitFor("claimed task leaves", () -> tasks(welfare).size() == 6);
    }

    @Test
    public void boxIsClaimedOnlyOnceAllTasksAreDone() {
        WelfareFragment welfare = welfare(true);
        welfare.ivBox.performClick();
        // While newcomer tasks remain, tapping the box only shows a toast.
        assertEquals("请先去完成新手任务", ShadowToast.getTextOfLatestToast());

        // Setting every task to state 2 empties the list after the reload, and only then does the
        // box pay its 5.00 award and hide rlBox.
        backend.user(MOBILE).tasks.replaceAll((id, state) -> 2);
        Screens.pauseAndResume(main);
        Screens.waitFor("open box", () -> tasks(welfare).isEmpty());
        welfare.ivBox.performClick();
        Dialog award = waitDialog("box award", R.id.btn_put);
        assertEquals("5.00", text(award, R.id.tv_money));
        award.findViewById(R.id.btn_put).performClick();
        Screens.waitFor("box hidden", () -> welfare.rlBox.getVisibility() == View.GONE);
    }

    @Test
    public void earnTasksStartJieTuWithTheUserId() {
        WelfareFragment welfare = welfare(true);
        welfare.ivGameTry.performClick();
        // Each try button records a JieTu request through JieTuAd.last: type cpl for the game and
        // gaoe for screenshots, both carrying the backend user id and the main activity.
        assertEquals("cpl", JieTuAd.last.getType());
        assertEquals(backend.user(MOBILE).id, JieTuAd.last.getUserId());
        welfare.ivJietuTry.performClick();
        assertEquals("gaoe", JieTuAd.last.getType());
        assertEquals(backend.user(MOBILE).id, JieTuAd.last.getUserId());
        assertTrue(JieTuAd.last.getActivity() == main);
    }

    @Test
    public void awardAndMallPagesOpenWithTheUserAndTheCounterShowsRegistrations() {
        WelfareFragment welfare = welfare(true);
        assertEquals("1 | 2 | 0 | 0 | 1", Screens.visibleTexts(welfare.mCounterView));
        User user = backend.user(MOBILE);
        String base = main.getString(R.string.base_url);
        // Both web pages get the same query, the user's token and id, appended to base_url plus
        // the page path.
        String params = "token=" + user.token + "&id=" + user.id;

        welfare.tvTitle.performClick();
        // Screens.follow is given main, whose next started activity is the web view screen opened
        // by the tap.
        KuaiCaiWebViewActivity award = Screens.follow(main);
        assertEquals(base + "page/packet_award?" + params, shadowOf((WebView) award.findViewById(R.id.web_view)).getLastLoadedUrl());
        welfare.ivOpenShop.performClick();
        KuaiCaiWebViewActivity shop = Screens.follow(main);
        assertEquals(base + "page/shop?" + params, shadowOf((WebView) shop.findViewById(R.id.web_view)).getLastLoadedUrl());
        // The web screen's back arrow finishes it.
        shop.findViewById(R.id.iv_back).performClick();
        assertTrue(shop.isFinishing());
    }
}
