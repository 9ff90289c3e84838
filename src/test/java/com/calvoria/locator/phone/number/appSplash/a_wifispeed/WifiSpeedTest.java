/*
 * Drives the Wi-Fi speed app. The menu opens NetworkSetting and SpeedTest once the wifi
 * permissions are held, and the network screen's buttons open the data roaming settings on OK.
 * SpeedTest shows an averaged link speed with the needle rotated to match, and its background
 * sampling task ends with the screen. Permission requests are answered through the intent
 * Robolectric records, link speed is fixed through the WifiManager shadow, and readings are
 * awaited by polling the main looper.
 */
package com.calvoria.locator.phone.number.appSplash.a_wifispeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvoria.locator.phone.number.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class WifiSpeedTest {

    /**
     * These are both wifi permissions, and answer reports one result for each, in this order.
     */
    private static final String[] PERMS = {"android.permission.ACCESS_WIFI_STATE", "android.permission.CHANGE_WIFI_STATE"};

    /**
     * Grants the permissions first so the menu opens the screen straight away. It then returns the
     * intent the menu sent, so the screen can be built with the menu's extras.
     */
    private static Intent fromMenu(int button) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        Splash_1_MainMenu menu = Robolectric.buildActivity(Splash_1_MainMenu.class).setup().get();
        menu.findViewById(button).performClick();
        return shadowOf(menu).getNextStartedActivity();
    }

    /** Takes the menu's permission request and answers it as the system does. */
    private static void answer(Splash_1_MainMenu menu, int result) {
        // Robolectric records a permission request as a started activity with
        // ACTION_REQUEST_PERMISSIONS. Sending names and results back through receiveResult plays
        // the system dialog's part.
        Intent ask = shadowOf(menu).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, ask.getAction());
        shadowOf(menu).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, PERMS)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result, result}));
    }

    @Test
    public void menuOpensItsScreensOnlyOnceTheWifiPermissionsAreHeld() {
        // Built with no permissions granted, the menu asks for them as soon as it is set up.
        Splash_1_MainMenu menu = Robolectric.buildActivity(Splash_1_MainMenu.class).setup().get();
        answer(menu, PackageManager.PERMISSION_DENIED);
        menu.findViewById(R.id.img_btn_speed).performClick(); // asks again
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        answer(menu, PackageManager.PERMISSION_GRANTED);
        // Granting alone opens nothing; a screen opens only on a later button press.
        assertNull(shadowOf(menu).getNextStartedActivity());
        menu.findViewById(R.id.img_btn_network).performClick();
        assertEquals(NetworkSetting.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.img_btn_speed).performClick();
        assertEquals(SpeedTest.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void networkDialogsOpenRoamingSettingsOnOkOnly() {
        ActivityController<NetworkSetting> c = Robolectric.buildActivity(NetworkSetting.class, fromMenu(R.id.img_btn_network)).setup();
        NetworkSetting net = c.get();
        ImageView data = net.findViewById(R.id.img_btn_activate_g);
        data.performClick();
        // Tapping switches the data image to its "on" drawable and shows a confirmation dialog.
        assertEquals(R.mipmap.splas_1_activatedata_on, shadowOf(data.getDrawable()).getCreatedFromResId());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Dialog button clicks are delivered through the main looper, so it is idled before
        // checking.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(net).getNextStartedActivity());

        // Each of the three buttons opens the same data roaming settings when the positive button
        // is pressed.
        for (int id : new int[]{R.id.img_btn_activate_g, R.id.img_btn_roaming, R.id.img_btn_networkmode}) {
            net.findViewById(id).performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Settings.ACTION_DATA_ROAMING_SETTINGS, shadowOf(net).getNextStartedActivity().getAction());
        }
        c.pause().resume();
        // After a pause and resume, the data image shows "off" again.
        assertEquals(R.mipmap.splas_1_activatedata_off, shadowOf(data.getDrawable()).getCreatedFromResId());

        net.findViewById(R.id.img_btn_ok_settings).performClick();
        assertEquals(Splash_1_MainMenu.class.getName(), shadowOf(net).getNextStartedActivity().getComponent().getClassName());
    }

    private static void setLinkSpeed(int mbps) {
        // Installs connection info with a fixed link speed in Mbps, so every sample taken while it
        // is set has the same value.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setLinkSpeed(mbps);
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setConnectionInfo(info);
    }

    /** Waits for the sampling loop's next averaged reading and returns the text it showed. */
    private static String nextReading(SpeedTest speed) throws InterruptedException {
        TextView txt = speed.findViewById(R.id.txt_velocidad);
        // Clearing the text lets the loop tell a new reading from one shown earlier.
        txt.setText("");
        // Makes up to 200 tries 50 ms apart, about 10 seconds. Each try runs pending main-looper
        // work, so a result posted by the sampling task reaches the view.
        for (int t = 0; t < 200; t++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (txt.getText().length() > 0) return txt.getText().toString();
            Thread.sleep(50);
        }
        fail("no reading");
        return null;
    }

    @Test
    public void speedTestShowsTheAverageLinkSpeedAndTurnsTheNeedle() throws Exception {
        setLinkSpeed(65);
        SpeedTest speed = Robolectric.buildActivity(SpeedTest.class, fromMenu(R.id.img_btn_speed)).setup().get();
        String shown = nextReading(speed);
        float needle = ((ImageView) speed.findViewById(R.id.img_aguja)).getRotation();
        speed.findViewById(R.id.img_btn_ok_speed).performClick(); // stops sampling before any assert can fail
        assertEquals("65Mbps", shown);
        // 65 Mbps is 15 above 50. At 0.9 degrees per Mbps on top of 135 degrees at 50, that gives
        // 148.5, and the 225 offset brings the rotation to 373.5.
        assertEquals(225 + 15 * 0.9f + 135, needle, 0.01f);
        assertEquals(Splash_1_MainMenu.class.getName(), shadowOf(speed).getNextStartedActivity().getComponent().getClassName());
        // OK must also end the sampling task.
        assertEnds(speed.hilo);
    }

    private static void assertEnds(AsyncTask<?, ?, ?> sampling) throws InterruptedException {
        // The task's status turns FINISHED on the main thread, so the looper is idled between
        // waits. There are up to 100 tries 20 ms apart, about 2 seconds.
        for (int t = 0; t < 100 && sampling.getStatus() != AsyncTask.Status.FINISHED; t++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(AsyncTask.Status.FINISHED, sampling.getStatus());
    }

    @Test
    public void samplingEndsWithItsScreenSoARotatedOneReads() throws Exception {
        setLinkSpeed(20);
        ActivityController<SpeedTest> c = Robolectric.buildActivity(SpeedTest.class).setup();
        // Keeps the first screen's task so it can be checked to end after the recreate.
        AsyncTask<?, ?, ?> before = c.get().hilo;
        c.recreate(); // rotation: the first screen is destroyed, not left by OK or back
        assertEquals("20Mbps", nextReading(c.get()));
        assertEnds(before);
        AsyncTask<?, ?, ?> after = c.get().hilo;
        // A full teardown ends the second screen's task as well.
        c.pause().stop().destroy();
        assertEnds(after);
    }

    @Test
    public void needleAngleFollowsTheSpeedRanges() throws Exception {
        // {Mbps, gauge angle}; 50..100 is covered by the test above.
        float[][] cases = {{0, 0}, {4, 18}, {20, 67.5f}, {40, 112.5f}, {150, 202.5f}, {300, 240}, {600, 270}};
        // Each expected rotation is 225 plus the gauge angle, so 20 Mbps should read 292.5 and 600
        // Mbps should read 495.
        for (float[] c : cases) {
            setLinkSpeed((int) c[0]);
            SpeedTest speed = Robolectric.buildActivity(SpeedTest.class).setup().get();
            String shown = nextReading(speed);
            float needle = ((ImageView) speed.findViewById(R.id.img_aguja)).getRotation();
            speed.onBackPressed(); // stops the loop, so the next screen's task can run
            assertEquals((int) c[0] + "Mbps", shown);
            assertEquals(225 + c[1], needle, 0.01f);
        }
    }
}
