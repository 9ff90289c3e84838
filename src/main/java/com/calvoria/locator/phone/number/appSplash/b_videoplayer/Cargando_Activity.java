/*
 * Reads the path, display name and duration of every video in the external media store into Videos
 * objects. It then hands the whole list to ListadoVideos_Activity as a serializable extra and
 * finishes at once, so this screen only shows while the query runs. Back returns to
 * Splash_2_MenuPrincipal_Activity through RevSDK.
 */
package com.calvoria.locator.phone.number.appSplash.b_videoplayer;

import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.Window;
import android.view.WindowManager;

import com.calvoria.locator.phone.number.R;
import com.calvoria.locator.phone.number.appSplash.b_videoplayer.utils.Videos;
import com.revsdk.pub.in.ActivityRevSDK;
import com.revsdk.pub.in.RevSDK;

import java.util.ArrayList;

public class Cargando_Activity extends ActivityRevSDK {
    ArrayList<Videos> lista_videos;
    Intent intent;

    @Override
    protected void onCreateMethodContent() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.splash_2_cargando);
        setBanner(R.id.huecobanner);
        lista_videos = new ArrayList<Videos>();
        // The order matters: the loop reads DATA, DISPLAY_NAME and DURATION by position, as
        // getString(0), (1) and (2).
        String[] columnas = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION};
        // The query answers null when no media store answers; the list then stays empty.
        Cursor c = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, columnas, null, null, null);
        if (c != null) {
            while (c.moveToNext()) {
                Videos v = new Videos();
                v.setRuta(c.getString(0));
                v.setNombre(c.getString(1));
                v.setDuracion(c.getString(2));
                lista_videos.add(v);
            }
            c.close();
        }
        intent = new Intent(this, ListadoVideos_Activity.class);
        // The list is sent even when it is empty, so the next screen always receives a list and
        // never null.
        intent.putExtra("videos", lista_videos);
        // With NEW_TASK, CLEAR_TASK leaves the list screen as the only activity in its task. The
        // zero transition below hides the switch.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }

    @Override
    protected void onBackPressedMethodContent() {
        RevSDK.onBackActivity(Cargando_Activity.this, Splash_2_MenuPrincipal_Activity.class, null);
    }
}
