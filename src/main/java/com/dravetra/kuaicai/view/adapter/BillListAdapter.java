/*
 * Binds each bill entry into a row of the constructor's layout, showing its money and coin
 * threshold, and registers the row's button so taps reach the adapter's child-click listener.
 */
package com.dravetra.kuaicai.view.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.model.response.BillInfoResponse;

import java.util.List;

public class BillListAdapter extends BaseQuickAdapter<BillInfoResponse.BillInfo, BaseViewHolder> {
    public BillListAdapter(int layoutResId, @Nullable List<BillInfoResponse.BillInfo> data) {
        super(layoutResId, data);
    }

    public BillListAdapter(@Nullable List<BillInfoResponse.BillInfo> data) {
        super(data);
    }

    public BillListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillInfoResponse.BillInfo item) {
        helper.setText(R.id.tv_bill_count, item.getMoney() + "");
        // Java evaluates + left to right, so getCoin() and getCharge() are summed if both are
        // numeric and joined as text otherwise, before the suffix is added.
        helper.setText(R.id.tv_coin, item.getCoin() + item.getCharge() + "金币起可兑换");
        helper.addOnClickListener(R.id.btn_bill);
    }
}
