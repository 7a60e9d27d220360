/*
 * Binds each friend tree row the same way as MyFriendGetAdapter, but with the tree icons. It loads
 * the avatar and name, then either marks the row ready or starts a per-second countdown. That
 * countdown is held in the shared CountdownUtil and keyed by the row's layout position. Ticks move
 * the time text and progress bar. When the countdown finishes, the button switches to the ready
 * tree icon.
 */
package com.dravetra.kuaicai.view.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.model.response.InitInfoResponse;
import com.dravetra.kuaicai.utils.CountdownUtil;
import com.dravetra.kuaicai.utils.FormatUtil;

import java.util.List;

public class MyFriendTreeAdapter extends BaseQuickAdapter<InitInfoResponse.InitInfo.FriendPacket, BaseViewHolder> {

    public MyFriendTreeAdapter(int layoutResId, @Nullable List<InitInfoResponse.InitInfo.FriendPacket> data) {
        super(layoutResId, data);
    }

    public MyFriendTreeAdapter(@Nullable List<InitInfoResponse.InitInfo.FriendPacket> data) {
        super(data);
    }

    public MyFriendTreeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final InitInfoResponse.InitInfo.FriendPacket item) {
        RoundedImageView ivAvater = helper.getView(R.id.iv_avater);
        Glide.with(mContext).load(item.getAvatar()).into(ivAvater);
        final ProgressBar progressBar = helper.getView(R.id.progress);
        final ImageView ivBtn = helper.getView(R.id.iv_btn);
        // Kept so the callbacks can tell whether this holder still shows the row that started the
        // timer; a recycled holder skips the updates.
        final int position = helper.getLayoutPosition();
        final TextView tvTime = helper.getView(R.id.tv_time);
        // less counts down in seconds and cycle is the full length in seconds; the timer is given
        // less * 1000 milliseconds with a 1000 ms step.
        final int less = item.getLess();
        final int cycle = item.getCycle();
        // With nothing left, any timer still stored under this position's key is cancelled, so it
        // cannot update the row later.
        if (less == 0) {
            CountdownUtil.getInstance().cancel(position + "");
            tvTime.setText(FormatUtil.millisToDate(less));
            progressBar.setProgress(100);
            ivBtn.setBackgroundResource(R.mipmap.icon_rush_tree);
        } else {
            ivBtn.setBackgroundResource(R.mipmap.icon_speed_tree);
            CountdownUtil.getInstance().newTimer(less * 1000, 1000, new CountdownUtil.ICountDown() {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (helper.getLayoutPosition() != position) {
                        return;
                    }
                    tvTime.setText(FormatUtil.millisToDate(millisUntilFinished));
                    // The fraction of the cycle already elapsed, as a percentage; e.g. cycle 120
                    // with 90000 ms left gives (1 - 90/120) * 100 = 25.
                    int progress = (int) ((1 - millisUntilFinished / 1000 / (double) cycle) * 100);
                    progressBar.setProgress(progress);
                }

                @Override
                public void onFinish() {
                    // The icon changes only if the holder still shows this row, but the item is
                    // reset either way.
                    if (helper.getLayoutPosition() == position) {
                        ivBtn.setBackgroundResource(R.mipmap.icon_rush_tree);
                    }
                    // This clears cycle and less on the item, so a later bind shows it ready.
                    item.setCycle(0);
                    item.setLess(0);
                }
            }, position + "");
            // 命名定时器名称
        }
        helper.setText(R.id.tv_name, item.getName());
        helper.addOnClickListener(R.id.iv_btn);
    }
}
