/*
 * Builds the app entries at run time. For each name in listaNombres it creates a TextView with the
 * logo at the same index of InicioSplash.listaLogos and a click handler that starts InicioSplash
 * with the extra idApp and finishes this screen. Back leaves the whole app through RevSDK.exitApp.
 * onCreate adds nothing to super, so all setup sits in onCreateMethodContent.
 */
package com.calvoria.locator.phone.number;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvoria.locator.phone.number.appSplash.InicioSplash;
import com.revsdk.pub.in.ActivityRevSDK;
import com.revsdk.pub.in.RevSDK;

/**
 * The launcher hub: one entry per app, in InicioSplash's idApp order (entry n opens app n),
 * with InicioSplash's logos.
 */
public class SplashAppsList extends ActivityRevSDK {

    LinearLayout ll_apps;

    /**
     * Index n names entry n, which is drawn with listaLogos[n] and opens idApp n + 1. listaLogos
     * needs at least as many elements as this array, or the logo lookup throws.
     */
    private String [] listaNombres = new String [] {
            "Wi-Fi speed", "Video player", "Equalizer", "Battery saver", "Volume booster"
    };

    @Override
    protected void onCreateMethodContent() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash_apps_list);

        setBanner(R.id.hueco_banner);

        ll_apps = (LinearLayout) findViewById(R.id.ll_apps);
        for (int n = 0; n < listaNombres.length; n++) {
            // One-based: the first entry sends idApp 1. It is copied into a final local so each
            // lambda captures its own iteration's value.
            final int idApp = n + 1;
            TextView entrada = new TextView(this);
            entrada.setText(listaNombres[n]);
            entrada.setTextSize(22);
            entrada.setCompoundDrawablesWithIntrinsicBounds(InicioSplash.listaLogos[n], 0, 0, 0);
            entrada.setCompoundDrawablePadding(24);
            entrada.setPadding(24, 24, 24, 24);
            // finish() after startActivity takes the hub off the back stack once an app is chosen.
            entrada.setOnClickListener((View view) -> {
                Intent i = new Intent(this, InicioSplash.class);
                i.putExtra("idApp", idApp);
                startActivity(i);
                finish();
            });
            ll_apps.addView(entrada);
        }
    }

    @Override
    protected void onBackPressedMethodContent() {
        RevSDK.exitApp(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
