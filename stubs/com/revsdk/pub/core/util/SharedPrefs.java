/*
 * Stand-in for the ad SDK's preference reader (the real SDK can't be had here). It reads the
 * app's default shared preferences; a Boolean that was never stored answers false, never null.
 */
package com.revsdk.pub.core.util;

import android.content.Context;
import android.preference.PreferenceManager;

public class SharedPrefs {

    public static Object getValue(Context context, String key, Class<?> type) {
        Object value = PreferenceManager.getDefaultSharedPreferences(context).getAll().get(key);
        if (value == null && type == Boolean.class) {
            return false;
        }
        return value;
    }
}
