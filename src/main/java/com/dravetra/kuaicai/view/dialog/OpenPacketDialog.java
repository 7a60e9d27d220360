/*
 * Shows a full-width dialog pinned to the top of the screen with a Lottie animation and an open
 * button; the back key and outside taps cannot cancel it. The animation and its image folder are
 * set from assets at construction, but nothing here starts the animation. The caller supplies the
 * open button's handler through openClickListener and closes the dialog with dismiss.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.dravetra.kuaicai.R;

public class OpenPacketDialog extends Dialog {

    @BindView(R.id.animationView)
    LottieAnimationView animationView;
    @BindView(R.id.btn_open)
    Button btnOpen;

    private Dialog dialog;
    private Window dialogWindow;
    private Context context;

    public OpenPacketDialog(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        dialog = new Dialog(context, R.style.MyDialog);
        dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);

        // With both cancel paths off, only the open button handler or a dismiss call can close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_open_packet, null);
        ButterKnife.bind(this, view);
        dialog.setContentView(view);

        // The image folder and the animation JSON both come from the app's assets; they are only
        // loaded here, not played.
        animationView.setImageAssetsFolder("第二次拆红包/动画1/images");
        animationView.setAnimation("第二次拆红包/动画1/data.json");
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.TOP;
            dialogWindow.setAttributes(params);
        }
    }

    /**
     * Replaces any earlier handler on the open button; the dialog does not close itself on this
     * click.
     */
    public void openClickListener(View.OnClickListener onClickListener) {
        btnOpen.setOnClickListener(onClickListener);
    }

    public void dismiss() {
        if (dialog.isShowing())
            dialog.dismiss();
    }

}
