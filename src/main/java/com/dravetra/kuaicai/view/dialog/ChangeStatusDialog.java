/*
 * Shows a non-cancelable status popup with two title lines and a confirm button that closes it.
 * The constructor builds a separate inner Dialog with the app's dialog style, inflates the layout
 * into it and binds the views onto this object. show, dismiss and setTitle all act on that inner
 * dialog and its views, not on the inherited Dialog.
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

import com.dravetra.kuaicai.R;

public class ChangeStatusDialog extends Dialog {

    /**
     * The inner dialog is the one actually displayed; the inherited Dialog itself is never given
     * content here.
     */
    private Dialog dialog;
    private Context context;
    private Window dialogWindow;

    @BindView(R.id.tv_change_title)
    TextView tvChangeTitle;
    @BindView(R.id.tv_change_title2)
    TextView tvChangeTitle2;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    public ChangeStatusDialog(Context context) {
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
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_dialog_status, null);
        // Binding with the inflated view as source fills the annotated TextViews before the
        // listener below is attached to tvSure.
        ButterKnife.bind(this, inflate);
        dialog.setContentView(inflate);

        tvSure.setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    public void show() {
        if (dialog != null) {
            dialog.show();
            // Width and gravity are applied after show, which stretches the window to full width
            // and centers it vertically.
            WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
            attributes.width= WindowManager.LayoutParams.MATCH_PARENT;
            attributes.gravity= Gravity.CENTER;
            dialogWindow.setAttributes(attributes);
        }
    }

    @Override
    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Both lines are overwritten on every call, and the views exist from construction onward, so
     * this can be called before or after show.
     */
    public void setTitle(String title, String title2){
        tvChangeTitle.setText(title);
        tvChangeTitle2.setText(title2);
    }
}
