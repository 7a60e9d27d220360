/*
 * Binds SortDialog's single RecyclerView to its field, and clears it on unbind.
 */
package com.dravetra.kuaicai.view.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.kuaicai.R;

public class SortDialog_ViewBinding implements Unbinder {
  private SortDialog target;

  @UiThread
  public SortDialog_ViewBinding(SortDialog target) {
    // The root is the dialog window's decor view, so the dialog's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SortDialog_ViewBinding(SortDialog target, View source) {
    this.target = target;

    // Fails with rvContent named if rv_content is absent or not a RecyclerView.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws, since target was nulled here.
    this.target = null;

    target.rvContent = null;
  }
}
