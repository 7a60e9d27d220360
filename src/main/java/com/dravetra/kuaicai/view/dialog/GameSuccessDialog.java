/*
 * Shows a game-success popup pinned to the top of the screen, with an avatar and a name that are
 * both fixed when the object is built. The constructor stores its arguments and builds a separate
 * inner Dialog in the MyDialog style. Every later call, whether show, dismiss or a setter, acts on
 * that inner dialog and on the views bound from its inflated layout, not on the superclass window.
 * Because binding happens during construction, the setters work before or after show().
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

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dravetra.kuaicai.R;

public class GameSuccessDialog extends Dialog {
    private Context context;
    /**
     * The dialog that is actually displayed; show() and dismiss() are overridden to act on this
     * one instead of the superclass instance.
     */
    private Dialog dialog;
    private Window dialogWindow;
    private String avater;
    private String name;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.iv_avater)
    RoundedImageView ivAvater;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.btn_get)
    TextView btnGet;

    public GameSuccessDialog(Context context, String avater, String name) {
        super(context);
        this.context = context;
        this.avater = avater;
        this.name = name;
        initView();
    }

    private void initView() {
        dialog = new Dialog(context, R.style.MyDialog);
        dialogWindow = dialog.getWindow();
        // A transparent window background lets the layout's own background show without the
        // default dialog frame; setllBg can change that background later.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(true);// 可以用“返回键”取消
        dialog.setCancelable(true);
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_game_success, null);
        // Fills the @BindView fields from contentView; it must run before the Glide and setText
        // calls below, which use those fields.
        ButterKnife.bind(this, contentView);
        dialog.setContentView(contentView);

        // The avatar request starts here at construction, before show(), and takes the avater
        // value as given.
        Glide.with(context).load(avater).into(ivAvater);
        tvName.setText(name);
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
            // The animation and top gravity are applied to the live window after it is shown, and
            // again on every show() call.
            dialogWindow.setWindowAnimations(R.style.DialogDownAnim);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.TOP;
            dialogWindow.setAttributes(lp);
        }
    }

    /**
     * Despite the name, this registers the listener on btnGet; the listener has to call dismiss()
     * itself if the popup should close.
     */
    public void getClickListener(View.OnClickListener clickListener) {
        btnGet.setOnClickListener(clickListener);
    }

    public void setllBg(int id) {
        llBg.setBackgroundResource(id);
    }

    /**
     * Guarded so that a call while hidden, or a repeated call, does nothing.
     */
    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
