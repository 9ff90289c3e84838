package com.calvoria.locator.phone.number.appSplash.d_batterysaver;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.calvoria.locator.phone.number.R;
import com.revsdk.pub.in.ActivityRevSDK;
import com.revsdk.pub.in.RevSDK;

/**
 * Fast charge: shows the battery level and whether it is charging; the button writes the settings
 * that drain least while charging.
 */
public class CargadorRapido_Activity extends ActivityRevSDK {

    TextView tv_nivel, tv_cargando;

    @Override
    protected void onCreateMethodContent() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash_4_cargador_rapido);
        setBanner(R.id.huecobanner);

        tv_nivel = (TextView) findViewById(R.id.tv_nivel);
        tv_cargando = (TextView) findViewById(R.id.tv_cargando);

        // ACTION_BATTERY_CHANGED is sticky: registering without a receiver returns its last value.
        Intent bateria = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int estado = bateria.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        tv_nivel.setText(bateria.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100
                / bateria.getIntExtra(BatteryManager.EXTRA_SCALE, 100) + " %");
        tv_cargando.setText(estado == BatteryManager.BATTERY_STATUS_CHARGING
                || estado == BatteryManager.BATTERY_STATUS_FULL ? "Charging" : "Not charging");
    }

    @Override
    protected void onBackPressedMethodContent() {
        RevSDK.onBackActivity(this, Splash_4_MenuPrincipal_Activity.class, null);
    }

    /**
     * As super saver: 10 % brightness, 15 s screen timeout, wifi and bluetooth off; the ringer is
     * left as it is.
     */
    public void optimizarCargaRapida(View v) {
        SeleccionModoAhorro_Activity.optimizarCarga(this, 10, 1, true, false, false);
    }
}
