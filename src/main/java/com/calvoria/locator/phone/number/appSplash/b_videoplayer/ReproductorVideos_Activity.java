/*
 * Plays a list of video files passed in by path, one at a time, in a full-screen VideoView. It has
 * a seek bar, previous and next buttons that wrap around the list, 15-second skip buttons and a
 * play/pause toggle. onCreate reads the path list and start index from the intent, builds a Videos
 * entry for each path and loads the one at pos. A Handler task then copies the playback position
 * into the seek bar every 100 ms until onDestroy. The fields pos, reproduciendo and esFavorito are
 * shared by the click handlers, and the Favoritos table is scanned on each track change and
 * written through guardarVideoFavoritos.
 */
package com.calvoria.locator.phone.number.appSplash.b_videoplayer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.calvoria.locator.phone.number.R;
import com.calvoria.locator.phone.number.appSplash.b_videoplayer.utils.FavoritosSQLiteHelper;
import com.calvoria.locator.phone.number.appSplash.b_videoplayer.utils.Videos;
import com.calvoria.locator.phone.number.appSplash.b_videoplayer.utils.Videos_database;
import com.revsdk.pub.in.ActivityRevSDK;
import com.revsdk.pub.in.RevSDK;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class ReproductorVideos_Activity extends ActivityRevSDK {
    TextView txt_titulo;
    ImageView img_btn_add_favoritos,img_btn_salir,img_btn_video_anterior,img_btn_video_siguiente,img_btn_retroceder,img_btn_play_pause,img_btn_avanzar;
    VideoView vv_video;
    LinearLayout ll_barra_movil;
    /**
     * Tracks whether playback was started from this screen's buttons; every place that changes it
     * also sets the play/pause icon, so the flag and the icon stay in step.
     */
    boolean reproduciendo=false;
    /**
     * True once the current video is known to be in Favoritos; it stops the add button from
     * inserting again, and the previous/next handlers recompute it from the table.
     */
    boolean esFavorito=false;
    SeekBar barra_movil;
    ArrayList<Videos> lista_videos;
    /**
     * One index serves both lista_videos and lista_rutas, because lista_videos is built from
     * lista_rutas in the same order.
     */
    int pos;
    Intent intent;
    SharedPreferences prefe;
    /**
     * Count of track changes, stored under "publi" in prefe; onCreate resets it to 0 on each
     * creation of this screen.
     */
    int contador;
    ArrayList<String> lista_rutas;
    FavoritosSQLiteHelper favoritosHelper;
    SQLiteDatabase db;
    SharedPreferences prefs;
    /**
     * Read once at startup; inserts take their code fresh from the preferences inside the static
     * guardarVideoFavoritos instead.
     */
    int cod_fav;
    MediaMetadataRetriever metaRetriever;
    @Override
    protected void onCreateMethodContent() {

        // Must come before setContentView, since a window feature cannot be requested once content
        // has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.splash_2_reproductor_videos);
        setBanner(R.id.huecobanner);
        prefe= getSharedPreferences("PrefsPub_HDVideoPlayer", Context.MODE_PRIVATE);
        // Writes 0 and reads it back, so contador starts at 0 whatever earlier visits stored.
        prefe.edit().putInt("publi",0).commit();
        contador=prefe.getInt("publi",0);
        txt_titulo = findViewById(R.id.txt_titulo);
        vv_video = findViewById(R.id.vv_video);
        ll_barra_movil = findViewById(R.id.ll_barra_movil);
        barra_movil =findViewById(R.id.barra_movil);
        img_btn_video_anterior= findViewById(R.id.img_btn_video_anterior);
        img_btn_add_favoritos = findViewById(R.id.img_btn_add_favoritos);
        img_btn_video_siguiente= findViewById(R.id.img_btn_video_siguiente);
        img_btn_salir = findViewById(R.id.img_btn_salir);
        img_btn_retroceder = findViewById(R.id.img_btn_retroceder);
        img_btn_play_pause = findViewById(R.id.img_btn_play_pause);
        img_btn_avanzar = findViewById(R.id.img_btn_avanzar);
        lista_videos=new ArrayList<Videos>();
        lista_rutas=new ArrayList<>();
        metaRetriever=new MediaMetadataRetriever();
        // The caller must pass a non-null "lista" of paths and an int "pos" inside that list; the
        // size() and get(pos) calls below throw otherwise.
        lista_rutas = getIntent().getStringArrayListExtra("lista");
        pos = getIntent().getExtras().getInt("pos");
        //Guardar RUTA en Favoritos
        prefs=getSharedPreferences("PrefMaxPlayer",Context.MODE_PRIVATE);
        cod_fav=prefs.getInt("cod_fav",1);
        // The writable handle db is reused for every query and insert on this screen and is closed
        // along with the helper in onDestroy.
        favoritosHelper=new FavoritosSQLiteHelper(this,"DBFavoritos",null,1);
        db= favoritosHelper.getWritableDatabase();
        ll_barra_movil.setVisibility(View.VISIBLE);
        Log.e("AVISOERROR","Tamaño lista -->"+lista_rutas.size());
        for (int i=0;i<lista_rutas.size();i++){
            File f = new File(lista_rutas.get(i));
            Log.e("AVISOERROR","RUTA-->"+i+"--"+f.getAbsolutePath());
            Videos v=new Videos();
            v.setRuta(f.getAbsolutePath());
            try {
                // The name is the last path segment, e.g. /x/y/clip.mp4 gives clip.mp4; the
                // fallback is used only if getName throws.
                v.setNombre(f.getName());
            }catch (Exception e){
                v.setNombre("Unknown Name");
            }
            lista_videos.add(v);
        }
        txt_titulo.setText(lista_videos.get(pos).getNombre());
        // Title size scales with screen width in pixels: a 1080 px wide screen gives 54 px text.
        txt_titulo.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDisplayMetrics().widthPixels/20);
        vv_video.setVideoPath(lista_videos.get(pos).getRuta());
        // The duration is only available once the file is prepared, so the seek bar's max, in
        // milliseconds, is set here.
        vv_video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                barra_movil.setMax(vv_video.getDuration());
            }
        });
        vv_video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Rewinds and pauses at the end, and resets reproduciendo together with the icon,
                // so the next tap plays instead of pausing.
                vv_video.seekTo(0);
                vv_video.pause();
                reproduciendo=false;
                img_btn_play_pause.setImageResource(R.mipmap.splas_2_boton_play);
            }
        });
        barra_movil.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // b is true only for user drags; setProgress from updateTimeTask passes false, so
                // the periodic update never feeds back into seekTo.
                if (b){
                    vv_video.seekTo(i);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Starts the polling loop that keeps the seek bar in step with playback.
        updateProgressBar();

        img_btn_video_anterior.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pos--;
                    // Wraps backwards: from index 0 it moves to the last entry.
                    if (pos<0){
                        pos=lista_videos.size()-1;
                    }
                contador++;
                prefe.edit().putInt("publi",contador).commit();
                int x= prefe.getInt("publi", 1);
                // x counts changes since onCreate, so x%3 cycles 1, 2, 0 over successive taps;
                // e.g. the third change gives 3%3 = 0.
                int anuncio = x%3;

                //COMPROBAR SI ESTABA O NO EN BASE DE DATOS
                ArrayList<Videos_database> listabd= new ArrayList<Videos_database>();
                boolean esta = false;
                // Loads every Favoritos row and compares each ruta with the raw intent path at
                // pos, not the absolute path kept in lista_videos. After the first match the
                // remaining rows are skipped. A database error is only logged and leaves esta
                // false.
                try {
                    Cursor c = db.rawQuery("SELECT cod_fav, ruta FROM Favoritos", null);
                    while (c.moveToNext()) {
                        listabd.add(new Videos_database(c.getInt(0), c.getString(1)));
                    }
                    c.close();
                    for (int x1=0;x1<listabd.size();x1++){
                        if (!esta) {
                            if (listabd.get(x1).getRuta().equals(lista_rutas.get(pos))) {
                                esta = true;
                            }
                        }
                    }

                } catch (SQLiteException e) {
                    Log.e("ERROR", "ERROR DE BASE DE DATOS");
                }

                if (esta){
                    img_btn_add_favoritos.setImageResource(R.mipmap.splas_2_boton_add_fav_transp);
                    esFavorito=true;
                }else{
                    esFavorito=false;
                }

                txt_titulo.setText(lista_videos.get(pos).getNombre());
                vv_video.setVideoPath(lista_videos.get(pos).getRuta());
                // Re-registers the prepared listener, so the seek bar max is reset to the duration
                // of the newly loaded file.
                vv_video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        barra_movil.setMax(vv_video.getDuration());
                    }
                });
            }
        });


        // A GONE view takes no taps, so this listener and the icon changes elsewhere have no
        // visible effect while it stays hidden.
        img_btn_add_favoritos.setVisibility(View.GONE);
        img_btn_add_favoritos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // esFavorito blocks a second insert from repeated taps; guardarVideoFavoritos also
                // scans the table itself before inserting.
                if (!esFavorito) {
                    esFavorito = true;
                    guardarVideoFavoritos(pos);
                    img_btn_add_favoritos.setImageResource(R.mipmap.splas_2_boton_add_fav_transp);
                }
            }
        });
        img_btn_video_siguiente.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pos++;
                // Wraps forwards: past the last entry it returns to index 0.
                if (pos>=lista_videos.size()){
                    pos=0;
                }
                contador++;
                prefe.edit().putInt("publi",contador).commit();
                int x= prefe.getInt("publi", 1);
                int anuncio = x%3;

                //COMPROBAR SI YA ESTABA O NO EN BASE DE DATOS
                ArrayList<Videos_database> listabd= new ArrayList<Videos_database>();
                boolean esta = false;
                try {
                    Cursor c = db.rawQuery("SELECT cod_fav, ruta FROM Favoritos", null);
                    while (c.moveToNext()) {
                        listabd.add(new Videos_database(c.getInt(0), c.getString(1)));
                    }
                    c.close();
                    for (int x1=0;x1<listabd.size();x1++){
                        if (!esta) {
                            if (listabd.get(x1).getRuta().equals(lista_rutas.get(pos))) {
                                esta = true;
                            }
                        }
                    }

                } catch (SQLiteException e) {
                    Log.e("ERROR", "ERROR DE BASE DE DATOS");
                }

                if (esta){
                    img_btn_add_favoritos.setImageResource(R.mipmap.splas_2_boton_add_fav_transp);
                    esFavorito=true;
                }else{
                    img_btn_add_favoritos.setImageResource(R.mipmap.splas_2_boton_add_fav);
                    esFavorito=false;
                }

                txt_titulo.setText(lista_videos.get(pos).getNombre());
                vv_video.setVideoPath(lista_videos.get(pos).getRuta());
                vv_video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        barra_movil.setMax(vv_video.getDuration());

                    }
                });
            }
        });

        img_btn_salir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                salir();
            }
        });
        img_btn_retroceder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skips back 15000 ms, clamped at the start: at 20000 ms it seeks to 5000, and at
                // 10000 ms it seeks to 0.
                if(vv_video.getCurrentPosition()-15000>0){
                    Log.e("AVISO","RETROCEDO 15");
                    vv_video.seekTo(vv_video.getCurrentPosition()-15000);
                }else{
                    Log.e("AVISO","RETROCEDO HASTA EL PRINCIPIO");
                    vv_video.seekTo(0);
                }
            }
        });
        img_btn_play_pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!reproduciendo){
                    vv_video.start();
                    reproduciendo=true;
                    img_btn_play_pause.setImageResource(R.mipmap.splas_2_boton_pause);
                }else{
                    vv_video.pause();
                    reproduciendo=false;
                    img_btn_play_pause.setImageResource(R.mipmap.splas_2_boton_play);
                }
            }
        });
        img_btn_avanzar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skips ahead 15000 ms and keeps playing. When that would reach or pass the end,
                // it rewinds and pauses instead: with a 60000 ms video, 30000 moves to 45000, but
                // 50000 moves to 0.
                if(vv_video.getCurrentPosition()+15000<vv_video.getDuration()){
                    Log.e("AVISO","AVANZO 15");
                    vv_video.seekTo(vv_video.getCurrentPosition()+15000);
                    vv_video.start();
                    reproduciendo=true;
                    img_btn_play_pause.setImageResource(R.mipmap.splas_2_boton_pause);
                }else{
                    Log.e("AVISO","AVANZO HASTA EL FINAL");
                    vv_video.pause();
                    reproduciendo=false;
                    vv_video.seekTo(0);
                    img_btn_play_pause.setImageResource(R.mipmap.splas_2_boton_play);
                }
            }
        });


    }

    @Override
    protected void onBackPressedMethodContent() {
        // Back leaves for the main menu through RevSDK rather than by finishing onto the back
        // stack.
        RevSDK.onBackActivity(ReproductorVideos_Activity.this, Splash_2_MenuPrincipal_Activity.class, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Removing the callback stops updateTimeTask from reposting itself and touching views
        // after the activity is destroyed.
        mHandler.removeCallbacks(updateTimeTask);
        favoritosHelper.close();
        try {
            // Frees the retriever created in onCreate; it must come after its last use.
            metaRetriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Built when the activity object is constructed, so it posts to the looper of that thread, the
     * main thread, where view updates are allowed.
     */
    private Handler mHandler = new Handler();
    private void updateProgressBar() {
        // The first tick runs 100 ms after onCreate, and updateTimeTask then reposts itself until
        // onDestroy removes it.
        mHandler.postDelayed(updateTimeTask, 100);
    }
    private Runnable updateTimeTask = new Runnable() {
        @Override
        public void run() {
            // Reads both position and duration on every tick, so the bar follows seeks, skips and
            // file changes without separate updates from those handlers.
            barra_movil.setProgress(vv_video.getCurrentPosition());
            barra_movil.setMax(vv_video.getDuration());
            mHandler.postDelayed(this, 100);
        }
    };
    private void salir(){
        // Routes the exit button through onBackPressed, so it leaves the same way as the back key.
        onBackPressed();
    }
    public void guardarVideoFavoritos(int posicion){
        // Stores the raw intent path, the same form that the previous/next scans compare against.
        guardarVideoFavoritos(this, db, lista_rutas.get(posicion));
    }

    /**
     * Shared with ListadoVideos_Activity. cod_fav is read from the preferences on each call, as
     * both screens advance it.
     */
    static void guardarVideoFavoritos(Context ctx, SQLiteDatabase db, String ruta){
        SharedPreferences prefs=ctx.getSharedPreferences("PrefMaxPlayer",Context.MODE_PRIVATE);
        // The default of 1 means the first insert on a fresh install gets code 1 and leaves 2
        // stored.
        int cod_fav=prefs.getInt("cod_fav",1);
        ArrayList<Videos_database> listabd= new ArrayList<Videos_database>();
        boolean esta = false;
        // The same full-table scan as in the previous/next handlers; if it fails, esta stays false
        // and an insert is attempted.
        try {
            Cursor c = db.rawQuery("SELECT cod_fav, ruta FROM Favoritos", null);
            while (c.moveToNext()) {
                listabd.add(new Videos_database(c.getInt(0), c.getString(1)));
            }
            c.close();
            for (int x1=0;x1<listabd.size();x1++){
                if (!esta) {
                    if (listabd.get(x1).getRuta().equals(ruta)) {
                        esta = true;
                    }
                }
            }

        } catch (SQLiteException e) {
            Log.e("ERROR", "ERROR DE BASE DE DATOS");
        }

        // The stored counter advances only after an insert, so duplicate taps use up no codes;
        // e.g. codes run 1, 2, 3 across three distinct videos.
        if (!esta){
            if (db != null) {
                db.execSQL("INSERT INTO Favoritos (cod_fav,ruta) VALUES (?, ?)", new Object[]{cod_fav, ruta});
                cod_fav++;
                SharedPreferences.Editor editor= prefs.edit();
                editor.putInt("cod_fav",cod_fav);
                editor.commit();
            }
            Toast.makeText(ctx,"Added to favorites",Toast.LENGTH_SHORT).show();
        }else{
            Toast.makeText(ctx,"This video is already in favorites",Toast.LENGTH_SHORT).show();
        }
    }

}
