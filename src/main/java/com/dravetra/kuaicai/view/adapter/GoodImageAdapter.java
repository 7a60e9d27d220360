/*
 * Shows a list of image URLs, each loaded by Glide into the row's iv_pic view.
 */
package com.dravetra.kuaicai.view.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.kuaicai.R;

import java.util.List;

public class GoodImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int selectPosition = 0;

    public GoodImageAdapter(int layoutResId) {
        super(layoutResId);
    }

    public GoodImageAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    public GoodImageAdapter(@Nullable List<String> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.iv_pic);
        // Glide drops any load still pending for this ImageView before starting the new one, so a
        // recycled row ends up with its own image.
        Glide.with(mContext).load(item).into(imageView);
    }
}
