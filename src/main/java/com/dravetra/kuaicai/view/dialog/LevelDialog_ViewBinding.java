/*
 * Resolves the six views of the level layout by id into the dialog's fields and releases them in
 * unbind. The constructor that takes a source view is the one used when the dialog binds to its
 * inflated layout. The single-argument constructor looks inside the dialog's own decor view. Each
 * lookup is independent, so their order has no effect.
 */
package com.dravetra.kuaicai.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.kuaicai.R;

public class LevelDialog_ViewBinding implements Unbinder {
  private LevelDialog target;

  @UiThread
  public LevelDialog_ViewBinding(LevelDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LevelDialog_ViewBinding(LevelDialog target, View source) {
    this.target = target;

    // Each lookup throws with the field name if the id is absent or the view has another type.
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvUp = Utils.findRequiredViewAsType(source, R.id.tv_up, "field 'tvUp'", TextView.class);
    target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    target.btnInvite = Utils.findRequiredViewAsType(source, R.id.btn_invite, "field 'btnInvite'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LevelDialog target = this.target;
    // A second unbind is an error; the target is dropped before its fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBg = null;
    target.ivClose = null;
    target.tvLevel = null;
    target.tvUp = null;
    target.tvInvite = null;
    target.btnInvite = null;
  }
}
