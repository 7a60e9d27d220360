/*
 * Looks up five views in the inflated layout and stores them in the fields of a
 * FriendRankGetFragment, then clears those fields again when unbind is called. The constructor
 * does the lookups, and unbind undoes them.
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

/**
 * Holds the fragment only between construction and unbind, so a second unbind finds null and
 * fails.
 */
public class FriendRankGetFragment_ViewBinding implements Unbinder {
  private FriendRankGetFragment target;

  @UiThread
  public FriendRankGetFragment_ViewBinding(FriendRankGetFragment target, View source) {
    this.target = target;

    // Each ButterKnife lookup throws if the id is missing from the source view or the view is not
    // of the given class, so a layout change breaks binding here instead of later.
    target.ivAvater = Utils.findRequiredViewAsType(source, R.id.iv_avater, "field 'ivAvater'", RoundedImageView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.tvPacket = Utils.findRequiredViewAsType(source, R.id.tv_packet, "field 'tvPacket'", TextView.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendRankGetFragment target = this.target;
    // Calling unbind twice is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding drops its own reference to the fragment.
    this.target = null;

    target.ivAvater = null;
    target.tvRank = null;
    target.tvPacket = null;
    target.tvCoin = null;
    target.rvContent = null;
  }
}
