/*
 * Binds the animation view and the open button of the packet layout into the dialog and nulls them
 * on unbind. The two-argument constructor searches the inflated layout passed to ButterKnife.bind;
 * the one-argument constructor searches the dialog's own decor view.
 */
package com.dravetra.kuaicai.view.dialog;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.dravetra.kuaicai.R;

public class OpenPacketDialog_ViewBinding implements Unbinder {
  private OpenPacketDialog target;

  @UiThread
  public OpenPacketDialog_ViewBinding(OpenPacketDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenPacketDialog_ViewBinding(OpenPacketDialog target, View source) {
    this.target = target;

    target.animationView = Utils.findRequiredViewAsType(source, R.id.animationView, "field 'animationView'", LottieAnimationView.class);
    // The button must be a Button in the layout; a missing id or another type throws with the
    // field name.
    target.btnOpen = Utils.findRequiredViewAsType(source, R.id.btn_open, "field 'btnOpen'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenPacketDialog target = this.target;
    // Unbinding twice throws; the target is cleared before its fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.animationView = null;
    target.btnOpen = null;
  }
}
