/*
 * Finds the eight views of the invite share layout by id, type-checks them and writes them into
 * the dialog's fields; unbind nulls all eight. InviteShareDialog calls ButterKnife.bind with the
 * inflated layout, which uses the two-argument constructor, so the fields are set before initView
 * reads them. The one-argument constructor searches the dialog's own window instead.
 */
package com.dravetra.kuaicai.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dravetra.kuaicai.R;

public class InviteShareDialog_ViewBinding implements Unbinder {
  private InviteShareDialog target;

  @UiThread
  public InviteShareDialog_ViewBinding(InviteShareDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteShareDialog_ViewBinding(InviteShareDialog target, View source) {
    this.target = target;

    // Any missing id or wrong view type throws an exception naming the field, so the layout and
    // the field types must stay in step.
    target.llWx = Utils.findRequiredViewAsType(source, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    target.llFriend = Utils.findRequiredViewAsType(source, R.id.ll_friend, "field 'llFriend'", LinearLayout.class);
    target.llLink = Utils.findRequiredViewAsType(source, R.id.ll_link, "field 'llLink'", LinearLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    // The avatar must be a RoundedImageView in the layout, because the field has that type.
    target.ivAvater = Utils.findRequiredViewAsType(source, R.id.iv_avater, "field 'ivAvater'", RoundedImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteShareDialog target = this.target;
    // Unbinding twice throws; clearing target first marks this binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWx = null;
    target.llFriend = null;
    target.llLink = null;
    target.tvCancel = null;
    target.ivAvater = null;
    target.tvNickname = null;
    target.ivLevel = null;
    target.tvInviteCode = null;
  }
}
