/*
 * Centred confirm popup with cancel and confirm views. Cancel closes it, and confirm runs whatever
 * listener setWatchListener installs. Display goes through an inner MyDialog-styled dialog built
 * in the constructor, which the back key or an outside touch can also close.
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

public class WatchTwoDialog extends Dialog {
    private Context context;
    private Dialog dialog;
    private Window dialogWindow;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    public WatchTwoDialog(Context context) {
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

        View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_watch_two, null);
        ButterKnife.bind(this, dialogView);
        dialog.setContentView(dialogView);

        // Only cancel is wired here; tvSure has no listener until setWatchListener is called.
        tvCancel.setOnClickListener(v -> dismiss());
    }

    @Override
    public void show() {
        if (dialog != null) {
            dialog.show();
            // The full-width, centred layout is applied to the window after it is shown.
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.CENTER;
            dialogWindow.setAttributes(params);
        }
    }

    /**
     * Replaces any earlier listener. The popup stays open after the tap unless the listener calls
     * dismiss.
     */
    public void setWatchListener(View.OnClickListener listener) {
        tvSure.setOnClickListener(listener);
    }

    @Override
    public void dismiss() {
        // The guard keeps repeated dismiss calls harmless.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
