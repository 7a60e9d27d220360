/*
 * Renders coupon goods with image, title, pay price, struck-through original price and coupon
 * value; each price arrives as a string and is parsed to double before FormatUtil.getDotTwo
 * formats it.
 */
package com.dravetra.kuaicai.view.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.model.response.GoodNockListResponse;
import com.dravetra.kuaicai.utils.FormatUtil;

import java.util.List;

public class CouponListAdapter extends BaseQuickAdapter<GoodNockListResponse.GoodNockList, BaseViewHolder> {
    public CouponListAdapter(int layoutResId, @Nullable List<GoodNockListResponse.GoodNockList> data) {
        super(layoutResId, data);
    }

    public CouponListAdapter(@Nullable List<GoodNockListResponse.GoodNockList> data) {
        super(data);
    }

    public CouponListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodNockListResponse.GoodNockList item) {
        RoundedImageView ivImg = helper.getView(R.id.roundedImageView);
        Glide.with(mContext)
                .load(item.getPic())
                .into(ivImg);
        helper.setText(R.id.tv_title, item.getTitle());
        // Double.parseDouble throws NumberFormatException for non-numeric text and
        // NullPointerException for null, so each price string must hold a number or binding this
        // row fails.
        helper.setText(R.id.tv_price, FormatUtil.getDotTwo(Double.parseDouble(item.getPayPrice())));
        TextView tvOrigin = helper.getView(R.id.tv_origin);
        tvOrigin.setText("原价" + FormatUtil.getDotTwo(Double.parseDouble(item.getOriginPrice())));
        // The strike-through flag is added to the paint's other flags, anti-aliasing among them.
        tvOrigin.getPaint().setFlags(tvOrigin.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The coupon value is shown as a bare number, with no prefix, unlike the original price.
        helper.setText(R.id.tv_coupon_count, FormatUtil.getDotTwo(Double.parseDouble(item.getCouponPrice())));
    }
}
