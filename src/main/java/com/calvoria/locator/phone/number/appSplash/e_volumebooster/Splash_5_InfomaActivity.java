/*
 * Shows a full-screen information layout with a banner slot. On back it either leaves the app or
 * returns to SplashAppsList, depending on the stored "enabled" preference.
 */
package com.calvoria.locator.phone.number.appSplash.e_volumebooster;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.calvoria.locator.phone.number.R;
import com.calvoria.locator.phone.number.SplashAppsList;
import com.revsdk.pub.core.util.SharedPrefs;
import com.revsdk.pub.in.ActivityRevSDK;
import com.revsdk.pub.in.RevSDK;

/**
 * Volume booster's first screen: information only.
 */
public class Splash_5_InfomaActivity extends ActivityRevSDK {

    @Override
    protected void onCreateMethodContent() {
        // The no-title feature has to be requested before setContentView, because Android refuses
        // window features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash_5_infoma);

        // The banner id names a view inside the layout that was set on the line above.
        setBanner(R.id.hueco_banner);
    }

    @Override
    protected void onBackPressedMethodContent() {
        // The "enabled" preference decides between leaving the app and returning to
        // SplashAppsList.
        if ((Boolean) SharedPrefs.getValue(this, "enabled", Boolean.class)) {
            RevSDK.exitApp(this);
        } else {
            RevSDK.onBackActivity(this, SplashAppsList.class, null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
