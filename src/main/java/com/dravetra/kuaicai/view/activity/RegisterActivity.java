/*
 * Lets the user enter a phone number, request a verification code and submit both to log in or
 * bind the number. One TextWatcher on the phone and code fields decides after every edit whether
 * the clear icon shows and whether the code and submit buttons are enabled. Pressing the code
 * button sends a request and starts a 60-second countdown under the key "time". The counting flag
 * keeps the watcher from re-enabling that button until the countdown ends, and onDestroy cancels
 * the timer. Submission goes to one of two endpoints chosen by the saved "check" value, and each
 * success sets the login flag and closes the screen.
 */
package com.dravetra.kuaicai.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.model.net.HttpManager;
import com.dravetra.kuaicai.model.response.BaseResponse;
import com.dravetra.kuaicai.model.response.LoginInfoResponse;
import com.dravetra.kuaicai.utils.CountdownUtil;
import com.dravetra.kuaicai.utils.SharedPreferencesUtil;
import com.dravetra.kuaicai.utils.ToastUtil;
import com.dravetra.kuaicai.view.base.activity.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends BaseActivity {
    /**
     * Intent extra key shared by luach and initView.
     */
    private static final String KEY_INVITED = "invited";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_verify)
    TextView tvVerify;
    @BindView(R.id.et_verify)
    EditText etVerify;
    @BindView(R.id.rl_invite)
    RelativeLayout rlInvite;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    /**
     * Read once from shared preferences in initView; 1 selects the mobile-login request, and any
     * other value selects the bind request.
     */
    private int check;

    /**
     * Taken from the launch intent, defaulting to false; true hides the invite row.
     */
    private boolean invited;

    /** True from sending a code until the 60 s countdown ends. */
    private boolean counting;

    @BindView(R.id.et_invite)
    EditText etInvite;

    public static void luach(Context context, boolean invited) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra(KEY_INVITED, invited);
        context.startActivity(intent);
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_register);
    }

    @Override
    protected void initView() {
        // Both buttons start disabled; only the TextWatcher or the end of the countdown turns them
        // on.
        tvLogin.setEnabled(false);
        tvVerify.setEnabled(false);
        check = SharedPreferencesUtil.getSavedInt(this, "check");
        invited = getIntent().getBooleanExtra(KEY_INVITED, false);
        TextChange textChange = new TextChange();
        etPhone.addTextChangedListener(textChange);
        etVerify.addTextChangedListener(textChange);
        if (invited) {
            // INVISIBLE keeps the row's space in the layout; etInvite is still read on submit, so
            // its current text is sent either way.
            rlInvite.setVisibility(View.INVISIBLE);
        } else {
            rlInvite.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initEvent() {
        ivBack.setOnClickListener(view -> {
            this.onBackPressed();
        });
        ivClose.setOnClickListener(view -> {
            etPhone.setText("");
        });

        tvLogin.setOnClickListener(view -> {
            String phone = etPhone.getText().toString().trim();
            String verify = etVerify.getText().toString().trim();
            String invite = etInvite.getText().toString().trim();
            // The check == 1 path sends no invite code.
            if (check == 1) {
                bindCheckMobile(phone, verify);
            } else {
                bindMobile(phone, verify, invite);
            }
        });

        tvVerify.setOnClickListener(view -> {
            String phone = etPhone.getText().toString().trim();
            // onFinish re-enables this button without checking the field, so the phone may be
            // empty here if it was cleared during the countdown.
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.show("请输入手机号");
                return;
            }
            // The countdown starts right after the request is sent, without waiting for its
            // result, so a failed request still locks the button for 60 seconds.
            getCode(phone);
            tvVerify.setEnabled(false);
            tvVerify.setBackgroundResource(R.drawable.bg_btn_login_unchecked);
            counting = true;
            // Runs for 60000 ms with a tick every 1000 ms; the key "time" is what onDestroy uses
            // to cancel it.
            CountdownUtil.getInstance().newTimer(60 * 1000L, 1000L, new CountdownUtil.ICountDown() {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division rounds the remaining time down, so 59400 ms left shows 59.
                    tvVerify.setText((millisUntilFinished / 1000L) + "s后重发");
                }

                @Override
                public void onFinish() {
                    // Clears the flag first so that later edits may enable the button again
                    // through the watcher.
                    counting = false;
                    tvVerify.setText("重新发送");
                    tvVerify.setEnabled(true);
                    tvVerify.setBackgroundResource(R.drawable.bg_btn_login_checked);
                }
            }, "time");
        });
    }

    /**
     * Only a success records analytics event "3"; a failure shows the server message, and the
     * countdown has already started either way.
     */
    private void getCode(String mobile) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        HttpManager<BaseResponse> manager = new HttpManager<BaseResponse>(getContext()) {
            @Override
            protected void onSuccess(BaseResponse response) {
                MobclickAgent.onEvent(RegisterActivity.this, "3");
            }

            @Override
            protected void onFail(String message) {
                ToastUtil.show(message);
            }
        };
        manager.configClass(BaseResponse.class);
        manager.get("app/user/getcode", map);
    }

    /**
     * Sends phone, code and invite code; on success it stores only the login flag, with no token
     * or profile, and closes the screen.
     */
    private void bindMobile(String mobile, String code, String inviteCode) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", code);
        map.put("inviteCode", inviteCode);
        HttpManager<BaseResponse> manager = new HttpManager<BaseResponse>(getContext()) {

            @Override
            protected void onSuccess(BaseResponse response) {
                MobclickAgent.onEvent(RegisterActivity.this, "4");
                SharedPreferencesUtil.saveBool(RegisterActivity.this, "login", true);
                finish();
            }

            @Override
            protected void onFail(String message) {
                ToastUtil.show(message);
            }
        };
        manager.configClass(BaseResponse.class);
        manager.get("app/user/bindmobile", map);
    }

    /**
     * On success it copies the token, user id, nickname and avatar from the response into
     * preferences, then sets the login flag and finishes.
     */
    private void bindCheckMobile(String mobile, String code) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", code);
        HttpManager<LoginInfoResponse> manager = new HttpManager<LoginInfoResponse>(getContext()) {

            @Override
            protected void onSuccess(LoginInfoResponse response) {
                MobclickAgent.onEvent(RegisterActivity.this, "4");
                String token = response.getData().getToken();
                String userId = response.getData().getUserInfo().getId();
                String nickname = response.getData().getUserInfo().getNickName();
                String photo = response.getData().getUserInfo().getAvatar();
                SharedPreferencesUtil.saveLoginInfo(RegisterActivity.this, token, userId, nickname, photo);
                SharedPreferencesUtil.saveBool(RegisterActivity.this, "login", true);
                finish();
            }

            @Override
            protected void onFail(String message) {
                ToastUtil.show(message);
            }
        };
        manager.configClass(LoginInfoResponse.class);
        manager.get("app/usernock/mlogin", map);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown by its key so its callbacks stop updating this screen's views
        // after it is destroyed.
        CountdownUtil.getInstance().cancel("time");
    }


    @Override
    protected void obtainData() {

    }

    /**
     * One instance watches both the phone and code fields and works out every button state again
     * from the current field lengths and the counting flag, so the order of edits does not matter.
     */
    public class TextChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The clear icon shows whenever the phone field is not empty.
            if (etPhone.length() > 0) {
                ivClose.setVisibility(View.VISIBLE);
            } else {
                ivClose.setVisibility(View.GONE);
            }
            // The phone field must hold exactly 11 characters to enable requesting a code, and no
            // countdown may be running.
            if (etPhone.length() == 11 && !counting) {
                tvVerify.setEnabled(true);
                tvVerify.setBackgroundResource(R.drawable.bg_btn_verify_checked);
            } else {
                tvVerify.setEnabled(false);
                tvVerify.setBackgroundResource(R.drawable.bg_btn_verify_unchecked);
            }

            // Submit needs an 11-character phone and a 6-character code; for example 11 and 5
            // keeps it disabled. The invite field plays no part.
            if (etPhone.length() == 11 && etVerify.length() == 6) {
                tvLogin.setBackgroundResource(R.drawable.bg_btn_login_checked);
                tvLogin.setEnabled(true);
            } else {
                tvLogin.setBackgroundResource(R.drawable.bg_btn_login_unchecked);
                tvLogin.setEnabled(false);
            }
        }
    }
}
