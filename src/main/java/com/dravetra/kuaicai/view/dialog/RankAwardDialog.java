/*
 * Shows a reward popup pinned to the top of the screen, with a Lottie animation, a close icon and
 * a "get" button whose action the caller supplies. The constructor builds an inner dialog with the
 * MyDialog style, inflates the layout into it and binds the three views. From then on, show and
 * dismiss act on that inner dialog, not on the superclass window. show starts the animation before
 * displaying it, and dismiss pauses the animation, but only while the inner dialog is showing.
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
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.dravetra.kuaicai.R;

public class RankAwardDialog extends Dialog {

    @BindView(R.id.animationView)
    LottieAnimationView animationView;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.btn_get)
    Button btnGet;

    private Context context;
    /**
     * The dialog that is actually displayed. Every show and dismiss call is forwarded here, not to
     * the superclass.
     */
    private Dialog dialog;
    private Window dialogWindow;

    public RankAwardDialog(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        dialog = new Dialog(context, R.style.MyDialog);
        dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        // Neither an outside touch nor the back key closes this popup, so it hides only through
        // dismiss, for example from the close icon.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_rank_award, null);
        // Binding must come before the animation and listener setup below, because animationView
        // and ivClose are null until this call.
        ButterKnife.bind(this, dialogView);
        dialog.setContentView(dialogView);

        //动画
        animationView.setImageAssetsFolder("排行榜红包动画/动画1/images");
        // The images folder is set first so that the image references in this JSON resolve against
        // it.
        animationView.setAnimation("排行榜红包动画/动画1/data.json");

        ivClose.setOnClickListener(v -> dismiss());
    }

    /**
     * Replaces any earlier listener on the button. Tapping it does not close the dialog, so the
     * listener must call dismiss if that is wanted.
     */
    public void getClickListener(View.OnClickListener listener) {
        btnGet.setOnClickListener(listener);
    }


    @Override
    public void show() {
        if (dialog != null) {
            animationView.playAnimation();
            dialog.show();
            // Width and gravity are applied once the dialog is shown, making the window full width
            // at the top edge.
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.TOP;
            dialogWindow.setAttributes(params);
        }
    }

    @Override
    public void dismiss() {
        // The guard makes repeated dismiss calls harmless; when the dialog is not showing, the
        // animation is left as it is.
        if (dialog.isShowing()) {
            animationView.pauseAnimation();
            dialog.dismiss();
        }
    }
}
