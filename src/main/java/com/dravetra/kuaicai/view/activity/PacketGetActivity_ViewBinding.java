/*
 * Binds twenty-nine views of PacketGetActivity into its fields by resource id and nulls them on
 * unbind. Fourteen views are header, counter and action views. The rest form five numbered bubble
 * groups, each a RelativeLayout, an ImageView and a time TextView. The constructor needs the
 * content view in place, and unbind can succeed only once.
 */
package com.dravetra.kuaicai.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.kuaicai.R;

public class PacketGetActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value is what makes a repeated unbind
   * throw.
   */
  private PacketGetActivity target;

  @UiThread
  public PacketGetActivity_ViewBinding(PacketGetActivity target) {
    // Delegates with the decor view as the root, so every id below must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PacketGetActivity_ViewBinding(PacketGetActivity target, View source) {
    this.target = target;

    // A lookup that finds no view with this id, or a view of another class, throws, and the
    // message uses the quoted field text. The activity's fields must stay non-private for these
    // direct writes.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTree = Utils.findRequiredViewAsType(source, R.id.tv_tree, "field 'tvTree'", TextView.class);
    // tvFoot binds tv_foot, the one counter view in this group with no match in
    // PacketFootActivity's binding.
    target.tvFoot = Utils.findRequiredViewAsType(source, R.id.tv_foot, "field 'tvFoot'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.rlCash = Utils.findRequiredViewAsType(source, R.id.rl_cash, "field 'rlCash'", RelativeLayout.class);
    target.tvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
    target.rlCoin = Utils.findRequiredViewAsType(source, R.id.rl_coin, "field 'rlCoin'", RelativeLayout.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    // The level row binds both its LinearLayout container and the TextView under ll_level and
    // tv_level.
    target.llLevel = Utils.findRequiredViewAsType(source, R.id.ll_level, "field 'llLevel'", LinearLayout.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvFriend = Utils.findRequiredViewAsType(source, R.id.tv_friend, "field 'tvFriend'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.ivRent = Utils.findRequiredViewAsType(source, R.id.iv_rent, "field 'ivRent'", ImageView.class);
    target.ivInvite = Utils.findRequiredViewAsType(source, R.id.iv_invite, "field 'ivInvite'", ImageView.class);
    // For N from 1 to 5, rl_bubbleN, iv_bubbleN and tv_bubbleN_time map to rlBubbleN, ivBubbleN
    // and tvBubbleN. The text field omits the _time suffix of its id.
    target.rlBubble1 = Utils.findRequiredViewAsType(source, R.id.rl_bubble1, "field 'rlBubble1'", RelativeLayout.class);
    target.ivBubble1 = Utils.findRequiredViewAsType(source, R.id.iv_bubble1, "field 'ivBubble1'", ImageView.class);
    target.tvBubble1 = Utils.findRequiredViewAsType(source, R.id.tv_bubble1_time, "field 'tvBubble1'", TextView.class);
    target.rlBubble2 = Utils.findRequiredViewAsType(source, R.id.rl_bubble2, "field 'rlBubble2'", RelativeLayout.class);
    target.ivBubble2 = Utils.findRequiredViewAsType(source, R.id.iv_bubble2, "field 'ivBubble2'", ImageView.class);
    target.tvBubble2 = Utils.findRequiredViewAsType(source, R.id.tv_bubble2_time, "field 'tvBubble2'", TextView.class);
    target.rlBubble3 = Utils.findRequiredViewAsType(source, R.id.rl_bubble3, "field 'rlBubble3'", RelativeLayout.class);
    target.ivBubble3 = Utils.findRequiredViewAsType(source, R.id.iv_bubble3, "field 'ivBubble3'", ImageView.class);
    target.tvBubble3 = Utils.findRequiredViewAsType(source, R.id.tv_bubble3_time, "field 'tvBubble3'", TextView.class);
    target.rlBubble4 = Utils.findRequiredViewAsType(source, R.id.rl_bubble4, "field 'rlBubble4'", RelativeLayout.class);
    target.ivBubble4 = Utils.findRequiredViewAsType(source, R.id.iv_bubble4, "field 'ivBubble4'", ImageView.class);
    target.tvBubble4 = Utils.findRequiredViewAsType(source, R.id.tv_bubble4_time, "field 'tvBubble4'", TextView.class);
    target.rlBubble5 = Utils.findRequiredViewAsType(source, R.id.rl_bubble5, "field 'rlBubble5'", RelativeLayout.class);
    target.ivBubble5 = Utils.findRequiredViewAsType(source, R.id.iv_bubble5, "field 'ivBubble5'", ImageView.class);
    target.tvBubble5 = Utils.findRequiredViewAsType(source, R.id.tv_bubble5_time, "field 'tvBubble5'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the check and the field clearing tied to the activity bound at
    // construction.
    PacketGetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the views, so calling unbind again throws at the check instead of clearing
    // twice.
    this.target = null;

    // Setting each field to null releases the views. Activity code after unbind must not rely on
    // them.
    target.ivBack = null;
    target.tvTree = null;
    target.tvFoot = null;
    target.tvPoint = null;
    target.rlCash = null;
    target.tvCash = null;
    target.rlCoin = null;
    target.tvCoin = null;
    target.llLevel = null;
    target.tvLevel = null;
    target.tvFriend = null;
    target.tvRank = null;
    target.ivRent = null;
    target.ivInvite = null;
    // The bubble groups are released in the order they were bound, container, image, then time
    // text.
    target.rlBubble1 = null;
    target.ivBubble1 = null;
    target.tvBubble1 = null;
    target.rlBubble2 = null;
    target.ivBubble2 = null;
    target.tvBubble2 = null;
    target.rlBubble3 = null;
    target.ivBubble3 = null;
    target.tvBubble3 = null;
    target.rlBubble4 = null;
    target.ivBubble4 = null;
    target.tvBubble4 = null;
    target.rlBubble5 = null;
    target.ivBubble5 = null;
    target.tvBubble5 = null;
  }
}
