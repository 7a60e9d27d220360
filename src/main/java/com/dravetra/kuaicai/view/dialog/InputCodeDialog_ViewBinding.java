/*
 * Looks up the three views of the code-entry layout by id, stores them in the dialog's
 * package-visible fields and clears them again on unbind. The two-argument constructor takes the
 * view tree to search. The one-argument form searches the dialog's own window decor view.
 */
package com.dravetra.kuaicai.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.kuaicai.R;

public class InputCodeDialog_ViewBinding implements Unbinder {
  private InputCodeDialog target;

  @UiThread
  public InputCodeDialog_ViewBinding(InputCodeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputCodeDialog_ViewBinding(InputCodeDialog target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputCodeDialog target = this.target;
    // A second unbind throws; the target reference is cleared before the fields, so the binding
    // cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCode = null;
    target.tvCancel = null;
    target.tvSure = null;
  }
}
