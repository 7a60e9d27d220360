/*
 * Binds PddSaveActivity's seven view fields from its layout by id and clears them again in unbind.
 * The one-argument constructor searches the window's decor view, so it must follow setContentView.
 * A missing id or a wrong view type throws with the field's name.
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

public class PddSaveActivity_ViewBinding implements Unbinder {
  private PddSaveActivity target;

  @UiThread
  public PddSaveActivity_ViewBinding(PddSaveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PddSaveActivity_ViewBinding(PddSaveActivity target, View source) {
    this.target = target;

    // The two RecyclerView fields are bound here but get their layout managers and adapters only
    // in the activity.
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
    PddSaveActivity target = this.target;
    // A null target means unbind already ran, so a double release throws instead of passing
    // unnoticed.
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
