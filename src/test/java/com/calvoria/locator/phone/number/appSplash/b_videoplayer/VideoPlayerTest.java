/*
 * Drives the video player app. The menu goes through Cargando_Activity to the video list, which
 * shows what the media store query returns, and a card's play button opens
 * ReproductorVideos_Activity on that path. The player tests build it directly from a "lista" of
 * paths and a "pos", then check seeking, wrapping between videos, the play/pause toggle, and that
 * the seek bar stops once the player is destroyed. A favourite is stored in DBFavoritos once per
 * path.
 */
package com.calvoria.locator.phone.number.appSplash.b_videoplayer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore.Video.Media;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.calvoria.locator.phone.number.R;
import com.calvoria.locator.phone.number.appSplash.b_videoplayer.utils.FavoritosSQLiteHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {

    /** The device's media store: two videos. */
    public static class FakeMedia extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Serves every query the same two rows. The cursor's columns are the ones requested, and
         * adding by name skips any column not in that projection.
         */
        @Override public Cursor query(Uri u, String[] cols, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(cols);
            c.newRow().add(Media.DATA, "/sdcard/a.mp4").add(Media.DISPLAY_NAME, "a.mp4").add(Media.DURATION, 5000L);
            // 125000 ms is two minutes five seconds, which the list shows as " 2:05".
            c.newRow().add(Media.DATA, "/sdcard/b.mp4").add(Media.DISPLAY_NAME, "b.mp4").add(Media.DURATION, 125000L);
            return c;
        }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Takes the activity the given one last started and checks its class. It then builds that
     * activity from the same intent, so the extras reach it.
     */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    /**
     * Grants storage access so the menu proceeds, and follows it through the loading screen to the
     * list. It then lays the list out so its cards exist.
     */
    private static ListadoVideos_Activity openList() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Splash_2_MenuPrincipal_Activity menu =
                Robolectric.buildActivity(Splash_2_MenuPrincipal_Activity.class).setup().get();
        menu.findViewById(R.id.img_btn_videos).performClick();
        ListadoVideos_Activity list = next(next(menu, Cargando_Activity.class), ListadoVideos_Activity.class);
        RecyclerView rv = list.findViewById(R.id.rv_videos);
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 800);
        return list;
    }

    /**
     * The player receives the paths as "lista" and the starting index as "pos".
     */
    private static ActivityController<ReproductorVideos_Activity> player(int pos, String... paths) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ReproductorVideos_Activity.class)
                .putStringArrayListExtra("lista", new ArrayList<>(Arrays.asList(paths))).putExtra("pos", pos);
        return Robolectric.buildActivity(ReproductorVideos_Activity.class, i).setup();
    }

    @Test
    public void menuLoadsTheVideosListsThemAndPlaysTheChosenOne() {
        RecyclerView empty = openList().findViewById(R.id.rv_videos);
        // Until FakeMedia is registered under "media", the list is empty.
        assertEquals(0, empty.getAdapter().getItemCount()); // no videos: an empty list

        Robolectric.setupContentProvider(FakeMedia.class, "media");
        ListadoVideos_Activity list = openList();
        View card = ((RecyclerView) list.findViewById(R.id.rv_videos)).getChildAt(1);
        assertEquals("b.mp4", ((TextView) card.findViewById(R.id.txt_titulo)).getText().toString());
        assertEquals(" 2:05", ((TextView) card.findViewById(R.id.txt_duracion)).getText().toString());
        card.findViewById(R.id.img_btn_play).performClick();

        // Play on the second card opens the player on b.mp4's path and title.
        ReproductorVideos_Activity player = next(list, ReproductorVideos_Activity.class);
        assertEquals("/sdcard/b.mp4", shadowOf((VideoView) player.findViewById(R.id.vv_video)).getVideoPath());
        assertEquals("b.mp4", ((TextView) player.findViewById(R.id.txt_titulo)).getText().toString());
        list.onBackPressed();
        next(list, Splash_2_MenuPrincipal_Activity.class);
    }

    @Test
    public void playerControlsClampWrapAndToggle() {
        ReproductorVideos_Activity p = player(0, "/v/a.mp4", "/v/b.mp4", "/v/c.mp4").get();
        VideoView vv = p.findViewById(R.id.vv_video);
        ShadowVideoView sv = shadowOf(vv);
        sv.setDuration(60000);
        vv.seekTo(40000);
        // Rewind moves back 15 seconds, so 40000 becomes 25000. From 10000 it stops at 0 rather
        // than -5000.
        p.findViewById(R.id.img_btn_retroceder).performClick();
        assertEquals(25000, vv.getCurrentPosition());
        vv.seekTo(10000);
        p.findViewById(R.id.img_btn_retroceder).performClick();
        assertEquals(0, vv.getCurrentPosition());
        vv.seekTo(30000);
        // Forward moves ahead 15 seconds, from 30000 to 45000, and playback continues.
        p.findViewById(R.id.img_btn_avanzar).performClick();
        assertEquals(45000, vv.getCurrentPosition());
        assertEquals(ShadowVideoView.START, sv.getCurrentVideoState());
        p.findViewById(R.id.img_btn_avanzar).performClick(); // 60000 is not before the end
        // Instead of seeking to the end, the player goes back to 0 and pauses.
        assertEquals(0, vv.getCurrentPosition());
        assertEquals(ShadowVideoView.PAUSE, sv.getCurrentVideoState());

        ImageView playPause = p.findViewById(R.id.img_btn_play_pause);
        // Each tap flips between playing and paused and shows the icon for the opposite action.
        playPause.performClick();
        assertEquals(ShadowVideoView.START, sv.getCurrentVideoState());
        assertEquals(R.mipmap.splas_2_boton_pause, shadowOf(playPause.getDrawable()).getCreatedFromResId());
        playPause.performClick();
        assertEquals(ShadowVideoView.PAUSE, sv.getCurrentVideoState());
        assertEquals(R.mipmap.splas_2_boton_play, shadowOf(playPause.getDrawable()).getCreatedFromResId());

        // Previous from index 0 wraps to the last path, and next from the last wraps to the first.
        p.findViewById(R.id.img_btn_video_anterior).performClick();
        assertEquals("/v/c.mp4", sv.getVideoPath());
        assertEquals("c.mp4", ((TextView) p.findViewById(R.id.txt_titulo)).getText().toString());
        p.findViewById(R.id.img_btn_video_siguiente).performClick();
        assertEquals("/v/a.mp4", sv.getVideoPath());
        p.findViewById(R.id.img_btn_video_siguiente).performClick();
        assertEquals("/v/b.mp4", sv.getVideoPath());

        p.findViewById(R.id.img_btn_salir).performClick();
        next(p, Splash_2_MenuPrincipal_Activity.class);
    }

    @Test
    public void seekBarFollowsTheVideoUntilThePlayerCloses() {
        ActivityController<ReproductorVideos_Activity> c = player(0, "/v/a.mp4");
        VideoView vv = c.get().findViewById(R.id.vv_video);
        SeekBar bar = c.get().findViewById(R.id.barra_movil);
        shadowOf(vv).setDuration(60000);
        vv.seekTo(5000);
        // The seek bar is refreshed by work on the main looper, so advancing the clock 200 ms lets
        // it reach the 5000 ms position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(5000, bar.getProgress());
        c.pause().stop().destroy();
        vv.seekTo(7000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // After destroy, the bar stays at 5000 even though the video is at 7000, so updates stop
        // with the screen.
        assertEquals(5000, bar.getProgress());
    }

    @Test
    public void aFavouriteIsKeptOnce() {
        Robolectric.setupContentProvider(FakeMedia.class, "media");
        RecyclerView rv = openList().findViewById(R.id.rv_videos);
        View fav = rv.getChildAt(0).findViewById(R.id.img_btn_fav);
        fav.performClick();
        assertEquals("Added to favorites", ShadowToast.getTextOfLatestToast());
        // A second tap on the same card is refused with its own message.
        fav.performClick();
        assertEquals("This video is already in favorites", ShadowToast.getTextOfLatestToast());

        // The player's favourite button checks the same store, so a path already added from the
        // list is refused there too.
        player(0, "/sdcard/a.mp4").get().findViewById(R.id.img_btn_add_favoritos).performClick();
        assertEquals("This video is already in favorites", ShadowToast.getTextOfLatestToast());
        // Opening the helper with the same name and version reads the database the app wrote,
        // where exactly one row holds the path.
        Cursor c = new FavoritosSQLiteHelper(RuntimeEnvironment.getApplication(), "DBFavoritos", null, 1)
                .getReadableDatabase().rawQuery("SELECT ruta FROM Favoritos", null);
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals("/sdcard/a.mp4", c.getString(0));
        c.close();
    }
}
