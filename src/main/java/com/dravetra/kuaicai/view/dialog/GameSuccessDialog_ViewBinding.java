/*
 * ButterKnife view binding for GameSuccessDialog. The two-argument constructor looks up four views
 * by id under a source view and writes them into the dialog's package-visible fields. unbind()
 * clears those fields. ButterKnife.bind(this, contentView) in the dialog reaches the two-argument
 * form with the inflated layout as the source.
 */
package com.dravetra.kuaicai.view.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dravetra.kuaicai.R;

public class GameSuccessDialog_ViewBinding implements Unbinder {
    private GameSuccessDialog target;

    @UiThread
    public GameSuccessDialog_ViewBinding(GameSuccessDialog target) {
        // Uses the decor view of the dialog's own window as the root to search.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GameSuccessDialog_ViewBinding(GameSuccessDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or has another class, so a layout edit
        // fails here rather than later as a null field.
        target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
        target.ivAvater = Utils.findRequiredViewAsType(source, R.id.iv_avater, "field 'ivAvater'", RoundedImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.btnGet = Utils.findRequiredViewAsType(source, R.id.btn_get, "field 'btnGet'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GameSuccessDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a second unbind() hits the check above and throws.
        this.target = null;

        target.llBg = null;
        target.ivAvater = null;
        target.tvName = null;
        target.btnGet = null;
    }
}
