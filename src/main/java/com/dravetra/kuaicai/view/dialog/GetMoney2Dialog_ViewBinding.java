/*
 * ButterKnife view binding for GetMoney2Dialog. The two-argument constructor finds three views by
 * id under a source view and writes them into the dialog's fields, and unbind() clears them.
 * ButterKnife.bind(this, contentView) in the dialog reaches this constructor with the inflated
 * layout.
 */
package com.dravetra.kuaicai.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.dravetra.kuaicai.R;

public class GetMoney2Dialog_ViewBinding implements Unbinder {
    private GetMoney2Dialog target;

    @UiThread
    public GetMoney2Dialog_ViewBinding(GetMoney2Dialog target) {
        // Uses the decor view of the dialog's own window as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GetMoney2Dialog_ViewBinding(GetMoney2Dialog target, View source) {
        this.target = target;

        // This throws if the id is missing or the view has another type, so a layout mismatch
        // fails at bind time.
        target.animationView = Utils.findRequiredViewAsType(source, R.id.animationView, "field 'animationView'", LottieAnimationView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.btnPut = Utils.findRequiredViewAsType(source, R.id.btn_put, "field 'btnPut'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GetMoney2Dialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a second unbind() throw.
        this.target = null;

        target.animationView = null;
        target.tvMoney = null;
        target.btnPut = null;
    }
}
