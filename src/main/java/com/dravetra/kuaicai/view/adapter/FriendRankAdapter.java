/*
 * Renders the friend ranking: rank number, Glide-loaded avatar, name, friend count, and a total
 * passed through FormatUtil.changeF2Y.
 */
package com.dravetra.kuaicai.view.adapter;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.model.response.InitInfoResponse;
import com.dravetra.kuaicai.utils.FormatUtil;

import java.util.List;

public class FriendRankAdapter extends BaseQuickAdapter<InitInfoResponse.InitInfo.Rank.RankList, BaseViewHolder> {

    public FriendRankAdapter(int layoutResId, @Nullable List<InitInfoResponse.InitInfo.Rank.RankList> data) {
        super(layoutResId, data);
    }

    public FriendRankAdapter(@Nullable List<InitInfoResponse.InitInfo.Rank.RankList> data) {
        super(data);
    }

    public FriendRankAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, InitInfoResponse.InitInfo.Rank.RankList item) {
        // The rank comes from the layout position, not from the item, so it follows list order and
        // the first row shows 1; layout position counts any header rows, so a header shifts every
        // number by one.
        helper.setText(R.id.tv_num, (helper.getLayoutPosition() + 1) + "");
        RoundedImageView imageView = helper.getView(R.id.iv_avater);
        Glide.with(mContext).load(item.getAvatar()).into(imageView);
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_friend, "好友数 " + item.getFriends());
        // The changeF2Y result is shown after a yen sign and a space.
        helper.setText(R.id.tv_total, "¥ " + FormatUtil.changeF2Y(item.getTotal()));
    }
}
