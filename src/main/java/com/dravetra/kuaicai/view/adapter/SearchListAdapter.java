/*
 * Binds a search result row. It loads the product picture, shows an attach tag only for flagged
 * items, and sets the title and pay price. It also fills the labelled original price, coupon
 * amount, maximum rebate, shop name and sales count.
 */
package com.dravetra.kuaicai.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.model.response.SearchResponse;

import java.util.List;

public class SearchListAdapter extends BaseQuickAdapter<SearchResponse.SearchData.SearchList, BaseViewHolder> {
    public SearchListAdapter(int layoutResId, @Nullable List<SearchResponse.SearchData.SearchList> data) {
        super(layoutResId, data);
    }

    public SearchListAdapter(@Nullable List<SearchResponse.SearchData.SearchList> data) {
        super(data);
    }

    public SearchListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResponse.SearchData.SearchList item) {
        RoundedImageView ivPic = helper.getView(R.id.roundedImageView);
        Glide.with(mContext).load(item.getPic()).into(ivPic);
        TextView tvAttach = helper.getView(R.id.tv_attach);
        // Both branches set visibility since a recycled holder may still carry the other state.
        if (item.isAttach()) {
            tvAttach.setVisibility(View.VISIBLE);
        } else {
            tvAttach.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_title, item.getTitle());
        // Price values are shown as the response gives them; only fixed prefix and suffix text is
        // added around each one.
        helper.setText(R.id.tv_price, item.getPayPrice());
        helper.setText(R.id.tv_origin, "原价" + item.getOriginPrice());
        helper.setText(R.id.tv_coupon, item.getCouponPrice() + "元券");
        helper.setText(R.id.tv_rebate, "最高返" + item.getRebatePrice() + "元");
        helper.setText(R.id.tv_shop, item.getShopName());
        helper.setText(R.id.tv_count, "销量 " + item.getSales());
    }
}
