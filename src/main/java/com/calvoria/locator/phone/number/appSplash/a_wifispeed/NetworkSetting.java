/*
 * Network-settings screen in which almost every action ends by opening the system data-roaming
 * settings page. The data and roaming buttons switch to an "on" image and ask in a non-cancelable
 * dialog before opening that page, and onResume puts both back to their "off" images when the user
 * returns. Auto, WCDMA and GSM act as mutually exclusive image toggles; turning WCDMA or GSM on
 * also opens the settings page. The network-mode and roaming panels start hidden, and their
 * OK/cancel buttons only hide them again. The OK button clears the task and returns to
 * Splash_1_MainMenu without an animation.
 */
package com.calvoria.locator.phone.number.appSplash.a_wifispeed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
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

public class NetworkSetting extends ActivityRevSDK {

    /**
     * Both panels begin INVISIBLE, and every visibility call in this class sets them INVISIBLE.
     */
    LinearLayout ll_network_mode, ll_roaming;
    ImageView img_btn_activate_g, img_btn_roaming, img_btn_networkmode, img_btn_cancel_network, img_btn_ok_settings;
    ImageView img_btn_auto, img_btn_wcdma, img_btn_gsm;
    ImageView img_btn_ok_roaming, img_btn_cancel_roaming;
    /**
     * auto_activado, wcdma_activado and gsm_activado record which network-type image shows as on,
     * and the click handlers keep at most one of them true.
     */
    boolean roaming_activado, auto_activado, wcdma_activado, gsm_activado, g_activado, viveComprobarDatos;
    /**
     * Shared by the click handlers that build navigation intents; each one replaces it before use.
     */
    Intent i;

