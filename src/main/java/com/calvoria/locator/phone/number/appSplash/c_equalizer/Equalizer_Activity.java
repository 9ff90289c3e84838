/*
 * Drives a five-band equalizer on the output mix, and the music volume, from one screen styled as
 * a click-wheel player. A toggle shows either the volume bar or the band bars, and the wheel, the
 * back and next buttons and the screen label all follow that choice and the current band index.
 * Every bar shares one change listener, so a wheel step and a finger drag both end up as an
 * AudioManager volume or an Equalizer band level. The effect starts disabled until play or
 * activate turns it on, and the skin chosen in Skin_Activity selects the images.
 */
package com.calvoria.locator.phone.number.appSplash.c_equalizer;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.audiofx.Equalizer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvoria.locator.phone.number.R;
import com.calvoria.locator.phone.number.appSplash.c_equalizer.utils.ClickWheel;
import com.calvoria.locator.phone.number.appSplash.c_equalizer.utils.VerticalSeekBar;
import com.revsdk.pub.in.ActivityRevSDK;
import com.revsdk.pub.in.RevSDK;

import java.util.Arrays;

public class Equalizer_Activity extends ActivityRevSDK {

  /**
   * These views are filled by ButterKnife.bind in onCreateMethodContent and are null before that
   * call.
   */
  @BindView(R.id.tv_pantalla) TextView tv_pantalla;
  @BindView(R.id.iv_logo) ImageView iv_logo;
  @BindView(R.id.iv_setts) ImageView iv_setts;
  @BindView(R.id.iv_pantalla) ImageView iv_pantalla;
  @BindView(R.id.iv_back) ImageView iv_back;
  @BindView(R.id.iv_play) ImageView iv_play;
  @BindView(R.id.iv_next) ImageView iv_next;
  @BindView(R.id.iv_anim) ImageView iv_anim;
  @BindView(R.id.sb_volume) VerticalSeekBar sb_volume;
  @BindView(R.id.sb_120) VerticalSeekBar sb_120;
  @BindView(R.id.sb_460) VerticalSeekBar sb_460;
  @BindView(R.id.sb_1) VerticalSeekBar sb_1;
  @BindView(R.id.sb_7) VerticalSeekBar sb_7;
  @BindView(R.id.sb_14) VerticalSeekBar sb_14;
  @BindView(R.id.ly_volumen) LinearLayout ly_volumen;
  @BindView(R.id.ly_eq) LinearLayout ly_eq;
  @BindView(R.id.iv_boton) ImageView iv_boton;
  @BindView(R.id.wheel) ClickWheel wheel;
  @BindView(R.id.ly_setts) LinearLayout ly_setts;
  @BindView(R.id.ly_interfaz) LinearLayout ly_interfaz;
  @BindView(R.id.iv_activate) ImageView iv_activate;
  @BindView(R.id.f_bloq) FrameLayout f_bloq;

  /** Names of the bands of sb_120, sb_460, sb_1, sb_7 and sb_14 (bands 0 to 4). */
  static final String[] BANDAS = {"120 Hz", "460 Hz", "1 kHz", "7 kHz", "14 kHz"};
  Equalizer equalizer;
  AudioManager audioManager;
  /**
   * A bar's position in this array is the band number passed to setBandLevel, so the order must
   * match BANDAS.
   */
  VerticalSeekBar[] barras;
  /** Band that the wheel moves while the equalizer panel shows. */
  int banda = 0;

  @Override
  protected void onCreateMethodContent() {
    requestWindowFeature(Window.FEATURE_NO_TITLE);

    // full screen patch
    this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);

    setContentView(R.layout.splash_3_activity_equalizer);

    // Must follow setContentView, because it looks the views up in the inflated layout.
    ButterKnife.bind(this);

    setBanner(R.id.hueco_banner);

    // Any value other than 2 selects the blue images.
    if (Skin_Activity.skinElegido == 2) {
      wheel.setImageResource(R.mipmap.splas_3_wheel_orange);
      iv_pantalla.setImageResource(R.mipmap.splas_3_pantalla_orange);
    } else {
      wheel.setImageResource(R.mipmap.splas_3_wheel_blue);
      iv_pantalla.setImageResource(R.mipmap.splas_3_pantalla_blue);
    }

