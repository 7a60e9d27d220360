/*
 * Shows the detail page for one product. luach packs an id, a platform, a cycle and the pay,
 * rebate, coupon and coupon-end strings into Intent extras, and initView reads them back into
 * fields and sets up the banner and two lists. obtainData then shows a loading dialog and requests
 * the detail, whose response fills the banner, shop, prices, recommendation grid, detail images
 * and level panel, mixing server fields with the prices carried in the Intent. Three tab rows
 * scroll the page, and a scroll listener keeps their indicator views in step with the scroll
 * position. After a login check, the coupon and total rows request a click link, while tapping a
 * recommendation opens another instance of this screen.
 */
package com.dravetra.kuaicai.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.model.net.HttpManager;
import com.dravetra.kuaicai.model.response.ClickInfoResponse;
import com.dravetra.kuaicai.model.response.DetailnfoResponse;
import com.dravetra.kuaicai.utils.CommonUtil;
import com.dravetra.kuaicai.utils.FormatUtil;
import com.dravetra.kuaicai.utils.IntentUtil;
import com.dravetra.kuaicai.utils.ToastUtil;
import com.dravetra.kuaicai.view.adapter.DetailBannerAdapter;
import com.dravetra.kuaicai.view.adapter.DetailRecommendAdapter;
import com.dravetra.kuaicai.view.adapter.GoodImageAdapter;
import com.dravetra.kuaicai.view.base.activity.BaseActivity;
import com.dravetra.kuaicai.view.dialog.LoadingDialog;
import com.dravetra.kuaicai.view.manager.AppLoginManager;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the item listener for the recommendation adapter and as the click listener for the
 * coupon row, the total row and the get button, which onClick tells apart by view id.
 */
