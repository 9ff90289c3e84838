/*
 * Lets the user pick one of two skins and then opens Equalizer_Activity. doBlue and doOrange
 * record the choice in a static field and reveal ly_desp, while doOk starts the equalizer in a
 * cleared task and finishes this screen. Back is handed to the base activity with
 * Splash_3_Info_Activity as the destination.
 */
package com.calvoria.locator.phone.number.appSplash.c_equalizer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvoria.locator.phone.number.R;
import com.revsdk.pub.in.ActivityRevSDK;
import com.revsdk.pub.in.RevSDK;

public class Skin_Activity extends ActivityRevSDK {

  @BindView(R.id.ly_desp) LinearLayout ly_desp;
  /**
   * The value is 0 until a skin is tapped, 1 for blue and 2 for orange. Because the field is
   * static, it outlives this activity, so an earlier choice is kept if doOk is tapped without a
   * new pick.
   */
  public static int skinElegido=0;
  @Override
  protected void onCreateMethodContent() {
    // Must come before setContentView, because Android rejects window feature requests once
    // content has been added.
    requestWindowFeature(Window.FEATURE_NO_TITLE);

    // full screen patch
    this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);

    setContentView(R.layout.splash_3_activity_skin);

    // Has to follow setContentView so that ly_desp can be found in the inflated layout.
    ButterKnife.bind(this);

    setBanner(R.id.hueco_banner);

    // Stays hidden until a skin is chosen.
    ly_desp.setVisibility(View.GONE);

  }

  @Override
  protected void onBackPressedMethodContent() {
    RevSDK.onBackActivity(this, Splash_3_Info_Activity.class, null);

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }


  @OnClick({R.id.iv_blue})
  public void doBlue(View v) {
    skinElegido=1;
    ly_desp.setVisibility(View.VISIBLE);
  }

  @OnClick(R.id.iv_orange)
  public  void doOrange (View v) {
    skinElegido= 2;
    ly_desp.setVisibility(View.VISIBLE);
  }

  @OnClick(R.id.iv_ok)
  public void doOk (View v) {
      Intent intent = new Intent(this, Equalizer_Activity.class);
      // CLEAR_TASK together with NEW_TASK removes every activity already in the task, so this
      // screen is not left underneath the equalizer.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      startActivity(intent);
      overridePendingTransition(0, 0);
      finish();
    }
  }
