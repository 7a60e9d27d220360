/*
 * Binds six views of TeachMovieActivity, including the tab layout and the video player, by id from
 * a root view into its fields, and nulls them on unbind. The one-argument constructor looks them
 * up under the window's decor view, so the content view must already be set. A missing id or a
 * wrong view type throws, with the field name in the message.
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

import com.androidkun.xtablayout.XTabLayout;
import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.view.widget.KcJzvdStd;

public class TeachMovieActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the views are bound; unbind sets it to null.
   */
  private TeachMovieActivity target;

  @UiThread
  public TeachMovieActivity_ViewBinding(TeachMovieActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeachMovieActivity_ViewBinding(TeachMovieActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.xtab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'xtab'", XTabLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", KcJzvdStd.class);
    target.ivCopy = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'ivCopy'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeachMovieActivity target = this.target;
    // Calling unbind a second time throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.xtab = null;
    target.rvContent = null;
    target.jzVideo = null;
    target.ivCopy = null;
  }
}
