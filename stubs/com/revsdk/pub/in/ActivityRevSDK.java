/*
 * Stand-in for the ad SDK's base activity (the real SDK can't be had here). It shows no ads:
 * onCreate runs onCreateMethodContent(), back runs onBackPressedMethodContent(), and setBanner
 * leaves its slot empty.
 */
package com.revsdk.pub.in;

import android.app.Activity;
import android.os.Bundle;

public abstract class ActivityRevSDK extends Activity {

    protected abstract void onCreateMethodContent();

    protected abstract void onBackPressedMethodContent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateMethodContent();
    }

    @Override
    public void onBackPressed() {
        onBackPressedMethodContent();
    }

    /** No ad is served: the banner slot stays empty. */
    public void setBanner(int slotId) {
    }
}
