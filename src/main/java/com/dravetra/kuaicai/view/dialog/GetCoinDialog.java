/*
 * Shows a full-width coin-reward popup at the top of the screen, with a Lottie animation, a coin
 * amount, a close icon and a repeat button. The constructor creates a separate inner Dialog in the
 * MyDialog style, binds the inflated layout's views and loads the animation from assets. The other
 * methods drive that inner dialog. The back key and outside taps are both disabled, so the close
 * and repeat listeners supplied by the caller must call dismiss() for the popup to close.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.dravetra.kuaicai.R;

public class GetCoinDialog extends Dialog {
    private Context context;
    /**
     * The dialog that is really shown; the overridden show() and dismiss() use this instead of the
     * superclass.
     */
    private Dialog dialog;
    private Window dialogWindow;
    @BindView(R.id.animationView)
    LottieAnimationView animationView;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_coin)
    TextView tvCoin;
    @BindView(R.id.btn_again)
    Button btnAgain;

    public GetCoinDialog(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        dialog = new Dialog(context, R.style.MyDialog);
        dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(false);// 不可以用“返回键”取消
        // With the line above, the popup stays up until dismiss() is called.
        dialog.setCancelable(false);
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_get_coin, null);
        // Binding has to come first because the animation setup below reads animationView.
        ButterKnife.bind(this, contentView);
        dialog.setContentView(contentView);

        // The images folder is set before loading data.json so the composition finds its bitmaps
        // in that asset folder.
        animationView.setImageAssetsFolder("第一次领金币/images");
        animationView.setAnimation("第一次领金币/data.json");
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Full width and top gravity are written to the window's attributes after show(), on
            // every call.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.TOP;
            dialogWindow.setAttributes(lp);
        }
    }

    public void setMoney(String msg) {
        // The amount is shown with a leading plus, so "20" becomes "+20".
        tvCoin.setText("+" + msg);
    }

    public void againClickListener(View.OnClickListener clickListener) {
        btnAgain.setOnClickListener(clickListener);
    }

    /**
     * ivClose has no handler of its own; without this listener, tapping it does nothing.
     */
    public void closeClickListener(View.OnClickListener clickListener) {
        ivClose.setOnClickListener(clickListener);
    }

    /**
     * Ignored when the dialog is not showing, so double calls are harmless.
     */
    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
