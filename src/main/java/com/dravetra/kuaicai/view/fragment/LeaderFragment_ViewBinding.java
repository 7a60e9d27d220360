/*
 * Connects LeaderFragment's nine @BindView fields to views found in an inflated layout, and clears
 * them again on unbind. The constructor looks up each id in source with
 * Utils.findRequiredViewAsType, which throws an exception naming the field if the view is missing
 * or has another type. unbind nulls the stored target first and then every bound field, so a
 * second call finds no target and throws IllegalStateException.
 */
package com.dravetra.kuaicai.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dravetra.kuaicai.R;

public class LeaderFragment_ViewBinding implements Unbinder {
  private LeaderFragment target;

  @UiThread
  public LeaderFragment_ViewBinding(LeaderFragment target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.ivInvite = Utils.findRequiredViewAsType(source, R.id.iv_invite, "field 'ivInvite'", ImageView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.xTabLayout, "field 'tab'", XTabLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaderFragment target = this.target;
    // Because target is nulled only after this check, only the first unbind goes through; after
    // it, every bound view field of the fragment is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvTime = null;
    target.ivHead = null;
    target.tvRank = null;
    target.tvIncome = null;
    target.ivInvite = null;
    target.tab = null;
    target.rvContent = null;
    target.tvMore = null;
  }
}
