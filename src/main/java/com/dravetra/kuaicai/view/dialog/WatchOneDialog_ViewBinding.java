/*
 * Fills WatchOneDialog's acknowledge view from a source view by resource ID and nulls it on
 * unbind. The one-argument form searches the dialog's decor view.
 */
package com.dravetra.kuaicai.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.kuaicai.R;

public class WatchOneDialog_ViewBinding implements Unbinder {
  private WatchOneDialog target;

  @UiThread
  public WatchOneDialog_ViewBinding(WatchOneDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WatchOneDialog_ViewBinding(WatchOneDialog target, View source) {
    this.target = target;

    // Throws if tv_know is missing or is not a TextView.
    target.tvKnow = Utils.findRequiredViewAsType(source, R.id.tv_know, "field 'tvKnow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchOneDialog target = this.target;
    // Each binding can be unbound only once; a repeat throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKnow = null;
  }
}
