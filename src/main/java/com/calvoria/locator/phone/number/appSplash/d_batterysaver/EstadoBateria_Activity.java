/*
 * Fills seven labels once, in onCreate, from the last battery broadcast. Three switch helpers turn
 * the status, plug and health codes into words, and the level, temperature and voltage are scaled
 * for display. No receiver is registered, so the values stay as read while the screen is open.
 * Back goes to Splash_4_MenuPrincipal_Activity via RevSDK.
 */
package com.calvoria.locator.phone.number.appSplash.d_batterysaver;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.calvoria.locator.phone.number.R;
import com.revsdk.pub.in.ActivityRevSDK;
import com.revsdk.pub.in.RevSDK;

/**
 * Battery state, read from the sticky ACTION_BATTERY_CHANGED broadcast.
 */
public class EstadoBateria_Activity extends ActivityRevSDK {

    TextView tv_nivel, tv_estado, tv_fuente, tv_salud, tv_temperatura, tv_voltaje, tv_tecnologia;

    @Override
    protected void onCreateMethodContent() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash_4_estado_bateria);
        setBanner(R.id.huecobanner);

        tv_nivel = (TextView) findViewById(R.id.tv_nivel);
        tv_estado = (TextView) findViewById(R.id.tv_estado);
        tv_fuente = (TextView) findViewById(R.id.tv_fuente);
        tv_salud = (TextView) findViewById(R.id.tv_salud);
        tv_temperatura = (TextView) findViewById(R.id.tv_temperatura);
        tv_voltaje = (TextView) findViewById(R.id.tv_voltaje);
        tv_tecnologia = (TextView) findViewById(R.id.tv_tecnologia);

        // A null receiver only fetches the sticky Intent, so nothing needs unregistering later.
        Intent bateria = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // The level is scaled to a percentage in integer math: level 37 of scale 50 gives 3700 /
        // 50 = 74 %. Multiplying before dividing keeps the precision, and the default scale of 100
        // applies when the extra is missing.
        tv_nivel.setText("Level: " + bateria.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100
                / bateria.getIntExtra(BatteryManager.EXTRA_SCALE, 100) + " %");
        // -1 matches no status constant, so a missing extra shows "Unknown".
        tv_estado.setText("Status: " + estado(bateria.getIntExtra(BatteryManager.EXTRA_STATUS, -1)));
        // EXTRA_PLUGGED is 0 while running on battery. The default of -1 only appears when the
        // extra is missing, and fuente maps it to "Unknown".
        tv_fuente.setText("Power source: " + fuente(bateria.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)));
        tv_salud.setText("Health: " + salud(bateria.getIntExtra(BatteryManager.EXTRA_HEALTH, -1)));
        // The temperature comes in tenths of a degree Celsius, the voltage in millivolts.
        tv_temperatura.setText("Temperature: "
                + bateria.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f + " °C");
        // Shown in raw millivolts, without conversion.
        tv_voltaje.setText("Voltage: " + bateria.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) + " mV");
        // getStringExtra gives null when the extra is absent, and string concatenation then prints
        // "null".
        tv_tecnologia.setText("Technology: " + bateria.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY));
    }

    @Override
    protected void onBackPressedMethodContent() {
        RevSDK.onBackActivity(this, Splash_4_MenuPrincipal_Activity.class, null);
    }

    /**
     * BATTERY_STATUS_UNKNOWN has no case of its own and reaches default, which gives the same
     * word.
     */
    private static String estado(int estado) {
        switch (estado) {
            case BatteryManager.BATTERY_STATUS_CHARGING: return "Charging";
            case BatteryManager.BATTERY_STATUS_DISCHARGING: return "Discharging";
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING: return "Not charging";
            case BatteryManager.BATTERY_STATUS_FULL: return "Full";
            default: return "Unknown";
        }
    }

    /**
     * Each case matches a single value, so a combination of plug flags, such as AC together with
     * USB, falls to "Unknown".
     */
    private static String fuente(int fuente) {
        switch (fuente) {
            case 0: return "Battery";
            case BatteryManager.BATTERY_PLUGGED_AC: return "AC charger";
            case BatteryManager.BATTERY_PLUGGED_USB: return "USB";
            case BatteryManager.BATTERY_PLUGGED_WIRELESS: return "Wireless";
            case BatteryManager.BATTERY_PLUGGED_DOCK: return "Dock";
            default: return "Unknown";
        }
    }

    /**
     * BATTERY_HEALTH_UNKNOWN and any code not listed here reach default.
     */
    private static String salud(int salud) {
        switch (salud) {
            case BatteryManager.BATTERY_HEALTH_GOOD: return "Good";
            case BatteryManager.BATTERY_HEALTH_OVERHEAT: return "Overheat";
            case BatteryManager.BATTERY_HEALTH_DEAD: return "Dead";
            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE: return "Over voltage";
            case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE: return "Failure";
            case BatteryManager.BATTERY_HEALTH_COLD: return "Cold";
            default: return "Unknown";
        }
    }
}
