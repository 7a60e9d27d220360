/*
 * Binds the views of PacketTreeActivity's layout to that activity's fields and releases them
 * again. A constructor looks up each view by id under a source view and stores it in the matching
 * field of the target. unbind later sets each of those fields back to null and forgets the target.
 * The fields form a header and stats group, two image buttons, and five numbered bubble groups,
 * each made of a container, an image and a text. Binding must happen after the activity's layout
 * is in place, and unbind may run only once.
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

public class PacketTreeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; it becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private PacketTreeActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise the lookups find nothing and the two-argument constructor fails.
   */
  @UiThread
  public PacketTreeActivity_ViewBinding(PacketTreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PacketTreeActivity_ViewBinding(PacketTreeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class,
    // and the quoted field name appears in that error, so a renamed layout id fails here at bind
    // time rather than later as a null field.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvGet = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'tvGet'", TextView.class);
    target.tvFoot = Utils.findRequiredViewAsType(source, R.id.tv_foot, "field 'tvFoot'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.rlCash = Utils.findRequiredViewAsType(source, R.id.rl_cash, "field 'rlCash'", RelativeLayout.class);
    target.tvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
    target.rlCoin = Utils.findRequiredViewAsType(source, R.id.rl_coin, "field 'rlCoin'", RelativeLayout.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    target.llLevel = Utils.findRequiredViewAsType(source, R.id.ll_level, "field 'llLevel'", LinearLayout.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvFriend = Utils.findRequiredViewAsType(source, R.id.tv_friend, "field 'tvFriend'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.ivRent = Utils.findRequiredViewAsType(source, R.id.iv_rent, "field 'ivRent'", ImageView.class);
    target.ivInvite = Utils.findRequiredViewAsType(source, R.id.iv_invite, "field 'ivInvite'", ImageView.class);
    target.rlBubble1 = Utils.findRequiredViewAsType(source, R.id.rl_bubble1, "field 'rlBubble1'", RelativeLayout.class);
    target.ivBubble1 = Utils.findRequiredViewAsType(source, R.id.iv_bubble1, "field 'ivBubble1'", ImageView.class);
    // Each bubble's text field is bound to the id ending in _time, so tvBubble1 through tvBubble5
    // point at the time labels inside their bubbles.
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
    // Reads and clears target before touching the fields, so a second call sees null and throws
    // instead of repeating the release.
    PacketTreeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference lets the views be collected even if the activity object lives on;
    // any later use of these fields gets null.
    target.ivBack = null;
    target.tvGet = null;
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
