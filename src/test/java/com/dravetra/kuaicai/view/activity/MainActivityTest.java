/*
 * Covers how MainActivity starts. With the welcome flag saved, it goes straight to the tab bar. On
 * a first run it shows an agreement dialog whose two links open AgreementActivity, and whose
 * confirm button leads into WelcomeActivity, which saves the flag and starts MainActivity again.
 */
package com.dravetra.kuaicai.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.text.Spanned;
import android.view.View;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.Screens;
import com.dravetra.kuaicai.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTabBarAndTappingATabMarksIt() {
        SharedPreferencesUtil.saveBool(RuntimeEnvironment.getApplication(), "welcome", true);
        MainActivity main = Screens.open(Screens.launcherIntent());

        assertNull("no agreement once welcomed", ShadowDialog.getLatestDialog());
        // The parent of llHome is the tab bar, so its visible texts list all five tabs in order.
        assertEquals("首页 | 福利 | 兑换 | 排行榜 | 我的", Screens.visibleTexts((View) main.llHome.getParent()));
        assertTrue(main.ivHome.isSelected());

        // Selecting a tab marks both its icon and its label and unmarks the home icon.
        main.llMine.performClick();
        assertTrue(main.ivMine.isSelected());
        assertTrue(main.tvMine.isSelected());
        assertFalse(main.ivHome.isSelected());
    }

    @Test
    public void firstRunShowsAgreementThenIntroWhichSavesWelcome() {
        MainActivity main = Screens.open(Screens.launcherIntent());
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());

        TextView content = agreement.findViewById(R.id.tv_content);
        // The agreement text carries clickable spans; index 0 opens the service terms and index 1
        // the privacy policy, as the texts checked below show.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        links[0].onClick(content);
        AgreementActivity service = Screens.follow(main);
        assertTrue(service.tvContent.getText().toString().startsWith("用户服务协议"));
        links[1].onClick(content);
        AgreementActivity privacy = Screens.follow(main);
        assertTrue(privacy.tvContent.getText().toString().startsWith("隐私权政策"));

        // Confirming closes the dialog and starts the intro screen.
        agreement.findViewById(R.id.tv_sure).performClick();
        assertFalse(agreement.isShowing());
        WelcomeActivity welcome = Screens.follow(main);
        welcome.mViewPager.setCurrentItem(2);
        welcome.findViewById(R.id.iv_enter).performClick();

        // Entering saves welcome as true, starts MainActivity and finishes the intro screen.
        assertTrue(SharedPreferencesUtil.getSavedBool(welcome, "welcome"));
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }
}
