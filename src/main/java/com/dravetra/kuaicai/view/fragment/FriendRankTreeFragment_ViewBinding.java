/*
 * Looks up five views in the inflated layout and stores them in the fields of
 * FriendRankTreeFragment, then clears those fields when unbind is called. The constructor must run
 * before the fragment's initView uses rvContent or its data callback uses the text and image
 * views.
 */
package com.dravetra.kuaicai.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dravetra.kuaicai.R;

public class FriendRankTreeFragment_ViewBinding implements Unbinder {
  /**
   * Kept non-null only until unbind, which is how a repeated unbind is detected.
   */
  private FriendRankTreeFragment target;

  @UiThread
  public FriendRankTreeFragment_ViewBinding(FriendRankTreeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different class, so the layout and
    // these field types must agree.
    target.ivAvater = Utils.findRequiredViewAsType(source, R.id.iv_avater, "field 'ivAvater'", RoundedImageView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.tvPacket = Utils.findRequiredViewAsType(source, R.id.tv_packet, "field 'tvPacket'", TextView.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendRankTreeFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so a data callback that arrives later would
    // throw on them.
    target.ivAvater = null;
    target.tvRank = null;
    target.tvPacket = null;
    target.tvCoin = null;
    target.rvContent = null;
  }
}
