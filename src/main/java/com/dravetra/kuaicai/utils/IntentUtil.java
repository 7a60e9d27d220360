package com.dravetra.kuaicai.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dravetra.kuaicai.view.manager.AlibcManager;

/**
 * Opens merchant pages in the platform apps.
 */
public class IntentUtil {

    /**
     * Opens a product or order page: plat 0 (Taobao) opens link through the trade SDK; plat 1
     * (PDD) opens the app link when the PDD app is installed, otherwise link, with ACTION_VIEW.
     */
    public static void intentMerchant(Activity activity, int plat, String link, String app) {
        if (plat == 0) {
            AlibcManager.showDetailPage(activity, link, "taobao");
        } else if (plat == 1) {
            String url = DeviceUtil.checkHasInstalledApp(activity, "com.xunmeng.pinduoduo") ? app : link;
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
}
