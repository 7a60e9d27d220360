/*
 * Settings screen that shows the stored authorization state, starts authorization, opens the two
 * agreement pages and clears the cache. The authorization row depends on login: when logged out it
 * opens login, and when logged in it needs the Taobao app installed before calling
 * AlibcManager.login. onResume rereads the ali_login flag each time the screen shows, so returning
 * from login or authorization updates the row.
 */
package com.dravetra.kuaicai.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.utils.CacheUtil;
import com.dravetra.kuaicai.utils.DeviceUtil;
import com.dravetra.kuaicai.utils.SharedPreferencesUtil;
import com.dravetra.kuaicai.utils.ToastUtil;
import com.dravetra.kuaicai.view.base.activity.BaseActivity;
import com.dravetra.kuaicai.view.manager.AlibcManager;
import com.dravetra.kuaicai.view.manager.AppLoginManager;

public class SettingActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_authorize)
    RelativeLayout rlAuthorize;
    @BindView(R.id.rl_service)
    RelativeLayout rlService;
    @BindView(R.id.rl_policy)
    RelativeLayout rlPolicy;
    @BindView(R.id.rl_evaluate)
    RelativeLayout rlEvaluate;
    @BindView(R.id.rl_cach)
    RelativeLayout rlCach;
    @BindView(R.id.sw_push)
    Switch swPush;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.iv_ali)
    ImageView ivAli;
    @BindView(R.id.tv_authorize)
    TextView tvAuthorize;

    /**
     * Copy of the ali_login preference, refreshed in each onResume.
     */
    private boolean isAuthorize;

    /**
     * Starts this screen with no extras.
     */
    public static void luach(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_setting);
    }

    @Override
    protected void initView() {
        tvTitle.setText("设置");
    }

    @Override
    protected void obtainData() {

    }

    @Override
    protected void initEvent() {

        ivBack.setOnClickListener(v -> onBackPressed());


        rlAuthorize.setOnClickListener(v->{
            if (AppLoginManager.isLogin(this)) {
                // Looks the Taobao app up by package name; if it is absent, only a toast is shown.
                if (DeviceUtil.checkHasInstalledApp(this, "com.taobao.taobao")) {
                    AlibcManager.login(this);
                } else {
                    ToastUtil.show("请先安装淘宝app");
                }
            } else {
                LoginActivity.luach(this);
            }
        });

        rlService.setOnClickListener(v->{
            AgreementActivity.luach(this, "用户服务协议");
        });

        rlPolicy.setOnClickListener(v->{
            AgreementActivity.luach(this,"隐私权政策");
        });

        rlCach.setOnClickListener(v->{
            // The size is read before clearing, so the toast reports what is about to be removed.
            // A failure to read it only prints the stack trace, and clearing still runs.
            try {
                ToastUtil.show("已清除"+ CacheUtil.getTotalCacheSize(this)+"缓存");
            } catch (Exception e) {
                e.printStackTrace();
            }
            CacheUtil.clearAllCache(this);
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        isAuthorize = SharedPreferencesUtil.getSavedBool(this,"ali_login");
        if (isAuthorize){
            ivAli.setVisibility(View.GONE);
            tvAuthorize.setText("已授权");
            // Once authorized, the row is disabled, so its click listener stops firing until a
            // later onResume finds the flag false.
            rlAuthorize.setEnabled(false);
        }else {
            ivAli.setVisibility(View.VISIBLE);
            tvAuthorize.setText("未授权");
            rlAuthorize.setEnabled(true);
        }
    }
}
