/*
 * Binds one day of a sign-in list. The award type picks a coin or red packet icon. The day label
 * comes from the row position. A non-zero state shows the status mark and dims the label.
 */
package com.dravetra.kuaicai.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.model.entity.SignInfoEntity;

import java.util.List;

public class SignListAdapter extends BaseQuickAdapter<SignInfoEntity, BaseViewHolder> {
    public SignListAdapter(int layoutResId, @Nullable List<SignInfoEntity> data) {
        super(layoutResId, data);
    }

    public SignListAdapter(@Nullable List<SignInfoEntity> data) {
        super(data);
    }

    public SignListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignInfoEntity item) {
        ImageView ivSign = helper.getView(R.id.iv_sign);
        // Award type 0 shows the coin icon; every other value shows the red packet icon.
        if (item.getAward_type() == 0) {
            ivSign.setImageResource(R.mipmap.icon_coin);
        }else {
            ivSign.setImageResource(R.mipmap.icon_red_packet);
        }
        TextView tvDay = helper.getView(R.id.tv_day);
        // The day number is the row position plus one, not an item field, so list order defines
        // it; position 0 shows day 1.
        tvDay.setText((helper.getLayoutPosition() + 1) + "天");
        ImageView ivStatus = helper.getView(R.id.iv_status);
        // Both branches set visibility and color, so a reused holder never keeps the previous
        // day's look.
        if (item.getState() == 0) {
            ivStatus.setVisibility(View.GONE);
            tvDay.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            ivStatus.setVisibility(View.VISIBLE);
            tvDay.setTextColor(mContext.getResources().getColor(R.color.white50));
        }
    }
}
