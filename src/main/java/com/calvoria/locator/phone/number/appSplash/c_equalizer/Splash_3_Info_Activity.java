/*
 * Shows an information screen that checks external storage read and write permissions when created
 * and moves on to Skin_Activity when iv_next is tapped. Permission results update the Permissions
 * helper's allGranted flag and are then forwarded to EasyPermissions. Back either returns to
 * SplashAppsList or exits, depending on the stored "enabled" preference.
 */
package com.calvoria.locator.phone.number.appSplash.c_equalizer;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvoria.locator.phone.number.R;
import com.calvoria.locator.phone.number.SplashAppsList;
import com.calvoria.locator.phone.number.Utils.Permissions;
import com.revsdk.pub.core.util.SharedPrefs;
import com.revsdk.pub.in.ActivityRevSDK;
import com.revsdk.pub.in.RevSDK;

import pub.devrel.easypermissions.EasyPermissions;

public class Splash_3_Info_Activity extends ActivityRevSDK {
  /**
   * Created in checkPermissions during onCreateMethodContent, and onRequestPermissionsResult
   * writes into it, so that method relies on the creation having happened first.
   */
  Permissions perms;
  String[] permis;


  @Override
  protected void onCreateMethodContent() {
    // Must come before setContentView, because Android rejects window feature requests once
    // content has been added.
    requestWindowFeature(Window.FEATURE_NO_TITLE);

    // full screen patch
    this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);

    setContentView(R.layout.splash_3_activity_info);

    ButterKnife.bind(this);

    setBanner(R.id.hueco_banner);

    checkPermissions();
  }

  @Override
  protected void onBackPressedMethodContent() {
    if((Boolean)SharedPrefs.getValue(this,"enabled",Boolean.class)==false){
      RevSDK.onBackActivity(this, SplashAppsList.class, null);

    }else{
      RevSDK.exitApp(this);

    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }



  private  void checkPermissions() {
    permis = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    perms = new Permissions(this, permis);
    // The boolean result is not used here, and allGranted is set in onRequestPermissionsResult
    // instead.
    perms.hasAllPerms();

  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                         @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    permis = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    // Rechecks both permissions with EasyPermissions rather than reading grantResults, so
    // allGranted is true only if both are held right now. For example, read granted with write
    // denied gives false.
    if (EasyPermissions.hasPermissions(this, permis)) {
      perms.allGranted = true;
    } else {
      perms.allGranted = false;
    }
    // Forwarding lets EasyPermissions dispatch its granted or denied callbacks to this activity
    // when the activity implements them.
    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
  }

  @OnClick(R.id.iv_next)
  public  void doNext (View v) {
    Intent intent = new Intent(this, Skin_Activity.class);
    // Clears the task, so Skin_Activity starts as the only activity in it and this screen is
    // finished.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(intent);
    overridePendingTransition(0, 0);
    finish();
  }


}