    // Session 0: the output mix.
    equalizer = new Equalizer(0, 0);
    audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    // The bar's range equals the stream's volume steps, so progress maps one to one onto the
    // volume index.
    sb_volume.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
    sb_volume.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));

    barras = new VerticalSeekBar[]{sb_120, sb_460, sb_1, sb_7, sb_14};
    // Every bar, moved by the wheel or by hand, sets the volume or its band's level.
    SeekBar.OnSeekBarChangeListener cambio = new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar == sb_volume) {
          audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
        } else {
          // Maps progress linearly onto the device's level range. With a range of -1500 to 1500,
          // max 100 and progress 25, the level is -1500 + 3000 * 25 / 100 = -750. The integer
          // division comes last, so the product must fit in an int.
          short[] rango = equalizer.getBandLevelRange();
          // indexOf finds this bar's position in barras, which becomes the band number.
          equalizer.setBandLevel((short) Arrays.asList(barras).indexOf(seekBar),
              (short) (rango[0] + (rango[1] - rango[0]) * progress / seekBar.getMax()));
        }
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {
      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
      }
    };
    sb_volume.setOnSeekBarChangeListener(cambio);
    for (VerticalSeekBar barra : barras) {
      barra.setOnSeekBarChangeListener(cambio);
    }

    wheel.setOnStepListener(new ClickWheel.OnStepListener() {
      @Override
      public void onStep(int step) {
        // The wheel moves the volume bar while it shows; otherwise it moves the band chosen with
        // back and next. setProgress clamps to 0..max, so steps past either end are lost.
        SeekBar barra = enVolumen() ? sb_volume : barras[banda];
        barra.setProgress(barra.getProgress() + step);
      }
    });
    // Labels the starting mode, which depends on ly_volumen's visibility in the layout.
    mostrarPantalla();
  }

  @Override
  protected void onBackPressedMethodContent() {
    RevSDK.onBackActivity(this, Splash_3_Info_Activity.class, null);
  }

  /**
   * The visibility of the volume panel is the single flag for the mode, and doBoton flips it.
   */
  boolean enVolumen() {
    return ly_volumen.getVisibility() == View.VISIBLE;
  }

  /** Names on the screen what the wheel moves now. */
  void mostrarPantalla() {
    tv_pantalla.setText(enVolumen() ? "VOLUME" : BANDAS[banda]);
  }

  @OnClick(R.id.iv_setts)
  public void doSetts(View v) {
    ly_setts.setVisibility(View.VISIBLE);
  }

  @OnClick(R.id.iv_backMenu)
  public void doBackMenu(View v) {
    ly_setts.setVisibility(View.GONE);
  }

  @OnClick(R.id.iv_back)
  public void doBack(View v) {
    // Adding BANDAS.length - 1 before the modulo keeps the index non-negative: from band 0 it
    // moves to 4.
    banda = (banda + BANDAS.length - 1) % BANDAS.length;
    mostrarPantalla();
  }

  @OnClick(R.id.iv_next)
  public void doNext() {
    // Wraps around from band 4 back to 0.
    banda = (banda + 1) % BANDAS.length;
    mostrarPantalla();
  }

  @OnClick(R.id.iv_play)
  public void doPlay(View v) {
    // Toggles the effect and shows the animation only while the effect is on.
    boolean encendido = !equalizer.getEnabled();
    equalizer.setEnabled(encendido);
    iv_anim.setVisibility(encendido ? View.VISIBLE : View.INVISIBLE);
  }

  @OnClick(R.id.iv_boton)
  public void doBoton(View v) {
    boolean volumen = !enVolumen();
    ly_volumen.setVisibility(volumen ? View.VISIBLE : View.GONE);
    ly_eq.setVisibility(volumen ? View.GONE : View.VISIBLE);
    mostrarPantalla();
  }

  @OnClick(R.id.iv_activate)
  public void doActivate(View v) {
    // Unlike doPlay, this only switches the effect on, and it also removes the f_bloq cover.
    equalizer.setEnabled(true);
    iv_anim.setVisibility(View.VISIBLE);
    f_bloq.setVisibility(View.GONE);
  }

  /**
   * Replaces this activity with Skin_Activity in a cleared task. skinElegido is read again the
   * next time this screen is created.
   */
  @OnClick(R.id.iv_changeskin)
  public void doChangeSkin(View v) {
    Intent intent = new Intent(this, Skin_Activity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(intent);
    overridePendingTransition(0, 0);
    finish();
  }
}
