/*
 * Robolectric tests for the battery saver screens. They cover the menu's gate on the
 * write-settings app-op, saving a preset or custom mode into Settings.System and the
 * "ModoPersonalizado" preferences, and the fast-charge and battery-state screens fed by a sticky
 * battery broadcast. All helpers act on the one test Application. The broadcast is sticky, and
 * each test sends it before building a screen so the screen finds it when it is created.
 */
package com.calvoria.locator.phone.number.appSplash.d_batterysaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Process;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.calvoria.locator.phone.number.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class BatterySaverTest {

    /**
     * Every helper and assertion reads and writes system settings, preferences and services
     * through this instance.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private int setting(String name) throws Exception {
        // getInt without a default throws SettingNotFoundException when the setting is unset,
        // hence the throws clause on the tests.
        return Settings.System.getInt(app.getContentResolver(), name);
    }

    private void allowDnd() {
        // Makes the shadow NotificationManager report notification-policy access as granted.
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationPolicyAccessGranted(true);
    }

    private static boolean marked(Activity a, int id) {
        // True only when the check image shows the active indicator.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId()
                == R.mipmap.splas_4_indicador_activo;
    }

    private static String next(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    private void writeSettings(int mode) {
        // Sets the write-settings app-op for this uid and package; MODE_ERRORED and MODE_ALLOWED
        // are the two states the menu test switches between.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), app.getPackageName(), mode);
    }

    private void battery(int level, int status) {
        // The scale is 100, so level 40 reads as 40 %; temperature is in tenths of a degree, so
        // 315 becomes 31.5 °C.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 315)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4120)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion"));
    }

    @Test
    public void menuOpensItsScreensOnlyWithWriteSettings() {
        // The runtime permissions are granted once, so inside the loop only the app-op mode
        // changes.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NOTIFICATION_POLICY);
        int[] buttons = {R.id.btn_cargador_rapido, R.id.btn_seleccion_modo_ahorro, R.id.btn_estado_bateria};
        Class<?>[] screens = {CargadorRapido_Activity.class, SeleccionModoAhorro_Activity.class,
                EstadoBateria_Activity.class};
        // Each of the three buttons gets a fresh menu, clicked first with the op refused and then
        // allowed.
        for (int n = 0; n < 3; n++) {
            writeSettings(AppOpsManager.MODE_ERRORED);
            Activity menu = Robolectric.buildActivity(Splash_4_MenuPrincipal_Activity.class).setup().get();
            menu.findViewById(buttons[n]).performClick();
            assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
            assertNull(shadowOf(menu).getNextStartedActivity());

            // Clears the remembered dialog, so the null check below sees only what the second
            // click does.
            ShadowAlertDialog.reset();
            writeSettings(AppOpsManager.MODE_ALLOWED);
            menu.findViewById(buttons[n]).performClick();
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
            assertEquals(screens[n].getName(), next(menu));
        }
    }

    @Test
    public void chosenModeIsWrittenAndStoredOnOk() throws Exception {
        allowDnd();
        // The brightness mode starts out automatic, so the manual mode asserted below must come
        // from saving night mode.
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
        Activity modos = Robolectric.buildActivity(SeleccionModoAhorro_Activity.class).setup().get();
        modos.findViewById(R.id.img_btn_night).performClick();
        modos.findViewById(R.id.img_btn_ok).performClick();

        assertEquals(15000, setting(Settings.System.SCREEN_OFF_TIMEOUT));
        assertEquals(25, setting(Settings.System.SCREEN_BRIGHTNESS));
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL, setting(Settings.System.SCREEN_BRIGHTNESS_MODE));
        // getInt defaults to 0, so 0 would mean nothing was stored; night mode is stored as 2.
        assertEquals(2, app.getSharedPreferences("ModoPersonalizado", 0).getInt("modoAhorro", 0));
        assertTrue(marked(modos, R.id.img_check_night));
    }

    @Test
    public void customValuesAreStoredWrittenAndMarked() throws Exception {
        allowDnd();
        Activity modos = Robolectric.buildActivity(SeleccionModoAhorro_Activity.class).setup().get();
        modos.findViewById(R.id.img_btn_custom).performClick();
        Intent toCustom = shadowOf(modos).getNextStartedActivity();
        Activity custom = Robolectric.buildActivity(ModoAhorroPersonalizado_Activity.class, toCustom).setup().get();
        ((SeekBar) custom.findViewById(R.id.sb_brillo)).setProgress(80);
        ((RadioGroup) custom.findViewById(R.id.rg_tiempo_espera)).getChildAt(4).performClick();
        custom.findViewById(R.id.btn_ok).performClick();

        assertEquals(300000, setting(Settings.System.SCREEN_OFF_TIMEOUT));
        // Progress 80 of a 0–100 bar scales to 80 × 255 / 100 = 204.
        assertEquals(204, setting(Settings.System.SCREEN_BRIGHTNESS));
        assertEquals(4, app.getSharedPreferences("ModoPersonalizado", 0).getInt("modoAhorro", 0));

        // Back from the custom screen starts the mode selection screen, built here from that
        // intent so it shows the stored mode.
        custom.onBackPressed();
        Intent back = shadowOf(custom).getNextStartedActivity();
        modos = Robolectric.buildActivity(SeleccionModoAhorro_Activity.class, back).setup().get();
        assertTrue(marked(modos, R.id.img_check_custom));
        assertFalse(marked(modos, R.id.img_check_general));
        // A fresh custom screen restores the stored slider value of 80.
        custom = Robolectric.buildActivity(ModoAhorroPersonalizado_Activity.class).setup().get();
        assertEquals(80, ((SeekBar) custom.findViewById(R.id.sb_brillo)).getProgress());
    }

    @Test
    public void fastChargeShowsTheBatteryAndWritesItsSettings() throws Exception {
        battery(40, BatteryManager.BATTERY_STATUS_CHARGING);
        WifiManager wifi = app.getSystemService(WifiManager.class);
        // Wi-Fi and Bluetooth start enabled, so the asserts after optimising show that the screen
        // turned them off.
        wifi.setWifiEnabled(true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Activity carga = Robolectric.buildActivity(CargadorRapido_Activity.class).setup().get();
        assertEquals("40 %", ((TextView) carga.findViewById(R.id.tv_nivel)).getText().toString());
        assertEquals("Charging", ((TextView) carga.findViewById(R.id.tv_cargando)).getText().toString());
        carga.findViewById(R.id.btn_optimizar).performClick();

        // Optimising writes the same 15000 ms timeout and brightness 25 as night mode.
        assertEquals(15000, setting(Settings.System.SCREEN_OFF_TIMEOUT));
        assertEquals(25, setting(Settings.System.SCREEN_BRIGHTNESS));
        assertFalse(wifi.isWifiEnabled());
        assertFalse(BluetoothAdapter.getDefaultAdapter().isEnabled());
        carga.onBackPressed();
        assertEquals(Splash_4_MenuPrincipal_Activity.class.getName(), next(carga));
    }

    @Test
    public void batteryStateShowsTheBroadcastValues() {
        battery(73, BatteryManager.BATTERY_STATUS_DISCHARGING);
        Activity estado = Robolectric.buildActivity(EstadoBateria_Activity.class).setup().get();
        String shown = "";
        // Joins the seven labels with "|" so one assertion covers all of them and a mismatch shows
        // the whole line.
        for (int id : new int[]{R.id.tv_nivel, R.id.tv_estado, R.id.tv_fuente, R.id.tv_salud,
                R.id.tv_temperatura, R.id.tv_voltaje, R.id.tv_tecnologia}) {
            shown += ((TextView) estado.findViewById(id)).getText() + "|";
        }
        // EXTRA_PLUGGED USB shows as "USB", and 4120 is shown unchanged in mV.
        assertEquals("Level: 73 %|Status: Discharging|Power source: USB|Health: Good|"
                + "Temperature: 31.5 °C|Voltage: 4120 mV|Technology: Li-ion|", shown);
        estado.onBackPressed();
        assertEquals(Splash_4_MenuPrincipal_Activity.class.getName(), next(estado));
    }
}
