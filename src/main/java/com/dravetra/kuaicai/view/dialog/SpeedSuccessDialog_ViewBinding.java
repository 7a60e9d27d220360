/*
 * Fills SpeedSuccessDialog's message and "see" text views from a source view by resource ID, and
 * nulls them on unbind. The two-argument constructor gets the layout passed to ButterKnife.bind;
 * the one-argument one searches the dialog's decor view.
 */
package com.dravetra.kuaicai.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.kuaicai.R;

public class SpeedSuccessDialog_ViewBinding implements Unbinder {
  private SpeedSuccessDialog target;

  @UiThread
  public SpeedSuccessDialog_ViewBinding(SpeedSuccessDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpeedSuccessDialog_ViewBinding(SpeedSuccessDialog target, View source) {
    this.target = target;

    // Throws if either ID is missing or the view found is not a TextView.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvSee = Utils.findRequiredViewAsType(source, R.id.tv_see, "field 'tvSee'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeedSuccessDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvSee = null;
  }
}
