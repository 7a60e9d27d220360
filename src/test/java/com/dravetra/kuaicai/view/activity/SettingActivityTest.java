/*
 * Drives the settings screen under Robolectric: Taobao authorization, the two agreement pages, and
 * clearing the cache. Authorization is stepped through its preconditions in order: no login, then
 * login without the app, then the app installed, with the label read after a pause and resume.
 */
package com.dravetra.kuaicai.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.dravetra.kuaicai.Screens;
import com.dravetra.kuaicai.server.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private SettingActivity open() {
        return Screens.open(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
    }

    @Test
    public void authorizeTaobaoNeedsLoginAndTheAppThenShowsAuthorized() {
        SettingActivity setting = open();
        // Before any login the row reads unauthorized, and tapping it opens the login screen.
        assertEquals("未授权", setting.tvAuthorize.getText().toString());
        setting.rlAuthorize.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());

        Screens.loginAs(BackendStandIn.start(), "13800000003");
        setting.rlAuthorize.performClick();
        // Logged in but without the Taobao app, the tap only toasts.
        assertEquals("请先安装淘宝app", ShadowToast.getTextOfLatestToast());

        PackageInfo taobao = new PackageInfo();
        taobao.packageName = "com.taobao.taobao";
        shadowOf(setting.getPackageManager()).installPackage(taobao);
        setting.rlAuthorize.performClick();
        // The label is updated on resume, so the screen is paused and resumed before checking it.
        Screens.pauseAndResume(setting);
        assertEquals("已授权", setting.tvAuthorize.getText().toString());
        // Once authorized, the row is disabled.
        assertFalse(setting.rlAuthorize.isEnabled());
    }

    @Test
    public void agreementsOpenTheirDocuments() {
        SettingActivity setting = open();
        setting.rlService.performClick();
        AgreementActivity service = Screens.follow(setting);
        assertEquals("用户服务协议", service.tvTitle.getText().toString());
        setting.rlPolicy.performClick();
        AgreementActivity policy = Screens.follow(setting);
        assertEquals("隐私权政策", policy.tvTitle.getText().toString());
    }

    @Test
    public void clearingTheCacheToastsItsSizeAndEmptiesIt() throws IOException {
        SettingActivity setting = open();
        try (FileOutputStream out = new FileOutputStream(new File(setting.getCacheDir(), "image.bin"))) {
            // 2048 bytes equals 2048 / 1024 = 2.00 KB, which is the size the toast must report
            // before the cache directory ends up empty.
            out.write(new byte[2048]);
        }
        setting.rlCach.performClick();
        assertEquals("已清除2.00KB缓存", ShadowToast.getTextOfLatestToast());
        assertTrue(setting.getCacheDir().list().length == 0);
    }
}
