/*
 * Binds the background layout and the title, content, button and remaining-uses TextViews of a
 * GameOneDialog from a source view into its fields, and clears all five on unbind. Each lookup is
 * required and checked against its declared type, so the view under the background id must be a
 * LinearLayout.
 */
package com.dravetra.kuaicai.view.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.kuaicai.R;

public class GameOneDialog_ViewBinding implements Unbinder {
  private GameOneDialog target;

  @UiThread
  public GameOneDialog_ViewBinding(GameOneDialog target) {
    // Without a source view, the decor view of the dialog's window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameOneDialog_ViewBinding(GameOneDialog target, View source) {
    this.target = target;

    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    target.tvRent = Utils.findRequiredViewAsType(source, R.id.tv_rent, "field 'tvRent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameOneDialog target = this.target;
    // A second unbind is rejected, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means the fields below are released only once.
    this.target = null;

    target.llBg = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvBtn = null;
    target.tvRent = null;
  }
}
