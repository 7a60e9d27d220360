/*
 * Shows a header with the user's avatar, today's packet and coin counts, and own rank, above a
 * vertical ranked list filled from "h5/gamehbnz/index". It is built like the other ranking tab,
 * but uses its own row layout and endpoint. One request, sent with resp=json when BaseFragment
 * asks for data, supplies both parts. A success rewrites the header and replaces the list, and a
 * failure only toasts the message.
 */
package com.dravetra.kuaicai.view.fragment;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.model.net.HttpManager;
import com.dravetra.kuaicai.model.response.InitInfoResponse;
import com.dravetra.kuaicai.utils.ToastUtil;
import com.dravetra.kuaicai.view.adapter.FriendRankAdapter;
import com.dravetra.kuaicai.view.base.fragment.BaseFragment;

import java.util.HashMap;
import java.util.Map;

public class FriendRankGetFragment extends BaseFragment {
    @BindView(R.id.iv_avater)
    RoundedImageView ivAvater;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.tv_packet)
    TextView tvPacket;
    @BindView(R.id.tv_coin)
    TextView tvCoin;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    /**
     * Starts empty and receives the ranked rows from each successful reply.
     */
    private FriendRankAdapter mAdapter;

    /**
     * 创建fragment
     *
     * @return FriendRankGetFragment
     */
    public static FriendRankGetFragment newInstance() {
        return new FriendRankGetFragment();
    }

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.setLayoutManager(linearLayoutManager);
        // Rows are inflated from item_friend_rank_get, and no data is shown until the reply
        // arrives.
        mAdapter = new FriendRankAdapter(R.layout.item_friend_rank_get, null);
        rvContent.setAdapter(mAdapter);
    }

    @Override
    protected void obtainData() {
        initData();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_friend_rank_get;
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        // Requests the reply in JSON form.
        map.put("resp", "json");
        HttpManager mHttpManager = new HttpManager<InitInfoResponse>(getContext()) {

            @Override
            protected void onSuccess(InitInfoResponse response) {
                String avatar = response.getData().getUserInfo().getAvatar();
                int coinCount = response.getData().getUserInfo().getTodayAward().getCoinCount();
                int packetCount = response.getData().getUserInfo().getTodayAward().getPacketCount();
                int rank = response.getData().getRank().getSelfRank();

                Glide.with(getActivity()).load(avatar).into(ivAvater);
                // Counts are concatenated with "" so setText gets a string; passing the bare int
                // would be taken as a resource id.
                tvPacket.setText(packetCount + "");
                tvCoin.setText(coinCount + "");
                // Prefixes the number with the rank label, e.g. a rank of 12 reads "我的排名 12".
                tvRank.setText("我的排名 " + rank);

                // setNewData swaps the whole list, so reloading shows the latest ranking without
                // keeping old rows.
                mAdapter.setNewData(response.getData().getRank().getList());
            }

            @Override
            protected void onFail(String errorMessage) {
                ToastUtil.show(errorMessage);
            }
        };
        mHttpManager.configClass(InitInfoResponse.class);
        mHttpManager.get("h5/gamehbnz/index", map);
    }
}
