/*
 * Attaches MyFriendFootFragment's rvContent and tvNone fields to views under the given root and
 * nulls them again in unbind(). Each lookup fails if the id is missing or has another view type. A
 * second unbind() throws, because target is cleared on the first call.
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

public class MyFriendFootFragment_ViewBinding implements Unbinder {
  private MyFriendFootFragment target;

  @UiThread
  public MyFriendFootFragment_ViewBinding(MyFriendFootFragment target, View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.tvNone = Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'tvNone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFriendFootFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.tvNone = null;
  }
}
