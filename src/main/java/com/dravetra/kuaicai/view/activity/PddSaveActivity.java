/*
 * Shows recommended goods in a two-column grid and a single row of channel entries, both loaded
 * from the server. obtainData starts two independent requests: the channel handler builds the
 * channel grid and its adapter, and the goods handler fills the adapter made in initView. Both
 * grids report taps to the same onItemClick, which tells them apart by adapter identity. Goods
 * open a detail screen; channels open a link in an external app, but only for a logged-in user
 * with that app installed. The search field launches a search screen with the typed keyword.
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

public class PddSaveActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_movie)
    ImageView ivMovie;
    @BindView(R.id.rv_channel)
    RecyclerView rvChannel;

    /**
     * Created in initView with no data; the recommend request replaces its list when it answers.
     */
    private MainListAdapter mAdapter;

    /**
     * Stays null until the channel request succeeds, because its adapter is only built in that
     * handler.
     */
    private ChannelListAdapter channelAdapter;

    public static void luach(Context context) {
        Intent intent = new Intent(context, PddSaveActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_pdd_save);
    }

    @Override
    protected void initView() {
        tvTitle.setText("拼多多省钱");
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        rvContent.setLayoutManager(layoutManager);
        // A null list leaves the grid empty until getRecommendList's response arrives.
        mAdapter = new MainListAdapter(R.layout.layout_list_main, null);
        rvContent.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

    }

    @Override
    protected void obtainData() {
        // The two requests are not ordered against each other; whichever answers first fills its
        // own grid.
        getChannel();
        getRecommendList(1);
    }

    @Override
    protected void initEvent() {
        ivBack.setOnClickListener(view -> {
            this.onBackPressed();
        });
        ivMovie.setOnClickListener(view -> {
            TeachMovieActivity.luach(this, 1, 1048576);
        });
        tvSearch.setOnClickListener(view -> {
            // An empty field does nothing; otherwise the same keyword is passed as both text
            // arguments of SearchActivity.luach.
            String keyword = etSearch.getText().toString();
            if (TextUtils.isEmpty(keyword)) {
                return;
            }
            SearchActivity.luach(this, "", 1, keyword, keyword);
        });
    }

    /**
     * Sends plat as a string query parameter, so obtainData's 1 becomes "1"; on success the
     * response list replaces the goods grid's data, and on failure the server message is shown as
     * a toast.
     */
    private void getRecommendList(int plat) {
        Map<String, String> map = new HashMap<>();
        map.put("plat", "" + plat);
        HttpManager<GoodNockListResponse> manager = new HttpManager<GoodNockListResponse>(getContext()) {
            @Override
            protected void onSuccess(GoodNockListResponse response) {
                mAdapter.setNewData(response.getData());
            }

            @Override
            protected void onFail(String message) {
                ToastUtil.show(message);
            }
        };
        manager.configClass(GoodNockListResponse.class);
        manager.get("app/goodnock/recommend", map);
    }

    private void getChannel() {
        HashMap<String, String> map = new HashMap<>();
        HttpManager<ConfigResponse> manager = new HttpManager<ConfigResponse>(getContext()) {
            @Override
            protected void onSuccess(ConfigResponse response) {
                List<ConfigResponse.Config.Channel> channels = response.getData().getPindd();
                // The span count equals the channel count so all channels fit in one row. An empty
                // list still gets one span, because GridLayoutManager needs a span count of at least 1.
                GridLayoutManager layoutManager = new GridLayoutManager(PddSaveActivity.this, Math.max(1, channels.size()));
                rvChannel.setLayoutManager(layoutManager);
                channelAdapter = new ChannelListAdapter(R.layout.layout_list_channel, channels);
                rvChannel.setAdapter(channelAdapter);
                // Routes channel taps to the same handler as goods taps; that handler compares the
                // adapter it receives against channelAdapter.
                channelAdapter.setOnItemClickListener(PddSaveActivity.this);
            }

            @Override
            protected void onFail(String message) {
                ToastUtil.show(message);
            }
        };
        manager.configClass(ConfigResponse.class);
        manager.get("app/goodnock/conf", map);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Matching by reference means each branch reads from its own adapter's data at the tapped
        // position.
        if (adapter == mAdapter) {
            // The item's source platform is passed on with its id, prices and coupon end; the
            // fourth argument is a fixed 0.
            int plat = mAdapter.getData().get(position).getFrom();
            GoodDetailActivity.luach(
                    this,
                    mAdapter.getData().get(position).getGoodId(),
                    plat, 0,
                    mAdapter.getData().get(position).getPayPrice(),
                    mAdapter.getData().get(position).getRebatePrice(),
                    mAdapter.getData().get(position).getCouponPrice(),
                    mAdapter.getData().get(position).getCouponEnd());
        } else if (adapter == channelAdapter) {
            // A logged-out user is sent to the login screen and the tap goes no further.
            if (!AppLoginManager.isLogin(this)) {
                LoginActivity.luach(this);
                return;
            }
            String url = channelAdapter.getData().get(position).getLink();
            // The link is opened with ACTION_VIEW only when the app with this package name is
            // installed; otherwise a toast asks the user to install it.
            if (DeviceUtil.checkHasInstalledApp(this, "com.xunmeng.pinduoduo")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            } else {
                ToastUtil.show("请先安装拼多多app");
            }
        }
    }
}
