/*
 * ButterKnife view binding for GetMoneyDialog. The two-argument constructor finds four views by id
 * under a source view and stores them in the dialog's package-visible fields, and unbind() nulls
 * them once. The dialog's ButterKnife.bind(this, contentView) call leads here with the inflated
 * layout as the source.
 */
package com.dravetra.kuaicai.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.dravetra.kuaicai.R;

public class GetMoneyDialog_ViewBinding implements Unbinder {
    private GetMoneyDialog target;

    @UiThread
    public GetMoneyDialog_ViewBinding(GetMoneyDialog target) {
        // Searches under the decor view of the dialog's own window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GetMoneyDialog_ViewBinding(GetMoneyDialog target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent or of a different class, so layout edits fail at
        // bind time rather than as later null fields.
        target.animationView = Utils.findRequiredViewAsType(source, R.id.animationView, "field 'animationView'", LottieAnimationView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.btnAgain = Utils.findRequiredViewAsType(source, R.id.btn_again, "field 'btnAgain'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GetMoneyDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first means a repeated unbind() throws at the check above.
        this.target = null;

        target.animationView = null;
        target.ivClose = null;
        target.tvMoney = null;
        target.btnAgain = null;
    }
}
