/*
 * Drives the Taobao and PDD savings screens under Robolectric against a BackendStandIn. Each test
 * waits for the channel and goods lists, searches into SearchActivity, opens a goods detail from
 * the first row and taps a channel. The channel tap is checked against login, the platform's app
 * being installed, and the page it finally opens.
 */
package com.dravetra.kuaicai.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.Screens;
import com.dravetra.kuaicai.server.BackendStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SaveActivitiesTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private BackendStandIn backend;

    @Before
    public void startBackend() {
        backend = BackendStandIn.start();
    }

    /**
     * Registers the package in Robolectric's shadow PackageManager, so the screen's installed-app
     * check finds it.
     */
    private static void install(Activity activity, String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    @Test
    public void taobaoSavingsShowsChannelsAndGoodsSearchesOpensDetailAndChannelNeedsLoginAndApp() {
        TaoBaoSaveActivity save = Screens.open(new Intent(context, TaoBaoSaveActivity.class));
        assertEquals("淘宝省钱", save.tvTitle.getText().toString());
        // The adapter check comes first because the channel list has no adapter until its data
        // arrives; ten goods mark the first page as loaded.
        Screens.waitFor("channels and goods", () -> save.rvChannel.getAdapter() != null
                && save.rvContent.getAdapter().getItemCount() == 10);
        assertEquals(4, save.rvChannel.getAdapter().getItemCount());

        save.etSearch.setText("坚果");
        save.tvSearch.performClick();
        SearchActivity results = Screens.follow(save);
        Screens.waitFor("results", () -> results.rvSearch.getAdapter().getItemCount() == 3);
        assertEquals("坚果", results.etSearch.getText().toString());
        // The search screen receives plat 0 from the Taobao screen; the PDD screen below passes 1.
        assertEquals(0, results.getIntent().getIntExtra("plat", -1));

        Screens.row(save.rvContent, 0).performClick();
        Intent detail = shadowOf(save).getNextStartedActivity();
        assertEquals("tb10023", detail.getStringExtra("id"));
        // The Taobao detail intent carries cycle -1.
        assertEquals(-1, detail.getIntExtra("cycle", 0));

        // Without a login the channel opens the login screen.
        Screens.row(save.rvChannel, 0).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(save).getNextStartedActivity().getComponent().getClassName());
        Screens.loginAs(backend, "13800000611");
        Screens.row(save.rvChannel, 0).performClick();
        // Once logged in but without the Taobao app, the tap only toasts.
        assertEquals("请先安装淘宝app", ShadowToast.getTextOfLatestToast());
        install(save, "com.taobao.taobao");
        Screens.row(save.rvChannel, 0).performClick();
        // With the app installed, the channel starts an intent whose data is base_url followed by
        // the channel page path.
        assertEquals(context.getString(R.string.base_url) + "page/channel_tb_1",
                shadowOf(save).getNextStartedActivity().getDataString());
    }

    @Test
    public void pddSavingsShowsChannelsAndGoodsSearchesOpensDetailAndAChannel() {
        PddSaveActivity save = Screens.open(new Intent(context, PddSaveActivity.class));
        assertEquals("拼多多省钱", save.tvTitle.getText().toString());
        Screens.waitFor("channels and goods", () -> save.rvChannel.getAdapter() != null
                && save.rvContent.getAdapter().getItemCount() == 10);
        assertEquals(4, save.rvChannel.getAdapter().getItemCount());

        save.etSearch.setText("坚果");
        save.tvSearch.performClick();
        SearchActivity results = Screens.follow(save);
        Screens.waitFor("results", () -> results.rvSearch.getAdapter().getItemCount() == 3);
        assertEquals(1, results.getIntent().getIntExtra("plat", -1));

        Screens.row(save.rvContent, 0).performClick();
        Intent detail = shadowOf(save).getNextStartedActivity();
        assertEquals("pdd10102", detail.getStringExtra("id"));
        assertEquals(1, detail.getIntExtra("plat", -1));

        // Logging in and installing up front lets the tap on the second channel go straight to its
        // page.
        Screens.loginAs(backend, "13800000612");
        install(save, "com.xunmeng.pinduoduo");
        Screens.row(save.rvChannel, 1).performClick();
        assertEquals(context.getString(R.string.base_url) + "page/channel_pdd_2",
                shadowOf(save).getNextStartedActivity().getDataString());
    }
}
