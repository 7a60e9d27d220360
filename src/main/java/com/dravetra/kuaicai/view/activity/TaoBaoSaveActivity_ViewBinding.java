/*
 * Binds seven views of TaoBaoSaveActivity by id from a root view into its package-visible fields,
 * and clears them again on unbind. The one-argument constructor uses the window's decor view as
 * the root, so it must run after the activity's content view is set. Each lookup throws an
 * exception naming the field if the id is missing or the view has a different type.
 */
package com.dravetra.kuaicai.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.kuaicai.R;

public class TaoBaoSaveActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the bindings as cleared.
   */
  private TaoBaoSaveActivity target;

  @UiThread
  public TaoBaoSaveActivity_ViewBinding(TaoBaoSaveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaoBaoSaveActivity_ViewBinding(TaoBaoSaveActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivMovie = Utils.findRequiredViewAsType(source, R.id.iv_movie, "field 'ivMovie'", ImageView.class);
    target.rvChannel = Utils.findRequiredViewAsType(source, R.id.rv_channel, "field 'rvChannel'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaoBaoSaveActivity target = this.target;
    // A second unbind call fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rvContent = null;
    target.tvSearch = null;
    target.etSearch = null;
    target.ivMovie = null;
    target.rvChannel = null;
  }
}
