/*
 * Lets the user pick one of four battery-saving modes and applies the chosen one by writing system
 * settings. On open, the stored mode number (1–4) is read from the ModoPersonalizado preferences
 * and its indicator is lit, and notification policy access is requested if it is missing. Tapping
 * a mode shows an information panel. Confirming with OK fills shared fields with that mode's
 * values, passes them to the static optimizarCarga, which writes the settings, and stores the mode
 * number. The custom mode instead opens its own screen in a fresh task.
 */
package com.calvoria.locator.phone.number.appSplash.d_batterysaver;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calvoria.locator.phone.number.R;
import com.revsdk.pub.in.ActivityRevSDK;
import com.revsdk.pub.in.RevSDK;

public class SeleccionModoAhorro_Activity extends ActivityRevSDK {

    ImageView img_btn_general, img_btn_night, img_btn_super_saver, img_btn_custom;
    ImageView img_check_general, img_check_night, img_check_super_saver, img_check_custom;
    ImageView img_modo, img_btn_cancel, img_btn_ok;
    LinearLayout ll_informacion;
    /**
     * True while the information panel is showing. The four mode buttons do nothing until OK or
     * cancel closes it, so a second mode cannot replace the one being previewed.
     */
    boolean viendoInformacion = false;

    /**
     * pulsado holds the last previewed mode (1–3, or 0 before any preview) and is read when OK is
     * pressed. valorBrillo, tiempoEspera and the three flags below are filled by a cargarModo
     * method and then read by optimizarCarga(), so they must be set before that call.
     */
    int valorBrillo, modoAhorro, pulsado, tiempoEspera;
    boolean tieneVibracion, tieneWifi, tieneBluetooth;
    SharedPreferences prefe;
    Intent i;
    private static int CUSTOM = 1;


