/*
 * Shows the user's cash-back level page. One GET request fetches the point-level record, and its
 * fields decide which header is shown, which of the five level rows is highlighted, and how full
 * the level, like and invite progress bars are. The fetched record is kept in pointLevel so the
 * share and invite buttons can open dialogs built from it. Until the response arrives, those
 * buttons only log an analytics event. Scrolling fades in the top toolbar, and a separate text
 * button opens PacketTreeActivity.
 */
package com.dravetra.kuaicai.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jaeger.library.StatusBarUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.model.net.HttpManager;
import com.dravetra.kuaicai.model.response.PointLevelResponse;
import com.dravetra.kuaicai.utils.CommonUtil;
import com.dravetra.kuaicai.utils.SharedPreferencesUtil;
import com.dravetra.kuaicai.utils.ToastUtil;
import com.dravetra.kuaicai.view.base.activity.BaseActivity;
import com.dravetra.kuaicai.view.dialog.CopyZanDialog;
import com.dravetra.kuaicai.view.dialog.InviteShareDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

//返现等级
public class CashBackLevelActivity extends BaseActivity {

    @BindView(R.id.btn_task_invite)
    ImageView btnTaskInvite;
    @BindView(R.id.btn_task_share)
    ImageView btnTaskShare;
    @BindView(R.id.iv_avater)
    RoundedImageView ivAvater;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_duofan1)
    ImageView ivDuoFan1;
    @BindView(R.id.iv_duofan2)
    ImageView ivDuoFan2;
    @BindView(R.id.iv_duofan3)
    ImageView ivDuoFan3;
    @BindView(R.id.iv_duofan4)
    ImageView ivDuoFan4;
    @BindView(R.id.iv_duofan5)
    ImageView ivDuoFan5;
    @BindView(R.id.iv_level1)
    ImageView ivLevel1;
    @BindView(R.id.iv_level2)
    ImageView ivLevel2;
    @BindView(R.id.iv_level3)
    ImageView ivLevel3;
    @BindView(R.id.iv_level4)
    ImageView ivLevel4;
    @BindView(R.id.iv_level5)
    ImageView ivLevel5;
    @BindView(R.id.iv_max)
    ImageView ivMax;
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.iv_user_level)
    ImageView ivUserLevel;
    @BindView(R.id.iv_user_percent)
    ImageView ivUserPercent;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.rl_header_user)
    RelativeLayout rlHeaderUser;
    @BindView(R.id.rl_level1)
    RelativeLayout rlLevel1;
    @BindView(R.id.rl_level2)
    RelativeLayout rlLevel2;
    @BindView(R.id.rl_level3)
    RelativeLayout rlLevel3;
    @BindView(R.id.rl_level4)
    RelativeLayout rlLevel4;
    @BindView(R.id.rl_level5)
    RelativeLayout rlLevel5;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.tv_get)
    TextView tvGet;
    @BindView(R.id.tv_percent1)
    TextView tvPercent1;
    @BindView(R.id.tv_percent2)
    TextView tvPercent2;
    @BindView(R.id.tv_percent3)
    TextView tvPercent3;
    @BindView(R.id.tv_percent4)
    TextView tvPercent4;
    @BindView(R.id.tv_percent5)
    TextView tvPercent5;
    @BindView(R.id.tv_date1)
    TextView tvDate1;
    @BindView(R.id.tv_date2)
    TextView tvDate2;
    @BindView(R.id.tv_date3)
    TextView tvDate3;
    @BindView(R.id.tv_date4)
    TextView tvDate4;
    @BindView(R.id.tv_date5)
    TextView tvDate5;
    @BindView(R.id.progress_level)
    ProgressBar progressBar;
    @BindView(R.id.tv_username)
    TextView tvUserName;
    @BindView(R.id.tv_user_point)
    TextView tvUserPoint;
    @BindView(R.id.tv_integral1)
    TextView tvIntegral1;
    @BindView(R.id.tv_integral2)
    TextView tvIntegral2;
    @BindView(R.id.tv_integral3)
    TextView tvIntegral3;
    @BindView(R.id.tv_integral4)
    TextView tvIntegral4;
    @BindView(R.id.tv_integral5)
    TextView tvIntegral5;
    @BindView(R.id.progress_zan)
    ProgressBar progressBarZan;
    @BindView(R.id.tv_count_zan)
    TextView tvCountZan;
    @BindView(R.id.progress_invite)
    ProgressBar progressBarInvite;
    @BindView(R.id.tv_count_invite)
    TextView tvCountInvite;

    /**
     * Assigned only in the success callback and null until then; both task buttons check it before
     * opening their dialogs.
     */
    private PointLevelResponse.PointLevel pointLevel;

    /**
     * Starts this screen with a plain explicit Intent carrying no extras, so the page depends only
     * on what the request returns.
     */
    public static void luach(Context context) {
        Intent intent = new Intent(context, CashBackLevelActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_cash_back_level);
    }

    @Override
    protected void initView() {

    }


    /**
     * Lays the status bar transparently over the page's own header and switches it to dark icons
     * for the light background.
     */
    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void obtainData() {
        // The network fetch is the only data load; every view whose state depends on values is set
        // when its callback runs.
        getPointLevel();
    }

    @Override
    protected void initEvent() {
        ivBack.setOnClickListener(view -> onBackPressed());
        ivTopBack.setOnClickListener(view -> onBackPressed());
        // Alpha is the scroll offset in dp times 0.025, so 0 dp gives a clear toolbar, 20 dp gives
        // 0.5 and 40 dp gives full opacity; the dp >= 0 check skips negative results.
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int dp = CommonUtil.px2dp(CashBackLevelActivity.this, scrollY);
                if (dp >= 0) {
                    rlToolbar.setAlpha((float) (dp * 0.025));
                }
            }
        });
        // The event is logged on every tap, even before data arrives; the dialog then shows the
        // command text from the fetched record.
        btnTaskShare.setOnClickListener(view -> {
            MobclickAgent.onEvent(CashBackLevelActivity.this, "20");
            if (pointLevel == null) {
                return;
            }
            CopyZanDialog copyZanDialog = new CopyZanDialog(CashBackLevelActivity.this);
            copyZanDialog.setContent(pointLevel.getCommand());
            copyZanDialog.show();
        });
        // Follows the same pattern as the share button, but the invite dialog receives the whole
        // record instead of one field.
        btnTaskInvite.setOnClickListener(view -> {
            MobclickAgent.onEvent(CashBackLevelActivity.this, "22");
            if (pointLevel == null) {
                return;
            }
            InviteShareDialog inviteShareDialog = new InviteShareDialog(CashBackLevelActivity.this, pointLevel);
            inviteShareDialog.show();
        });

        tvGet.setOnClickListener(view -> PacketTreeActivity.luach(CashBackLevelActivity.this));
    }

    /**
     * Sends an empty parameter map to the relative path; configClass names the class the response
     * is parsed into and is set before get sends the request.
     */
    private void getPointLevel() {
        HashMap<String, String> params = new HashMap<>();
        HttpManager<PointLevelResponse> httpManager = new HttpManager<PointLevelResponse>(getContext()) {
            @Override
            protected void onSuccess(PointLevelResponse data) {
                // Storing the record here is what lets the two task buttons open their dialogs.
                pointLevel=data.getData();
                int level = data.getData().getLevel();
                String validDate = data.getData().getValidDate();
                // The point value arrives as text; Integer.parseInt throws NumberFormatException
                // on a null or non-numeric string, which ends this callback before any view below
                // is updated.
                int point = Integer.parseInt(data.getData().getPoint());
                // Level 0 shows the generic header and ivMax; any other level shows the user
                // header, though setUserInfo highlights a row only for levels 1 to 5.
                if (level == 0) {
                    rlHeader.setVisibility(View.VISIBLE);
                    rlHeaderUser.setVisibility(View.GONE);
                    ivMax.setVisibility(View.VISIBLE);
                } else {
                    rlHeader.setVisibility(View.GONE);
                    rlHeaderUser.setVisibility(View.VISIBLE);
                    ivMax.setVisibility(View.GONE);
                    setUserInfo(level, validDate);
                }
                // Maps points onto the bar as linear segments anchored at 1→10, 10→30, 20→50 and
                // 35→70, using integer division. For example, 5 points gives (5-1)*20/9+10 = 8+10
                // = 18, and 49 gives 14*20/15+70 = 18+70 = 88; 50 or more gives 100. Zero or
                // negative points fall into the first branch, which reduces to point*10.
                if (point<=1){
                    progressBar.setProgress(point*3500/350);
                }else if (point>1&&point<=10){
                    progressBar.setProgress((point-1)*20/9+10);
                }else if (point>10&&point<=20){
                    progressBar.setProgress((point-10)*20/10+30);
                }else if (point>20&&point<=35){
                    progressBar.setProgress((point-20)*20/15+50);
                }else if (point>35&&point<50){
                    progressBar.setProgress((point-35)*20/15+70);
                }else {
                    progressBar.setProgress(100);
                }
                // Each like adds 5 and each invite adds 20 to its bar, so 20 likes or 5 invites
                // give 100; ProgressBar clamps values past its maximum.
                int thumbsUp = data.getData().getThumbsUp();
                int inviteNum = data.getData().getInviteNum();
                tvCountZan.setText(thumbsUp+"");
                progressBarZan.setProgress(thumbsUp*5);
                tvCountInvite.setText(inviteNum+"");
                progressBarInvite.setProgress(inviteNum*20);
            }

            @Override
            protected void onFail(String msg) {
                ToastUtil.show(msg);
            }
        };
        httpManager.configClass(PointLevelResponse.class);
        httpManager.get("app/user/pointlevel", params);
    }

    /**
     * Fills the user header from the avatar URL and nickname saved in preferences, then highlights
     * the row matching the level. The highlight sets the level icon, the extra-percent badge, the
     * selected row background and the red duofan label, and recolours the percent, date and
     * integral texts.
     */
    private void setUserInfo(int level, String validDate) {
        String avatar = SharedPreferencesUtil.getSavedString(this, "avatar");
        Glide.with(this).load(avatar).into(ivAvater);
        String nickName = SharedPreferencesUtil.getSavedString(this, "nickName");
        tvUserName.setText(nickName);
        // Each branch touches only its own row; a level outside 1 to 5 leaves all rows at their
        // layout defaults but still sets the header text below.
        if (level == 1) {
            ivUserLevel.setImageResource(R.mipmap.icon_v1);
            ivUserPercent.setImageResource(R.mipmap.icon_extra_10_percent);
            rlLevel1.setBackgroundResource(R.mipmap.bg_level_select);
            ivLevel1.setImageResource(R.mipmap.icon_v1);
            ivDuoFan1.setImageResource(R.mipmap.ic_text_duofan_red);
            tvPercent1.setTextColor(getResourceColor(R.color.red_ff2245));
            tvDate1.setTextColor(getResourceColor(R.color.gray_e5a365));
            tvIntegral1.setBackgroundResource(R.drawable.bg_integral);
            tvIntegral1.setTextColor(getResourceColor(R.color.red_f6274c));
        } else if (level == 2) {
            ivUserLevel.setImageResource(R.mipmap.icon_v2);
            ivUserPercent.setImageResource(R.mipmap.icon_extra_25_percent);
            rlLevel2.setBackgroundResource(R.mipmap.bg_level_select);
            ivLevel2.setImageResource(R.mipmap.icon_v2);
            ivDuoFan2.setImageResource(R.mipmap.ic_text_duofan_red);
            tvPercent2.setTextColor(getResourceColor(R.color.red_ff2245));
            tvDate2.setTextColor(getResourceColor(R.color.gray_e5a365));
            tvIntegral2.setBackgroundResource(R.drawable.bg_integral);
            tvIntegral2.setTextColor(getResourceColor(R.color.red_f6274c));
        } else if (level == 3) {
            ivUserLevel.setImageResource(R.mipmap.icon_v3);
            ivUserPercent.setImageResource(R.mipmap.icon_extra_50_percent);
            rlLevel3.setBackgroundResource(R.mipmap.bg_level_select);
            ivLevel3.setImageResource(R.mipmap.icon_v3);
            ivDuoFan3.setImageResource(R.mipmap.ic_text_duofan_red);
            tvPercent3.setTextColor(getResourceColor(R.color.red_ff2245));
            tvDate3.setTextColor(getResourceColor(R.color.gray_e5a365));
            tvIntegral3.setBackgroundResource(R.drawable.bg_integral);
            tvIntegral3.setTextColor(getResourceColor(R.color.red_f6274c));
        } else if (level == 4) {
            ivUserLevel.setImageResource(R.mipmap.icon_v4);
            ivUserPercent.setImageResource(R.mipmap.icon_extra_75_percent);
            rlLevel4.setBackgroundResource(R.mipmap.bg_level_select);
            ivLevel4.setImageResource(R.mipmap.icon_v4);
            ivDuoFan4.setImageResource(R.mipmap.ic_text_duofan_red);
            tvPercent4.setTextColor(getResourceColor(R.color.red_ff2245));
            tvDate4.setTextColor(getResourceColor(R.color.gray_e5a365));
            tvIntegral4.setBackgroundResource(R.drawable.bg_integral);
            tvIntegral4.setTextColor(getResourceColor(R.color.red_f6274c));
        } else if (level == 5) {
            ivUserLevel.setImageResource(R.mipmap.icon_v5);
            ivUserPercent.setImageResource(R.mipmap.icon_extra_100_percent);
            rlLevel5.setBackgroundResource(R.mipmap.bg_level_select);
            ivLevel5.setImageResource(R.mipmap.icon_v5);
            ivDuoFan5.setImageResource(R.mipmap.ic_text_duofan_red);
            tvPercent5.setTextColor(getResourceColor(R.color.red_ff2245));
            tvDate5.setTextColor(getResourceColor(R.color.gray_e5a365));
            tvIntegral5.setBackgroundResource(R.drawable.bg_integral);
            tvIntegral5.setTextColor(getResourceColor(R.color.red_f6274c));
        }
        // The level number and validDate are inserted as given, with no formatting of the date.
        tvUserPoint.setText("多返等级V" + level + " 有效期至" + validDate);
    }

}
