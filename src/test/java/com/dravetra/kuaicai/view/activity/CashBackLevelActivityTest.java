package com.dravetra.kuaicai.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.widget.TextView;

import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.Screens;
import com.dravetra.kuaicai.server.BackendStandIn;
import com.dravetra.kuaicai.server.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class CashBackLevelActivityTest {

    /** The WeChat app's signing certificate, which the WeChat SDK checks before it sends a share. */
    private static final String WECHAT_SIGNATURE = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

    private BackendStandIn backend;
    private User user;

    @Before
    public void setUp() {
        backend = BackendStandIn.start();
        Screens.loginAs(backend, "13800000021");
        user = backend.user("13800000021");
    }

    private static CashBackLevelActivity open() {
        CashBackLevelActivity level = Screens.open(new Intent(RuntimeEnvironment.getApplication(), CashBackLevelActivity.class));
        // The likes count is filled in only from the loaded level, so a non-empty tvCountZan means
        // the answer has been shown.
        Screens.waitFor("the level", () -> level.tvCountZan.length() > 0);
        return level;
    }

    /** WeChat installed, with its launcher screen and its signature. */
    private static void installWeChat() {
        // Robolectric's package manager knows no other apps, so the package is registered with the
        // signature the SDK checks, plus a launcher activity for launch intents to resolve to.
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature(WECHAT_SIGNATURE)};
        packages.installPackage(wechat);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        ComponentName home = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        packages.addActivityIfNotPresent(home);
        packages.addIntentFilterForActivity(home, launcher);
    }

    private static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Null when nothing has been copied, so a test can tell no copy apart from an empty one.
        return clipboard.hasPrimaryClip() ? clipboard.getPrimaryClip().getItemAt(0).getText().toString() : null;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void levelShowsValidityPointsLikesAndInvites() {
        // With no likes or invites, the plain header and the top-level image show, the user header
        // is hidden and the bar is empty.
        CashBackLevelActivity level = open();
        assertTrue(level.rlHeader.isShown() && level.ivMax.isShown());
        assertFalse(level.rlHeaderUser.isShown());
        assertEquals(0, level.progressBar.getProgress());

        user.thumbsUp = 3;
        user.invites = 2;
        level = open();
        assertTrue(level.rlHeaderUser.isShown());
        assertFalse(level.rlHeader.isShown());
        assertEquals("用户0021", level.tvUserName.getText().toString());
        // Validity runs 30 days from today, so the expected text is computed rather than fixed.
        assertEquals("多返等级V2 有效期至" + LocalDate.now().plusDays(30), level.tvUserPoint.getText().toString());
        assertEquals(36, level.progressBar.getProgress());
        assertEquals("3", level.tvCountZan.getText().toString());
        // The bars are checked against fixed numbers: 3 likes show 15, 2 invites 40, and the level
        // bar 36.
        assertEquals(15, level.progressBarZan.getProgress());
        assertEquals("2", level.tvCountInvite.getText().toString());
        assertEquals(40, level.progressBarInvite.getProgress());
    }

    @Test
    public void askingForLikesCopiesTheCommandAndOpensWeChat() {
        CashBackLevelActivity level = open();
        level.btnTaskShare.performClick();
        Dialog zan = ShadowDialog.getLatestDialog();
        // The command wraps the user's invite code between ￥ signs, after LIKE-.
        String command = "￥LIKE-" + user.inviteCode + "￥";
        assertEquals(command, text(zan, R.id.tv_content));
        zan.findViewById(R.id.iv_copy).performClick();
        // Without WeChat installed, the copy tap only shows a toast and closes the dialog; nothing
        // reaches the clipboard.
        assertEquals("请先安装微信app", ShadowToast.getTextOfLatestToast());
        assertFalse(zan.isShowing());
        assertNull(clipboard());

        installWeChat();
        level.btnTaskShare.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_copy).performClick();
        // Once WeChat is installed, the same tap copies the command and launches WeChat's package.
        assertEquals(command, clipboard());
        assertEquals("com.tencent.mm", shadowOf(level).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void invitingCopiesOrSharesTheInviteLink() {
        CashBackLevelActivity level = open();
        level.btnTaskInvite.performClick();
        Dialog invite = ShadowDialog.getLatestDialog();
        assertEquals("用户0021 | " + user.inviteCode, text(invite, R.id.tv_nickname) + " | " + text(invite, R.id.tv_invite_code));
        invite.findViewById(R.id.ll_link).performClick();
        // The invite link is the app's base URL plus page/invite_ and the invite code.
        String link = RuntimeEnvironment.getApplication().getString(R.string.base_url) + "page/invite_" + user.inviteCode;
        // Copying the link works without WeChat, shows a toast and closes the dialog.
        assertEquals(link, clipboard());
        assertEquals("已成功将链接复制到剪切板", ShadowToast.getTextOfLatestToast());
        assertFalse(invite.isShowing());

        installWeChat();
        level.btnTaskInvite.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_friend).performClick();
        // The share intent is not started at once, so the looper is run until an activity start
        // shows up.
        Screens.waitFor("the share to WeChat", () -> shadowOf(level).peekNextStartedActivity() != null);
        Intent share = shadowOf(level).getNextStartedActivity();
        assertEquals("com.tencent.mm", share.getComponent().getPackageName());
        // The share carries the link, the scene value 1 and the fixed title in the SDK's extras.
        assertEquals(link, share.getStringExtra("_wxwebpageobject_webpageUrl"));
        assertEquals(1, share.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
        assertEquals("一起来拆红包，领现金", share.getStringExtra("_wxobject_title"));
    }

    @Test
    public void sharingAndInvitingWaitForTheLevel() {
        CashBackLevelActivity[] level = new CashBackLevelActivity[1];
        // failing opens the screen with the backend down and waits for the error toast, so the
        // level never loads; the returned backend is ignored and the screen is not reopened.
        Screens.failing(() -> level[0] = Screens.open(new Intent(RuntimeEnvironment.getApplication(), CashBackLevelActivity.class)));
        level[0].btnTaskShare.performClick();
        level[0].btnTaskInvite.performClick();
        // Neither tap opens a dialog while the level is missing.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
