/*
 * Renders exchange offers with their money and coin cost, greys out offers already exchanged, and
 * routes taps on the exchange button to the adapter's child-click listener.
 */
package com.dravetra.kuaicai.view.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.model.response.ChangeInfoResponse;

import java.util.List;

public class ChangeListAdapter extends BaseQuickAdapter<ChangeInfoResponse.ChangeInfo, BaseViewHolder> {
    public ChangeListAdapter(int layoutResId, @Nullable List<ChangeInfoResponse.ChangeInfo> data) {
        super(layoutResId, data);
    }

    public ChangeListAdapter(@Nullable List<ChangeInfoResponse.ChangeInfo> data) {
        super(data);
    }

    public ChangeListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChangeInfoResponse.ChangeInfo item) {
        helper.setText(R.id.tv_change_count, item.getMoney() + "");
        helper.setText(R.id.tv_coin,  item.getCoin() + "金币可兑换");
        RelativeLayout rlBg = helper.getView(R.id.rl_bg);
        TextView btnChange = helper.getView(R.id.btn_change);
        // Exchanged offers get the pressed background, a lighter pink text and a disabled button;
        // the else branch restores all three, so recycled rows do not inherit a disabled state.
        if (item.isExchanged()) {
            rlBg.setBackgroundResource(R.drawable.bg_cash_change_pre);
            btnChange.setTextColor(mContext.getResources().getColor(R.color.pink_fd9cb3));
            btnChange.setEnabled(false);
        } else {
            rlBg.setBackgroundResource(R.drawable.bg_cash_change);
            btnChange.setTextColor(mContext.getResources().getColor(R.color.pink_fb3560));
            btnChange.setEnabled(true);
        }
        // Registered on every bind; the button's enabled state set above decides whether a tap is
        // delivered, since a disabled view does not dispatch clicks.
        helper.addOnClickListener(R.id.btn_change);
    }
}
