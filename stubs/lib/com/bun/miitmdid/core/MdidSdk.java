package com.bun.miitmdid.core;

import android.content.Context;

/** Stand-in for the MSA OAID SDK (device-id service, not served): same answer as MdidSdkHelper. */
public class MdidSdk {

    public int InitSdk(Context ctx, IIdentifierListener listener) {
        return MdidSdkHelper.InitSdk(ctx, true, listener);
    }
}
