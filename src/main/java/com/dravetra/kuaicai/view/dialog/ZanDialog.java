/*
 * Shows a full-width dialog pinned to the top of the screen that lets a logged-in user send a
 * thumbs-up for a search word. After a first thumbs-up, the same dialog becomes a shortcut to the
 * cash-back level screen. The constructor builds an inner Dialog with the MyDialog style and binds
 * the inflated layout's views onto this object's fields. The overridden show and dismiss act on
 * that inner dialog, not the inherited one. The zan button reads the isSee flag, which clickZan's
 * success callback sets, so one button first posts the thumbs-up and later opens
 * CashBackLevelActivity.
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

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.model.net.HttpManager;
import com.dravetra.kuaicai.model.response.ZanInfoResponse;
import com.dravetra.kuaicai.utils.SharedPreferencesUtil;
import com.dravetra.kuaicai.utils.ToastUtil;
import com.dravetra.kuaicai.view.activity.CashBackLevelActivity;
import com.dravetra.kuaicai.view.activity.LoginActivity;
import com.dravetra.kuaicai.view.manager.AppLoginManager;

import java.util.HashMap;
import java.util.Map;

public class ZanDialog extends Dialog {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_zan)
    ImageView ivZan;

    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.iv_avater)
    RoundedImageView ivAvater;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    private Context context;
    /**
     * The dialog that is actually displayed; this outer instance only holds the bound views and
     * forwards show and dismiss to it.
     */
    private Dialog dialog;
    private Window dialogWindow;
    /**
     * Sent as the kl parameter of the thumbs request.
     */
    private String searchWord;
    /**
     * Set to true only when the server reports a first thumbs-up; from then on the zan button
     * opens the cash-back level screen instead of sending a request.
     */
    private boolean isSee;

    public ZanDialog(Context context, String searchWord) {
        super(context);
        this.context = context;
        this.searchWord = searchWord;
        initView();
    }

    private void initView() {
        dialog = new Dialog(context, R.style.MyDialog);
        dialogWindow = dialog.getWindow();
        // A transparent window background means only the layout's own drawing is visible around
        // the content.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        // Neither an outside touch nor the back key closes the dialog. Closing is left to the
        // close icon and to the paths in this class that call dismiss.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_zan, null);
        // Binds views from the inflated layout, not from this Dialog's own window, onto the
        // annotated fields. This must happen before the listeners below use those fields.
        ButterKnife.bind(this, view);
        dialog.setContentView(view);

        // Goes through the overridden dismiss, so the inner dialog is the one that closes.
        ivClose.setOnClickListener(v -> dismiss());
        ivZan.setOnClickListener(v -> {
            if (isSee) {
                CashBackLevelActivity.luach(context);
                dismiss();
            } else {
                // A user who is not logged in is sent to login while the dialog stays open, so
                // they can tap again after returning.
                if (AppLoginManager.isLogin(context)) {
                    clickZan();
                } else {
                    LoginActivity.luach(context);
                }
            }
        });

    }

    @Override
    public void show() {
        if (dialog != null) {
            dialog.show();
            // Layout params are changed after show, once the window is attached, to stretch it to
            // full width and anchor it to the top.
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.TOP;
            dialogWindow.setAttributes(params);
        }
    }

    @Override
    public void dismiss() {
        // The isShowing guard turns a second call into a no-op, for example when a failure
        // callback fires after a close.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void clickZan() {
        Map<String, String> map = new HashMap<>();
        map.put("kl", searchWord);
        HttpManager<ZanInfoResponse> manager = new HttpManager<ZanInfoResponse>(getContext()) {
            @Override
            protected void onSuccess(ZanInfoResponse result) {
                // On a first thumbs-up the dialog stays open and switches to a result view: a new
                // background, the info row filled with the avatar and nickname saved in
                // preferences, and the button image changed to the see button. Any other result
                // shows a toast and closes.
                if (result.getData().isFirst()) {
                    isSee = true;
                    ivBg.setImageResource(R.mipmap.bg_zan2);
                    llInfo.setVisibility(View.VISIBLE);
                    String avatart = SharedPreferencesUtil.getSavedString(context, "avatar");
                    Glide.with(context).load(avatart).into(ivAvater);
                    String nickName = SharedPreferencesUtil.getSavedString(context, "nickName");
                    tvUsername.setText(nickName);
                    ivZan.setImageResource(R.mipmap.btn_zan_see);
                } else {
                    ToastUtil.show("点赞成功！多返等级越高返利越多哦");
                    ZanDialog.this.dismiss();
                }

            }

            @Override
            protected void onFail(String failMsg) {
                // A failure is reported and closes the dialog, so the user must reopen it to try
                // again.
                ToastUtil.show(failMsg);
                ZanDialog.this.dismiss();
            }
        };
        manager.configClass(ZanInfoResponse.class);
        // The thumbs request is a GET that carries only the search word as kl.
        manager.get("app/user/thumbs", map);

    }
}
