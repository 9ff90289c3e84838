/*
 * Robolectric tests that drive the equalizer splash screens with clicks and synthetic touches,
 * then check the started intents, the drawables shown, the band levels of the activity's
 * Equalizer, the music volume and which panels are visible. The helpers share one pattern. click
 * lets queued main-looper work run after each click. next consumes the started intent and returns
 * it, so the following screen can be built from it. turn needs a laid-out activity, which setup()
 * provides, because it reads the wheel's size and position.
 */
package com.calvoria.locator.phone.number.appSplash.c_equalizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.audiofx.Equalizer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.calvoria.locator.phone.number.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EqualizerTest {

    /**
     * Performs the click and then drains the main looper before returning.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's debounce accept the next click
    }

    /**
     * getNextStartedActivity consumes the intent, so each call returns a later one; if nothing was
     * started the intent is null and getComponent throws.
     */
    private static Intent next(Activity a, Class<?> expected) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static int resId(Activity a, int id) {
        // Gives the resource id the view's drawable was inflated from, so the tests can compare it
        // with mipmap ids.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Drags a finger through the window around the wheel's centre, from one angle to another (degrees, clockwise). */
    private static void turn(Activity a, int from, int to) {
        View wheel = a.findViewById(R.id.wheel);
        int[] loc = new int[2];
        wheel.getLocationInWindow(loc);
        // Centre in window coordinates; the radius of a third of the width keeps every touch point
        // inside the wheel.
        float cx = loc[0] + wheel.getWidth() / 2f, cy = loc[1] + wheel.getHeight() / 2f, r = wheel.getWidth() / 3f;
        int action = MotionEvent.ACTION_DOWN;
        // Steps of 5 degrees toward `to`, so `to - from` must be a multiple of 5 or `to` is never
        // hit and the loop never ends; -50 to 45 sends one DOWN and 19 MOVEs.
        for (int g = from; ; g += Integer.signum(to - from) * 5, action = MotionEvent.ACTION_MOVE) {
            double rad = Math.toRadians(g);
            // Angles start at the positive x axis; screen y grows downward, so a rising angle
            // turns clockwise.
            a.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, cx + r * (float) Math.cos(rad), cy + r * (float) Math.sin(rad), 0));
            // The break comes after the dispatch, so the point at `to` is always sent.
            if (g == to) break;
        }
        // The UP at the centre closes the gesture before the next turn starts a new DOWN.
        a.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, cx, cy, 0));
    }

    @Test
    public void infoThenOrangeSkinOpensTheEqualizerInOrange() {
        Splash_3_Info_Activity info = Robolectric.buildActivity(Splash_3_Info_Activity.class).setup().get();
        click(info, R.id.iv_next);
        Skin_Activity skin = Robolectric.buildActivity(Skin_Activity.class, next(info, Skin_Activity.class)).setup().get();
        // The description stays hidden until a skin is picked.
        assertEquals(View.GONE, skin.findViewById(R.id.ly_desp).getVisibility());
        click(skin, R.id.iv_orange);
        assertEquals(View.VISIBLE, skin.findViewById(R.id.ly_desp).getVisibility());
        click(skin, R.id.iv_ok);
        Equalizer_Activity eq = Robolectric.buildActivity(Equalizer_Activity.class, next(skin, Equalizer_Activity.class)).setup().get();
        assertEquals(R.mipmap.splas_3_wheel_orange, resId(eq, R.id.wheel));
        assertEquals(R.mipmap.splas_3_pantalla_orange, resId(eq, R.id.iv_pantalla));

        // Back from the equalizer returns to the info screen, and next asserts that.
        eq.onBackPressed();
        next(eq, Splash_3_Info_Activity.class);
    }

    @Test
    public void wheelMovesTheSelectedBandOnceActivatedAndTheVolumeOnItsPanel() {
        Equalizer_Activity eq = Robolectric.buildActivity(Equalizer_Activity.class).setup().get();
        Equalizer equalizer = eq.equalizer;
        // A range of -1500 to 1500 gives 20 progress steps a span of 3000, so each step is 150.
        equalizer.setParameter(new int[]{Equalizer.PARAM_LEVEL_RANGE}, new short[]{-1500, 1500});
        turn(eq, -50, 45); // f_bloq still covers the wheel
        assertEquals(10, ((SeekBar) eq.findViewById(R.id.sb_120)).getProgress());

        click(eq, R.id.iv_activate);
        assertTrue(equalizer.getEnabled());
        assertEquals(View.VISIBLE, eq.findViewById(R.id.iv_anim).getVisibility());
        turn(eq, -50, 45); // 95 degrees clockwise: 3 notches, 10 -> 13 of 20
        // 13 of 20 steps: -1500 + 1950 = 450.
        assertEquals(-1500 + 3000 * 13 / 20, equalizer.getBandLevel((short) 0));

        View sb14 = eq.findViewById(R.id.sb_14); // dragged by hand to its top
        // A touch at y = 0 lands at the bar's top, which is the band's maximum level.
        sb14.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 0, 0));
        assertEquals(1500, equalizer.getBandLevel((short) 4));

        AudioManager audio = (AudioManager) eq.getSystemService(Context.AUDIO_SERVICE);
        int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        // After this click the same 95-degree turn moves the music volume instead of a band.
        click(eq, R.id.iv_boton);
        assertEquals("VOLUME", ((TextView) eq.findViewById(R.id.tv_pantalla)).getText().toString());
        turn(eq, -50, 45);
        assertEquals(volume + 3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        turn(eq, 45, 10); // 35 degrees counter-clockwise: one notch back
        assertEquals(volume + 2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Band 0 keeps its 450, so the volume turns did not reach the band.
        assertEquals(-1500 + 3000 * 13 / 20, equalizer.getBandLevel((short) 0));

        // Play turns the equalizer off and hides the animation again.
        click(eq, R.id.iv_play);
        assertEquals(false, equalizer.getEnabled());
        assertEquals(View.INVISIBLE, eq.findViewById(R.id.iv_anim).getVisibility());
    }

    @Test
    public void nextAndBackWrapAroundTheFiveBands() {
        Equalizer_Activity eq = Robolectric.buildActivity(Equalizer_Activity.class).setup().get();
        TextView pantalla = eq.findViewById(R.id.tv_pantalla);
        assertEquals("120 Hz", pantalla.getText().toString());
        // Back from the first band wraps to the last; two nexts from there pass 120 Hz and land on
        // 460 Hz.
        click(eq, R.id.iv_back);
        assertEquals("14 kHz", pantalla.getText().toString());
        click(eq, R.id.iv_next);
        click(eq, R.id.iv_next);
        assertEquals("460 Hz", pantalla.getText().toString());
    }

    @Test
    public void settingsPanelOpensClosesAndChangesSkin() {
        Equalizer_Activity eq = Robolectric.buildActivity(Equalizer_Activity.class).setup().get();
        View setts = eq.findViewById(R.id.ly_setts);
        click(eq, R.id.iv_setts);
        assertEquals(View.VISIBLE, setts.getVisibility());
        click(eq, R.id.iv_backMenu);
        assertEquals(View.GONE, setts.getVisibility());

        click(eq, R.id.iv_setts);
        click(eq, R.id.iv_changeskin);
        Intent toSkin = next(eq, Skin_Activity.class);
        // The skin screen opens on a cleared task, and the equalizer finishes itself.
        assertTrue((toSkin.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(eq.isFinishing());
    }
}
