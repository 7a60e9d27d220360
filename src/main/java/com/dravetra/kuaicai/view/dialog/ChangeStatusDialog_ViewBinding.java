/*
 * Copies the title, second title and confirm TextViews of a ChangeStatusDialog out of a source
 * view into its fields, and nulls them again on unbind. Lookups go through findRequiredViewAsType,
 * which fails when an id is absent or holds another view type.
 */
package com.dravetra.kuaicai.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.kuaicai.R;

public class ChangeStatusDialog_ViewBinding implements Unbinder {
  private ChangeStatusDialog target;

  @UiThread
  public ChangeStatusDialog_ViewBinding(ChangeStatusDialog target) {
    // Without an explicit source, the search root is the decor view of the dialog's own window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeStatusDialog_ViewBinding(ChangeStatusDialog target, View source) {
    this.target = target;

    target.tvChangeTitle = Utils.findRequiredViewAsType(source, R.id.tv_change_title, "field 'tvChangeTitle'", TextView.class);
    target.tvChangeTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_change_title2, "field 'tvChangeTitle2'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeStatusDialog target = this.target;
    // Guards against a second unbind, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing the fields makes any later unbind call hit the guard
    // above.
    this.target = null;

    target.tvChangeTitle = null;
    target.tvChangeTitle2 = null;
    target.tvSure = null;
  }
}
