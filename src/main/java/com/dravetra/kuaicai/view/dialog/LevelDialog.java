/*
 * Shows a bottom sheet about the user's friend level: the current level, how many more invites
 * reach the next level, and the current invite count, all built from constructor arguments into
 * fixed text. The close icon dismisses it. The invite button dismisses it and opens a ShareDialog
 * in its place. Callers may change the background with setrlBg.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.kuaicai.R;

public class LevelDialog extends Dialog {

    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_up)
    TextView tvUp;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.btn_invite)
    TextView btnInvite;

    private Dialog dialog;
    private Window dialogWindow;
    private Context context;
    /**
     * Level and invite count arrive as strings and are inserted as given; only the remaining count
     * is an int.
     */
    private String curLevel;
    private String curInviteNum;
    private int nextInviteNum;
    private String nextLevel;

    public LevelDialog(Context context, String curLevel, String curInviteNum, int nextInviteNum, String nextLevel) {
        super(context);
        this.context = context;
        this.curLevel = curLevel;
        this.curInviteNum = curInviteNum;
        this.nextInviteNum = nextInviteNum;
        this.nextLevel = nextLevel;
        initView();
    }

    private void initView() {
        dialog = new Dialog(context, R.style.MyDialog);
        dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_level, null);
        ButterKnife.bind(this, view);
        dialog.setContentView(view);

        // For example, curLevel "2", nextInviteNum 3 and nextLevel "3" give a level line ending in
        // Lv2 and an upgrade line containing 3 and Lv3.
        tvLevel.setText("我的好友等级 Lv" + curLevel);
        tvUp.setText("再邀请 " + nextInviteNum + " 人即可升至 Lv" + nextLevel);
        tvInvite.setText("当前邀请好友数 " + curInviteNum);
        //叉号
        ivClose.setOnClickListener(view1 -> LevelDialog.this.dismiss());
        btnInvite.setOnClickListener(v -> {
            LevelDialog.this.dismiss();
            // The ShareDialog is created from the same context after this one closes, and no
            // reference to it is kept.
            new ShareDialog(context,1).show();
        });

    }

    public void show() {
        if (dialog != null) {
            dialog.show();
            dialogWindow.setWindowAnimations(R.style.DialogDownAnim);
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Full width, bottom gravity and the down animation are applied to the window after
            // show.
            params.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(params);
        }
    }

    /**
     * Takes a drawable resource id for the root layout's background.
     */
    public void setrlBg(int resourceId) {
        rlBg.setBackgroundResource(resourceId);
    }

    public void dismiss() {
        if (dialog.isShowing())
            dialog.dismiss();
    }

}
