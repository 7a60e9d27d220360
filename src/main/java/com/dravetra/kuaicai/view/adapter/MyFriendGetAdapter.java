/*
 * Binds each friend packet row: it loads the avatar and name, then either shows the packet as
 * ready or runs a one-second countdown that updates the time label and progress bar. Timers live
 * in the shared CountdownUtil instance and are keyed by the row's layout position as a string.
 * When a bind finds no time left, it cancels the timer held under that key. When a countdown ends,
 * the button switches to the ready icon.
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

public class MyFriendGetAdapter extends BaseQuickAdapter<InitInfoResponse.InitInfo.FriendPacket, BaseViewHolder> {
    public MyFriendGetAdapter(int layoutResId, @Nullable List<InitInfoResponse.InitInfo.FriendPacket> data) {
        super(layoutResId, data);
    }

    public MyFriendGetAdapter(@Nullable List<InitInfoResponse.InitInfo.FriendPacket> data) {
        super(data);
    }

    public MyFriendGetAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final InitInfoResponse.InitInfo.FriendPacket item) {
        RoundedImageView ivAvater = helper.getView(R.id.iv_avater);
        Glide.with(mContext).load(item.getAvatar()).into(ivAvater);
        final ProgressBar progressBar = helper.getView(R.id.progress);
        final ImageView ivBtn = helper.getView(R.id.iv_btn);
        // Captured at bind time; the callbacks compare it with the holder's current position, so a
        // recycled holder now showing another row ignores this timer.
        final int position = helper.getLayoutPosition();
        final TextView tvTime = helper.getView(R.id.tv_time);
        // Both values are seconds; less is multiplied by 1000 below because the timer counts in
        // milliseconds.
        final int less = item.getLess();
        final int cycle = item.getCycle();
        // Zero seconds left means ready: the bar is full and the button shows the ready icon.
        if (less == 0) {
            CountdownUtil.getInstance().cancel(position + "");
            tvTime.setText(FormatUtil.millisToDate(less));
            progressBar.setProgress(100);
            ivBtn.setBackgroundResource(R.mipmap.icon_rush_get);
        } else {
            ivBtn.setBackgroundResource(R.mipmap.icon_speed_get);
            CountdownUtil.getInstance().newTimer(less * 1000, 1000, new CountdownUtil.ICountDown() {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (helper.getLayoutPosition() != position) {
                        return;
                    }
                    tvTime.setText(FormatUtil.millisToDate(millisUntilFinished));
                    // Whole seconds left divided by the cycle, inverted to a percentage; e.g.
                    // cycle 60 with 30000 ms left gives (1 - 30/60) * 100 = 50.
                    int progress = (int) ((1 - millisUntilFinished / 1000 / (double) cycle) * 100);
                    progressBar.setProgress(progress);
                }

                @Override
                public void onFinish() {
                    // Only the icon is guarded by position; the item's fields are reset even if
                    // the holder has moved on.
                    if (helper.getLayoutPosition() == position) {
                        ivBtn.setBackgroundResource(R.mipmap.icon_rush_get);
                    }
                    // Both cycle and less are cleared, so a later bind shows the packet ready.
                    item.setCycle(0);
                    item.setLess(0);
                }
            }, position + "");
            // 命名定时器名称
        }
        helper.setText(R.id.tv_name, item.getName());
        // Taps on the button go to the adapter's item-child click listener, which the caller sets.
        helper.addOnClickListener(R.id.iv_btn);
    }
}
