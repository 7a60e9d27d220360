/*
 * Shows a top-anchored two-button confirmation popup whose title, content, button labels, button
 * listeners and background are all set by the caller after construction. The constructor builds a
 * separate inner Dialog in the MyDialog style, inflates the layout into it and binds the views.
 * Each setter then writes straight to one bound view. The back key and outside touches are both
 * disabled. In the code shown, the popup closes only when dismiss() is called, so a left or right
 * listener is expected to call it.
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

public class GameTwoDialog extends Dialog {
    private Context context;
    /**
     * The dialog that is really shown; show() and dismiss() below act on it rather than on the
     * superclass.
     */
    private Dialog dialog;
    private Window dialogWindow;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.btn_right)
    TextView btnRight;

    public GameTwoDialog(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        dialog = new Dialog(context, R.style.MyDialog);
        dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(false);// 不可以用“返回键”取消
        // Together with the line above, this means neither the back key nor an outside tap can
        // close the popup.
        dialog.setCancelable(false);
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_game_two, null);
        // Binding must come before any setter call, or the setters would hit null view fields.
        ButterKnife.bind(this, contentView);
        dialog.setContentView(contentView);
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
            // Animation and top gravity are set after show() so they apply to the window that is
            // now showing; this repeats on every show().
            dialogWindow.setWindowAnimations(R.style.DialogDownAnim);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.TOP;
            dialogWindow.setAttributes(lp);
        }
    }

    public void setllBg(int id) {
        llBg.setBackgroundResource(id);
    }

    /**
     * This overloads Dialog.setTitle for a String argument, so the text goes to tvTitle in the
     * layout and not to the window title.
     */
    public void setTitle(String msg) {
        tvTitle.setText(msg);
    }

    public void setContent(String msg) {
        tvContent.setText(msg);
    }

    public void setLeft(String msg) {
        btnLeft.setText(msg);
    }

    public void setRight(String msg) {
        btnRight.setText(msg);
    }

    /**
     * There is no default handler, so a button without a listener does nothing and the popup stays
     * open.
     */
    public void setLeftClickListener(View.OnClickListener clickListener) {
        btnLeft.setOnClickListener(clickListener);
    }

    public void setRightClickListener(View.OnClickListener clickListener) {
        btnRight.setOnClickListener(clickListener);
    }

    /**
     * Does nothing if the dialog is not showing, so repeated calls are harmless.
     */
    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
