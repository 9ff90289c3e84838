/*
 * Binds Splash_3_Info_Activity by finding iv_next as a required view and routing its debounced
 * clicks to doNext. unbind removes that listener and throws on a second call. The activity has no
 * bound view fields, so nothing else is cleared.
 */
package com.calvoria.locator.phone.number.appSplash.c_equalizer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvoria.locator.phone.number.R;

public class Splash_3_Info_Activity_ViewBinding implements Unbinder {
  private Splash_3_Info_Activity target;

  /**
   * The only reference unbind needs, because iv_next has no field on the activity.
   */
  private View nextClickable;

  @UiThread
  public Splash_3_Info_Activity_ViewBinding(Splash_3_Info_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Splash_3_Info_Activity_ViewBinding(final Splash_3_Info_Activity target, View source) {
    this.target = target;

    View view;
    // Throws if iv_next is missing from the layout, with the description naming doNext.
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'doNext'");
    nextClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doNext(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Splash_3_Info_Activity target = this.target;
    // target being null marks a binding that has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    nextClickable.setOnClickListener(null);
    nextClickable = null;
  }
}
