/*
 * Binds SpeedSuccessActivity's content text and see button to their views, failing during binding
 * if either id is missing or has another type. unbind clears both and throws if called twice.
 */
package com.dravetra.kuaicai.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.kuaicai.R;

public class SpeedSuccessActivity_ViewBinding implements Unbinder {
  private SpeedSuccessActivity target;

  @UiThread
  public SpeedSuccessActivity_ViewBinding(SpeedSuccessActivity target) {
    // The decor view is the search root, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpeedSuccessActivity_ViewBinding(SpeedSuccessActivity target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvSee = Utils.findRequiredViewAsType(source, R.id.tv_see, "field 'tvSee'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeedSuccessActivity target = this.target;
    // Guards against a repeat unbind after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvSee = null;
  }
}
