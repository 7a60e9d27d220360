/*
 * Shows a non-cancelable, full-width popup pinned to the top, with a Lottie animation, an amount
 * and a Button. The constructor creates the inner styled Dialog, binds the views onto this object
 * and loads an animation from an images folder and a JSON file in assets. setMoney and
 * putClickListener fill in the popup before show. Nothing inside closes it, so the listener given
 * to putClickListener must call dismiss.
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

public class DoubleMoneyDialog extends Dialog {

    private Dialog dialog;
    private Context context;
    private Window dialogWindow;

    @BindView(R.id.animationView)
    LottieAnimationView animationView;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.btn_put)
    Button btnPut;

    public DoubleMoneyDialog(Context context) {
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
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_dialog_double_money, null);
        ButterKnife.bind(this, inflate);
        dialog.setContentView(inflate);

        // The images folder and the JSON path share one assets directory, so the animation can
        // find its image layers.
        animationView.setImageAssetsFolder("第二次拆红包/动画2/images");//传入图片文件夹
        //设置和传入json文件
        animationView.setAnimation("第二次拆红包/动画2/data.json");

    }

    @Override
    public void show() {
        if (dialog != null) {
            dialog.show();
            WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
            // Full width and top gravity are set only after show, on the inner dialog's window.
            attributes.width= WindowManager.LayoutParams.MATCH_PARENT;
            attributes.gravity= Gravity.TOP;
            dialogWindow.setAttributes(attributes);
        }
    }

    public void setMoney(String money){
        // Unlike the coin dialog, the text is shown exactly as passed, with no sign prefix.
        tvMoney.setText(money);
    }
    public void putClickListener(View.OnClickListener listener){
        btnPut.setOnClickListener(listener);
    }

    @Override
    public void dismiss() {
        // Does nothing unless the inner dialog is showing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
