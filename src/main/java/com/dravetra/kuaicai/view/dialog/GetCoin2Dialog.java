/*
 * Shows a full-width coin-reward popup at the top of the screen, with a Lottie animation, a coin
 * amount and a single action view. The constructor builds a separate inner Dialog in the MyDialog
 * style, binds the inflated layout's views and loads the animation from assets. show(), setMoney,
 * putClickListener and dismiss() then work on that inner dialog and its views. The popup cannot be
 * cancelled by the back key or an outside tap, so it closes only through dismiss().
 */
package com.dravetra.kuaicai.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.dravetra.kuaicai.R;

public class GetCoin2Dialog extends Dialog {
    private Context context;
    /**
     * The dialog that is actually displayed; the superclass instance is bypassed by the overridden
     * show() and dismiss().
     */
    private Dialog dialog;
    private Window dialogWindow;
    @BindView(R.id.animationView)
    LottieAnimationView animationView;
    @BindView(R.id.tv_coin)
    TextView tvCoin;
    @BindView(R.id.tv_put)
    TextView tvPut;

    public GetCoin2Dialog(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        dialog = new Dialog(context, R.style.MyDialog);
        dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(false);// 不可以用“返回键”取消
        // With the line above, the popup ignores both the back key and outside taps.
        dialog.setCancelable(false);
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_dialog2_get_coin, null);
        // This must precede the animationView calls below, which would otherwise use a null field.
        ButterKnife.bind(this, contentView);
        dialog.setContentView(contentView);

        // The image folder is set before the animation file so that the composition's image assets
        // resolve from that asset folder.
        animationView.setImageAssetsFolder("不看视频领金币/images");
        animationView.setAnimation("不看视频领金币/data.json");
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Width is widened to match the parent after showing; unlike the game dialogs, no
            // window animation is set here.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.TOP;
            dialogWindow.setAttributes(lp);
        }
    }

    public void setMoney(String msg) {
        // Prefixes a plus sign, so "50" is shown as "+50".
        tvCoin.setText("+" + msg);
    }

    public void putClickListener(View.OnClickListener clickListener) {
        tvPut.setOnClickListener(clickListener);
    }

    /**
     * Only dismisses a showing dialog, so extra calls are ignored.
     */
    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