public class GoodDetailActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.iv_shop)
    RoundedImageView ivShop;
    @BindView(R.id.tv_shop_name)
    TextView tvShop;
    @BindView(R.id.tv_shop_count)
    TextView tvShopCount;
    @BindView(R.id.tv_service_count)
    TextView tvServiceCount;
    @BindView(R.id.tv_flow_count)
    TextView tvFlowCount;
    @BindView(R.id.iv_from)
    ImageView ivFrom;
    @BindView(R.id.tv_from)
    TextView tvFrom;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_dis)
    TextView tvDis;
    @BindView(R.id.tv_discount)
    TextView tvDisCount;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_origin)
    TextView tvOrigin;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.tv_coupon_end)
    TextView tvCouponEnd;
    @BindView(R.id.ll_total)
    LinearLayout llTotal;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_total_discount)
    TextView tvTotalDiscount;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.ll_good)
    LinearLayout llGood;
    @BindView(R.id.view_good)
    View viewGood;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.view_detail)
    View viewDetail;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.view_recommend)
    View viewRecommend;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.ll_like)
    LinearLayout llLike;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.ll_images)
    LinearLayout llImages;
    @BindView(R.id.rl_duofan)
    RelativeLayout rlDuoFen;
    @BindView(R.id.tv_get)
    TextView tvGet;
    @BindView(R.id.rl_level)
    RelativeLayout rlLevel;
    @BindView(R.id.rl_no_level)
    RelativeLayout rlNoLevel;
    @BindView(R.id.tv_level_point)
    TextView tvLevelPoint;
    @BindView(R.id.tv_level_percent)
    TextView tvLevelPercent;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Extra keys shared by luach and initView; if a key changes on only one side, initView reads
     * null for the strings or 0 for the ints.
     */
    private static final String KEY_ID = "id";
    private static final String KEY_PLAT = "plat";
    private static final String KEY_CYCLE = "cycle";
    private static final String KEY_PAY = "pay";
    private static final String KEY_REBATE = "rebate";
    private static final String KEY_COUPON = "coupon";
    private static final String KEY_COUPON_END = "couponEnd";
    private DetailRecommendAdapter mAdapter;
    private LoadingDialog mDialog;
    /**
     * Filled from the Intent in initView; pay, rebate and coupon go through Double.parseDouble
     * when the detail arrives, so they must hold numeric text.
     */
    private String id, rebate, coupon, pay, couponEnd;
    /**
     * plat picks the platform icon and label and is sent with both requests; cycle is sent only
     * with the click request and is 0 when the extra is absent.
     */
    private int plat, cycle;
    /**
     * Set only in the detail response, so the search row passes null until that response has
     * arrived.
     */
    private String title;

    /**
     * Puts plat and cycle as ints, which is why initView reads them with getIntExtra and not
     * getStringExtra.
     */
    public static void luach(Context context, String id, int plat, int cycle, String pay,
                             String rebate, String coupon, String couponEnd) {
        Intent intent = new Intent(context, GoodDetailActivity.class);
        intent.putExtra(KEY_ID, id);
        intent.putExtra(KEY_PLAT, plat);
        intent.putExtra(KEY_CYCLE, cycle);
        intent.putExtra(KEY_PAY, pay);
        intent.putExtra(KEY_REBATE, rebate);
        intent.putExtra(KEY_COUPON, coupon);
        intent.putExtra(KEY_COUPON_END, couponEnd);
        context.startActivity(intent);
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_good_detail);
    }

    @Override
    protected void initView() {
        // Records an analytics event each time the views are set up.
        MobclickAgent.onEvent(this, "16");
        id = getIntent().getStringExtra(KEY_ID);
        plat = getIntent().getIntExtra(KEY_PLAT, 0);
        cycle = getIntent().getIntExtra(KEY_CYCLE, 0);
        pay = getIntent().getStringExtra(KEY_PAY);
        rebate = getIntent().getStringExtra(KEY_REBATE);
        coupon = getIntent().getStringExtra(KEY_COUPON);
        couponEnd = getIntent().getStringExtra(KEY_COUPON_END);
        banner.setIndicator(new CircleIndicator(this));
        // The indicator spacing is given as 10 dp and converted to pixels for the current screen
        // density.
        banner.setIndicatorSpace(CommonUtil.dp2px(this, 10));
        // Recommendations go in a three-column grid; the adapter starts with no data until
        // getDetail calls setNewData.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rvContent.setLayoutManager(layoutManager);
        mAdapter = new DetailRecommendAdapter(R.layout.item_detail_recommend, null);
        rvContent.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // Detail images are stacked vertically, following the same pattern of starting empty and
        // being filled in getDetail.
        LinearLayoutManager imageManager = new LinearLayoutManager(this);
        imageManager.setOrientation(RecyclerView.VERTICAL);
        rvImage.setLayoutManager(imageManager);
        imageAdapter = new GoodImageAdapter(R.layout.item_good_image, null);
        rvImage.setAdapter(imageAdapter);
    }

    @Override
    protected void obtainData() {
        // The dialog is created once and reused if obtainData runs again; onSuccess, onFail and
        // onDestroy dismiss it.
        if (mDialog == null) {
            mDialog = new LoadingDialog(this);
        }
        mDialog.show();
        getDetail();
    }

    @Override
    protected void initEvent() {
        ivBack.setOnClickListener(v -> onBackPressed());
        rlSearch.setOnClickListener(v -> {
            SearchActivity.luach(GoodDetailActivity.this, "", plat, title, title);
        });
        llCoupon.setOnClickListener(this);
        llTotal.setOnClickListener(this);
        tvGet.setOnClickListener(this);
        // Each tab shows only its own indicator and then scrolls; the scroll listener below fires
        // on the move and sets the indicators again from the new position.
        llGood.setOnClickListener(v -> {
            viewGood.setVisibility(View.VISIBLE);
            viewDetail.setVisibility(View.GONE);
            viewRecommend.setVisibility(View.GONE);
            nestedScrollView.scrollTo(0, banner.getTop());
        });
        llDetail.setOnClickListener(v -> {
            viewGood.setVisibility(View.GONE);
            viewDetail.setVisibility(View.VISIBLE);
            viewRecommend.setVisibility(View.GONE);
            // Scrolls to the top of the detail-image section, which is the same boundary the
            // scroll listener uses to switch to the detail tab.
            nestedScrollView.scrollTo(0, llImages.getTop());
        });
        llRecommend.setOnClickListener(v -> {
            viewGood.setVisibility(View.GONE);
            viewDetail.setVisibility(View.GONE);
            viewRecommend.setVisibility(View.VISIBLE);
            // Jumps to the very bottom, where the listener's bottom-of-content check also selects
            // the recommend indicator.
            nestedScrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
        });
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // With llImages at top 1500, scrollY 0 to 1499 selects the good tab and 1500 or
                // more selects the detail tab; a negative scrollY matches neither branch.
                if (scrollY >= 0 && scrollY < llImages.getTop()) {
                    viewGood.setVisibility(View.VISIBLE);
                    viewDetail.setVisibility(View.GONE);
                    viewRecommend.setVisibility(View.GONE);
                } else if (scrollY >= llImages.getTop()) {
                    viewGood.setVisibility(View.GONE);
                    viewDetail.setVisibility(View.VISIBLE);
                    viewRecommend.setVisibility(View.GONE);
                }
                // 滚动到底部...
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    viewGood.setVisibility(View.GONE);
                    viewDetail.setVisibility(View.GONE);
                    viewRecommend.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    private GoodImageAdapter imageAdapter;

    private void getDetail() {
        // plat is sent as text and the product id under the key good_id.
        Map<String, String> map = new HashMap<>();
        map.put("plat", plat + "");
        map.put("good_id", id);
        HttpManager<DetailnfoResponse> manager = new HttpManager<DetailnfoResponse>(getContext()) {
            @Override
            protected void onSuccess(DetailnfoResponse response) {
                mDialog.dismiss();
                // The Dtl block is used for the banner, title, sales, city, original price, shop
                // name and scores.
                DetailnfoResponse.DetailInfo.Dtl info = response.getData().getDtl();
                List<String> imageList = info.getSmall();
                banner.setAdapter(new DetailBannerAdapter(imageList, GoodDetailActivity.this));
                title = info.getTitle();
                tvTitle.setText(title);
                // A plat of 1 selects one icon and label, and any other value selects the other,
                // for both the source row and the shop image.
                if (plat == 1) {
                    ivFrom.setImageResource(R.mipmap.icon_pdd);
                    tvFrom.setText("拼多多");
                    ivShop.setImageResource(R.mipmap.icon_pdd);
                } else {
                    ivFrom.setImageResource(R.mipmap.icon_taobao);
                    tvFrom.setText("淘宝");
                    ivShop.setImageResource(R.mipmap.icon_taobao);
                }
                tvSales.setText("月销量 " + info.getVolume());
                tvCity.setText(info.getCity());
                // Price, rebate and coupon come from the Intent strings and not from the response,
                // whose only price used here is src_price. A pay of "12.5" is parsed to 12.5 and
                // then formatted by getDotTwo.
                tvPrice.setText(FormatUtil.getDotTwo(Double.parseDouble(pay)));
                // The discount text is computed once from pay and src_price and reused for both
                // the price row and the bottom total row.
                String zhe = FormatUtil.getDotOne(pay, info.getSrc_price());
                tvDisCount.setText(zhe + "折");
                tvOrigin.setText("原价" + FormatUtil.getDotTwo(Double.parseDouble(info.getSrc_price())));
                tvDis.setText(FormatUtil.getDotTwo(Double.parseDouble(rebate)));
                tvCoupon.setText(FormatUtil.getDotTwo(Double.parseDouble(coupon)));
                tvShop.setText(info.getNick());
                tvShopCount.setText("店铺评分 " + info.getItem_score());
                tvServiceCount.setText("服务评分 " + info.getService_score());
                tvFlowCount.setText("物流评分 " + info.getDelivery_scrore());
                tvCouponEnd.setText(couponEnd + "天后过期");
                tvTotalPrice.setText(FormatUtil.getDotTwo(Double.parseDouble(pay)));
                tvTotalDiscount.setText(zhe + "折");
                // The total row joins the coupon and rebate values after their prefixes, each
                // formatted with getDotTwo.
                tvTotal.setText("券" + FormatUtil.getDotTwo(Double.parseDouble(coupon))
                        + " 约返" + FormatUtil.getDotTwo(Double.parseDouble(rebate)));
                // Replaces whatever the grid held with the recommendations from this response.
                mAdapter.setNewData(response.getData().getRecommend());

                List<String> imageDetail = response.getData().getDtl().getPic_list();
                // The detail-image section is hidden when the list is empty, so the tab scroll
                // then targets a view that is GONE.
                if (imageDetail.size() > 0) {
                    llImages.setVisibility(View.VISIBLE);
                    imageAdapter.setNewData(imageDetail);
                } else {
                    llImages.setVisibility(View.GONE);
                }
                int level = response.getData().getLevel().getLevel();
                double percent = response.getData().getLevel().getPercent();
                // Level 0 shows the no-level panel and one button text; any other level shows the
                // level panel with its percent and point text.
                if (level == 0) {
                    rlDuoFen.setBackgroundResource(R.mipmap.bg_duofan);
                    tvGet.setText("立即获取");
                    rlNoLevel.setVisibility(View.VISIBLE);
                    rlLevel.setVisibility(View.GONE);
                } else {
                    rlDuoFen.setBackgroundResource(R.mipmap.bg_duofan2);
                    tvGet.setText("立即提升");
                    rlNoLevel.setVisibility(View.GONE);
                    rlLevel.setVisibility(View.VISIBLE);
                    // percent is a double, so the concatenation keeps its decimal: 0.25 shows as
                    // "25.0%".
                    tvLevelPercent.setText(percent * 100 + "%");
                    // Levels 1 through 4 each state the next level's bonus, and level 5 shows the
                    // top-level text; any other value leaves tvLevelPoint as it was.
                    if (level == 1) {
                        tvLevelPoint.setText("当前等级V" + level + "，下一等级多返25%");
                    } else if (level == 2) {
                        tvLevelPoint.setText("当前等级V" + level + "，下一等级多返35%");
                    } else if (level == 3) {
                        tvLevelPoint.setText("当前等级V" + level + "，下一等级多返50%");
                    } else if (level == 4) {
                        tvLevelPoint.setText("当前等级V" + level + "，下一等级多返70%");
                    } else if (level == 5) {
                        tvLevelPoint.setText("当前为最高等级");
                    }
                }
            }

            @Override
            protected void onFail(String msg) {
                mDialog.dismiss();
                ToastUtil.show(msg);
            }
        };
        manager.configClass(DetailnfoResponse.class);
        manager.get("app/goodnock/detail", map);
    }

    /**
     * Sends the product id under goodId, unlike the good_id key used by getDetail, plus the cycle
     * from the Intent; no loading dialog is shown while this request is in flight.
     */
    private void goodclick() {
        Map<String, String> map = new HashMap<>();
        map.put("plat", plat + "");
        map.put("goodId", id);
        map.put("cycle", cycle + "");
        HttpManager<ClickInfoResponse> manager = new HttpManager<ClickInfoResponse>(getContext()) {
            @Override
            protected void onSuccess(ClickInfoResponse response) {
                // Passes the platform together with the link and app fields from the response, and
                // IntentUtil opens them.
                IntentUtil.intentMerchant(GoodDetailActivity.this, plat,
                        response.getData().getLink(), response.getData().getApp());
            }

            @Override
            protected void onFail(String msg) {
                ToastUtil.show(msg);
            }
        };
        manager.configClass(ClickInfoResponse.class);
        manager.get("app/good/click", map);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // This local plat hides the field, so the tapped item's own source platform is used, and
        // cycle is always sent as 0. Each tap stacks a new detail screen on top of this one.
        int plat = mAdapter.getData().get(position).getFrom();
        luach(this, mAdapter.getData().get(position).getGoodId(),
                plat, 0,
                mAdapter.getData().get(position).getPayPrice(),
                mAdapter.getData().get(position).getRebatePrice(),
                mAdapter.getData().get(position).getCouponPrice(),
                mAdapter.getData().get(position).getCouponEnd());
    }

    @Override
    public void onClick(View v) {
        // Login state is read once per click and shared by every branch.
        boolean isLogin = AppLoginManager.isLogin(this);
        switch (v.getId()) {
            // Both rows record the same analytics event and follow the same path; a user who is
            // not logged in is sent to the login screen, and the click is not retried afterwards.
            case R.id.ll_coupon:
            case R.id.ll_total:
                MobclickAgent.onEvent(this, "17");
                if (isLogin) {
                    goodclick();
                } else {
                    LoginActivity.luach(GoodDetailActivity.this);
                }
                break;
            // Opens the cash-back level screen when logged in, and otherwise the login screen.
            case R.id.tv_get:
                if (isLogin) {
                    CashBackLevelActivity.luach(GoodDetailActivity.this);
                } else {
                    LoginActivity.luach(GoodDetailActivity.this);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the loading dialog when the activity is destroyed, so it does not stay
        // attached to a finished activity.
        mDialog.dismiss();
    }
}
