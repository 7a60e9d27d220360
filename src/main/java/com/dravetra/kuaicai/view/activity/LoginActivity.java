package com.dravetra.kuaicai.view.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.utils.SharedPreferencesUtil;
import com.dravetra.kuaicai.view.base.activity.BaseActivity;
import com.dravetra.kuaicai.view.manager.AppLoginManager;

/**
 * The login gate. Its phone login opens RegisterActivity on the mlogin path ("check" = 1), the
 * one that saves a session; it closes itself once logged in.
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_phone_login)
    TextView tvPhoneLogin;

    public static void luach(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void obtainData() {

    }

    @Override
    protected void initEvent() {
        ivBack.setOnClickListener(view -> finish());
        tvPhoneLogin.setOnClickListener(view -> {
            SharedPreferencesUtil.saveInt(this, "check", 1);
            // The mlogin path sends no invite code, so its row is hidden.
            RegisterActivity.luach(this, true);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (AppLoginManager.isLogin(this)) {
            finish();
        }
    }
}
