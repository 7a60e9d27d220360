/*
 * Looks up the three text views of a ChangeDialog in a source view and stores them into the
 * dialog's fields, then clears them on unbind. The two-argument constructor does the lookup, and
 * unbind may run only once before the target is dropped.
 */
package com.dravetra.kuaicai.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.kuaicai.R;

public class ChangeDialog_ViewBinding implements Unbinder {
  private ChangeDialog target;

  @UiThread
  public ChangeDialog_ViewBinding(ChangeDialog target) {
    // Without a source view, the search root is the decor view of the dialog's own window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeDialog_ViewBinding(ChangeDialog target, View source) {
    this.target = target;

    target.tvChangeCount = Utils.findRequiredViewAsType(source, R.id.tv_change_count, "field 'tvChangeCount'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeDialog target = this.target;
    // A second unbind call throws here, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChangeCount = null;
    target.tvCancel = null;
    target.tvChange = null;
  }
}
