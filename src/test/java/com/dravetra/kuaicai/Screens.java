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
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/**
 * Test helpers: start screens as Android would, follow the screens they open, wait for network
 * answers, read what a screen shows.
 */
public final class Screens {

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
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next screen the activity asked Android to open, opened. */
    public static <T extends Activity> T follow(Activity from) {
        return open(shadowOf(from).getNextStartedActivity());
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (network answers arrive on it). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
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
