/*
 * Binds a Skin_Activity by looking up ly_desp as a required LinearLayout and routing debounced
 * clicks on iv_blue, iv_orange and iv_ok to doBlue, doOrange and doOk. unbind clears ly_desp and
 * the three listeners, and it throws if called a second time.
 */
package com.calvoria.locator.phone.number.appSplash.c_equalizer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvoria.locator.phone.number.R;

public class Skin_Activity_ViewBinding implements Unbinder {
  private Skin_Activity target;

  /**
   * Kept only so unbind can detach the listeners, because none of these three views is stored on
   * the activity.
   */
  private View blueClickable;
  private View orangeClickable;
  private View okClickable;

  @UiThread
  public Skin_Activity_ViewBinding(Skin_Activity target) {
    // Uses the decor view as the lookup root, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Skin_Activity_ViewBinding(final Skin_Activity target, View source) {
    this.target = target;

    View view;
    target.ly_desp = Utils.findRequiredViewAsType(source, R.id.ly_desp, "field 'ly_desp'", LinearLayout.class);
    // Throws if iv_blue is absent from the layout, with the description naming doBlue as the
    // member that needed it.
    view = Utils.findRequiredView(source, R.id.iv_blue, "method 'doBlue'");
    blueClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBlue(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_orange, "method 'doOrange'");
    orangeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doOrange(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ok, "method 'doOk'");
    okClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doOk(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Skin_Activity target = this.target;
    // target doubles as the bound flag, and a null value means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Cleared before the listeners so the activity drops its view reference even though the
    // listeners are handled separately.
    target.ly_desp = null;

    blueClickable.setOnClickListener(null);
    blueClickable = null;
    orangeClickable.setOnClickListener(null);
    orangeClickable = null;
    okClickable.setOnClickListener(null);
    okClickable = null;
  }
}
