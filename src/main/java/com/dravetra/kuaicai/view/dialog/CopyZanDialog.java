/*
 * Shows a full-width, cancelable popup holding some text and a copy icon. Tapping the icon records
 * an analytics event. If the checked external app package is installed, it copies the trimmed text
 * to the system clipboard as plain text and launches that app; otherwise it shows a toast asking
 * the user to install the app. The popup is dismissed in both cases. All display work goes to an
 * inner Dialog built in the constructor.
 */
package com.dravetra.kuaicai.view.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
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
import com.dravetra.kuaicai.utils.DeviceUtil;
import com.dravetra.kuaicai.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

public class CopyZanDialog extends Dialog {

    private Dialog dialog;
    private Context context;
    private Window dialogWindow;

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_copy)
    ImageView ivCopy;

    public CopyZanDialog(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        dialog = new Dialog(context, R.style.MyDialog);
        dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        // Unlike most dialogs in this package, both an outside touch and the back key close this
        // one.
        dialog.setCanceledOnTouchOutside(true);//触摸对话框以外的地方对话框是否消失(false不消失)
        dialog.setCancelable(true);//返回键是否关闭对话框(false不关闭)
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_dialog_copy_zan, null);
        ButterKnife.bind(this, inflate);
        dialog.setContentView(inflate);

        ivCopy.setOnClickListener(v -> {
            // The event is sent before the install check, so every tap is counted whether or not
            // the copy happens.
            MobclickAgent.onEvent(context,"21");
            if (DeviceUtil.checkHasInstalledApp(context, "com.tencent.mm")) {
                // The shown text is read back from the view and stripped of leading and trailing
                // whitespace. For example, " abc " set through setContent is copied as "abc".
                String trim = tvContent.getText().toString().trim();
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label", trim);
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                // The launch intent comes from the package manager, for the same package name that
                // was checked above.
                Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                context.startActivity(intent);
            } else {
                ToastUtil.show("请先安装微信app");
            }
            // This runs after either branch, so the popup closes even when the app is missing.
            dismiss();
        });
    }

    @Override
    public void show() {
        if (dialog != null) {
            dialog.show();
            WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
            // Only the width is changed here; gravity stays whatever the dialog style gives.
            attributes.width= LinearLayout.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(attributes);
        }
    }

    public void setContent(String content){
        tvContent.setText(content);
    }

    @Override
    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
