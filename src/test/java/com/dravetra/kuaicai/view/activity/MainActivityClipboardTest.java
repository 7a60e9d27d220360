/*
 * Tests what MainActivity does with clipboard text when it opens or resumes. Plain text is offered
 * as a search in a dialog, and text shaped as ￥LIKE-<invite code>￥ opens a like dialog for the
 * user who owns that code. Each test copies text, opens the launcher intent with welcome already
 * saved, and then works the newest dialog. Likes reach the backend, so the friend's thumbsUp count
 * is read back from the backend user after the taps.
 */
package com.dravetra.kuaicai.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.Screens;
import com.dravetra.kuaicai.server.BackendStandIn;
import com.dravetra.kuaicai.server.User;
import com.dravetra.kuaicai.utils.ClipBoardUtil;
import com.dravetra.kuaicai.utils.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityClipboardTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private BackendStandIn backend;

    /**
     * Saving the welcome flag makes MainActivity skip its first-run agreement, so the newest
     * dialog is the clipboard one.
     */
    @Before
    public void welcomed() {
        backend = BackendStandIn.start();
        SharedPreferencesUtil.saveBool(context, "welcome", true);
    }

    private void copy(String text) {
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("", text));
    }

    private MainActivity openWithClipboard(String text) {
        copy(text);
        MainActivity main = Screens.open(Screens.launcherIntent());
        // The clipboard is expected to be emptied once it has been read, so the same text is not
        // offered twice.
        assertEquals("offered once", "", ClipBoardUtil.getText(context));
        return main;
    }

    @Test
    public void plainTextOffersASearchThatOpensTheResults() {
        MainActivity main = openWithClipboard("蓝牙耳机");
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("蓝牙耳机", ((TextView) offer.findViewById(R.id.tv_content)).getText().toString());

        // tv_search hands the clipboard text to SearchActivity as its query.
        offer.findViewById(R.id.tv_search).performClick();
        SearchActivity results = Screens.follow(main);
        Screens.waitFor("results", () -> results.rvSearch.getAdapter().getItemCount() == 3);
        assertEquals("蓝牙耳机", results.etSearch.getText().toString());
    }

    @Test
    public void likeCommandOpensZanWhoseLikeNeedsLoginShowsTheLikerThenTheLevelPage() {
        // The friend is logged in first only so that its user and invite code can be read;
        // clearing the saved login flag afterwards makes the app act logged out.
        Screens.loginAs(backend, "13800000631");
        User friend = backend.user("13800000631");
        SharedPreferencesUtil.saveBool(context, "login", false);
        MainActivity main = openWithClipboard("快来帮我点赞 ￥LIKE-" + friend.inviteCode + "￥");
        Dialog zan = ShadowDialog.getLatestDialog();

        zan.findViewById(R.id.iv_zan).performClick();
        // While logged out, the like button sends the user to LoginActivity and leaves the dialog
        // open so the like can be retried.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(zan.isShowing());

        Screens.loginAs(backend, "13800000632");
        zan.findViewById(R.id.iv_zan).performClick();
        View info = zan.findViewById(R.id.ll_info);
        // A successful first like shows ll_info with the liker's name and raises the friend's
        // thumbsUp to 1.
        Screens.waitFor("first like", () -> info.getVisibility() == View.VISIBLE);
        assertEquals("用户0632", ((TextView) zan.findViewById(R.id.tv_username)).getText().toString());
        assertEquals(1, friend.thumbsUp);

        zan.findViewById(R.id.iv_zan).performClick();
        // Tapping like again after the liker has been shown opens CashBackLevelActivity.
        assertEquals(CashBackLevelActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLaterLikeToastsAndClosesAndARepeatShowsTheServersRefusal() {
        Screens.loginAs(backend, "13800000641");
        User friend = backend.user("13800000641");
        Screens.loginAs(backend, "13800000642");
        // Recording one like as already given turns this into a later like, which the screen
        // answers with a toast and by closing the dialog instead of showing ll_info.
        backend.user("13800000642").likesGiven = 1;
        String command = "￥LIKE-" + friend.inviteCode + "￥";
        MainActivity main = openWithClipboard(command);
        Dialog zan = ShadowDialog.getLatestDialog();
        zan.findViewById(R.id.iv_zan).performClick();
        Screens.waitFor("like sent", () -> !zan.isShowing());
        assertEquals("点赞成功！多返等级越高返利越多哦", ShadowToast.getTextOfLatestToast());
        assertEquals(1, friend.thumbsUp);

        // The clipboard was emptied on the first read, so the command is copied again; pausing and
        // resuming makes MainActivity check the clipboard once more.
        copy(command);
        Screens.pauseAndResume(main);
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue("offered again on return", again.isShowing());
        again.findViewById(R.id.iv_zan).performClick();
        // The backend refuses a second like for the same friend; its message is shown as a toast
        // and the dialog is closed.
        Screens.waitFor("refusal", () -> "你已经为TA点过赞了".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isShowing());
    }
}
