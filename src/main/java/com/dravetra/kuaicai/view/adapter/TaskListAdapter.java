/*
 * Binds a task row with the title and a reward range. The range is built from the min and max
 * values passed through FormatUtil.changeF2Y. The action button's text, color and background
 * depend on the task state and, for state 0, on the title.
 */
package com.dravetra.kuaicai.view.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.model.entity.TaskInfoEntity;
import com.dravetra.kuaicai.utils.FormatUtil;

import java.util.List;

public class TaskListAdapter extends BaseQuickAdapter<TaskInfoEntity, BaseViewHolder> {
    public TaskListAdapter(int layoutResId, @Nullable List<TaskInfoEntity> data) {
        super(layoutResId, data);
    }

    public TaskListAdapter(@Nullable List<TaskInfoEntity> data) {
        super(data);
    }

    public TaskListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskInfoEntity item) {
        String title = item.getTitle();
        helper.setText(R.id.tv_title, title);
        // Appending an empty string turns each bound into a String before conversion; the label
        // then reads "+", min, "-", max and the unit.
        String saveMin = FormatUtil.changeF2Y(item.getMin() + "");
        String saveMax = FormatUtil.changeF2Y(item.getMax() + "");
        helper.setText(R.id.tv_content, "+" + saveMin + "-" + saveMax + "元");
        TextView btnGo = helper.getView(R.id.btn_go);
        // State 0 is the not-yet-done look with white text; a title containing the watch word gets
        // the watch label, others the open label.
        if (item.getState() == 0) {
            if (title.contains("观看")) {
                btnGo.setText("观看");
            } else {
                btnGo.setText("去拆");
            }
            btnGo.setTextColor(mContext.getResources().getColor(R.color.white));
            btnGo.setBackgroundResource(R.drawable.bg_gradient_09_22_17);
        } else {
            // Any non-zero state shows the claim label in red on the other background.
            btnGo.setText("领取");
            btnGo.setTextColor(mContext.getResources().getColor(R.color.red_ed5147));
            btnGo.setBackgroundResource(R.drawable.bg_gradient_b8_e6_17);
        }
        // The button forwards taps to the adapter's item-child click listener in every state; the
        // caller decides what each state does.
        helper.addOnClickListener(R.id.btn_go);
    }
}
