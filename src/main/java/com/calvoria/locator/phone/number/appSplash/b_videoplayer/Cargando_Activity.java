package com.calvoria.locator.phone.number.appSplash.b_videoplayer;

import com.revsdk.pub.in.ActivityRevSDK;

// SKELETON: filled by its issue.
public class Cargando_Activity extends ActivityRevSDK {

    @Override
    protected void onCreateMethodContent() {
    }

    @Override
    protected void onBackPressedMethodContent() {
    }
}