    @Override
    protected void onCreateMethodContent() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash_1_network_setting_screen);

        setBanner(R.id.ll_huecobanner);

        roaming_activado = false;
        g_activado = false;
        viveComprobarDatos = true;

        ll_network_mode = (LinearLayout)findViewById(R.id.ll_network_mode);
        ll_roaming = (LinearLayout)findViewById(R.id.ll_roaming);

        ll_network_mode.setVisibility(View.INVISIBLE);
        ll_roaming.setVisibility(View.INVISIBLE);

        img_btn_activate_g = (ImageView)findViewById(R.id.img_btn_activate_g);
        img_btn_roaming = (ImageView)findViewById(R.id.img_btn_roaming);
        img_btn_networkmode = (ImageView)findViewById(R.id.img_btn_networkmode);
        img_btn_ok_settings = (ImageView)findViewById(R.id.img_btn_ok_settings);

        img_btn_activate_g.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The "on" image is set before the dialog appears and stays on even after CANCEL,
                // until onResume next runs and resets it to "off".
                img_btn_activate_g.setImageResource(R.mipmap.splas_1_activatedata_on);

                AlertDialog.Builder builder = new AlertDialog.Builder(NetworkSetting.this);
                builder.setMessage("Do you want to open the settings screen and activate movile data?");
                // Because the dialog is not cancelable, back or an outside tap can't close it; the
                // user must choose OK or CANCEL.
                builder.setCancelable(false);
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // This opens the data-roaming settings page even though the dialog offers
                        // mobile data.
                        startActivity(new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS));
                    }
                });

                // CANCEL only closes the dialog and leaves the button image as set above.
                builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });

                builder.show();

            }
        });
        img_btn_roaming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This follows the same pattern as the data button: the image is set on first,
                // asked about next, and reset by onResume.
                img_btn_roaming.setImageResource(R.mipmap.splas_1_activateroaming_on);

                AlertDialog.Builder builder = new AlertDialog.Builder(NetworkSetting.this);
                builder.setMessage("Do you want to open the settings screen and activate roaming?");
                builder.setCancelable(false);
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        startActivity(new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS));
                    }
                });

                builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });

                builder.show();

            }
        });
        img_btn_networkmode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(NetworkSetting.this);
                // Unlike the other two buttons, this one does not change any image before asking.
                builder.setMessage("Do you want to open the settings screen and change the network type?");
                builder.setCancelable(false);
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // This uses the same settings action as the data and roaming buttons.
                        startActivity(new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS));

                    }
                });

                builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });

                builder.show();
            }
        });
        img_btn_ok_settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                i = new Intent(NetworkSetting.this, Splash_1_MainMenu.class);
                // CLEAR_TASK with NEW_TASK makes the menu the only activity in the task, and
                // overridePendingTransition(0, 0) suppresses the switch animation.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                overridePendingTransition(0, 0);
                finish();
            }
        });

        // All three toggles start off, which matches the images the layout shows before any tap.
        auto_activado = false;
        wcdma_activado = false;
        gsm_activado = false;
        img_btn_auto = (ImageView)findViewById(R.id.img_btn_auto);
        img_btn_wcdma = (ImageView)findViewById(R.id.img_btn_wcdma);
        img_btn_gsm = (ImageView)findViewById(R.id.img_btn_gsm);
        img_btn_cancel_network = (ImageView)findViewById(R.id.img_btn_cancel_network);
        img_btn_auto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Auto, WCDMA and GSM act like a radio group: switching one on switches the other
                // two off, in their images and their *_activado flags.
                if(!auto_activado) {
                    auto_activado = true;
                    wcdma_activado = false;
                    gsm_activado = false;
                    img_btn_auto.setImageResource(R.mipmap.splas_1_auto_on);
                    img_btn_wcdma.setImageResource(R.mipmap.splas_1_wcdma_off);
                    img_btn_gsm.setImageResource(R.mipmap.splas_1_gsm_off);
                }
                else {
                    auto_activado = false;
                    img_btn_auto.setImageResource(R.mipmap.splas_1_auto_off);
                }
            }
        });
        // WCDMA follows the radio-group rule like Auto, but switching it on also opens the
        // settings page; switching it off only changes the image.
        img_btn_wcdma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(!wcdma_activado) {
                    wcdma_activado = true;
                    auto_activado = false;
                    gsm_activado = false;

                    // The settings page launches before the images change, but the change still
                    // shows on return because onResume resets only the data and roaming images.
                    startActivity(new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS));

                    img_btn_wcdma.setImageResource(R.mipmap.splas_1_wcdma_on);
                    img_btn_auto.setImageResource(R.mipmap.splas_1_auto_off);
                    img_btn_gsm.setImageResource(R.mipmap.splas_1_gsm_off);
                }
                else {
                    wcdma_activado = false;
                    img_btn_wcdma.setImageResource(R.mipmap.splas_1_wcdma_off);
                }
            }
        });
        // This mirrors the WCDMA handler with the GSM and WCDMA roles swapped.
        img_btn_gsm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(!gsm_activado) {
                    gsm_activado = true;
                    auto_activado = false;
                    wcdma_activado = false;
                    startActivity(new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS));
                    img_btn_gsm.setImageResource(R.mipmap.splas_1_gsm_on);
                    img_btn_wcdma.setImageResource(R.mipmap.splas_1_wcdma_off);
                    img_btn_auto.setImageResource(R.mipmap.splas_1_auto_off);
                }
                else {
                    gsm_activado = false;
                    img_btn_gsm.setImageResource(R.mipmap.splas_1_gsm_off);
                }
            }
        });
        img_btn_cancel_network.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This hides the panel without touching the toggle flags or images, so the choice
                // made in it remains.
                ll_network_mode.setVisibility(View.INVISIBLE);
            }
        });
        img_btn_ok_roaming = (ImageView)findViewById(R.id.img_btn_ok_roaming);
        img_btn_cancel_roaming = (ImageView)findViewById(R.id.img_btn_cancel_roaming);
        img_btn_ok_roaming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The roaming image is set to "on" here, but returning from the settings page runs
                // onResume, which sets it back to "off".
                startActivity(new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS));
                img_btn_roaming.setImageResource(R.mipmap.splas_1_activateroaming_on);

                ll_roaming.setVisibility(View.INVISIBLE);
            }
        });
        img_btn_cancel_roaming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling resets the roaming image straight away rather than waiting for
                // onResume.
                img_btn_roaming.setImageResource(R.mipmap.splas_1_activateroaming_off);

                ll_roaming.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    protected void onBackPressedMethodContent() {
        // Back leaves through RevSDK to this feature's main menu rather than to the app list.
        RevSDK.onBackActivity(this, Splash_1_MainMenu.class, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * onResume runs after the first create and after each return from the settings page, so the
     * data and roaming buttons show "off" whenever the screen comes to the front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        img_btn_activate_g.setImageResource(R.mipmap.splas_1_activatedata_off);
        img_btn_roaming.setImageResource(R.mipmap.splas_1_activateroaming_off);
    }
}
