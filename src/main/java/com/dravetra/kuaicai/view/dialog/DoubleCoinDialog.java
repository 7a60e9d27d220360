/*
 * Shows a non-cancelable, full-width, top-anchored popup with a Lottie animation view, a coin
 * amount and an action text. The constructor builds the inner Dialog, binds the views and points
 * the animation view at an images folder and a JSON file in assets. Callers set the amount with
 * setMoney, wire the action with putClickListener and then call show. No built-in handler closes
 * the popup, so the action listener has to call dismiss.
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

public class DoubleCoinDialog extends Dialog {

    private Dialog dialog;
    private Context context;
    private Window dialogWindow;

    @BindView(R.id.animationView)
    LottieAnimationView animationView;
    @BindView(R.id.tv_coin)
    TextView tvCoin;
    @BindView(R.id.tv_put)
    TextView tvPut;

    public DoubleCoinDialog(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        dialog = new Dialog(context, R.style.MyDialog);
        dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(false);//触摸对话框以外的地方对话框是否消失(false不消失)
        dialog.setCancelable(false);//返回键是否关闭对话框(false不关闭)
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_dialog_double_coin, null);
        ButterKnife.bind(this, inflate);
        dialog.setContentView(inflate);

        // The images folder is set together with the JSON so that the animation's image layers
        // resolve from the same assets directory.
        animationView.setImageAssetsFolder("第二次领金币/images");//传入图片文件夹
        //设置和传入json文件
        animationView.setAnimation("第二次领金币/data.json");
    }

    @Override
    public void show() {
        if (dialog != null) {
            dialog.show();
            WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
            attributes.width= WindowManager.LayoutParams.MATCH_PARENT;
            attributes.gravity= Gravity.TOP;
            dialogWindow.setAttributes(attributes);
        }
    }

    public void setMoney(String money){
        // A plus sign is prefixed to the value: setMoney("5") shows "+5", and a null argument
        // shows "+null".
        tvCoin.setText("+"+money);
    }
    public void putClickListener(View.OnClickListener listener){
        tvPut.setOnClickListener(listener);
    }

    @Override
    public void dismiss() {
        // Only the inner dialog is hidden, and only while it is showing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
