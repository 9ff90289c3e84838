/*
 * Takes each entry of the SplashAppsList hub through InicioSplash to that app's first screen. It
 * checks the idApp extra each entry sends, and that back from the splash returns to the hub and
 * finishes it. A second test checks how the volume booster's first screen handles back with and
 * without the "enabled" preference.
 */
package com.calvoria.locator.phone.number;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.LinearLayout;

import com.calvoria.locator.phone.number.appSplash.InicioSplash;
import com.calvoria.locator.phone.number.appSplash.a_wifispeed.Splash_1_MainMenu;
import com.calvoria.locator.phone.number.appSplash.b_videoplayer.Splash_2_MenuPrincipal_Activity;
import com.calvoria.locator.phone.number.appSplash.c_equalizer.Splash_3_Info_Activity;
import com.calvoria.locator.phone.number.appSplash.d_batterysaver.Splash_4_MenuPrincipal_Activity;
import com.calvoria.locator.phone.number.appSplash.e_volumebooster.Splash_5_InfomaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashAppsListTest {

    /**
     * Ordered by idApp, so entry n is expected to reach FIRST_SCREENS[n - 1].
     */
    private static final Class<?>[] FIRST_SCREENS = {
            Splash_1_MainMenu.class, Splash_2_MenuPrincipal_Activity.class, Splash_3_Info_Activity.class,
            Splash_4_MenuPrincipal_Activity.class, Splash_5_InfomaActivity.class};

    @Test
    public void eachHubEntryOpensItsAppAndBackReturnsToTheHub() {
        for (int n = 1; n <= 5; n++) {
            // A new hub each round keeps getNextStartedActivity limited to this round's click.
            SplashAppsList hub = Robolectric.buildActivity(SplashAppsList.class).setup().get();
            ((LinearLayout) hub.findViewById(R.id.ll_apps)).getChildAt(n - 1).performClick();
            Intent toSplash = shadowOf(hub).getNextStartedActivity();
            assertEquals(InicioSplash.class.getName(), toSplash.getComponent().getClassName());
            assertEquals(n, toSplash.getIntExtra("idApp", 0));

            // The splash is built from the hub's own intent, so it receives the same idApp.
            InicioSplash splash = Robolectric.buildActivity(InicioSplash.class, toSplash).setup().get();
            splash.findViewById(R.id.imgBtnStart).performClick();
            assertEquals(FIRST_SCREENS[n - 1].getName(),
                    shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

            // A second splash is used for back, so the start it records cannot mix with the one
            // recorded above.
            InicioSplash again = Robolectric.buildActivity(InicioSplash.class, toSplash).setup().get();
            again.onBackPressed();
            assertEquals(SplashAppsList.class.getName(),
                    shadowOf(again).getNextStartedActivity().getComponent().getClassName());
            assertTrue(again.isFinishing());
        }
    }

    @Test
    public void backFromAnAppsFirstScreenFollowsTheEnabledValue() {
        Splash_5_InfomaActivity info = Robolectric.buildActivity(Splash_5_InfomaActivity.class).setup().get();
        // With no "enabled" value stored, back goes to the hub.
        info.onBackPressed();
        assertEquals(SplashAppsList.class.getName(),
                shadowOf(info).getNextStartedActivity().getComponent().getClassName());

        // commit writes synchronously, so the flag is in place before the next screen is built.
        PreferenceManager.getDefaultSharedPreferences(info).edit().putBoolean("enabled", true).commit();
        Splash_5_InfomaActivity exiting = Robolectric.buildActivity(Splash_5_InfomaActivity.class).setup().get();
        exiting.onBackPressed();
        // With "enabled" set to true, nothing is started and the screen only finishes.
        assertEquals(null, shadowOf(exiting).getNextStartedActivity());
        assertTrue(exiting.isFinishing());
    }
}
