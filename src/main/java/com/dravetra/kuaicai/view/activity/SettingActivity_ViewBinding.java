/*
 * Binds SettingActivity's view fields to the views with matching ids and clears them again on
 * unbind. The one-argument constructor searches the activity's window decor view, and the
 * two-argument one searches any given root view. Every lookup goes through Butter Knife's
 * findRequiredViewAsType, so a missing id or a view of another type fails during binding, with an
 * exception that names the field. Binding happens once per instance, and unbind may run only once
 * afterwards.
 */
package com.dravetra.kuaicai.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.kuaicai.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches the decor view, so the activity's content must already be set when this runs, or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    // Kept so unbind can reach the same activity; it also marks this binding as live.
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlAuthorize = Utils.findRequiredViewAsType(source, R.id.rl_authorize, "field 'rlAuthorize'", RelativeLayout.class);
    target.tvAuthorize = Utils.findRequiredViewAsType(source, R.id.tv_authorize, "field 'tvAuthorize'", TextView.class);
    target.ivAli = Utils.findRequiredViewAsType(source, R.id.iv_ali, "field 'ivAli'", ImageView.class);
    target.swPush = Utils.findRequiredViewAsType(source, R.id.sw_push, "field 'swPush'", Switch.class);
    target.rlEvaluate = Utils.findRequiredViewAsType(source, R.id.rl_evaluate, "field 'rlEvaluate'", RelativeLayout.class);
    target.rlService = Utils.findRequiredViewAsType(source, R.id.rl_service, "field 'rlService'", RelativeLayout.class);
    target.rlPolicy = Utils.findRequiredViewAsType(source, R.id.rl_policy, "field 'rlPolicy'", RelativeLayout.class);
    target.rlCach = Utils.findRequiredViewAsType(source, R.id.rl_cach, "field 'rlCach'", RelativeLayout.class);
    target.tvExit = Utils.findRequiredViewAsType(source, R.id.tv_exit, "field 'tvExit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind finds the target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer holds the activity even while its views
    // are being released.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rlAuthorize = null;
    target.tvAuthorize = null;
    target.ivAli = null;
    target.swPush = null;
    target.rlEvaluate = null;
    target.rlService = null;
    target.rlPolicy = null;
    target.rlCach = null;
    target.tvExit = null;
  }
}
