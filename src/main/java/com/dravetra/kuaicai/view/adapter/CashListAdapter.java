/*
 * Shows cash amounts as selectable tiles with one position highlighted at a time; select() stores
 * the chosen position and redraws every row so convert() can restyle each one.
 */
package com.dravetra.kuaicai.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.kuaicai.R;

import java.util.List;

public class CashListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Compared against each row's layout position; it starts at 0, so the first row is highlighted
     * before any select() call.
     */
    private int selectPosition = 0;

    public CashListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public CashListAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    public CashListAdapter(@Nullable List<String> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RelativeLayout rlCash = helper.getView(R.id.rl_cash);
        ImageView ivCorner = helper.getView(R.id.iv_corner);
        helper.setText(R.id.tv_item, item + "元");
        // Both branches set the background and the corner visibility, so a recycled row never
        // keeps a previous highlight.
        if (helper.getLayoutPosition() == selectPosition){
            rlCash.setBackgroundResource(R.drawable.shape_stroke_4a_corner_8);
            ivCorner.setVisibility(View.VISIBLE);
        }else{
            rlCash.setBackgroundResource(R.drawable.shape_stroke_5f_corner_8);
            ivCorner.setVisibility(View.GONE);
        }
    }

    public void select(int position){
        this.selectPosition = position;
        notifyDataSetChanged();
    }
}
