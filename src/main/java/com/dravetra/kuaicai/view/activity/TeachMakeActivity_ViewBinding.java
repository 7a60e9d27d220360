/*
 * Binds TeachMakeActivity's back button and its KcJzvdStd video view to its fields, and clears
 * them on unbind.
 */
package com.dravetra.kuaicai.view.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.view.widget.KcJzvdStd;

public class TeachMakeActivity_ViewBinding implements Unbinder {
  private TeachMakeActivity target;

  @UiThread
  public TeachMakeActivity_ViewBinding(TeachMakeActivity target) {
    // Uses the window's decor view as the root, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeachMakeActivity_ViewBinding(TeachMakeActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The view under jz_video must be a KcJzvdStd or a subclass; any other view there fails the
    // type check here.
    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", KcJzvdStd.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeachMakeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first so a second unbind throws.
    this.target = null;

    target.ivBack = null;
    target.jzVideo = null;
  }
}
