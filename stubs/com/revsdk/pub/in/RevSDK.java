/*
 * Stand-in for the ad SDK's navigation helpers (the real SDK can't be had here): no
 * interstitials, just the move between screens and the app's exit.
 */
package com.revsdk.pub.in;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class RevSDK {

    /** Opens target (with extras, when given) and finishes activity. */
    public static void onBackActivity(Activity activity, Class<?> target, Bundle extras) {
        Intent intent = new Intent(activity, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent);
        activity.finish();
    }

    /** Closes the app: finishes every activity of the task. */
    public static void exitApp(Activity activity) {
        activity.finishAffinity();
    }
}
