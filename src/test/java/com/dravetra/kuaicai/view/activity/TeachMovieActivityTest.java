/*
 * Checks that the teaching-video screens pick their video by tab and, when playback reaches its
 * end, mark the task passed in the "id" extra as done on the backend, but only for a logged-in
 * user.
 */
package com.dravetra.kuaicai.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.Screens;
import com.dravetra.kuaicai.server.BackendStandIn;
import com.dravetra.kuaicai.server.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TeachMovieActivityTest {

    /**
     * Task ids sent as the "id" extra and looked up in user.tasks once the video ends.
     */
    private static final int GUIDE_TASK = 1048576;
    private static final int MAKE_TASK = 2097152;

    private final Context context = RuntimeEnvironment.getApplication();
    private BackendStandIn backend;

    @Before
    public void startBackend() {
        backend = BackendStandIn.start();
    }

    private TeachMovieActivity open(int tab) {
        // Every guide test passes GUIDE_TASK; tab picks the video tab shown first.
        return Screens.open(new Intent(context, TeachMovieActivity.class).putExtra("tab", tab).putExtra("id", GUIDE_TASK));
    }

    @Test
    public void playsThePlatformsGuideSwitchesPlatformAndReportsTheEndWhenLoggedIn() {
        Screens.loginAs(backend, "13800000621");
        User user = backend.user("13800000621");
        TeachMovieActivity movie = open(1);
        assertEquals("省钱视频教程", movie.tvTitle.getText().toString());
        // Tab 1 starts on the second platform's guide file.
        assertTrue(movie.jzVideo.jzDataSource.getCurrentUrl().toString().endsWith("/guide_pdd.mp4"));

        // Selecting tab 0 swaps the data source to the first platform's file.
        movie.xtab.getTabAt(0).select();
        assertTrue(movie.jzVideo.jzDataSource.getCurrentUrl().toString().endsWith("/guide_tb.mp4"));
        movie.ivCopy.performClick();
        // No apps are installed under Robolectric, so copy reports the app as missing.
        assertEquals("未安装淘宝app", ShadowToast.getTextOfLatestToast());

        // Calling onStateAutoComplete stands for playback reaching its end.
        movie.jzVideo.onStateAutoComplete();
        Screens.waitFor("task done", () -> user.tasks.get(GUIDE_TASK) == 1);
    }

    @Test
    public void theEndIsNotReportedLoggedOut() throws InterruptedException {
        TeachMovieActivity movie = open(0);
        movie.jzVideo.onStateAutoComplete();
        // There is no state to wait on, so a fixed pause lets any background report return before
        // idle runs its callbacks. A refused report would surface as a toast.
        Thread.sleep(300);
        Screens.idle();
        assertNull("no refused report", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void makeVideoReportsItsTaskAtTheEnd() {
        Screens.loginAs(backend, "13800000622");
        User user = backend.user("13800000622");
        // TeachMakeActivity takes the video url and the task id as extras, and reports that task
        // when playback ends.
        TeachMakeActivity make = Screens.open(new Intent(context, TeachMakeActivity.class)
                .putExtra("url", context.getString(R.string.base_url) + "video/make.mp4")
                .putExtra("id", MAKE_TASK));
        make.jzVideo.onStateAutoComplete();
        Screens.waitFor("task done", () -> user.tasks.get(MAKE_TASK) == 1);
    }
}
