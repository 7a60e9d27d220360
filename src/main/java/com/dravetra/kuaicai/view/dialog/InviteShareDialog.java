/*
 * Shows an invite card with the user's saved avatar and nickname, a level badge and an invite
 * code. It offers three ways to share the invite link: to a WeChat chat, to the WeChat timeline,
 * or by copying it to the clipboard. Each of the three share choices logs an analytics event with
 * the method name and closes the dialog. WeChat sharing takes two steps: shareWx records the
 * target scene, registers the API and loads the invite picture through ImageTask, and the bitmap
 * callback then builds and sends the webpage message.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.model.response.PointLevelResponse;
import com.dravetra.kuaicai.utils.SharedPreferencesUtil;
import com.dravetra.kuaicai.utils.ToastUtil;
import com.dravetra.kuaicai.view.manager.ImageTask;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class InviteShareDialog extends Dialog implements View.OnClickListener, ImageTask.BitmapCallBack {

    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.ll_friend)
    LinearLayout llFriend;
    @BindView(R.id.ll_link)
    LinearLayout llLink;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.iv_avater)
    RoundedImageView ivAvater;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;

    private Dialog dialog;
    private Window dialogWindow;
    private Context context;
    /**
     * Supplies the level number, invite code and invite URL; it must be non-null because initView
     * reads it during construction.
     */
    private PointLevelResponse.PointLevel pointLevel;

    private IWXAPI api;
    private String WX_APP_ID = "YOUR_WX_APP_ID";
    private String inviteUrl;
    private String inviteTitle;
    private String inviteComment;
    private String invitePic;
    /**
     * Holds the scene chosen by the last WeChat button, because the send happens later in
     * onBitmapFinished, not in shareWx.
     */
    private boolean isTimeLineCb;

    public InviteShareDialog(Context context, PointLevelResponse.PointLevel pointLevel) {
        super(context);
        this.context = context;
        this.pointLevel = pointLevel;
        initView();
    }

    private void initView() {
        dialog = new Dialog(context, R.style.MyDialog);
        dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_invite_share, null);
        // The fields bound here are used right below to fill the card.
        ButterKnife.bind(this, view);
        dialog.setContentView(view);

        //加载头像
        String avater = SharedPreferencesUtil.getSavedString(context, "avatar");
        Glide.with(context).load(avater).into(ivAvater);
        //昵称
        String nickName = SharedPreferencesUtil.getSavedString(context, "nickName");
        tvNickname.setText(nickName);
        //等级
        int level = pointLevel.getLevel();
        if (level == 0) {
            ivLevel.setVisibility(View.GONE);
        } else if (level == 1) {
            ivLevel.setImageResource(R.mipmap.icon_v1_white);
        } else if (level == 2) {
            ivLevel.setImageResource(R.mipmap.icon_v2_white);
        } else if (level == 3) {
            ivLevel.setImageResource(R.mipmap.icon_v3_white);
        } else if (level == 4) {
            ivLevel.setImageResource(R.mipmap.icon_v4_white);
        } else if (level == 5) {
            ivLevel.setImageResource(R.mipmap.icon_v5_white);
        }
        //邀请码
        tvInviteCode.setText(pointLevel.getInviteCode());

        // These four values are read once at construction, so later changes to the saved
        // preferences do not reach an open dialog.
        inviteUrl = pointLevel.getInviteUrl();
        invitePic = SharedPreferencesUtil.getSavedString(context, "invitePic");
        inviteTitle = SharedPreferencesUtil.getSavedString(context, "inviteTitle");
        inviteComment = SharedPreferencesUtil.getSavedString(context, "inviteComment");

        llWx.setOnClickListener(this);
        llFriend.setOnClickListener(this);
        // Copy-link path: it logs the event, puts inviteUrl on the clipboard as plain text, closes
        // the dialog and shows a confirmation toast. Nothing is sent through WeChat here.
        llLink.setOnClickListener(v -> {
            clickEvent("复制链接");
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("Label", inviteUrl));
            this.dismiss();
            ToastUtil.show("已成功将链接复制到剪切板");
        });
        tvCancel.setOnClickListener(v -> this.dismiss());
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
            // The animation, full width and vertical fill are set on the window after it is shown.
            dialogWindow.setWindowAnimations(R.style.DialogDownAnim);
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.FILL_VERTICAL;
            dialogWindow.setAttributes(params);
        }
    }

    public void dismiss() {
        if (dialog.isShowing())
            dialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        // Only the two WeChat buttons reach this listener; the link and cancel views have their
        // own lambdas.
        switch (view.getId()) {
            case R.id.ll_wx:
                clickEvent("微信好友");
                this.dismiss();
                // false selects a chat session; true, in the timeline branch below, selects the
                // timeline.
                shareWx(false);
                break;
            case R.id.ll_friend:
                clickEvent("朋友圈");
                this.dismiss();
                shareWx(true);
                break;
        }
    }

    private void shareWx(boolean isTimeLine) {
        isTimeLineCb = isTimeLine;
        // A new API instance is created and registered on each share and kept in api, which
        // onBitmapFinished needs, so this must run before the image task can complete.
        api = WXAPIFactory.createWXAPI(context, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
        ImageTask imageTask = new ImageTask(this);
        // The invite picture path from preferences goes to ImageTask, and the message is sent only
        // when ImageTask calls back with the bitmap.
        imageTask.execute(invitePic);
    }

    @Override
    public void onBitmapFinished(Bitmap bitmap) {
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = inviteUrl;
        WXMediaMessage message = new WXMediaMessage(webpageObject);
        message.title = inviteTitle;
        message.description = inviteComment;
        message.setThumbImage(bitmap);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = message;
        req.scene = isTimeLineCb ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * Records one analytics event whose map carries the chosen invite method under the key
     * inviteMethod.
     */
    private void clickEvent(String inviteMethod) {
        Map<String, Object> map = new HashMap<>();
        map.put("inviteMethod", inviteMethod);
        MobclickAgent.onEventObject(context, "23", map);
    }
}
