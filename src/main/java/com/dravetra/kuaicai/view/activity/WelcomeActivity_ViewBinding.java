/*
 * Binds WelcomeActivity's pager, dot row and highlight dot by id from a root view into its fields,
 * and nulls them on unbind. The one-argument form looks them up under the decor view, so the
 * content view must be set first, and a missing or mistyped view throws.
 */
package com.dravetra.kuaicai.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.kuaicai.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the views are bound; unbind uses a null value to detect a repeated call.
   */
  private WelcomeActivity target;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.llDot = Utils.findRequiredViewAsType(source, R.id.ll_dot, "field 'llDot'", LinearLayout.class);
    target.ivLightDot = Utils.findRequiredViewAsType(source, R.id.iv_light_dot, "field 'ivLightDot'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target becomes null here, so a later unbind call throws above instead of running again.
    this.target = null;

    target.mViewPager = null;
    target.llDot = null;
    target.ivLightDot = null;
  }
}
