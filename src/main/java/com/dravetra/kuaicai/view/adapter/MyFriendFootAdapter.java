/*
 * Renders friend rows that each carry a countdown. The remaining seconds drive a shared
 * CountdownUtil timer keyed by the row's layout position, which updates the time text and progress
 * bar each second and switches the button icon when time runs out. Items with nothing left show
 * the finished state at once, and a finished timer zeroes the item so later binds take that path.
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

public class MyFriendFootAdapter extends BaseQuickAdapter<InitInfoResponse.InitInfo.FriendPacket, BaseViewHolder> {
    public MyFriendFootAdapter(int layoutResId, @Nullable List<InitInfoResponse.InitInfo.FriendPacket> data) {
        super(layoutResId, data);
    }

    public MyFriendFootAdapter(@Nullable List<InitInfoResponse.InitInfo.FriendPacket> data) {
        super(data);
    }

    public MyFriendFootAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, InitInfoResponse.InitInfo.FriendPacket item) {
        RoundedImageView imageView = helper.getView(R.id.iv_avater);
        Glide.with(mContext).load(item.getAvatar()).into(imageView);
        ProgressBar pbProgress = helper.getView(R.id.progress);
        ImageView ivBtn = helper.getView(R.id.iv_btn);
        int layoutPosition = helper.getLayoutPosition();
        TextView tvTime = helper.getView(R.id.tv_time);
        // less is the remaining time in seconds, as it is multiplied by 1000 for the timer; cycle
        // is the full period in seconds and serves as the progress denominator.
        int less = item.getLess();
        int cycle = item.getCycle();
        // At zero remaining, any timer under this position's key is cancelled, so a reused row
        // stops ticking the previous item's countdown. A timer left under another position's key
        // no longer touches this row once it is bound here.
        if (less == 0) {
            CountdownUtil.getInstance().cancel(layoutPosition + "");
            tvTime.setText(FormatUtil.millisToDate(less));
            pbProgress.setProgress(100);
            ivBtn.setBackgroundResource(R.mipmap.icon_rush_foot);
        } else {
            ivBtn.setBackgroundResource(R.mipmap.icon_speed_foot);
            CountdownUtil.getInstance().newTimer(less * 1000, 1000L, new CountdownUtil.ICountDown() {
                @Override
                public void onTick(long time) {
                    // The callback keeps the holder and position captured at bind time; if the
                    // holder now sits at another position, the tick is dropped so it cannot write
                    // into another item's row.
                    if (helper.getLayoutPosition() != layoutPosition) {
                        return;
                    }
                    tvTime.setText(FormatUtil.millisToDate(time));
                    // time / 1000 is long division giving whole seconds left: with cycle 600 and
                    // time 150000 ms that is 150 s, so progress is (1 - 150/600) * 100 = 75.
                    double pro = (1 - (double) (time / 1000) / cycle) * 100;
                    pbProgress.setProgress((int) pro);
                }

                @Override
                public void onFinish() {
                    if (helper.getLayoutPosition() == layoutPosition) {
                        ivBtn.setBackgroundResource(R.mipmap.icon_rush_foot);
                    }
                    // Zeroing the item means the next bind of this row takes the less == 0 branch
                    // and shows the finished state instead of starting a new timer.
                    item.setCycle(0);
                    item.setLess(0);
                }
            }, layoutPosition + "");
        }


        helper.setText(R.id.tv_name, item.getName());
        helper.addOnClickListener(R.id.iv_btn);
    }
}
