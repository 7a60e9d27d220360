/*
 * Shows a top-anchored, full-width, non-cancelable popup that displays text with a close icon and
 * a search button. The constructor builds an inner Dialog, inflates the layout into it and binds
 * the views onto this object. Callers fill the text with setContent, attach the search action with
 * searchClickListener and then call show. The close icon calls ClipBoardUtil.clear with the
 * context before dismissing.
 */
package com.dravetra.kuaicai.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.utils.ClipBoardUtil;

public class ClipBoardDialog extends Dialog {

    private Dialog dialog;
    private Context context;
    private Window dialogWindow;

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    public ClipBoardDialog(Context context) {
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
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_dialog_clip, null);
        ButterKnife.bind(this, inflate);
        dialog.setContentView(inflate);

        // Only the close icon dismisses from inside the dialog. A listener passed to
        // searchClickListener must call dismiss itself if the popup should close.
        ivClose.setOnClickListener(v -> {
            ClipBoardUtil.clear(context);
            dismiss();
        });


    }

    @Override
    public void show() {
        if (dialog != null) {
            dialog.show();
            WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
            // LinearLayout's MATCH_PARENT is the same inherited ViewGroup.LayoutParams constant as
            // WindowManager's, so the window spans the full width.
            attributes.width= LinearLayout.LayoutParams.MATCH_PARENT;
            attributes.gravity= Gravity.TOP;
            dialogWindow.setAttributes(attributes);
        }
    }

    public void setContent(String content){
        tvContent.setText(content);
    }
    public void searchClickListener(View.OnClickListener listener){
        tvSearch.setOnClickListener(listener);
    }

    @Override
    public void dismiss() {
        // The inner dialog is hidden only while it is showing, so repeated calls do nothing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
