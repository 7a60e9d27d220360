/*
 * Renders withdrawal records: name, amount, a status label with a coloured dot, and the creation
 * time formatted from a timestamp in seconds.
 */
package com.dravetra.kuaicai.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.model.response.RecordInfoResponse;
import com.dravetra.kuaicai.utils.FormatUtil;

import java.util.List;

public class CashRecordAdapter extends BaseQuickAdapter<RecordInfoResponse.RecordInfo, BaseViewHolder> {
    public CashRecordAdapter(int layoutResId, @Nullable List<RecordInfoResponse.RecordInfo> data) {
        super(layoutResId, data);
    }

    public CashRecordAdapter(@Nullable List<RecordInfoResponse.RecordInfo> data) {
        super(data);
    }

    public CashRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordInfoResponse.RecordInfo item) {
        helper.setText(R.id.tv_name, item.getName() + "提现");
        // The amount is divided by 100 and a fixed ".00元" suffix follows, so a stored 1500 appears
        // as 15.00元 when the value is an integer.
        helper.setText(R.id.tv_cash, item.getMoney() / 100 + ".00元");
        TextView tvStatus = helper.getView(R.id.tv_status);
        View view = helper.getView(R.id.view);
        TextView tvTime = helper.getView(R.id.tv_time);

        int status = item.getStatus();
        // Only statuses 0, 1 and 2 are mapped; any other value leaves the label and dot as the
        // view already had them.
        if (status == 0) {
            tvStatus.setText("审核中");
            view.setBackgroundResource(R.drawable.circle_yellow);
        } else if (status == 1) {
            tvStatus.setText("已到账");
            view.setBackgroundResource(R.drawable.circle_green);
        } else if (status == 2) {
            tvStatus.setText("审核未通过");
            view.setBackgroundResource(R.drawable.circle_red);
        }
        // Multiplying by the long literal 1000L turns seconds into milliseconds in long
        // arithmetic, so large timestamps do not overflow int.
        tvTime.setText(FormatUtil.millisToTime(item.getCreate_at() * 1000L, "yyyy-MM-dd HH:mm"));
    }
}
