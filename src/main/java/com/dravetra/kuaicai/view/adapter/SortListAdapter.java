/*
 * Binds a category row by loading the entry's picture into the sort image with Glide and setting
 * its title text. Each row shows only the data of its own SortListEntity. No click handling or
 * state is kept here.
 */
package com.dravetra.kuaicai.view.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.model.entity.SortListEntity;

import java.util.List;

public class SortListAdapter extends BaseQuickAdapter<SortListEntity, BaseViewHolder> {
    public SortListAdapter(int layoutResId, @Nullable List<SortListEntity> data) {
        super(layoutResId, data);
    }

    public SortListAdapter(@Nullable List<SortListEntity> data) {
        super(data);
    }

    public SortListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SortListEntity item) {
        ImageView ivSort = helper.getView(R.id.iv_sort);
        Glide.with(mContext).load(item.getPic()).into(ivSort);
        helper.setText(R.id.tv_sort, item.getTitle());
    }
}
