/*
 * Looks up the sixteen views of the home layout and stores them in HomeFragment's fields, then
 * clears them all when unbind is called. The constructor must run before HomeFragment's initView
 * and initEvent, which use these fields right away.
 */
package com.dravetra.kuaicai.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.view.widget.CustomViewPager;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only from construction until unbind, and checked there to reject a repeated call.
   */
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class, so the fragment_home
    // layout must contain every one of these ids.
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", RoundedImageView.class);
    target.llTb = Utils.findRequiredViewAsType(source, R.id.ll_tb, "field 'llTb'", LinearLayout.class);
    target.llPdd = Utils.findRequiredViewAsType(source, R.id.ll_pdd, "field 'llPdd'", LinearLayout.class);
    target.llWelfare = Utils.findRequiredViewAsType(source, R.id.ll_welfare, "field 'llWelfare'", LinearLayout.class);
    target.llGame = Utils.findRequiredViewAsType(source, R.id.ll_game, "field 'llGame'", LinearLayout.class);
    target.rlNine = Utils.findRequiredViewAsType(source, R.id.rl_nine, "field 'rlNine'", RelativeLayout.class);
    target.rlCoupon = Utils.findRequiredViewAsType(source, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
    // The tab bar and pager use the library's and the app's own view classes, so the layout must
    // declare those exact types, not plain Android ones.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.xTabLayout, "field 'tabLayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomViewPager.class);
    target.ivTeach = Utils.findRequiredViewAsType(source, R.id.iv_teach, "field 'ivTeach'", ImageView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.ivFab = Utils.findRequiredViewAsType(source, R.id.iv_fab, "field 'ivFab'", ImageView.class);
    // These two image and price slots are what setRand99 rewrites on every timer tick.
    target.ivGood1 = Utils.findRequiredViewAsType(source, R.id.iv_good1, "field 'ivGood1'", RoundedImageView.class);
    target.ivGood2 = Utils.findRequiredViewAsType(source, R.id.iv_good2, "field 'ivGood2'", RoundedImageView.class);
    target.tvOrigin1 = Utils.findRequiredViewAsType(source, R.id.tv_origin1, "field 'tvOrigin1'", TextView.class);
    target.tvOrigin2 = Utils.findRequiredViewAsType(source, R.id.tv_origin2, "field 'tvOrigin2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Unbinding twice throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is dropped before the fields are cleared.
    this.target = null;

    // After this, HomeFragment's view fields are null, so a request callback or timer message
    // arriving later would throw when it touches them.
    target.ivBanner = null;
    target.llTb = null;
    target.llPdd = null;
    target.llWelfare = null;
    target.llGame = null;
    target.rlNine = null;
    target.rlCoupon = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.ivTeach = null;
    target.llSearch = null;
    target.ivFab = null;
    target.ivGood1 = null;
    target.ivGood2 = null;
    target.tvOrigin1 = null;
    target.tvOrigin2 = null;
  }
}
