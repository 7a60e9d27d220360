/*
 * Renders the leaderboard from RankListEntity items: a rank number whose colour marks the top
 * three, then the avatar, nickname, friend count, and money converted by FormatUtil.changeF2Y.
 */
package com.dravetra.kuaicai.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.model.entity.RankListEntity;
import com.dravetra.kuaicai.utils.FormatUtil;

import java.util.List;

public class LeaderListAdapter extends BaseQuickAdapter<RankListEntity, BaseViewHolder> {
    public LeaderListAdapter(int layoutResId, @Nullable List<RankListEntity> data) {
        super(layoutResId, data);
    }

    public LeaderListAdapter(@Nullable List<RankListEntity> data) {
        super(data);
    }

    public LeaderListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankListEntity item) {
        TextView tvNum = helper.getView(R.id.tv_num);
        // The rank is layout position plus one, so the first row is 1; header rows counted in the
        // layout position would push every rank down.
        int num = helper.getLayoutPosition() + 1;
        tvNum.setText(num + "");
        // Ranks 1, 2 and 3 get red, orange and yellow, and every other rank falls to the default
        // black; setting a colour in every case stops a recycled top-three row from passing its
        // colour to a lower rank.
        switch (num) {
            case 1:
                tvNum.setTextColor(mContext.getResources().getColor(R.color.red_ff2e2e));
                break;
            case 2:
                tvNum.setTextColor(mContext.getResources().getColor(R.color.orange_fc7329));
                break;
            case 3:
                tvNum.setTextColor(mContext.getResources().getColor(R.color.yellow_ffb64d));
                break;
            default:
                tvNum.setTextColor(mContext.getResources().getColor(R.color.black_27));
                break;
        }
        ImageView ivHead = helper.getView(R.id.iv_head);
        Glide.with(mContext)
                .load(item.getAvatar())
                .into(ivHead);
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_friend, "好友数" + item.getFriend());
        // The changeF2Y output is followed by a space and 元.
        helper.setText(R.id.tv_count, FormatUtil.changeF2Y(item.getMoney()) + " 元");
    }
}
