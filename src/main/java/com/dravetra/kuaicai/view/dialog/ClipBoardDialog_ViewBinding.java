/*
 * Resolves the close icon, content text and search button of a ClipBoardDialog from a source view
 * into its fields, and clears them on unbind. ButterKnife.bind(target, view) uses the two-argument
 * constructor, so it searches the inflated layout rather than the window.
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

public class ClipBoardDialog_ViewBinding implements Unbinder {
  private ClipBoardDialog target;

  @UiThread
  public ClipBoardDialog_ViewBinding(ClipBoardDialog target) {
    // When no source is passed, the search runs in the decor view of the dialog's own window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClipBoardDialog_ViewBinding(ClipBoardDialog target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClipBoardDialog target = this.target;
    // Unbinding twice throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvContent = null;
    target.tvSearch = null;
  }
}
