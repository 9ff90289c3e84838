/*
 * Edits the custom saving mode. onCreate loads the stored values into a brightness bar, a
 * six-button timeout group and three checkboxes. The OK button writes them back with modoAhorro
 * set to 4, then applies them. Applying goes through SeleccionModoAhorro_Activity.optimizarCarga;
 * on API 23 and above without notification policy access, its permission dialog opens instead, so
 * the values are then stored but not applied.
 */
package com.calvoria.locator.phone.number.appSplash.d_batterysaver;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import com.calvoria.locator.phone.number.R;
import com.revsdk.pub.in.ActivityRevSDK;
import com.revsdk.pub.in.RevSDK;

/**
 * Custom saving mode (4): brightness %, screen timeout (the six steps of optimizarCarga),
 * vibration, wifi and bluetooth, kept in the "ModoPersonalizado" preferences.
 */
public class ModoAhorroPersonalizado_Activity extends ActivityRevSDK {

    SeekBar sb_brillo;
    RadioGroup rg_tiempo_espera;
    CheckBox cb_vibracion, cb_wifi, cb_bluetooth;
    /**
     * Opened once in onCreateMethodContent; both loading and saving go through it.
     */
    SharedPreferences prefe;

    @Override
    protected void onCreateMethodContent() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash_4_modo_ahorro_personalizado);
        setBanner(R.id.huecobanner);

        prefe = getSharedPreferences("ModoPersonalizado", Context.MODE_PRIVATE);
        sb_brillo = (SeekBar) findViewById(R.id.sb_brillo);
        rg_tiempo_espera = (RadioGroup) findViewById(R.id.rg_tiempo_espera);
        cb_vibracion = (CheckBox) findViewById(R.id.cb_vibracion);
        cb_wifi = (CheckBox) findViewById(R.id.cb_wifi);
        cb_bluetooth = (CheckBox) findViewById(R.id.cb_bluetooth);

        // Shows the saved values; before the first save, those of the general mode.
        sb_brillo.setProgress(prefe.getInt("valorBrillo", 50));
        // The six radio buttons are the timeout steps 1-6, in order.
        ((RadioButton) rg_tiempo_espera.getChildAt(prefe.getInt("tiempoEspera", 2) - 1)).setChecked(true);
        // Keys and defaults here must match those written in guardarModoPersonalizado, or a saved
        // value would not show when the screen reopens.
        cb_vibracion.setChecked(prefe.getBoolean("tieneVibracion", true));
        cb_wifi.setChecked(prefe.getBoolean("tieneWifi", true));
        cb_bluetooth.setChecked(prefe.getBoolean("tieneBluetooth", false));
    }

    @Override
    protected void onBackPressedMethodContent() {
        RevSDK.onBackActivity(this, SeleccionModoAhorro_Activity.class, null);
    }

    /**
     * OK: stores the values and modoAhorro = 4, then writes them to the system settings, behind
     * the same notification policy check as the other modes.
     */
    public void guardarModoPersonalizado(View v) {
        int valorBrillo = sb_brillo.getProgress();
        // The position of the checked button plus one gives the step. For example, the third
        // button gives 3, which onCreate turns back into child 2.
        int tiempoEspera = rg_tiempo_espera.indexOfChild(
                findViewById(rg_tiempo_espera.getCheckedRadioButtonId())) + 1;

        SharedPreferences.Editor editor = prefe.edit();
        editor.putInt("modoAhorro", 4);
        editor.putInt("valorBrillo", valorBrillo);
        editor.putInt("tiempoEspera", tiempoEspera);
        editor.putBoolean("tieneVibracion", cb_vibracion.isChecked());
        editor.putBoolean("tieneWifi", cb_wifi.isChecked());
        editor.putBoolean("tieneBluetooth", cb_bluetooth.isChecked());
        // commit writes synchronously, so the values are stored before optimizarCarga or the
        // dialog runs.
        editor.commit();

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Below API 23 the short-circuit skips isNotificationPolicyAccessGranted, which only
        // exists from API 23 on.
        if (android.os.Build.VERSION.SDK_INT >= 23 && !notificationManager.isNotificationPolicyAccessGranted()) {
            SeleccionModoAhorro_Activity.showPhoneSettingsPermissionDialog(this);
        } else {
            // The arguments follow the order used for fast charge: brightness percent, timeout
            // step, vibration, wifi, bluetooth.
            SeleccionModoAhorro_Activity.optimizarCarga(this, valorBrillo, tiempoEspera,
                    cb_vibracion.isChecked(), cb_wifi.isChecked(), cb_bluetooth.isChecked());
        }
    }
}
