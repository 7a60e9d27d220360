/*
 * Binds the views of the good-detail screen's layout to GoodDetailActivity's fields, and clears
 * them again later. A constructor looks up each ID under a root view, casts the view to the
 * field's declared type and stores it on the target. unbind drops every reference and refuses a
 * second call. A binding must be created after the layout is set, because each lookup is required:
 * a missing or mistyped view stops construction with an exception that names the field.
 */
package com.dravetra.kuaicai.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.kuaicai.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;

public class GoodDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. The constructor sets it once and unbind nulls it, which is how a repeated
   * unbind is detected.
   */
  private GoodDetailActivity target;

  @UiThread
  public GoodDetailActivity_ViewBinding(GoodDetailActivity target) {
    // Uses the window's decor view as the search root, so the whole content tree is searched.
    // Called before setContentView, it would find none of the views and fail on the first required
    // lookup.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root, so lookups are limited to that subtree. target is stored first so that
   * unbind can check it later.
   */
  @UiThread
  public GoodDetailActivity_ViewBinding(GoodDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the quoted field when the ID is
    // absent under source or the view is not of the given class. A layout edit that drops or
    // retypes one of these views therefore fails here instead of leaving a null field to fail
    // later.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", RoundedImageView.class);
    // Field and ID names do not always match: tvShop reads tv_shop_name, tvDisCount reads
    // tv_discount and rlDuoFen reads rl_duofan. Renaming either side means checking the other by
    // hand.
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShop'", TextView.class);
    target.tvShopCount = Utils.findRequiredViewAsType(source, R.id.tv_shop_count, "field 'tvShopCount'", TextView.class);
    target.tvServiceCount = Utils.findRequiredViewAsType(source, R.id.tv_service_count, "field 'tvServiceCount'", TextView.class);
    target.tvFlowCount = Utils.findRequiredViewAsType(source, R.id.tv_flow_count, "field 'tvFlowCount'", TextView.class);
    target.ivFrom = Utils.findRequiredViewAsType(source, R.id.iv_from, "field 'ivFrom'", ImageView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvDis = Utils.findRequiredViewAsType(source, R.id.tv_dis, "field 'tvDis'", TextView.class);
    target.tvDisCount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDisCount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOrigin = Utils.findRequiredViewAsType(source, R.id.tv_origin, "field 'tvOrigin'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.llCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    target.tvCouponEnd = Utils.findRequiredViewAsType(source, R.id.tv_coupon_end, "field 'tvCouponEnd'", TextView.class);
    target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvTotalDiscount = Utils.findRequiredViewAsType(source, R.id.tv_total_discount, "field 'tvTotalDiscount'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    // view, viewGood, viewDetail and viewRecommend are taken as plain View with no cast, so any
    // widget type under these IDs is accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.llGood = Utils.findRequiredViewAsType(source, R.id.ll_good, "field 'llGood'", LinearLayout.class);
    target.viewGood = Utils.findRequiredView(source, R.id.view_good, "field 'viewGood'");
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    target.viewDetail = Utils.findRequiredView(source, R.id.view_detail, "field 'viewDetail'");
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    target.viewRecommend = Utils.findRequiredView(source, R.id.view_recommend, "field 'viewRecommend'");
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.llLike = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.llImages = Utils.findRequiredViewAsType(source, R.id.ll_images, "field 'llImages'", LinearLayout.class);
    target.rlDuoFen = Utils.findRequiredViewAsType(source, R.id.rl_duofan, "field 'rlDuoFen'", RelativeLayout.class);
    target.tvGet = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'tvGet'", TextView.class);
    target.rlLevel = Utils.findRequiredViewAsType(source, R.id.rl_level, "field 'rlLevel'", RelativeLayout.class);
    target.rlNoLevel = Utils.findRequiredViewAsType(source, R.id.rl_no_level, "field 'rlNoLevel'", RelativeLayout.class);
    target.tvLevelPoint = Utils.findRequiredViewAsType(source, R.id.tv_level_point, "field 'tvLevelPoint'", TextView.class);
    target.tvLevelPercent = Utils.findRequiredViewAsType(source, R.id.tv_level_percent, "field 'tvLevelPercent'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and nulls the field before clearing, so a second unbind sees null
    // and throws instead of running again.
    GoodDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, so the activity holds no view after unbinding. Each
    // field added to the constructor needs a matching line here.
    target.rvContent = null;
    target.tvTitle = null;
    target.banner = null;
    target.ivShop = null;
    target.tvShop = null;
    target.tvShopCount = null;
    target.tvServiceCount = null;
    target.tvFlowCount = null;
    target.ivFrom = null;
    target.tvFrom = null;
    target.tvSales = null;
    target.tvCity = null;
    target.tvDis = null;
    target.tvDisCount = null;
    target.tvPrice = null;
    target.tvOrigin = null;
    target.tvCoupon = null;
    target.llCoupon = null;
    target.tvCouponEnd = null;
    target.llTotal = null;
    target.tvTotalPrice = null;
    target.tvTotalDiscount = null;
    target.tvTotal = null;
    target.view = null;
    target.llGood = null;
    target.viewGood = null;
    target.llDetail = null;
    target.viewDetail = null;
    target.llRecommend = null;
    target.viewRecommend = null;
    target.nestedScrollView = null;
    target.llLike = null;
    target.rvImage = null;
    target.rlSearch = null;
    target.llImages = null;
    target.rlDuoFen = null;
    target.tvGet = null;
    target.rlLevel = null;
    target.rlNoLevel = null;
    target.tvLevelPoint = null;
    target.tvLevelPercent = null;
    target.ivBack = null;
  }
}
