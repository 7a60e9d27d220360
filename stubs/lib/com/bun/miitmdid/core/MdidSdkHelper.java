package com.bun.miitmdid.core;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.bun.miitmdid.supplier.IdSupplier;

import java.util.UUID;

/**
 * Stand-in for the MSA OAID SDK (device-id service, not served): InitSdk returns 0 and answers
 * at once through OnSupport(true, supplier). The OAID is the device's ANDROID_ID, or a random
 * UUID kept for the process when there is none.
 */
public class MdidSdkHelper {

    private static String oaid;

    public static int InitSdk(Context ctx, boolean isGetOAID, IIdentifierListener listener) {
        final String id = deviceId(ctx);
        listener.OnSupport(true, new IdSupplier() {
            @Override
            public String getOAID() {
                return id;
            }

            @Override
            public void shutDown() {
            }
        });
        return 0;
    }

    private static synchronized String deviceId(Context ctx) {
        if (oaid == null) {
            String androidId = Settings.Secure.getString(ctx.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            oaid = TextUtils.isEmpty(androidId) ? UUID.randomUUID().toString() : androidId;
        }
        return oaid;
    }
}
