/*
 * Main menu of the Wi-Fi feature, with buttons that open NetworkSetting or SpeedTest only after
 * the two Wi-Fi permissions are held. checkPermissions runs once at creation and again whenever a
 * button is tapped without permission. It builds a fresh Permissions object each time.
 * onRequestPermissionsResult re-checks both permissions through EasyPermissions and stores the
 * outcome in perms.allGranted, which the buttons read. Back either returns to SplashAppsList or
 * exits the app, depending on the shared preference "enabled".
 */
package com.calvoria.locator.phone.number.appSplash.a_wifispeed;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.calvoria.locator.phone.number.R;
import com.calvoria.locator.phone.number.SplashAppsList;
import com.calvoria.locator.phone.number.Utils.Permissions;
import com.revsdk.pub.core.util.SharedPrefs;
import com.revsdk.pub.in.ActivityRevSDK;
import com.revsdk.pub.in.RevSDK;

import pub.devrel.easypermissions.EasyPermissions;

public class Splash_1_MainMenu extends ActivityRevSDK {

    ImageView img_btn_network;
    ImageView img_btn_speed;
    Intent i;
    /**
     * Both button handlers read allGranted from this object, so it must be set before the first
     * tap; the checkPermissions call at the end of onCreateMethodContent does that.
     */
    Permissions perms;
    String[] permis;


    @Override
    protected void onCreateMethodContent() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash_1_main_menu_screen);

        setBanner(R.id.ll_huecobanner);

        img_btn_network = (ImageView)findViewById(R.id.img_btn_network);
        img_btn_speed = (ImageView)findViewById(R.id.img_btn_speed);

        img_btn_network.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both menu buttons navigate only when perms.allGranted is set; otherwise they ask
                // for the permissions again.
                if (perms.allGranted){
                    i = new Intent(Splash_1_MainMenu.this, NetworkSetting.class);
                    // Clearing the task leaves the chosen screen as the only activity, and that
                    // screen's back handler returns here.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(i);
                    overridePendingTransition(0,0);
                    finish();
                }else {
                    checkPermissions();
                }


            }
        });

        img_btn_speed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (perms.allGranted){
                    i = new Intent(Splash_1_MainMenu.this, SpeedTest.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(i);
                    overridePendingTransition(0,0);
                    finish();
                }else {
                    checkPermissions();
                }
            }
        });

        // The check runs after the listeners are attached but still during creation, so perms is
        // non-null before any tap can reach a handler.
        checkPermissions();

    }

    @Override
    protected void onBackPressedMethodContent() {
        // When "enabled" is false, back returns to the splash app list; when it is true, back
        // exits the app.
        if (!(Boolean)SharedPrefs.getValue(this,"enabled",Boolean.class)) {
            RevSDK.onBackActivity(this, SplashAppsList.class, null);
        }else {
            RevSDK.exitApp(this);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    private void checkPermissions() {
        permis = new String[]{"android.permission.ACCESS_WIFI_STATE","android.permission.CHANGE_WIFI_STATE"};
        perms= new Permissions(this,permis);
        // The value hasAllPerms returns is discarded here, so the buttons depend only on the
        // allGranted field.
        perms.hasAllPerms();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both permissions are queried again rather than reading grantResults, so allGranted
        // becomes true only when both are held, whichever request triggered this callback.
        permis = new String[]{"android.permission.ACCESS_WIFI_STATE","android.permission.CHANGE_WIFI_STATE"};
        if (EasyPermissions.hasPermissions(this, permis)){
            perms.allGranted=true;
        }else {
            perms.allGranted=false;
        }
        // The results are forwarded to EasyPermissions after allGranted is updated, so that
        // library's own result handling still runs.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
