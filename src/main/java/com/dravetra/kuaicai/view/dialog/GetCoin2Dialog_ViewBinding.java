/*
 * ButterKnife view binding for GetCoin2Dialog. The two-argument constructor finds three views by
 * id under a source view and stores them in the dialog's fields, and unbind() clears them.
 * ButterKnife.bind(this, contentView) in the dialog reaches that constructor with the inflated
 * layout.
 */
package com.dravetra.kuaicai.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.dravetra.kuaicai.R;

public class GetCoin2Dialog_ViewBinding implements Unbinder {
    private GetCoin2Dialog target;

    @UiThread
    public GetCoin2Dialog_ViewBinding(GetCoin2Dialog target) {
        // Uses the decor view of the dialog's own window as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GetCoin2Dialog_ViewBinding(GetCoin2Dialog target, View source) {
        this.target = target;

        // This throws if an id is missing or of the wrong type, so layout changes fail at bind
        // time.
        target.animationView = Utils.findRequiredViewAsType(source, R.id.animationView, "field 'animationView'", LottieAnimationView.class);
        target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
        target.tvPut = Utils.findRequiredViewAsType(source, R.id.tv_put, "field 'tvPut'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GetCoin2Dialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any second unbind() throw.
        this.target = null;

        target.animationView = null;
        target.tvCoin = null;
        target.tvPut = null;
    }
}
