/*
 * Gets the device OAID through MdidSdkHelper and hands it to an AppIdsUpdater callback.
 * getDeviceIds starts the SDK with this object as its listener and stores five specific return
 * codes in KuaiCaiApplication. OnSupport later stores the support flag, reads the OAID, shuts the
 * supplier down and passes the string to the callback given at construction.
 */
package com.dravetra.kuaicai.view.help;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.IIdentifierListener;
import com.bun.miitmdid.core.MdidSdk;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.supplier.IdSupplier;
import com.dravetra.kuaicai.app.KuaiCaiApplication;

public class MiitHelper implements IIdentifierListener {

    /**
     * May be null; OnSupport then still stores the support flag but delivers the OAID to no one.
     */
    private AppIdsUpdater _listener;

    public MiitHelper(AppIdsUpdater callback) {
        _listener = callback;
    }

    public void getDeviceIds(Context cxt) {
        // The result code is checked as soon as InitSdk returns, while the OAID itself reaches
        // this object later through OnSupport.
        // 通过反射调用sdk接口方式获取oaid
        int errCode = CallFromReflect(cxt);

        // 以下返回码均表示当前无法获取oaid
        if (errCode == 1008612) {
            // A code outside these five leaves the stored support flag as it is.
            KuaiCaiApplication.setIsSupportOaid(false, errCode);
        } else if (errCode == 1008613) {
            KuaiCaiApplication.setIsSupportOaid(false, errCode);
        } else if (errCode == 1008611) {
            KuaiCaiApplication.setIsSupportOaid(false, errCode);
        } else if (errCode == 1008614) {
            KuaiCaiApplication.setIsSupportOaid(false, errCode);
        } else if (errCode == 1008615) {
            KuaiCaiApplication.setIsSupportOaid(false, errCode);
        }

        Log.d(this.getClass().getSimpleName(), "return value: " + String.valueOf(errCode));
    }


    // 直接调用
    private int DirectCall(Context cxt) {
        MdidSdk sdk = new MdidSdk();
        return sdk.InitSdk(cxt, this);
    }

    // 通过反射进行调用
    private int CallFromReflect(Context cxt) {
        return MdidSdkHelper.InitSdk(cxt, true, this);
    }

    // 处理获取到的oaid data
    @Override
    public void OnSupport(boolean isSupport, IdSupplier _supplier) {
        // With no supplier there is nothing to read, so neither the support flag nor the callback
        // is updated.
        if (_supplier == null) {
            return;
        }

        KuaiCaiApplication.setIsSupportOaid(isSupport);
        // The OAID is read before shutDown is called on the supplier.
        String oaid = _supplier.getOAID();
        _supplier.shutDown();
        if (_listener != null) {
            _listener.OnIdsAvalid(oaid);
        }
    }

    /**
     * Implemented by callers to receive the OAID string that OnSupport reads.
     */
    public interface AppIdsUpdater {
        void OnIdsAvalid(@NonNull String oaid);
    }
}