    @Override
    protected void onCreateMethodContent() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash_4_seleccion_modo_ahorro);
        setBanner(R.id.huecobanner);
        // Shows the notification policy access dialog on open when that access is missing; the
        // same check is repeated whenever a mode is applied.
        checkPermission();

        prefe = getSharedPreferences("ModoPersonalizado", Context.MODE_PRIVATE);
        // Defaults to 1 when nothing has been stored yet, so the general mode shows as active on
        // first launch.
        modoAhorro = prefe.getInt("modoAhorro", 1);

        ll_informacion = (LinearLayout) findViewById(R.id.ll_informacion);
        img_btn_general = (ImageView) findViewById(R.id.img_btn_general);
        img_btn_night = (ImageView) findViewById(R.id.img_btn_night);
        img_btn_super_saver = (ImageView) findViewById(R.id.img_btn_super_saver);
        img_btn_custom = (ImageView) findViewById(R.id.img_btn_custom);

        img_check_general = (ImageView) findViewById(R.id.img_check_general);
        img_check_night = (ImageView) findViewById(R.id.img_check_night);
        img_check_super_saver = (ImageView) findViewById(R.id.img_check_super_saver);
        img_check_custom = (ImageView) findViewById(R.id.img_check_custom);

        img_modo = (ImageView) findViewById(R.id.img_modo);
        img_btn_cancel = (ImageView) findViewById(R.id.img_btn_cancel);
        img_btn_ok = (ImageView) findViewById(R.id.img_btn_ok);

        // Starts hidden; the mode buttons show it, and OK or cancel hide it again.
        ll_informacion.setVisibility(View.INVISIBLE);

        // Lights only the stored mode's indicator; a value outside 1–4 leaves all four unlit.
        switch (modoAhorro) {
            case 1:
                img_check_general.setImageResource(R.mipmap.splas_4_indicador_activo);
                break;
            case 2:
                img_check_night.setImageResource(R.mipmap.splas_4_indicador_activo);
                break;
            case 3:
                img_check_super_saver.setImageResource(R.mipmap.splas_4_indicador_activo);
                break;
            case 4:
                img_check_custom.setImageResource(R.mipmap.splas_4_indicador_activo);
                break;

        }
    }

    @Override
    protected void onBackPressedMethodContent() {
        // Back returns to the battery saver menu through RevSDK rather than a plain finish.
        RevSDK.onBackActivity(this, Splash_4_MenuPrincipal_Activity.class, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Single click handler for every button on this screen, dispatched by view id.
     */
    public void megaOnClickSeleccionModoAhorro(View v) {
        switch (v.getId()) {
            case R.id.img_btn_general:
                if (viendoInformacion == false) {
                    ll_informacion.setVisibility(View.VISIBLE);
                    img_modo.setImageResource(R.mipmap.splas_4_general);
                    viendoInformacion = true;
                    // Remembered for OK; the mode is neither applied nor stored until then.
                    pulsado = 1;
                }
                break;
            case R.id.img_btn_night:
                if (viendoInformacion == false) {
                    ll_informacion.setVisibility(View.VISIBLE);
                    img_modo.setImageResource(R.mipmap.splas_4_night);
                    viendoInformacion = true;
                    pulsado = 2;
                }
                break;
            case R.id.img_btn_super_saver:
                if (viendoInformacion == false) {
                    ll_informacion.setVisibility(View.VISIBLE);
                    img_modo.setImageResource(R.mipmap.splas_4_super_saver);
                    viendoInformacion = true;
                    pulsado = 3;
                }
                break;
            case R.id.img_btn_custom:
                if (viendoInformacion == false) {
                    // The custom mode skips the preview panel. It opens its own screen as the root
                    // of a new, cleared task and finishes this one with no transition animation.
                    i = new Intent(this, ModoAhorroPersonalizado_Activity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(i);
                    overridePendingTransition(0, 0);
                    finish();
                }
                break;
            case R.id.img_btn_cancel:
                // Cancel only hides the panel; pulsado keeps its previous value.
                viendoInformacion = false;
                ll_informacion.setVisibility(View.INVISIBLE);
                break;
            case R.id.img_btn_ok:
                // With pulsado 0 (OK before any preview), no case matches and the current
                // modoAhorro is stored again. Example: preview night, then OK, gives modoAhorro 2,
                // lights the night indicator and applies the night values.
                switch (pulsado) {
                    case 1:
                        modoAhorro = 1;
                        // Clears all four indicators first, so only the chosen one ends up lit.
                        limpiarSelectores();
                        img_check_general.setImageResource(R.mipmap.splas_4_indicador_activo);
                        cargarModoGeneral();
                        break;
                    case 2:
                        modoAhorro = 2;
                        limpiarSelectores();
                        img_check_night.setImageResource(R.mipmap.splas_4_indicador_activo);
                        cargarModoNoche();
                        break;
                    case 3:
                        modoAhorro = 3;
                        limpiarSelectores();
                        img_check_super_saver.setImageResource(R.mipmap.splas_4_indicador_activo);
                        cargarModoSuper();
                        break;
                }
                // Committed synchronously after the switch, whichever branch ran, so the mode is
                // lit again the next time the screen opens.
                SharedPreferences.Editor editor = prefe.edit();
                editor.putInt("modoAhorro", modoAhorro);
                editor.commit();
                viendoInformacion = false;
                ll_informacion.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * General mode is 50% brightness (127 of 255) and timeout index 2 (30 s), keeps vibration and
     * Wi-Fi, and turns Bluetooth off. On API 23+ the settings are written only when notification
     * policy access is granted; otherwise the access dialog is shown and nothing is written.
     */
    private void cargarModoGeneral() {
        valorBrillo = 50;
        tiempoEspera = 2;
        tieneVibracion = true;
        tieneWifi = true;
        tieneBluetooth = false;

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Check if the notification policy access has been granted for the app.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            if (!notificationManager.isNotificationPolicyAccessGranted()) {
                showPhoneSettingsPermissionDialog(this);
            } else {
                optimizarCarga();
            }
        } else {
            optimizarCarga();
        }
    }

    /**
     * Night mode is 10% brightness (25 of 255) and timeout index 1 (15 s), keeps vibration and
     * Wi-Fi, and turns Bluetooth off. It uses the same access check as the general mode.
     */
    private void cargarModoNoche() {
        valorBrillo = 10;
        tiempoEspera = 1;
        tieneVibracion = true;
        tieneWifi = true;
        tieneBluetooth = false;
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Check if the notification policy access has been granted for the app.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            if (!notificationManager.isNotificationPolicyAccessGranted()) {
                showPhoneSettingsPermissionDialog(this);
            } else {
                optimizarCarga();
            }
        } else {
            optimizarCarga();
        }
    }

    /**
     * Super saver uses the same brightness and timeout as night, but also silences the ringer and
     * turns off Wi-Fi and Bluetooth.
     */
    private void cargarModoSuper() {
        valorBrillo = 10;
        tiempoEspera = 1;
        tieneVibracion = false;
        tieneWifi = false;
        tieneBluetooth = false;

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Check if the notification policy access has been granted for the app.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            if (!notificationManager.isNotificationPolicyAccessGranted()) {
                showPhoneSettingsPermissionDialog(this);
            } else {
                optimizarCarga();
            }
        } else {
            optimizarCarga();
        }

    }

    /**
     * isNotificationPolicyAccessGranted exists only from API 23, so older versions skip the check
     * and show no dialog.
     */
    private void checkPermission() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Check if the notification policy access has been granted for the app.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            if (!notificationManager.isNotificationPolicyAccessGranted()) {
                showPhoneSettingsPermissionDialog(this);
            }
        }
    }

    /**
     * Static, so it can run with any Context. The positive button opens the system notification
     * policy access settings, and the negative button just closes the dialog.
     */
    static void showPhoneSettingsPermissionDialog(final Context context) {
        new AlertDialog.Builder(context).setMessage("Please give the permission to change phone settings. \n Thanks ").setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                Intent intent = new Intent(android.provider.Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
                context.startActivity(intent);

            }

        }).setNegativeButton(android.R.string.no, null).show();
    }

    /**
     * Passes this screen's current field values to the static overload below.
     */
    private void optimizarCarga() {
        optimizarCarga(this, valorBrillo, tiempoEspera, tieneVibracion, tieneWifi, tieneBluetooth);
    }

    /**
     * Writes the mode's values into system settings. Settings.System writes need write-settings
     * permission, which the menu checks before opening this screen. Also used by the custom mode
     * and the fast charge screens.
     */
    static void optimizarCarga(Context context, int valorBrillo, int tiempoEspera, boolean tieneVibracion,
                               boolean tieneWifi, boolean tieneBluetooth) {
        int bright, time;
        // Maps the timeout index to milliseconds: 1→15 s, 2→30 s, 3→1 min, 4→2 min, 5→5 min, 6→10
        // min. Any other value, such as 0, falls back to 15 s.
        switch (tiempoEspera) {
            case 1:
                time = 15000;
                break;
            case 2:
                time = 30000;
                break;
            case 3:
                time = 60000;
                break;
            case 4:
                time = 120000;
                break;
            case 5:
                time = 300000;
                break;
            case 6:
                time = 600000;
                break;
            default:
                time = 15000;
                break;
        }
        //Se modifica el tiempo de bloqueo de pantalla
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, time);

        // Scales the percentage to the 0–255 brightness range with integer division, e.g. 50 → 127
        // and 10 → 25, and switches to manual brightness so that the value takes effect. A
        // negative value switches to automatic brightness instead.
        if (valorBrillo >= 0) {
            //configurar el brillo de la pantalla
            bright = (valorBrillo * 255) / 100;
            Settings.System.putInt(context.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS_MODE,
                    Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
            Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, bright);
        } else {
            Settings.System.putInt(context.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS_MODE,
                    Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
        }

        // Each flag can only turn something off. A false value silences the ringer, disables Wi-Fi
        // or disables Bluetooth; a true value leaves the current state untouched.
        if (tieneVibracion == false) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        }
        if (tieneWifi == false) {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // Disables Wi-Fi only when it is currently on.
            if (wifiManager.isWifiEnabled()) {
                wifiManager.setWifiEnabled(false);
            }
        }
        if (tieneBluetooth == false) {
            BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            // getDefaultAdapter returns null on devices without Bluetooth, so the step is skipped
            // there.
            if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled())
                mBluetoothAdapter.disable();
        }
    }

    /**
     * Resets all four indicators, including custom, to the inactive image.
     */
    private void limpiarSelectores() {
        img_check_general.setImageResource(R.mipmap.splas_4_base_indicador);
        img_check_night.setImageResource(R.mipmap.splas_4_base_indicador);
        img_check_super_saver.setImageResource(R.mipmap.splas_4_base_indicador);
        img_check_custom.setImageResource(R.mipmap.splas_4_base_indicador);
    }

}
