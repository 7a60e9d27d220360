/*
 * Shows the user's own daily result and a ranked list of friends, filled from one HTTP request.
 * initView attaches an empty vertical list adapter, and obtainData calls initData, which sends a
 * GET to "h5/gamehbs/index" with resp=json. On success the response fills the avatar, packet and
 * coin counts, the rank line and the list, and on failure it shows the message as a toast. The
 * success callback uses mAdapter and the bound views, so initView must have run before the
 * response arrives.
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

public class FriendRankTreeFragment extends BaseFragment {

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
     * Created in initView with null data and given the ranking list on each successful response.
     */
    private FriendRankAdapter mAdapter;

    public static FriendRankTreeFragment newInstance() {
        return new FriendRankTreeFragment();
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_friend_rank_tree;
    }

    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvContent.setLayoutManager(layoutManager);
        // Starts with no items, so the list stays empty until the request succeeds.
        mAdapter = new FriendRankAdapter(R.layout.item_friend_rank,null);
        rvContent.setAdapter(mAdapter);

    }

    @Override
    protected void obtainData() {
        initData();
    }

    @Override
    protected void initEvent() {

    }

    private void initData() {
        // The only parameter asks the server to answer in JSON.
        Map<String,String> params = new HashMap<String, String>();
        params.put("resp","json");
        HttpManager<InitInfoResponse> httpManager = new HttpManager<InitInfoResponse>(getContext()) {
            @Override
            protected void onSuccess(InitInfoResponse basedata) {
                // Every value is read through a chain of getters, so a null data, user info, award
                // or rank object throws NullPointerException here and nothing is shown.
                String avatar = basedata.getData().getUserInfo().getAvatar();
                int coinCount = basedata.getData().getUserInfo().getTodayAward().getCoinCount();
                int packetCount = basedata.getData().getUserInfo().getTodayAward().getPacketCount();
                int rank = basedata.getData().getRank().getSelfRank();
                Glide.with(getActivity()).load(avatar).into(ivAvater);
                // Appending an empty string turns the int into its decimal text, for example 12
                // becomes "12".
                tvPacket.setText(packetCount+"");
                tvCoin.setText(coinCount+"");
                // The rank number follows a fixed label and a space, for example rank 5 gives the
                // label followed by " 5".
                tvRank.setText("我的排名 "+rank);

                // setNewData swaps the adapter's whole list for the server's list, so a repeat
                // request replaces rather than appends.
                mAdapter.setNewData(basedata.getData().getRank().getList());

            }

            @Override
            protected void onFail(String message) {
                ToastUtil.show(message);
            }
        };
        // Tells the manager which class to parse the response into, and must precede the get call.
        httpManager.configClass(InitInfoResponse.class);
        httpManager.get("h5/gamehbs/index",params);
    }
}
