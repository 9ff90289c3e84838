/*
 * Connects an Equalizer_Activity to its layout. The two-argument constructor looks up each
 * required view under a root view, stores typed references in the activity's fields, and attaches
 * debounced click listeners that forward to the activity's handler methods. The one-argument
 * constructor uses the window's decor view as that root, so the content view must already be set.
 * unbind reverses this work by nulling the activity's view fields and removing each listener, and
 * it may be called only once per binding.
 */
package com.calvoria.locator.phone.number.appSplash.c_equalizer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvoria.locator.phone.number.R;
import com.calvoria.locator.phone.number.appSplash.c_equalizer.utils.ClickWheel;
import com.calvoria.locator.phone.number.appSplash.c_equalizer.utils.VerticalSeekBar;

public class Equalizer_Activity_ViewBinding implements Unbinder {
  /**
   * Held until unbind sets it to null, and that null is what makes a second unbind call fail.
   */
  private Equalizer_Activity target;

  /**
   * The clickable views are kept here, apart from the activity's fields, so unbind can detach
   * their listeners even though iv_backMenu and iv_changeskin have no field on the activity.
   */
  private View settsClickable;
  private View backClickable;
  private View playClickable;
  private View nextClickable;
  private View botonClickable;
  private View activateClickable;
  private View backMenuClickable;
  private View changeSkinClickable;

  @UiThread
  public Equalizer_Activity_ViewBinding(Equalizer_Activity target) {
    // Passes the decor view as the search root, so every id bound below must be somewhere in the
    // activity's window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Equalizer_Activity_ViewBinding(final Equalizer_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // missing or the view has another type. A layout change that drops one of these ids therefore
    // fails here instead of leaving a null field to fail later.
    target.tv_pantalla = Utils.findRequiredViewAsType(source, R.id.tv_pantalla, "field 'tv_pantalla'", TextView.class);
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    // A view that is both a field and a click target is found once, cast for the field, and reused
    // for the listener. The description names both uses, so an error message points at whichever
    // one depends on the missing id.
    view = Utils.findRequiredView(source, R.id.iv_setts, "field 'iv_setts' and method 'doSetts'");
    target.iv_setts = Utils.castView(view, R.id.iv_setts, "field 'iv_setts'", ImageView.class);
    settsClickable = view;
    // DebouncingOnClickListener ignores a click that arrives right after another debounced click,
    // on this view or any other, until the main thread re-enables clicks, so a quick double tap
    // runs doSetts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSetts(p0);
      }
    });
    target.iv_pantalla = Utils.findRequiredViewAsType(source, R.id.iv_pantalla, "field 'iv_pantalla'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'doBack'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'iv_play' and method 'doPlay'");
    target.iv_play = Utils.castView(view, R.id.iv_play, "field 'iv_play'", ImageView.class);
    playClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doPlay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'iv_next' and method 'doNext'");
    target.iv_next = Utils.castView(view, R.id.iv_next, "field 'iv_next'", ImageView.class);
    nextClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other handlers, doNext is called without the clicked view.
        target.doNext();
      }
    });
    target.iv_anim = Utils.findRequiredViewAsType(source, R.id.iv_anim, "field 'iv_anim'", ImageView.class);
    // Six VerticalSeekBar fields are bound from here on, and this class only assigns them without
    // attaching any listener.
    target.sb_volume = Utils.findRequiredViewAsType(source, R.id.sb_volume, "field 'sb_volume'", VerticalSeekBar.class);
    target.sb_120 = Utils.findRequiredViewAsType(source, R.id.sb_120, "field 'sb_120'", VerticalSeekBar.class);
    target.sb_460 = Utils.findRequiredViewAsType(source, R.id.sb_460, "field 'sb_460'", VerticalSeekBar.class);
    target.sb_1 = Utils.findRequiredViewAsType(source, R.id.sb_1, "field 'sb_1'", VerticalSeekBar.class);
    target.sb_7 = Utils.findRequiredViewAsType(source, R.id.sb_7, "field 'sb_7'", VerticalSeekBar.class);
    target.sb_14 = Utils.findRequiredViewAsType(source, R.id.sb_14, "field 'sb_14'", VerticalSeekBar.class);
    target.ly_volumen = Utils.findRequiredViewAsType(source, R.id.ly_volumen, "field 'ly_volumen'", LinearLayout.class);
    target.ly_eq = Utils.findRequiredViewAsType(source, R.id.ly_eq, "field 'ly_eq'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_boton, "field 'iv_boton' and method 'doBoton'");
    target.iv_boton = Utils.castView(view, R.id.iv_boton, "field 'iv_boton'", ImageView.class);
    botonClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBoton(p0);
      }
    });
    target.wheel = Utils.findRequiredViewAsType(source, R.id.wheel, "field 'wheel'", ClickWheel.class);
    target.ly_setts = Utils.findRequiredViewAsType(source, R.id.ly_setts, "field 'ly_setts'", LinearLayout.class);
    target.ly_interfaz = Utils.findRequiredViewAsType(source, R.id.ly_interfaz, "field 'ly_interfaz'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_activate, "field 'iv_activate' and method 'doActivate'");
    target.iv_activate = Utils.castView(view, R.id.iv_activate, "field 'iv_activate'", ImageView.class);
    activateClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doActivate(p0);
      }
    });
    target.f_bloq = Utils.findRequiredViewAsType(source, R.id.f_bloq, "field 'f_bloq'", FrameLayout.class);
    // iv_backMenu and iv_changeskin are bound only for clicks, and the activity gets no field for
    // them, so the description mentions just the method.
    view = Utils.findRequiredView(source, R.id.iv_backMenu, "method 'doBackMenu'");
    backMenuClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBackMenu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_changeskin, "method 'doChangeSkin'");
    changeSkinClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doChangeSkin(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Equalizer_Activity target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be released while the activity object may live
    // on, and any code that reads these fields after unbind sees null.
    target.tv_pantalla = null;
    target.iv_logo = null;
    target.iv_setts = null;
    target.iv_pantalla = null;
    target.iv_back = null;
    target.iv_play = null;
    target.iv_next = null;
    target.iv_anim = null;
    target.sb_volume = null;
    target.sb_120 = null;
    target.sb_460 = null;
    target.sb_1 = null;
    target.sb_7 = null;
    target.sb_14 = null;
    target.ly_volumen = null;
    target.ly_eq = null;
    target.iv_boton = null;
    target.wheel = null;
    target.ly_setts = null;
    target.ly_interfaz = null;
    target.iv_activate = null;
    target.f_bloq = null;

    // Each listener is removed before its reference is dropped, so a view that is still retained
    // no longer calls back into the activity.
    settsClickable.setOnClickListener(null);
    settsClickable = null;
    backClickable.setOnClickListener(null);
    backClickable = null;
    playClickable.setOnClickListener(null);
    playClickable = null;
    nextClickable.setOnClickListener(null);
    nextClickable = null;
    botonClickable.setOnClickListener(null);
    botonClickable = null;
    activateClickable.setOnClickListener(null);
    activateClickable = null;
    backMenuClickable.setOnClickListener(null);
    backMenuClickable = null;
    changeSkinClickable.setOnClickListener(null);
    changeSkinClickable = null;
  }
}
