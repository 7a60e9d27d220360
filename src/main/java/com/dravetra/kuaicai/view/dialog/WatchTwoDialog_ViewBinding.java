/*
 * Binds WatchTwoDialog's cancel and confirm texts to its fields, and clears them on unbind.
 */
package com.dravetra.kuaicai.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.kuaicai.R;

public class WatchTwoDialog_ViewBinding implements Unbinder {
  private WatchTwoDialog target;

  @UiThread
  public WatchTwoDialog_ViewBinding(WatchTwoDialog target) {
    // Looks up views under the dialog window's decor view, so the content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WatchTwoDialog_ViewBinding(WatchTwoDialog target, View source) {
    this.target = target;

    // Each ID must hold a TextView, or construction throws with the field named.
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchTwoDialog target = this.target;
    // A repeated unbind hits this null check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvSure = null;
  }
}
