/*
 * Shows a row of channels and a two-column grid of recommended goods, each loaded by its own
 * request when data is obtained. A single onItemClick serves both lists and tells them apart by
 * adapter identity. Tapping a good opens its detail page. Tapping a channel first requires a
 * login, then opens the channel link in an external app if that app is installed. The search
 * button forwards any non-empty query to SearchActivity.
 */
package com.dravetra.kuaicai.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.model.net.HttpManager;
import com.dravetra.kuaicai.model.response.ConfigResponse;
import com.dravetra.kuaicai.model.response.GoodNockListResponse;
import com.dravetra.kuaicai.utils.DeviceUtil;
import com.dravetra.kuaicai.utils.ToastUtil;
import com.dravetra.kuaicai.view.adapter.ChannelListAdapter;
import com.dravetra.kuaicai.view.adapter.MainListAdapter;
import com.dravetra.kuaicai.view.base.activity.BaseActivity;
import com.dravetra.kuaicai.view.manager.AppLoginManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaoBaoSaveActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_movie)
    ImageView ivMovie;
    @BindView(R.id.rv_channel)
    RecyclerView rvChannel;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    private ChannelListAdapter channelAdapter;
    /**
     * Created in initView, so it exists before any click; channelAdapter is created only after the
     * channel request succeeds.
     */
    private MainListAdapter mAdapter;

    public static void luach(Context context) {
        Intent intent = new Intent(context, TaoBaoSaveActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_taobao_save);
    }

    @Override
    protected void initView() {
        tvTitle.setText("淘宝省钱");
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        rvContent.setLayoutManager(manager);
        mAdapter = new MainListAdapter(R.layout.layout_list_main, null);
        rvContent.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void obtainData() {
        getChannel();
        // The recommend list is always requested with plat 0.
        getRecommendList(0);
    }

    @Override
    protected void initEvent() {
        ivBack.setOnClickListener(view -> onBackPressed());
        ivMovie.setOnClickListener(view -> {
            TeachMovieActivity.luach(this, 0, 1048576);
        });
        tvSearch.setOnClickListener(view -> {
            String search = etSearch.getText().toString();
            // Only an empty field is ignored; the text is not trimmed, so a query of spaces still
            // goes through.
            if (TextUtils.isEmpty(search)) {
                return;
            }else {
                // The query is passed in two argument positions, with an empty string and 0 for
                // the others.
                SearchActivity.luach(this,"",0,search,search);
            }
        });
    }

    //淘宝省钱页面商品推荐列表
    private void getRecommendList(int plat) {
        Map<String, String> map = new HashMap<>();
        map.put("plat", "" + plat);
        HttpManager<GoodNockListResponse> manager = new HttpManager<GoodNockListResponse>(getContext()) {
            @Override
            protected void onSuccess(GoodNockListResponse data) {
                mAdapter.setNewData(data.getData());
            }

            @Override
            protected void onFail(String msg) {
                ToastUtil.show(msg);
            }
        };
        manager.configClass(GoodNockListResponse.class);
        manager.get("app/goodnock/recommend", map);
    }

    private void getChannel() {
        // The configuration request sends no parameters.
        HashMap<String, String> map = new HashMap<>();
        HttpManager<ConfigResponse> manager = new HttpManager<ConfigResponse>(getContext()) {
            @Override
            protected void onSuccess(ConfigResponse data) {
                List<ConfigResponse.Config.Channel> taobao = data.getData().getTaobao();
                // The span count equals the channel count, so all channels share one row. An empty
                // list still gets one span, since GridLayoutManager rejects a span count below 1.
                GridLayoutManager manger = new GridLayoutManager(TaoBaoSaveActivity.this, Math.max(1, taobao.size()));
                rvChannel.setLayoutManager(manger);
                channelAdapter = new ChannelListAdapter(R.layout.layout_list_channel, taobao);
                rvChannel.setAdapter(channelAdapter);
                // Shares this activity's listener with the goods grid; onItemClick tells the two
                // apart by comparing adapter instances.
                channelAdapter.setOnItemClickListener(TaoBaoSaveActivity.this);
            }

            @Override
            protected void onFail(String msg) {
                ToastUtil.show(msg);
            }
        };
        manager.configClass(ConfigResponse.class);
        manager.get("app/goodnock/conf", map);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reference comparison is enough because each adapter is its own instance; until
        // getChannel succeeds only goods-grid clicks can arrive.
        if (adapter == mAdapter) {
            int from = mAdapter.getData().get(position).getFrom();
            // Passes -1 in the argument position where ShopSpeedActivity passes its cycle.
            GoodDetailActivity.luach(this, mAdapter.getData().get(position).getGoodId(), from, -1,
                    mAdapter.getData().get(position).getPayPrice(),
                    mAdapter.getData().get(position).getRebatePrice(),
                    mAdapter.getData().get(position).getCouponPrice(),
                    mAdapter.getData().get(position).getCouponEnd());
        } else if (adapter == channelAdapter) {
            // A channel tap without a login opens the login screen and drops the tap; the user has
            // to tap again after logging in.
            if(!AppLoginManager.isLogin(this)){
                LoginActivity.luach(this);
                return;
            }
            String link = channelAdapter.getData().get(position).getLink();
            // The link opens only if the package named here is installed; otherwise a toast asks
            // the user to install the app, and nothing is launched.
            if (DeviceUtil.checkHasInstalledApp(this, "com.taobao.taobao")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                // setFlags replaces any flags already on the intent with NEW_TASK alone.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                ToastUtil.show("请先安装淘宝app");
            }

        }
    }
}
