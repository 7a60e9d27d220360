/*
 * Pulls the Lottie animation view, coin text and action text of a DoubleCoinDialog out of a source
 * view into its fields, and nulls them again on unbind. Every lookup is required and type-checked,
 * so binding fails if the layout lacks one of these ids.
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

public class DoubleCoinDialog_ViewBinding implements Unbinder {
  private DoubleCoinDialog target;

  @UiThread
  public DoubleCoinDialog_ViewBinding(DoubleCoinDialog target) {
    // When no source view is supplied, the dialog's window decor view is used as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoubleCoinDialog_ViewBinding(DoubleCoinDialog target, View source) {
    this.target = target;

    target.animationView = Utils.findRequiredViewAsType(source, R.id.animationView, "field 'animationView'", LottieAnimationView.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    target.tvPut = Utils.findRequiredViewAsType(source, R.id.tv_put, "field 'tvPut'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoubleCoinDialog target = this.target;
    // A repeat unbind throws, because the target reference is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.animationView = null;
    target.tvCoin = null;
    target.tvPut = null;
  }
}
