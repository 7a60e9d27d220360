/*
 * Shows a paged two-column grid of hot-sale goods for a speed-up cycle and, unless the shop flag
 * is set, runs a countdown after which it reports the speed-up to the server. luach packs the
 * friend, cycle, game, flag and shop extras, and initView reads them back into fields. obtainData
 * loads page 1, and each load-more requests the next page. Tapping a good opens its detail page
 * and starts KcService with the friend, cycle and game. When the countdown ends, speedSuccess
 * sends the flag, posts a SpeedSuccessEntity on EventBus and shows a dialog whose button closes
 * this screen. onDestroy cancels the countdown by its name.
 */
package com.dravetra.kuaicai.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.model.entity.SpeedSuccessEntity;
import com.dravetra.kuaicai.model.net.HttpManager;
import com.dravetra.kuaicai.model.response.BaseResponse;
import com.dravetra.kuaicai.model.response.GoodNockListResponse;
import com.dravetra.kuaicai.utils.CountdownUtil;
import com.dravetra.kuaicai.utils.ToastUtil;
import com.dravetra.kuaicai.view.adapter.MainListAdapter;
import com.dravetra.kuaicai.view.base.activity.BaseActivity;
import com.dravetra.kuaicai.view.dialog.SpeedSuccessDialog;
import com.dravetra.kuaicai.view.service.KcService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ShopSpeedActivity extends BaseActivity implements OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Extra keys shared by luach and initView; the first three are also reused for the KcService
     * intent in onItemClick.
     */
    private static final String KEY_FRIEND = "friend_id";
    private static final String KEY_CYCLE = "cycle";
    private static final String KEY_GAME = "game";
    private static final String KEY_FLAG = "flag";
    private static final String KEY_SHOP = "shop";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    /**
     * Read from the extras; the countdown uses it as minutes, the texts show it as hours, and
     * getGood sends it as the cycle query value.
     */
    private int cycle;
    private int friendId;
    private int game;
    private String flag;
    /**
     * Current 1-based page; onLoadMore raises it before requesting, and a failed later page steps
     * it back.
     */
    private int page;
    private MainListAdapter mAdapter;
    private boolean shop;

    /**
     * Every argument goes into the intent under its key; flag is later sent unchanged as the flag
     * parameter of speedSuccess.
     */
    public static void luach(Context context, int friendId, int cycle, int gameId, String flag, boolean shop) {
        Intent intent = new Intent(context, ShopSpeedActivity.class);
        intent.putExtra(KEY_FRIEND, friendId);
        intent.putExtra(KEY_CYCLE, cycle);
        intent.putExtra(KEY_GAME, gameId);
        intent.putExtra(KEY_FLAG, flag);
        intent.putExtra(KEY_SHOP, shop);
        context.startActivity(intent);
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_shop_speed);
    }

    @Override
    protected void initView() {
        // Missing int extras read as 0, a missing shop extra as false, and a missing flag as null.
        this.cycle = getIntent().getIntExtra(KEY_CYCLE, 0);
        this.friendId = getIntent().getIntExtra(KEY_FRIEND, 0);
        this.game = getIntent().getIntExtra(KEY_GAME, 0);
        this.flag = getIntent().getStringExtra(KEY_FLAG);
        this.shop = getIntent().getBooleanExtra(KEY_SHOP, false);
        if (shop) {
            tvTitle.setText("购物加速");
            tvContent.setText("购买以上商品并成功付款，即可给好友加速红包");
        } else {
            tvTitle.setText("浏览商品加速");
            // The duration is cycle * 60 * 1000 ms with a tick every 1000 ms; for example, cycle 3
            // gives 180000 ms, which counts down from 180 s. The name "time" must match the cancel
            // call in onDestroy.
            CountdownUtil.getInstance().newTimer(cycle * 60 * 1000, 1000L, new CountdownUtil.ICountDown() {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division drops the fraction, so 179500 ms remaining shows as 179
                    // seconds.
                    tvContent.setText("在此页面中停留" + (millisUntilFinished / 1000) + "秒 后即可加速" + cycle + "小时");
                }

                @Override
                public void onFinish() {
                    speedSuccess(flag);
                }
            }, "time");
        }
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        rvContent.setLayoutManager(manager);
        // Starts with no data; getGood fills it.
        mAdapter = new MainListAdapter(R.layout.layout_list_main, null);
        rvContent.setAdapter(mAdapter);
        // Pull-to-refresh is off, so paging happens only through load-more.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void obtainData() {
        // Always starts from page 1, so a repeat call replaces the list rather than appending to
        // it.
        page = 1;
        getGood(page);
    }

    @Override
    protected void initEvent() {
        ivBack.setOnClickListener(view -> onBackPressed());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data.
        int from = mAdapter.getData().get(position).getFrom();
        String goodId = mAdapter.getData().get(position).getGoodId();
        String payPrice = mAdapter.getData().get(position).getPayPrice();
        String rebatePrice = mAdapter.getData().get(position).getRebatePrice();
        String couponPrice = mAdapter.getData().get(position).getCouponPrice();
        String couponEnd = mAdapter.getData().get(position).getCouponEnd();
        GoodDetailActivity.luach(this, goodId, from, cycle,payPrice,rebatePrice,couponPrice,couponEnd);
        // The service receives the same friend, cycle and game keys that luach used.
        Intent intent = new Intent(this, KcService.class);
        intent.putExtra(KEY_FRIEND, friendId);
        intent.putExtra(KEY_CYCLE, cycle);
        intent.putExtra(KEY_GAME, game);
        startService(intent);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advanced before the request; onFail in getGood rolls it back if this page fails.
        page++;
        getGood(page);
    }

    /**
     * The page parameter is final and captured by the callbacks. It shadows the field, so the
     * callbacks test the page that was requested, not whatever the field holds when the response
     * arrives.
     */
    private void getGood(final int page) {
        Map<String, String> map = new HashMap<>();
        map.put("cycle", "" + cycle);
        map.put("page", "" + page);
        HttpManager<GoodNockListResponse> manager = new HttpManager<GoodNockListResponse>(getContext()) {
            @Override
            protected void onSuccess(GoodNockListResponse data) {
                // Page 1 replaces the list and calls no finishLoadMore, since obtainData rather
                // than load-more asked for it. Later pages close the load-more indicator and
                // append.
                if (page == 1) {
                    mAdapter.setNewData(data.getData());
                } else {
                    smartRefreshLayout.finishLoadMore();
                    mAdapter.addData(data.getData());
                }
            }

            @Override
            protected void onFail(String message) {
                ToastUtil.show(message);
                // A failed later page ends the load-more and steps the page back, so the next
                // load-more asks for it again.
                if (page > 1) {
                    smartRefreshLayout.finishLoadMore();
                    ShopSpeedActivity.this.page = page - 1;
                }
            }
        };
        manager.configClass(GoodNockListResponse.class);
        manager.get("app/good/hotsale", map);
    }

    /**
     * Reports the finished countdown with the flag from the launch intent. Only a successful
     * response changes the text, notifies subscribers and shows the dialog; a failure only shows a
     * toast.
     */
    private void speedSuccess(String flag) {
        Map<String, String> map = new HashMap<>();
        map.put("flag", flag);
        HttpManager<BaseResponse> manager = new HttpManager<BaseResponse>(getContext()) {
            @Override
            protected void onSuccess(BaseResponse data) {
                tvContent.setText("恭喜你加速成功" + cycle + "小时");
                // Subscribers receive the game id that this screen was launched with.
                EventBus.getDefault().post(new SpeedSuccessEntity(game));
                SpeedSuccessDialog mSpeedDialog = new SpeedSuccessDialog(ShopSpeedActivity.this);
                mSpeedDialog.setContent("恭喜你加速成功" + cycle + "小时，离红包更进一步啦");
                mSpeedDialog.setSeeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed before the activity finishes, so it does not
                        // outlive the screen that owns it.
                        mSpeedDialog.dismiss();
                        ShopSpeedActivity.this.finish();
                    }
                });
                mSpeedDialog.show();
            }

            @Override
            protected void onFail(String message) {
                ToastUtil.show(message);
            }
        };
        manager.configClass(BaseResponse.class);
        manager.get("app/h5game/viewgood", map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown named "time" so that its tick and finish callbacks no longer touch
        // this screen's views or send a speed-up after it is gone.
        CountdownUtil.getInstance().cancel("time");
    }
}
