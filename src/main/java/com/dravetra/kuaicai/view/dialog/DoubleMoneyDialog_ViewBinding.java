/*
 * Locates the Lottie animation view, amount text and put Button of a DoubleMoneyDialog in a source
 * view and writes them into its fields; unbind nulls them. The button is looked up as a Button, so
 * the layout must hold a Button-typed view under that id.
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

public class DoubleMoneyDialog_ViewBinding implements Unbinder {
  private DoubleMoneyDialog target;

  @UiThread
  public DoubleMoneyDialog_ViewBinding(DoubleMoneyDialog target) {
    // With no source, the lookups start from the decor view of the dialog's own window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoubleMoneyDialog_ViewBinding(DoubleMoneyDialog target, View source) {
    this.target = target;

    target.animationView = Utils.findRequiredViewAsType(source, R.id.animationView, "field 'animationView'", LottieAnimationView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.btnPut = Utils.findRequiredViewAsType(source, R.id.btn_put, "field 'btnPut'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoubleMoneyDialog target = this.target;
    // The first unbind nulls the target, so any second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.animationView = null;
    target.tvMoney = null;
    target.btnPut = null;
  }
}
