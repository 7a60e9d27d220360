/*
 * Looks up the three views that RankAwardDialog declares, by resource ID, assigns them to its
 * package-private fields, and nulls them again on unbind. ButterKnife.bind(dialog, view) reaches
 * the two-argument constructor with the inflated layout. The one-argument form searches the
 * dialog's own decor view instead.
 */
package com.dravetra.kuaicai.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.dravetra.kuaicai.R;

public class RankAwardDialog_ViewBinding implements Unbinder {
  private RankAwardDialog target;

  @UiThread
  public RankAwardDialog_ViewBinding(RankAwardDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankAwardDialog_ViewBinding(RankAwardDialog target, View source) {
    this.target = target;

    // Each required lookup throws if the ID is absent or the view has another type, and the quoted
    // field name appears in the message.
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animationView, "field 'animationView'", LottieAnimationView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.btnGet = Utils.findRequiredViewAsType(source, R.id.btn_get, "field 'btnGet'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankAwardDialog target = this.target;
    // target is cleared on the first call below, so a second unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.animationView = null;
    target.ivClose = null;
    target.btnGet = null;
  }
}
