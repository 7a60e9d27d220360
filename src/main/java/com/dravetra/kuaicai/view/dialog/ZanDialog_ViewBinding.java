/*
 * Fills ZanDialog's six view fields by finding each id under a source view and casting it to the
 * field's type, and clears them again on unbind. Utils.findRequiredViewAsType throws with the
 * quoted field name when an id is absent, so the layout must contain all six views.
 */
package com.dravetra.kuaicai.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dravetra.kuaicai.R;

public class ZanDialog_ViewBinding implements Unbinder {
    private ZanDialog target;

    @UiThread
    public ZanDialog_ViewBinding(ZanDialog target) {
        // The one-argument form searches the dialog's own window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZanDialog_ViewBinding(ZanDialog target, View source) {
        this.target = target;

        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.ivZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'ivZan'", ImageView.class);
        target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
        target.ivAvater = Utils.findRequiredViewAsType(source, R.id.iv_avater, "field 'ivAvater'", RoundedImageView.class);
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZanDialog target = this.target;
        // A binding can be cleared only once. The target is nulled before the fields, so a second
        // unbind throws instead of touching the dialog again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the dialog's view fields are null, and any later use of them fails.
        target.ivClose = null;
        target.ivBg = null;
        target.ivZan = null;
        target.llInfo = null;
        target.ivAvater = null;
        target.tvUsername = null;
    }
}
