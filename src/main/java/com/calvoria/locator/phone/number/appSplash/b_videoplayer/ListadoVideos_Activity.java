/*
 * Shows the videos passed by Cargando_Activity in a RecyclerView built with RVAdapter_videos. Its
 * public abrirVideo and guardarVideoFavoritos take a list position. A writable favourites database
 * stays open for the activity's lifetime, and onDestroy closes its helper. Playing a video sends
 * the full path list and the chosen position to ReproductorVideos_Activity and replaces this
 * screen.
 */
package com.calvoria.locator.phone.number.appSplash.b_videoplayer;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;
import android.view.WindowManager;

import com.calvoria.locator.phone.number.R;
import com.calvoria.locator.phone.number.appSplash.b_videoplayer.utils.FavoritosSQLiteHelper;
import com.calvoria.locator.phone.number.appSplash.b_videoplayer.utils.RVAdapter_videos;
import com.calvoria.locator.phone.number.appSplash.b_videoplayer.utils.Videos;
import com.revsdk.pub.in.ActivityRevSDK;
import com.revsdk.pub.in.RevSDK;

import java.util.ArrayList;

public class ListadoVideos_Activity extends ActivityRevSDK {
    RecyclerView rv_videos;
    ArrayList<Videos> lista_videos;
    Intent intent;
    FavoritosSQLiteHelper favoritosHelper;
    SQLiteDatabase db;

    @Override
    protected void onCreateMethodContent() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.splash_2_listado_videos);
        setBanner(R.id.huecobanner);
        // The videos Cargando_Activity read from the media store.
        lista_videos = (ArrayList<Videos>) getIntent().getSerializableExtra("videos");
        // The database name and version 1 go to FavoritosSQLiteHelper. The one handle db obtained
        // here is reused for every save.
        favoritosHelper = new FavoritosSQLiteHelper(this, "DBFavoritos", null, 1);
        db = favoritosHelper.getWritableDatabase();
        rv_videos = findViewById(R.id.rv_videos);
        rv_videos.setLayoutManager(new LinearLayoutManager(this));
        rv_videos.setAdapter(new RVAdapter_videos(this, lista_videos));
    }

    @Override
    protected void onBackPressedMethodContent() {
        RevSDK.onBackActivity(ListadoVideos_Activity.this, Splash_2_MenuPrincipal_Activity.class, null);
    }

    /**
     * Rebuilds the paths in lista_videos order, so pos points at the same video in the player as
     * in the list. For example, pos 2 with paths [a, b, c] sends all three paths and 2, which
     * selects c.
     */
    public void abrirVideo(int pos) {
        ArrayList<String> lista = new ArrayList<>();
        for (Videos v : lista_videos) {
            lista.add(v.getRuta());
        }
        intent = new Intent(this, ReproductorVideos_Activity.class);
        intent.putStringArrayListExtra("lista", lista);
        intent.putExtra("pos", pos);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }

    /**
     * pos must lie within lista_videos, or get throws IndexOutOfBoundsException. Only the video's
     * path is passed on.
     */
    public void guardarVideoFavoritos(int pos) {
        ReproductorVideos_Activity.guardarVideoFavoritos(this, db, lista_videos.get(pos).getRuta());
    }

    @Override
    protected void onDestroy() {
        // Closing the helper also closes db, so no favourite can be saved after this point.
        favoritosHelper.close();
        super.onDestroy();
    }
}
