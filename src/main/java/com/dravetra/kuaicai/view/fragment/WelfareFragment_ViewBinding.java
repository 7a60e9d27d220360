/*
 * Connects the 24 view fields of WelfareFragment to the views of an inflated layout and later
 * releases them. The constructor looks up each view by resource id, checks its type and stores it
 * in the matching field of the fragment. unbind is meant to be called once, afterwards, to null
 * every field so the fragment holds no reference to the old view hierarchy.
 */
package com.dravetra.kuaicai.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.view.widget.CounterView;

public class WelfareFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets this to null, and a null here is how a
   * second unbind call is detected.
   */
  private WelfareFragment target;

  /**
   * Must run on the UI thread, with source being the root of the inflated layout that holds every
   * id below.
   */
  @UiThread
  public WelfareFragment_ViewBinding(WelfareFragment target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException if the id is missing from source, so a layout
    // without any of these 24 views fails at bind time rather than at first use. The quoted field
    // name only feeds that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The result is cast to the requested class, so a view of another type at this id also makes
    // the lookup throw.
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animationView, "field 'animationView'", LottieAnimationView.class);
    target.ivPacketTree = Utils.findRequiredViewAsType(source, R.id.iv_packet_tree, "field 'ivPacketTree'", ImageView.class);
    target.ivPactetGet = Utils.findRequiredViewAsType(source, R.id.iv_packet_get, "field 'ivPactetGet'", ImageView.class);
    target.ivFootMake = Utils.findRequiredViewAsType(source, R.id.iv_foot_make, "field 'ivFootMake'", ImageView.class);
    target.ivGameTry = Utils.findRequiredViewAsType(source, R.id.iv_game_try, "field 'ivGameTry'", ImageView.class);
    target.ivJietuTry = Utils.findRequiredViewAsType(source, R.id.iv_jietu_try, "field 'ivJietuTry'", ImageView.class);
    target.ivOpenShop = Utils.findRequiredViewAsType(source, R.id.iv_open_shop, "field 'ivOpenShop'", ImageView.class);
    target.mCounterView = Utils.findRequiredViewAsType(source, R.id.counterView, "field 'mCounterView'", CounterView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.btnOpen = Utils.findRequiredViewAsType(source, R.id.btn_open, "field 'btnOpen'", Button.class);
    target.llGame = Utils.findRequiredViewAsType(source, R.id.ll_game, "field 'llGame'", LinearLayout.class);
    target.rlSign = Utils.findRequiredViewAsType(source, R.id.rl_sign, "field 'rlSign'", RelativeLayout.class);
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
    target.rvSign = Utils.findRequiredViewAsType(source, R.id.rv_sign, "field 'rvSign'", RecyclerView.class);
    target.ivSign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'ivSign'", ImageView.class);
    target.tvExpand = Utils.findRequiredViewAsType(source, R.id.tv_expand, "field 'tvExpand'", TextView.class);
    target.rvTask = Utils.findRequiredViewAsType(source, R.id.rv_task, "field 'rvTask'", RecyclerView.class);
    target.rlBox = Utils.findRequiredViewAsType(source, R.id.rl_box, "field 'rlBox'", RelativeLayout.class);
    target.ivBox = Utils.findRequiredViewAsType(source, R.id.iv_box, "field 'ivBox'", ImageView.class);
    target.tvContentH = Utils.findRequiredViewAsType(source, R.id.tv_content_h, "field 'tvContentH'", TextView.class);
    target.tvContentV = Utils.findRequiredViewAsType(source, R.id.tv_content_v, "field 'tvContentV'", TextView.class);
    target.llBot = Utils.findRequiredViewAsType(source, R.id.ll_bot, "field 'llBot'", LinearLayout.class);
  }

  /**
   * Because of CallSuper, a subclass that overrides unbind must still call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before any views are nulled, so a
    // repeated call fails with "Bindings already cleared." and does no work on the fragment.
    WelfareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This clears the same 24 fields the constructor assigned, in the same order, so a field added
    // to one list must also be added to the other.
    target.tvTitle = null;
    target.animationView = null;
    target.ivPacketTree = null;
    target.ivPactetGet = null;
    target.ivFootMake = null;
    target.ivGameTry = null;
    target.ivJietuTry = null;
    target.ivOpenShop = null;
    target.mCounterView = null;
    target.tvTime = null;
    target.btnOpen = null;
    target.llGame = null;
    target.rlSign = null;
    target.rlAll = null;
    target.tvDays = null;
    target.rvSign = null;
    target.ivSign = null;
    target.tvExpand = null;
    target.rvTask = null;
    target.rlBox = null;
    target.ivBox = null;
    target.tvContentH = null;
    target.tvContentV = null;
    target.llBot = null;
  }
}
