/*
 * Binds JiuJiuActivity's back button, title, tab bar, category button and pager to its fields, and
 * clears them on unbind.
 */
package com.dravetra.kuaicai.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.dravetra.kuaicai.R;

public class JiuJiuActivity_ViewBinding implements Unbinder {
  private JiuJiuActivity target;

  @UiThread
  public JiuJiuActivity_ViewBinding(JiuJiuActivity target) {
    // Searches the whole window, so it must run after setContentView has installed a layout with
    // all five IDs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiuJiuActivity_ViewBinding(JiuJiuActivity target, View source) {
    this.target = target;

    // Each lookup throws when its ID is missing or the view is of another type; the quoted field
    // name appears in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiuJiuActivity target = this.target;
    // Nulling target before clearing makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tabLayout = null;
    target.tvSort = null;
    target.viewPager = null;
  }
}
