/*
 * Attaches a MineFragment's view fields to the views inside its inflated layout, and later
 * detaches them. The constructor looks up each id under the given root view with ButterKnife's
 * Utils.findRequiredViewAsType and writes the result straight into the fragment's field of the
 * same name. unbind() nulls those same fields and the target reference, so the fragment no longer
 * holds on to the views. unbind() can succeed only once per binding object; a second call throws.
 */
package com.dravetra.kuaicai.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.kuaicai.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is null once unbind() has run, and that null is the
   * only marker that the bindings were cleared.
   */
  private MineFragment target;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // Each lookup stands alone, so the order of these lines does not matter. The quoted text only
    // labels the field in the error that findRequiredViewAsType raises when the id is missing from
    // the layout or the view has another type.
    target.ivCircle = Utils.findRequiredViewAsType(source, R.id.iv_circle, "field 'ivCircle'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    target.tvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
    target.llBalance = Utils.findRequiredViewAsType(source, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
    target.llCoin = Utils.findRequiredViewAsType(source, R.id.ll_coin, "field 'llCoin'", LinearLayout.class);
    target.llCashBack = Utils.findRequiredViewAsType(source, R.id.ll_cash_back, "field 'llCashBack'", LinearLayout.class);
    target.tvOrderAll = Utils.findRequiredViewAsType(source, R.id.tv_order_all, "field 'tvOrderAll'", TextView.class);
    target.llOrderAll = Utils.findRequiredViewAsType(source, R.id.ll_order_all, "field 'llOrderAll'", LinearLayout.class);
    target.llOrderCash = Utils.findRequiredViewAsType(source, R.id.ll_order_cash, "field 'llOrderCash'", LinearLayout.class);
    target.llOrderArrive = Utils.findRequiredViewAsType(source, R.id.ll_order_arrive, "field 'llOrderArrive'", LinearLayout.class);
    target.llOrderLapse = Utils.findRequiredViewAsType(source, R.id.ll_order_lapse, "field 'llOrderLapse'", LinearLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    target.ivInvite = Utils.findRequiredViewAsType(source, R.id.iv_invite, "field 'ivInvite'", ImageView.class);
    target.tvInputCode = Utils.findRequiredViewAsType(source, R.id.tv_input_code, "field 'tvInputCode'", TextView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    target.rlInvite = Utils.findRequiredViewAsType(source, R.id.rl_invite, "field 'rlInvite'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // Guards against a second unbind(). Without it, a repeated call would fail with a
    // NullPointerException on the field writes below instead of this clear message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so later calls fail at the guard
    // above.
    this.target = null;

    // Every field assigned in the constructor is nulled here. Adding or removing a binding needs a
    // matching change in both places.
    target.ivCircle = null;
    target.tvNickname = null;
    target.tvNum = null;
    target.tvLogin = null;
    target.ivSetting = null;
    target.tvBalance = null;
    target.tvCoin = null;
    target.tvCash = null;
    target.llBalance = null;
    target.llCoin = null;
    target.llCashBack = null;
    target.tvOrderAll = null;
    target.llOrderAll = null;
    target.llOrderCash = null;
    target.llOrderArrive = null;
    target.llOrderLapse = null;
    target.rvContent = null;
    target.tvInviteCode = null;
    target.tvCopy = null;
    target.ivInvite = null;
    target.tvInputCode = null;
    target.ivNext = null;
    target.rlInvite = null;
  }
}
