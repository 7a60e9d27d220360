/*
 * Adapter whose convert() does nothing, so each row shows its layout exactly as inflated, and the
 * string items only set how many rows appear.
 */
package com.dravetra.kuaicai.view.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EmptyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public EmptyAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    public EmptyAdapter(@Nullable List<String> data) {
        super(data);
    }

    public EmptyAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
