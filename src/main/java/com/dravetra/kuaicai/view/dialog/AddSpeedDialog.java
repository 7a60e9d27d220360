/*
 * Shows a bottom-anchored sheet with a friend's avatar, name and countdown, plus four option rows.
 * Each row is labelled with today's remaining count from the accelerator info. The constructor
 * builds an inner Dialog, binds the inflated layout's views with ButterKnife and fills them;
 * show() and dismiss() act on that inner dialog. The views are bound by the end of construction,
 * so callers can then attach click handlers to the four rows and change the background or progress
 * drawable.
 */
package com.dravetra.kuaicai.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.model.response.AcceleratorInfoResponse;
import com.dravetra.kuaicai.model.response.InitInfoResponse;
import com.dravetra.kuaicai.utils.CountdownUtil;
import com.dravetra.kuaicai.utils.FormatUtil;

public class AddSpeedDialog extends Dialog {

    /**
     * This is the dialog actually displayed; this class never gives content to the Dialog
     * superclass instance itself.
     */
    private Dialog dialog;
    private Context context;
    private Window dialogWindow;
    private InitInfoResponse.InitInfo.FriendPacket friendPacket;
    private AcceleratorInfoResponse.AcceleratorInfo info;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.iv_avater)
    RoundedImageView ivAvater;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.ll_three)
    LinearLayout llThree;
    @BindView(R.id.ll_six)
    LinearLayout llSix;
    @BindView(R.id.ll_twelve)
    LinearLayout llTwelve;
    @BindView(R.id.tv_one_count)
    TextView tvOneCount;
    @BindView(R.id.tv_three_count)
    TextView tvThreeCount;
    @BindView(R.id.tv_six_count)
    TextView tvSixCount;
    @BindView(R.id.tv_twelve_count)
    TextView tvTwelveCount;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    public AddSpeedDialog(@NonNull Context context, InitInfoResponse.InitInfo.FriendPacket friendPacket, AcceleratorInfoResponse.AcceleratorInfo info) {
        super(context);
        this.context = context;
        this.friendPacket = friendPacket;
        this.info = info;
        // Both response objects must be non-null here, because initView reads them immediately
        // through initData.
        initView();
    }

    private void initView(){
        dialog = new Dialog(context, R.style.MyDialog);
        dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_add_speed, null);
        // Binding against the inflated view before it is attached lets initData fill the fields
        // right away.
        ButterKnife.bind(this, view);
        dialog.setContentView(view);
        initData();
    }

    public void show(){
        if(dialog != null){
            dialog.show();
            // The animation and layout attributes are applied after show(). They stretch the
            // window to full width and pin it to the bottom edge.
            dialogWindow.setWindowAnimations(R.style.DialogDownAnim);
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT ;
            params.gravity = Gravity.BOTTOM ;
            dialogWindow.setAttributes(params);
        }
    }

    public void setBg(int id){
        llBg.setBackgroundResource(id);
    }

    /**
     * 设置进度条样式
     * @param drawable
     */
    public void setProgressBarDrawable(Drawable drawable){
        progressBar.setProgressDrawable(drawable);
    }

    public void dismiss(){
        // The call is skipped when the inner dialog is not showing, so repeated dismiss calls do
        // nothing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void oneClickListener(View.OnClickListener listener){
        llOne.setOnClickListener(listener);
    }

    public void threeClickListener(View.OnClickListener listener){
        llThree.setOnClickListener(listener);
    }
    public void sixClickListener(View.OnClickListener listener){
        llSix.setOnClickListener(listener);
    }

    public void twelveClickListener(View.OnClickListener listener){
        llTwelve.setOnClickListener(listener);
    }

    private void initData(){
        Glide.with(context).load(friendPacket.getAvatar()).into(ivAvater);
        tvName.setText(friendPacket.getName());
        tvOneCount.setText("今日可用次数 x" + info.getOneCount());
        tvThreeCount.setText("今日可用次数 x" + info.getThreeCount());
        tvSixCount.setText("今日可用次数 x" + info.getSixCount());
        tvTwelveCount.setText("今日可用次数 x" + info.getTwelveCount());

        //倒计时
        int less = friendPacket.getLess();
        int cycle = friendPacket.getCycle();
        // Counts down friendPacket.getLess() seconds, converted to milliseconds, with one tick per
        // second under the tag "time". onFinish does nothing.
        CountdownUtil.getInstance().newTimer(less * 1000, 1000, new CountdownUtil.ICountDown() {
            @Override
            public void onTick(long millisUntilFinished) {
                tvTime.setText(FormatUtil.millisToDate(millisUntilFinished));
                // Integer division drops partial seconds before the conversion to double, so 90500
                // ms left becomes 90.0. With a cycle of 120 the bar shows (1 - 90/120) * 100 = 25,
                // so it fills as the remaining time shrinks.
                double surplusCount = millisUntilFinished / 1000;
                progressBar.setProgress((int)((1 - surplusCount / cycle) * 100));
            }

            @Override
            public void onFinish() {

            }
        }, "time");
    }
}
