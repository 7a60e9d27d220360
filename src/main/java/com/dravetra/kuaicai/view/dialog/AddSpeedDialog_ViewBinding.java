/*
 * Connects AddSpeedDialog's annotated view fields to views under a given root, and clears them
 * again. The two-argument constructor looks up each ID under the source view and assigns the cast
 * result to the matching field. unbind() nulls every field and detaches the target.
 */
package com.dravetra.kuaicai.view.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dravetra.kuaicai.R;

public class AddSpeedDialog_ViewBinding implements Unbinder {
  private AddSpeedDialog target;

  @UiThread
  public AddSpeedDialog_ViewBinding(AddSpeedDialog target) {
    // Uses the target's own window decor view as the root. AddSpeedDialog itself binds through the
    // two-argument form, passing its inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSpeedDialog_ViewBinding(AddSpeedDialog target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the expected type. The quoted field name is used
    // in the error raised when it does not.
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    target.ivAvater = Utils.findRequiredViewAsType(source, R.id.iv_avater, "field 'ivAvater'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    target.llThree = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'llThree'", LinearLayout.class);
    target.llSix = Utils.findRequiredViewAsType(source, R.id.ll_six, "field 'llSix'", LinearLayout.class);
    target.llTwelve = Utils.findRequiredViewAsType(source, R.id.ll_twelve, "field 'llTwelve'", LinearLayout.class);
    target.tvOneCount = Utils.findRequiredViewAsType(source, R.id.tv_one_count, "field 'tvOneCount'", TextView.class);
    target.tvThreeCount = Utils.findRequiredViewAsType(source, R.id.tv_three_count, "field 'tvThreeCount'", TextView.class);
    target.tvSixCount = Utils.findRequiredViewAsType(source, R.id.tv_six_count, "field 'tvSixCount'", TextView.class);
    target.tvTwelveCount = Utils.findRequiredViewAsType(source, R.id.tv_twelve_count, "field 'tvTwelveCount'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSpeedDialog target = this.target;
    // A second unbind call fails at once instead of nulling the fields of a dialog that is no
    // longer tracked.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means this binding keeps no reference to the dialog afterwards.
    this.target = null;

    target.llBg = null;
    target.ivAvater = null;
    target.tvName = null;
    target.tvTime = null;
    target.llOne = null;
    target.llThree = null;
    target.llSix = null;
    target.llTwelve = null;
    target.tvOneCount = null;
    target.tvThreeCount = null;
    target.tvSixCount = null;
    target.tvTwelveCount = null;
    target.progressBar = null;
  }
}
