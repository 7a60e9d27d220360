package com.dravetra.kuaicai;

import android.app.Activity;
import android.app.Dialog;

import com.dravetra.kuaicai.server.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app: starts the backend stand-in, launches the manifest's launcher activity under
 * Robolectric as Android would and prints what the screen shows. Run: mvn -B -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        BackendStandIn.start();
        Activity activity = Screens.open(Screens.launcherIntent());
        System.out.println("Screen " + activity.getClass().getSimpleName() + ": "
                + Screens.visibleTexts(activity.getWindow().getDecorView()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + Screens.visibleTexts(dialog.getWindow().getDecorView()));
        }
    }
}
