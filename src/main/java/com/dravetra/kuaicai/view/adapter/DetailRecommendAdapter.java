/*
 * Renders recommended goods on a detail page: image, title, pay price after a ¥ sign, original
 * price, and the result of FormatUtil.getDotOne followed by 折.
 */
package com.dravetra.kuaicai.view.adapter;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.model.response.DetailnfoResponse;
import com.dravetra.kuaicai.utils.FormatUtil;

import java.util.List;

public class DetailRecommendAdapter extends BaseQuickAdapter<DetailnfoResponse.DetailInfo.Recommend, BaseViewHolder> {
    public DetailRecommendAdapter(int layoutResId, @Nullable List<DetailnfoResponse.DetailInfo.Recommend> data) {
        super(layoutResId, data);
    }

    public DetailRecommendAdapter(@Nullable List<DetailnfoResponse.DetailInfo.Recommend> data) {
        super(data);
    }

    public DetailRecommendAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailnfoResponse.DetailInfo.Recommend item) {
        RoundedImageView ivImg = helper.getView(R.id.roundedImageView);
        Glide.with(mContext)
                .load(item.getPic())
                .into(ivImg);
        helper.setText(R.id.tv_title, item.getTitle());
        // The prices come as strings and are parsed here, so a null or non-numeric price throws
        // while this row is bound.
        helper.setText(R.id.tv_price, "¥" + FormatUtil.getDotTwo(Double.parseDouble(item.getPayPrice())));
        helper.setText(R.id.tv_origin, "原价" + FormatUtil.getDotTwo(Double.parseDouble(item.getOriginPrice())));
        // Unlike the lines above, getDotOne receives the two raw strings unparsed, with the pay
        // price first and the original price second.
        helper.setText(R.id.tv_discount, FormatUtil.getDotOne(item.getPayPrice(), item.getOriginPrice()) + "折");
    }

}
