/*
 * Fills the list and refresh-layout fields of a ClassShowFragment by looking up ids in the
 * inflated source view, and empties them again in unbind. unbind clears target before anything
 * else, so calling it twice throws IllegalStateException.
 */
package com.dravetra.kuaicai.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.kuaicai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClassShowFragment_ViewBinding implements Unbinder {
  private ClassShowFragment target;

  @UiThread
  public ClassShowFragment_ViewBinding(ClassShowFragment target, View source) {
    this.target = target;

    // If the id is absent or the view has a different class, binding fails with an exception
    // naming this field.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassShowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.smartRefreshLayout = null;
  }
}
