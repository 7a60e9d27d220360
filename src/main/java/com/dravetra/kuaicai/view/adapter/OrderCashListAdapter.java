/*
 * Binds one order row. A source icon and label are chosen from the F field, and the product
 * picture is loaded. The income is formatted through FormatUtil.changeF2Y with a currency sign.
 * The row also gets a status text, the award and creation times, and a detail area that is shown
 * only when the order has a URL.
 */
package com.dravetra.kuaicai.view.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.model.response.OrderInfoResponse;
import com.dravetra.kuaicai.utils.FormatUtil;

import java.util.List;

public class OrderCashListAdapter extends BaseQuickAdapter<OrderInfoResponse.OrderInfo, BaseViewHolder> {
    public OrderCashListAdapter(int layoutResId, @Nullable List<OrderInfoResponse.OrderInfo> data) {
        super(layoutResId, data);
    }

    public OrderCashListAdapter(@Nullable List<OrderInfoResponse.OrderInfo> data) {
        super(data);
    }

    public OrderCashListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfoResponse.OrderInfo item) {
        ImageView ivFrom = helper.getView(R.id.iv_from);
        // Only the exact string "0" picks the first source; any other value, null included, takes
        // the second branch.
        if ("0".equals(item.getF())) {
            ivFrom.setImageResource(R.mipmap.icon_taobao);
            helper.setText(R.id.tv_from, "淘宝");
        } else {
            ivFrom.setImageResource(R.mipmap.icon_pdd);
            helper.setText(R.id.tv_from, "拼多多");
        }
        RoundedImageView roundedImageView = helper.getView(R.id.roundedImageView);
        Glide.with(mContext).load(item.getPic()).into(roundedImageView);
        helper.setText(R.id.tv_income, "¥" + FormatUtil.changeF2Y(item.getIncome()));
        // Only statuses 0, 1 and 2 set a text; any other value leaves whatever the reused holder
        // showed before.
        switch (item.getStatus()) {
            case 0:
                helper.setText(R.id.tv_status, "返利中");
                break;
            case 1:
                helper.setText(R.id.tv_status, "已到账");
                break;
            case 2:
                helper.setText(R.id.tv_status, "无返利订单");
                break;
        }
        helper.setText(R.id.tv_arrive_time, item.getAward_at());
        helper.setText(R.id.tv_record_time, item.getCreate());
        LinearLayout llDetail = helper.getView(R.id.ll_detail);
        // A null or empty URL hides the detail area; both branches set visibility because holders
        // are reused.
        if (TextUtils.isEmpty(item.getUrl())) {
            llDetail.setVisibility(View.GONE);
        } else {
            llDetail.setVisibility(View.VISIBLE);
        }
        // Taps on the detail area reach the adapter's item-child click listener; while the area is
        // gone it cannot be tapped.
        helper.addOnClickListener(R.id.ll_detail);
    }
}
