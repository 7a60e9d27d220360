/*
 * Centred, full-width success popup whose message text and "see" action are supplied by the
 * caller. Like the other dialogs in this package, it builds and shows an inner MyDialog-styled
 * dialog that holds the inflated layout. The back key or an outside touch closes it.
 */
package com.dravetra.kuaicai.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.kuaicai.R;

public class SpeedSuccessDialog extends Dialog {
    private Context context;
    private Dialog dialog;
    private Window dialogWindow;

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_see)
    TextView tvSee;

    public SpeedSuccessDialog(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        dialog = new Dialog(context, R.style.MyDialog);
        dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_speed_success, null);
        ButterKnife.bind(this, dialogView);
        dialog.setContentView(dialogView);
    }

    @Override
    public void show() {
        if (dialog != null) {
            dialog.show();
            // After showing, the window is made full width and centred.
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.CENTER;
            dialogWindow.setAttributes(params);
        }
    }

    /**
     * Works before or after show, since tvContent is bound in the constructor.
     */
    public void setContent(String content) {
        tvContent.setText(content);
    }

    /**
     * Tapping tvSee does not close the popup by itself; the listener must call dismiss if it
     * should.
     */
    public void setSeeListener(View.OnClickListener listener) {
        tvSee.setOnClickListener(listener);
    }

    @Override
    public void dismiss() {
        // The guard makes a second dismiss, or one after the user already closed the popup, a
        // no-op.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
