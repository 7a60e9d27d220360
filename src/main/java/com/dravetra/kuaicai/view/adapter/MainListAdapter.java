/*
 * Renders the main goods feed: image, title, pay and original prices, coupon value, highest
 * rebate, sales count and a source badge. Price fields arrive as strings and go through
 * Double.parseDouble and FormatUtil.getDotTwo before display.
 */
package com.dravetra.kuaicai.view.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.model.response.GoodNockListResponse;
import com.dravetra.kuaicai.utils.FormatUtil;

import java.util.List;

public class MainListAdapter extends BaseQuickAdapter<GoodNockListResponse.GoodNockList, BaseViewHolder> {

    public MainListAdapter(int layoutResId, @Nullable List<GoodNockListResponse.GoodNockList> data) {
        super(layoutResId, data);
    }

    public MainListAdapter(@Nullable List<GoodNockListResponse.GoodNockList> data) {
        super(data);
    }

    public MainListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodNockListResponse.GoodNockList item) {
        RoundedImageView ivImg = helper.getView(R.id.roundedImageView);
        Glide.with(mContext)
                .load(item.getPic())
                .into(ivImg);
        helper.setText(R.id.tv_title, item.getTitle());
        // Each of the four parses throws if its string is null or not a number, which aborts
        // binding of this row.
        helper.setText(R.id.tv_price, FormatUtil.getDotTwo(Double.parseDouble(item.getPayPrice())));
        helper.setText(R.id.tv_origin, "原价" + FormatUtil.getDotTwo(Double.parseDouble(item.getOriginPrice())));
        helper.setText(R.id.tv_coupon, FormatUtil.getDotTwo(Double.parseDouble(item.getCouponPrice())) + "元券");
        helper.setText(R.id.tv_rebate, "最高返" + FormatUtil.getDotTwo(Double.parseDouble(item.getRebatePrice())) + "元");
        helper.setText(R.id.tv_sales, "销量" + item.getSales());
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        // Only a source of 0 gets the 淘宝 label and icon; every other value, including unexpected
        // ones, gets the 拼多多 pair. Both branches set the text and the icon, so a recycled row is
        // fully restyled.
        if (item.getFrom() == 0) {
            helper.setText(R.id.tv_icon, "淘宝");
            ivIcon.setImageResource(R.mipmap.icon_taobao);
        } else {
            helper.setText(R.id.tv_icon, "拼多多");
            ivIcon.setImageResource(R.mipmap.icon_pdd);
        }
    }
}
