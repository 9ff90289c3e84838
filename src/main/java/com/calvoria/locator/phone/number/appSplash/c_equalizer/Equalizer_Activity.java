package com.calvoria.locator.phone.number.appSplash.c_equalizer;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvoria.locator.phone.number.appSplash.c_equalizer.utils.ClickWheel;
import com.calvoria.locator.phone.number.appSplash.c_equalizer.utils.VerticalSeekBar;
import com.revsdk.pub.in.ActivityRevSDK;

// SKELETON: filled by its issue.
public class Equalizer_Activity extends ActivityRevSDK {
    TextView tv_pantalla;
    ImageView iv_logo, iv_setts, iv_pantalla, iv_back, iv_play, iv_next, iv_anim, iv_boton, iv_activate;
    VerticalSeekBar sb_volume, sb_120, sb_460, sb_1, sb_7, sb_14;
    LinearLayout ly_volumen, ly_eq, ly_setts, ly_interfaz;
    ClickWheel wheel;
    FrameLayout f_bloq;

    @Override
    protected void onCreateMethodContent() {
    }

    @Override
    protected void onBackPressedMethodContent() {
    }

    public void doSetts(View v) { }
    public void doBack(View v) { }
    public void doPlay(View v) { }
    public void doNext() { }
    public void doBoton(View v) { }
    public void doActivate(View v) { }
    public void doBackMenu(View v) { }
    public void doChangeSkin(View v) { }
}
