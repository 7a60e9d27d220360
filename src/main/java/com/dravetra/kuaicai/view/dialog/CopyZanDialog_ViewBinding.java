/*
 * Finds the content TextView and copy ImageView of a CopyZanDialog in a source view, stores them
 * in its fields and nulls them on unbind.
 */
package com.dravetra.kuaicai.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.kuaicai.R;

public class CopyZanDialog_ViewBinding implements Unbinder {
  private CopyZanDialog target;

  @UiThread
  public CopyZanDialog_ViewBinding(CopyZanDialog target) {
    // The lookup root defaults to the decor view of the dialog's own window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CopyZanDialog_ViewBinding(CopyZanDialog target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivCopy = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'ivCopy'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CopyZanDialog target = this.target;
    // The first unbind nulls the target, so any repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.ivCopy = null;
  }
}
