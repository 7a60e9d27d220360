/*
 * Connects the views of a FriendRankFootFragment layout to the fragment's fields and releases them
 * later. The constructor looks up each view by id and expected type and stores it straight into
 * the fragment. unbind nulls the same five fields and forgets the target, so it can succeed once
 * only.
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

public class FriendRankFootFragment_ViewBinding implements Unbinder {
  private FriendRankFootFragment target;

  @UiThread
  public FriendRankFootFragment_ViewBinding(FriendRankFootFragment target, View source) {
    this.target = target;

    // A view missing from the source, or of another type, fails here, and the quoted text names
    // the field in the error.
    target.ivAvater = Utils.findRequiredViewAsType(source, R.id.iv_avater, "field 'ivAvater'", RoundedImageView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.tvPacket = Utils.findRequiredViewAsType(source, R.id.tv_packet, "field 'tvPacket'", TextView.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendRankFootFragment target = this.target;
    // The target is cleared below, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvater = null;
    target.tvRank = null;
    target.tvPacket = null;
    target.tvCoin = null;
    target.rvContent = null;
  }
}
