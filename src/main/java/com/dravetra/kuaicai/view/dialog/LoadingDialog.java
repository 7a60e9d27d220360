/*
 * Shows a blocking loading overlay with a Lottie animation that the back key and outside taps
 * cannot cancel. show starts the animation before showing the inner dialog, and dismiss stops it
 * before hiding, so the animation runs while the overlay is visible.
 */
package com.dravetra.kuaicai.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.dravetra.kuaicai.R;

public class LoadingDialog extends Dialog {

    @BindView(R.id.animationView)
    LottieAnimationView animationView;

    private Dialog dialog;
    private Window dialogWindow;
    private Context context;

    public LoadingDialog(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        dialog = new Dialog(context, R.style.MyDialog);
        dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        // Both cancel paths are off, so only dismiss closes it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_loading, null);
        ButterKnife.bind(this, view);
        dialog.setContentView(view);
    }

    @Override
    public void show() {
        if (dialog != null) {
            // The animation starts before the dialog appears.
            animationView.playAnimation();
            dialog.show();
        }
    }

    @Override
    public void dismiss() {
        // If the dialog is not showing, nothing happens and the animation is left as it is.
        if (dialog.isShowing()) {
            animationView.cancelAnimation();
            dialog.dismiss();
        }
    }
}
