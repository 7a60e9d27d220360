package com.dravetra.kuaicai;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.kuaicai.model.response.LoginInfoResponse;
import com.dravetra.kuaicai.server.BackendStandIn;
import com.dravetra.kuaicai.utils.SharedPreferencesUtil;
import com.google.gson.Gson;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;

/**
 * Test helpers: start screens as Android would, follow the screens they open, wait for network
 * answers, read what a screen shows.
 */
public final class Screens {

    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new WeakHashMap<>();

    private Screens() {
    }

    /** The manifest's launcher activity, resolved as the home screen would. */
    public static Intent launcherIntent() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no launcher activity", info);
        return intent.setClassName(context, info.activityInfo.name);
    }

    /** Creates, starts and resumes the activity the intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        assertNotNull("no screen was opened", intent);
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            CONTROLLERS.put(controller.get(), controller);
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next screen the activity asked Android to open, opened. */
    public static <T extends Activity> T follow(Activity from) {
        return open(shadowOf(from).getNextStartedActivity());
    }

    /** The screen the activity asked Android to open (its class's simple name), or null. */
    public static String startedScreen(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName().replaceFirst(".*\\.", "");
    }

    /**
     * Starts the app past its first-run agreement, taps the tab with that id in the bottom bar and
     * returns the tab's fragment; its getActivity() is the MainActivity.
     */
    public static <T extends Fragment> T openTab(int tabId, Class<T> type) {
        SharedPreferencesUtil.saveBool(RuntimeEnvironment.getApplication(), "welcome", true);
        FragmentActivity main = open(launcherIntent());
        main.findViewById(tabId).performClick();
        idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /** The row at position of a list, laid out on a phone-sized screen. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The user leaves the screen for another and comes back to it. */
    public static void pauseAndResume(Activity activity) {
        CONTROLLERS.get(activity).pause().stop().restart().start().resume();
        idle();
    }

    /**
     * Logs the mobile in at the backend (code sent, then mlogin) and saves the session as the
     * login screen does.
     */
    public static void loginAs(BackendStandIn backend, String mobile) {
        Context context = RuntimeEnvironment.getApplication();
        request("app/user/getcode?mobile=" + mobile);
        LoginInfoResponse.LoginInfo login = new Gson().fromJson(request("app/usernock/mlogin?mobile=" + mobile
                + "&code=" + backend.codeSentTo(mobile)), LoginInfoResponse.class).getData();
        SharedPreferencesUtil.saveLoginInfo(context, login.getToken(), login.getUserInfo().getId(),
                login.getUserInfo().getNickName(), login.getUserInfo().getAvatar());
        SharedPreferencesUtil.saveBool(context, "login", true);
    }

    private static String request(String path) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(
                    RuntimeEnvironment.getApplication().getString(R.string.base_url) + path).openConnection();
            try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
                StringBuilder body = new StringBuilder();
                char[] buffer = new char[1024];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.append(buffer, 0, n);
                }
                return body.toString();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the action with the backend down, so its requests fail as with no network, and waits for
     * the failure's toast; then a fresh backend comes up and is returned.
     */
    public static BackendStandIn failing(Runnable action) {
        BackendStandIn.start().stop();
        int toasts = ShadowToast.shownToastCount();
        action.run();
        waitFor("the failure", () -> ShadowToast.shownToastCount() > toasts);
        return BackendStandIn.start();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (network answers arrive on it). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** The texts of the shown TextViews under root, joined by " | ". */
    public static String visibleTexts(View root) {
        StringBuilder builder = new StringBuilder();
        collect(root, builder);
        return builder.toString();
    }

    private static void collect(View view, StringBuilder builder) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            builder.append(builder.length() == 0 ? "" : " | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), builder);
            }
        }
    }
}
