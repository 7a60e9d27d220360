/*
 * Shows a full-width cash-reward popup at the top of the screen, with a Lottie animation, an
 * amount and a single button. The constructor builds a separate inner Dialog in the MyDialog
 * style, binds the inflated layout's views and loads the animation from assets. show(), setMoney,
 * putClickListener and dismiss() all work on that inner dialog. The back key and outside taps are
 * both disabled, so in the code shown the popup closes only when dismiss() is called, typically
 * from the button's listener.
 */
package com.dravetra.kuaicai.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.dravetra.kuaicai.R;

public class GetMoney2Dialog extends Dialog {
    private Context context;
    /**
     * The displayed dialog; the overridden show() and dismiss() act on it instead of the
     * superclass.
     */
    private Dialog dialog;
    private Window dialogWindow;
    @BindView(R.id.animationView)
    LottieAnimationView animationView;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.btn_put)
    Button btnPut;

    public GetMoney2Dialog(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        dialog = new Dialog(context, R.style.MyDialog);
        dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(false);// 不可以用“返回键”取消
        // Together with the line above, this makes the popup impossible to dismiss except through
        // dismiss().
        dialog.setCancelable(false);
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_dialog2_get_money, null);
        // This must run before the animationView calls below, which need the bound field.
        ButterKnife.bind(this, contentView);
        dialog.setContentView(contentView);

        // Setting the image folder before the animation file lets the composition load its images
        // from that folder.
        animationView.setImageAssetsFolder("不看视频领红包/images");
        animationView.setAnimation("不看视频领红包/data.json");
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // The window is widened to full width after showing; no window animation is applied in
            // this class.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.TOP;
            dialogWindow.setAttributes(lp);
        }
    }

    public void setMoney(String msg) {
        // Unlike the coin dialogs, the text is set as given, with no plus prefix.
        tvMoney.setText(msg);
    }

    public void putClickListener(View.OnClickListener clickListener) {
        btnPut.setOnClickListener(clickListener);
    }

    /**
     * Does nothing if the dialog is not showing.
     */
    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
