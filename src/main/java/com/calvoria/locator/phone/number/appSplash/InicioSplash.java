/*
 * Shows one of five splash themes and, on tap, opens the matching feature screen. The caller
 * passes the theme number in the "idApp" extra, defaulting to 1. onCreateMethodContent uses that
 * number to choose the background, logo and start image from three parallel arrays. pulsoStart
 * uses the same idApp to choose the next activity, then clears the task and closes this screen.
 * Back goes to SplashAppsList through RevSDK.
 */
package com.calvoria.locator.phone.number.appSplash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calvoria.locator.phone.number.R;
import com.calvoria.locator.phone.number.SplashAppsList;
import com.calvoria.locator.phone.number.appSplash.a_wifispeed.Splash_1_MainMenu;
import com.calvoria.locator.phone.number.appSplash.b_videoplayer.Splash_2_MenuPrincipal_Activity;
import com.calvoria.locator.phone.number.appSplash.c_equalizer.Splash_3_Info_Activity;
import com.calvoria.locator.phone.number.appSplash.d_batterysaver.Splash_4_MenuPrincipal_Activity;
import com.calvoria.locator.phone.number.appSplash.e_volumebooster.Splash_5_InfomaActivity;
import com.revsdk.pub.in.ActivityRevSDK;
import com.revsdk.pub.in.RevSDK;

public class InicioSplash extends ActivityRevSDK {

    LinearLayout llFondo;
    ImageView imgLogo, imgBtnStart;
    int idApp;

    /**
     * The three arrays are parallel and indexed by idApp-1, and entry k matches case k+1 in
     * pulsoStart; for example, idApp 2 uses index 1 of each array and opens
     * Splash_2_MenuPrincipal_Activity.
     */
    public static final int []  listaLogos = new int [] {
                                    R.mipmap.splas_1_logo,
                                    R.mipmap.splas_2_logo_video,
                                    R.mipmap.splas_3_logo,
                                    R.mipmap.splas_4_logo,
                                    R.mipmap.splas_5_logo
                                    };
    private int []  listaStart = new int [] {
            R.mipmap.splas_1_taptostart,
            R.mipmap.splas_2_tap_start,
            R.mipmap.splas_3_start,
            R.mipmap.splas_4_start,
            R.mipmap.splas_5_start
    };
    private int []  listaFondos = new int [] {
            R.mipmap.splas_1_fondo,
            R.mipmap.splas_2_fondo_principal,
            R.mipmap.splas_3_fondo,
            R.mipmap.splas_4_fondo,
            R.mipmap.splas_5_fondo_general
    };


    @Override
    protected void onCreateMethodContent() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_iniciosplash);

        setBanner(R.id.hueco_banner);

        llFondo = (LinearLayout) findViewById(R.id.llFondo);

        imgLogo = (ImageView) findViewById(R.id.imgLogo);
        imgBtnStart = (ImageView) findViewById(R.id.imgBtnStart);

        Intent i = getIntent();

        // The lookups below need idApp to be 1 to 5, because any other value indexes outside the
        // five-entry arrays before pulsoStart's default case can apply.
        idApp = i.getIntExtra("idApp", 1);

        llFondo.setBackgroundResource(listaFondos[idApp-1]);
        imgLogo.setImageResource(listaLogos[idApp-1]);
        imgBtnStart.setImageResource(listaStart[idApp-1]);

        // idApp is already set by this point, so the click uses the same theme number that chose
        // the images.
        imgBtnStart.setOnClickListener((View view) -> {
            pulsoStart();
        });
    }

    @Override
    protected void onBackPressedMethodContent() {
        RevSDK.onBackActivity(this, SplashAppsList.class, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Maps idApp to one of five activities, and any other value falls back to Splash_1_MainMenu.
     */
    private void pulsoStart(){
        Intent i = null;
        switch(idApp) {
            case 1:
                i = new Intent(this, Splash_1_MainMenu.class);
                break;
            case 2:
                i = new Intent(this, Splash_2_MenuPrincipal_Activity.class);
                break;
            case 3:
                i = new Intent(this, Splash_3_Info_Activity.class);
                break;
            case 4:
                i = new Intent(this, Splash_4_MenuPrincipal_Activity.class);
                break;
            case 5:
                i = new Intent(this, Splash_5_InfomaActivity.class);
                break;
            default:
                i = new Intent(this, Splash_1_MainMenu.class);
                break;
        }

        // NEW_TASK with CLEAR_TASK empties the task first, so the chosen screen becomes its only
        // activity, and finish() then drops this splash as well.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }
}
