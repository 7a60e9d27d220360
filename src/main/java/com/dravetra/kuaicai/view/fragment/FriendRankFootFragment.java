/*
 * Shows a header with the user's avatar, today's packet and coin counts, and own rank, above a
 * vertical list of ranked entries. All of it comes from one reply of "h5/gamezlz/index", requested
 * with resp=json when BaseFragment asks for data. There is no paging: each successful reply fills
 * the header and replaces the whole list, and a failure only shows a toast.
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

public class FriendRankFootFragment extends BaseFragment {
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
     * Created empty in initView and filled only by a successful reply.
     */
    private FriendRankAdapter mAdapter;

    /**
     * 创建fragment
     *
     * @return FriendRankFootFragment
     */
    public static FriendRankFootFragment newInstance() {
        return new FriendRankFootFragment();
    }

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.setLayoutManager(linearLayoutManager);
        // Rows use the item_friend_rank_foot layout, and the list starts with no data.
        mAdapter = new FriendRankAdapter(R.layout.item_friend_rank_foot, null);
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
        return R.layout.fragment_friend_rank_foot;
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        // Asks the endpoint for a JSON reply.
        map.put("resp", "json");
        HttpManager mHttpManager = new HttpManager<InitInfoResponse>(getContext()) {

            @Override
            protected void onSuccess(InitInfoResponse response) {
                String avatar = response.getData().getUserInfo().getAvatar();
                int coinCount = response.getData().getUserInfo().getTodayAward().getCoinCount();
                int packetCount = response.getData().getUserInfo().getTodayAward().getPacketCount();
                int rank = response.getData().getRank().getSelfRank();

                Glide.with(getActivity()).load(avatar).into(ivAvater);
                // The counts are turned into strings first, because setText with an int would be
                // read as a string resource id.
                tvPacket.setText(packetCount + "");
                tvCoin.setText(coinCount + "");
                // The label is followed by the number, e.g. rank 7 shows as "我的排名 7".
                tvRank.setText("我的排名 " + rank);

                // The rank list replaces the adapter data rather than adding to it, so repeated
                // loads never duplicate rows.
                mAdapter.setNewData(response.getData().getRank().getList());
            }

            @Override
            protected void onFail(String errorMessage) {
                ToastUtil.show(errorMessage);
            }
        };
        mHttpManager.configClass(InitInfoResponse.class);
        mHttpManager.get("h5/gamezlz/index", map);
    }
}
