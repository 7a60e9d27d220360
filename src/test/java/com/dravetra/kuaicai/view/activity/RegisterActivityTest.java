/*
 * Drives the phone-login screen under Robolectric against a BackendStandIn: first getting a code
 * and its countdown, then logging in. Each test reaches the register screen by tapping the
 * phone-login entry on a login screen, enters a phone, and asks the backend which code it sent.
 * The login test then checks that the session fields are saved and that the login screen closes
 * itself on resume.
 */
package com.dravetra.kuaicai.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dravetra.kuaicai.Screens;
import com.dravetra.kuaicai.server.BackendStandIn;
import com.dravetra.kuaicai.utils.SharedPreferencesUtil;
import com.dravetra.kuaicai.view.manager.AppLoginManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    private static final String PHONE = "13800000001";
    private BackendStandIn backend;

    @Before
    public void startBackend() {
        backend = BackendStandIn.start();
    }

    /**
     * The phone-login entry on the login screen starts the register screen, which Screens.follow
     * returns.
     */
    private RegisterActivity openFromLogin(LoginActivity login) {
        login.tvPhoneLogin.performClick();
        return Screens.follow(login);
    }

    @Test
    public void getCodeSendsItAndCountsDownOnlyWithAPhone() {
        RegisterActivity register = openFromLogin(Screens.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)));
        // The get-code button stays disabled until a phone number is typed.
        assertFalse(register.tvVerify.isEnabled());
        register.etPhone.setText(PHONE);
        assertTrue(register.tvVerify.isEnabled());

        register.tvVerify.performClick();
        // codeSentTo stays null until the backend has received the code request.
        Screens.waitFor("the code", () -> backend.codeSentTo(PHONE) != null);
        assertTrue(register.tvVerify.getText().toString().endsWith("s后重发"));
        assertFalse(register.tvVerify.isEnabled());
        register.etVerify.setText("1");
        // Typing a code does not re-enable the button while the countdown runs.
        assertFalse(register.tvVerify.isEnabled());

        // The phone is cleared before the 60-second countdown ends, so the re-enabled button is
        // tapped without a phone and must toast the prompt instead of sending.
        register.etPhone.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新发送", register.tvVerify.getText().toString());
        assertTrue(register.tvVerify.isEnabled());
        register.tvVerify.performClick();
        Screens.idle();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logInWithPhoneAndCodeSavesTheSessionAndClosesLogin() {
        LoginActivity login = Screens.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        RegisterActivity register = openFromLogin(login);
        // The invite row is present but invisible on this path.
        assertEquals(View.INVISIBLE, register.rlInvite.getVisibility());
        register.etPhone.setText(PHONE);
        register.tvVerify.performClick();
        Screens.waitFor("the code", () -> backend.codeSentTo(PHONE) != null);
        // Using the code the backend actually sent is what lets the login succeed.
        register.etVerify.setText(backend.codeSentTo(PHONE));
        register.tvLogin.performClick();
        Screens.waitFor("login", register::isFinishing);

        assertTrue(AppLoginManager.isLogin(register));
        assertEquals(backend.user(PHONE).token, SharedPreferencesUtil.getSavedString(register, "token"));
        assertEquals(backend.user(PHONE).id, SharedPreferencesUtil.getSavedString(register, "id"));
        assertEquals(backend.user(PHONE).nickName, SharedPreferencesUtil.getSavedString(register, "nickName"));
        // The login screen checks the login state when it resumes and finishes once a session
        // exists.
        Screens.pauseAndResume(login);
        assertTrue(login.isFinishing());
    }
}
