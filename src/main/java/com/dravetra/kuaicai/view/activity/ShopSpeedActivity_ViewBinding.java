/*
 * Binds ShopSpeedActivity's title, back button, content text, refresh layout and list to the views
 * with matching ids, and clears those fields on unbind. Lookups use Butter Knife's required form,
 * so a missing id or a wrong view type fails during binding and names the field. unbind may be
 * called only once.
 */
package com.dravetra.kuaicai.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.kuaicai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopSpeedActivity_ViewBinding implements Unbinder {
  private ShopSpeedActivity target;

  @UiThread
  public ShopSpeedActivity_ViewBinding(ShopSpeedActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopSpeedActivity_ViewBinding(ShopSpeedActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSpeedActivity target = this.target;
    // A second call finds the target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops this binding's references to the views; the activity must not use
    // them after this point.
    target.tvTitle = null;
    target.ivBack = null;
    target.tvContent = null;
    target.smartRefreshLayout = null;
    target.rvContent = null;
  }
}
