/*
 * Binds the fragment's rvContent and tvNone fields to the rv_content and tv_none views found in
 * the given root view. unbind clears both fields and the stored target.
 */
package com.dravetra.kuaicai.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.kuaicai.R;

public class MyFriendGetFragment_ViewBinding implements Unbinder {
  private MyFriendGetFragment target;

  @UiThread
  public MyFriendGetFragment_ViewBinding(MyFriendGetFragment target, View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.tvNone = Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'tvNone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFriendGetFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.tvNone = null;
  }
}
