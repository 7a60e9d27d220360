/*
 * Bottom sheet offering three ways to share an invite link: to a WeChat chat, to WeChat Moments,
 * or by copying it to the clipboard. The constructor reads the link, picture URL, title and
 * description from shared preferences, choosing the link key by index, and wires the options.
 * Sharing to WeChat takes two steps. shareWx records the scene, registers the API and starts an
 * ImageTask for the picture; onBitmapFinished later builds the webpage message with that bitmap as
 * its thumbnail and sends it. Every option closes the sheet first.
 */
package com.dravetra.kuaicai.view.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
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
import com.dravetra.kuaicai.utils.SharedPreferencesUtil;
import com.dravetra.kuaicai.utils.ToastUtil;
import com.dravetra.kuaicai.view.manager.ImageTask;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class ShareDialog extends Dialog implements View.OnClickListener, ImageTask.BitmapCallBack {
    private Context context;
    private Dialog dialog;
    private Window dialogWindow;
    private String WX_APP_ID = "YOUR_WX_APP_ID";
    /**
     * Created anew on each shareWx call and used in onBitmapFinished, so that callback relies on
     * shareWx having run first.
     */
    private IWXAPI api;
    /**
     * Scene chosen by the most recent shareWx call, read when the image arrives in
     * onBitmapFinished.
     */
    private boolean isTimeLineCb = false;

    private String inviteUrl;
    private String inviteTitle;
    private String inviteComment;
    private String invitePic;

    private int index;//1为邀请注册；2为积分赚取

    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.ll_friend)
    LinearLayout llFriend;
    @BindView(R.id.ll_link)
    LinearLayout llLink;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    public ShareDialog(Context context, int index) {
        super(context);
        this.context = context;
        this.index = index;
        initView();
    }

    private void initView() {
        dialog = new Dialog(context, R.style.MyDialog);
        dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_share, null);
        ButterKnife.bind(this, dialogView);
        dialog.setContentView(dialogView);

        // For an index other than 1 or 2, inviteUrl stays null, and that null is what gets copied
        // or shared.
        if (index == 1) {//邀请注册
            inviteUrl = SharedPreferencesUtil.getSavedString(context, "inviteUrl");
        } else if (index == 2) {//积分赚取
            inviteUrl = SharedPreferencesUtil.getSavedString(context, "invitePointUrl");
        }
        invitePic = SharedPreferencesUtil.getSavedString(context, "invitePic");
        inviteTitle = SharedPreferencesUtil.getSavedString(context, "inviteTitle");
        inviteComment = SharedPreferencesUtil.getSavedString(context, "inviteComment");

        llWx.setOnClickListener(this);
        llFriend.setOnClickListener(this);
        // The copy option puts inviteUrl on the clipboard as plain text, closes the sheet and then
        // confirms with a toast.
        llLink.setOnClickListener(v -> {
            //获取剪贴板管理器；
            ClipboardManager cm = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText("Label", inviteUrl);
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            dismiss();
            ToastUtil.show("已成功将链接复制到剪切板");
        });
        tvCancel.setOnClickListener(v -> dismiss());
    }

    @Override
    public void show() {
        if (dialog != null) {
            dialog.show();
            // The window animation style is set on each show; together with bottom gravity and
            // full width, the dialog appears as a bottom sheet.
            dialogWindow.setWindowAnimations(R.style.DialogDownAnim);
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(params);
        }
    }

    @Override
    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Any other view id falls through without effect; the link and cancel rows have their own
        // lambda listeners.
        switch (v.getId()) {
            case R.id.ll_wx:
                dismiss();
                //微信好友
                shareWx(false);
                break;
            case R.id.ll_friend:
                dismiss();
                //微信朋友圈
                shareWx(true);
                break;
        }
    }

    /**
     * The parameter shadows the field and is copied into it so that the later asynchronous
     * callback can pick the scene.
     */
    private void shareWx(boolean isTimeLineCb) {
        this.isTimeLineCb = isTimeLineCb;
        // The API object is created and registered on every share rather than once in the
        // constructor.
        api = WXAPIFactory.createWXAPI(context, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
        ImageTask task = new ImageTask(this);
        // The task gets this dialog as its BitmapCallBack, and onBitmapFinished on that callback
        // sends the message built from the loaded picture.
        task.execute(invitePic);
    }

    @Override
    public void onBitmapFinished(Bitmap bitmap) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = inviteUrl; //网址
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = inviteTitle; //标题
        msg.description = inviteComment; //描述
        msg.setThumbImage(bitmap); //缩略图
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = msg;
        // Example: the Moments row calls shareWx(true), so the scene is WXSceneTimeline; the chat
        // row calls shareWx(false), so it is WXSceneSession.
        req.scene = isTimeLineCb ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
