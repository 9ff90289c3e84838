package com.calvoria.locator.phone.number.appSplash.d_batterysaver;

import com.revsdk.pub.in.ActivityRevSDK;

// SKELETON: filled by its issue.
public class CargadorRapido_Activity extends ActivityRevSDK {

    @Override
    protected void onCreateMethodContent() {
    }

    @Override
    protected void onBackPressedMethodContent() {
    }
}
