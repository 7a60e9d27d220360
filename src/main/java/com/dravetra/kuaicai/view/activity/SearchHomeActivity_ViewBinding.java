/*
 * Binds SearchHomeActivity's view fields to views in its layout by id, and clears them again on
 * unbind. The one-argument constructor uses the activity window's decor view as the root, while
 * the two-argument one looks up every field under the root it is given. unbind can run once; a
 * second call throws because the stored target is already null.
 */
package com.dravetra.kuaicai.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.view.widget.AttributeSortView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null means the bindings were cleared.
   */
  private SearchHomeActivity target;

  @UiThread
  public SearchHomeActivity_ViewBinding(SearchHomeActivity target) {
    // The activity's content must already be set, since every lookup below searches under the
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchHomeActivity_ViewBinding(SearchHomeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class.
    // The quoted field name is used in that error message.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tabSearch = Utils.findRequiredViewAsType(source, R.id.tab_search, "field 'tabSearch'", XTabLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tagFlowLayout, "field 'tagFlowLayout'", TagFlowLayout.class);
    target.hisFlowLayout = Utils.findRequiredViewAsType(source, R.id.hisFlowLayout, "field 'hisFlowLayout'", TagFlowLayout.class);
    target.sortView = Utils.findRequiredViewAsType(source, R.id.sortView, "field 'sortView'", AttributeSortView.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tvClear'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first, so target can be reset to null before the fields below are cleared
    // through the local.
    SearchHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference stops the activity from holding its views after unbind.
    target.tvBack = null;
    target.ivSearch = null;
    target.tvSearch = null;
    target.etSearch = null;
    target.tabSearch = null;
    target.ivIcon = null;
    target.tvTitle = null;
    target.tagFlowLayout = null;
    target.hisFlowLayout = null;
    target.sortView = null;
    target.rvSearch = null;
    target.nestedScrollView = null;
    target.llSearch = null;
    target.smartRefreshLayout = null;
    target.tvClear = null;
  }
}
