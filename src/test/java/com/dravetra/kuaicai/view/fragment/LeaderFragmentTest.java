/*
 * Checks the leaderboard tab: daily and all-time lists paged through a "more" button, the user's
 * own rank and income when logged in ("——" when not), a countdown that runs to midnight, and the
 * invite share sheet. openLeader opens the tab and waits for the first 20 rows, and row reads one
 * bound holder's texts.
 */
package com.dravetra.kuaicai.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.Screens;
import com.dravetra.kuaicai.server.BackendStandIn;
import com.dravetra.kuaicai.utils.FormatUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LeaderFragmentTest {

    private static final String PHONE = "13800000044";
    private BackendStandIn backend;

    @Before
    public void startBackend() {
        backend = BackendStandIn.start();
    }

    /** Opens the app, taps the Leader tab and waits for the first page of the daily list. */
    private LeaderFragment openLeader() {
        LeaderFragment leader = Screens.openTab(R.id.ll_leader, LeaderFragment.class);
        // The first page of the daily list holds 20 rows.
        Screens.waitFor("daily list", () -> rows(leader) == 20);
        return leader;
    }

    private static int rows(LeaderFragment leader) {
        return leader.rvContent.getAdapter().getItemCount();
    }

    private static String row(LeaderFragment leader, int position) {
        // findViewHolderForAdapterPosition returns null until layout has run, hence the idle.
        Screens.idle();
        return Screens.visibleTexts(leader.rvContent.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void dailyListShowsOwnRankAndIncomeAndMoreLoadsNextPage() {
        Screens.loginAs(backend, PHONE);
        // Income is in hundredths: 4000 shows as "40.00 元".
        backend.user(PHONE).earnedToday = 4000;
        LeaderFragment leader = openLeader();

        assertEquals("7", leader.tvRank.getText().toString());
        assertEquals("40.00 元", leader.tvIncome.getText().toString());
        // Rank 7 is the seventh row, position 6.
        assertEquals("7 | " + backend.user(PHONE).nickName + " | 好友数0 | 40.00 元", row(leader, 6));
        assertEquals(View.VISIBLE, leader.tvMore.getVisibility());

        leader.tvMore.performClick();
        // More adds 6 rows (20 → 26) and the button then hides.
        Screens.waitFor("second page", () -> rows(leader) == 26);
        assertEquals(View.GONE, leader.tvMore.getVisibility());
    }

    @Test
    public void loggedOutShowsNoRankAndTotalTabListsAllTime() {
        LeaderFragment leader = openLeader();
        assertEquals("——", leader.tvRank.getText().toString());
        assertEquals("——", leader.tvIncome.getText().toString());
        assertEquals("1 | 欢乐豆 | 好友数3 | 50.00 元", row(leader, 0));

        ((ViewGroup) leader.tab.getChildAt(0)).getChildAt(1).performClick();
        Screens.waitFor("total list", () -> row(leader, 0).endsWith("3000.00 元"));
        assertEquals("1 | 欢乐豆 | 好友数3 | 3000.00 元", row(leader, 0));
        assertEquals(20, rows(leader));
        assertEquals(View.VISIBLE, leader.tvMore.getVisibility());
    }

    @Test
    public void countdownRunsToMidnight() {
        LeaderFragment leader = openLeader();
        assertEquals(FormatUtil.tomorrow(), leader.tvDate.getText().toString());
        long left = seconds(leader.tvTime.getText().toString());
        long expected = FormatUtil.getSecondsTobeforedawn();
        // Two seconds of slack cover the gap between drawing the text and computing the expected
        // value.
        assertTrue(left + " vs " + expected, Math.abs(left - expected) <= 2);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Three idle seconds tick the countdown down by exactly 3.
        assertEquals(left - 3, seconds(leader.tvTime.getText().toString()));
    }

    private static long seconds(String hms) {
        String[] p = hms.split(":");
        // "01:02:03" gives 1×3600 + 2×60 + 3 = 3723 seconds.
        return Long.parseLong(p[0]) * 3600 + Long.parseLong(p[1]) * 60 + Long.parseLong(p[2]);
    }

    @Test
    public void inviteOpensShareSheet() {
        LeaderFragment leader = openLeader();
        leader.ivInvite.performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        assertTrue(share.findViewById(R.id.ll_wx).isShown());
    }
}
