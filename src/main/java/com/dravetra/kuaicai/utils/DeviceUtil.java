package com.dravetra.kuaicai.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Device queries.
 */
public class DeviceUtil {

    /**
     * True when the app with packageName is installed.
     */
    public static boolean checkHasInstalledApp(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
