/*
 * Shows a full-width cash-reward popup at the top of the screen, with a Lottie animation, an
 * amount, a close icon and a repeat button. The constructor builds a separate inner Dialog in the
 * MyDialog style, binds the inflated layout's views and loads the animation from assets. The
 * remaining methods control that inner dialog and its views. The popup cannot be cancelled by the
 * back key or an outside tap, so the caller's close or repeat listener has to call dismiss() for
 * it to go away.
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

public class GetMoneyDialog extends Dialog {
    private Context context;
    /**
     * The dialog that is actually displayed; show() and dismiss() are overridden to use it rather
     * than the superclass.
     */
    private Dialog dialog;
    private Window dialogWindow;
    @BindView(R.id.animationView)
    LottieAnimationView animationView;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.btn_again)
    Button btnAgain;

    public GetMoneyDialog(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        dialog = new Dialog(context, R.style.MyDialog);
        dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(false);// 不可以用“返回键”取消
        // With the line above, the popup stays open until dismiss() is called.
        dialog.setCancelable(false);
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_get_money, null);
        // Binding comes first because the animation setup below reads animationView.
        ButterKnife.bind(this, contentView);
        dialog.setContentView(contentView);

        // The images folder is set before data.json so the composition resolves its bitmaps from
        // that asset folder.
        animationView.setImageAssetsFolder("第一次领红包/images");
        animationView.setAnimation("第一次领红包/data.json");
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Full width and top gravity are applied to the live window after show(), on every
            // call.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.TOP;
            dialogWindow.setAttributes(lp);
        }
    }

    public void setMoney(String msg) {
        // The amount is shown exactly as passed, with no plus sign, unlike GetCoinDialog.
        tvMoney.setText(msg);
    }

    public void againClickListener(View.OnClickListener clickListener) {
        btnAgain.setOnClickListener(clickListener);
    }

    /**
     * ivClose has no built-in behaviour; if no listener is set, tapping it does nothing.
     */
    public void closeClickListener(View.OnClickListener clickListener) {
        ivClose.setOnClickListener(clickListener);
    }

    /**
     * Ignored while hidden, so repeated calls are harmless.
     */
    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
