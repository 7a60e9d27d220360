/*
 * ButterKnife view binding for GetCoinDialog. The two-argument constructor finds four views by id
 * under a source view and assigns them to the dialog's package-visible fields, and unbind() clears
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

public class GetCoinDialog_ViewBinding implements Unbinder {
    private GetCoinDialog target;

    @UiThread
    public GetCoinDialog_ViewBinding(GetCoinDialog target) {
        // Searches under the decor view of the dialog's own window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GetCoinDialog_ViewBinding(GetCoinDialog target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or of another type, so a renamed or retyped view
        // fails during binding.
        target.animationView = Utils.findRequiredViewAsType(source, R.id.animationView, "field 'animationView'", LottieAnimationView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
        target.btnAgain = Utils.findRequiredViewAsType(source, R.id.btn_again, "field 'btnAgain'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GetCoinDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a repeated unbind() throws at the null check.
        this.target = null;

        target.animationView = null;
        target.ivClose = null;
        target.tvCoin = null;
        target.btnAgain = null;
    }
}
