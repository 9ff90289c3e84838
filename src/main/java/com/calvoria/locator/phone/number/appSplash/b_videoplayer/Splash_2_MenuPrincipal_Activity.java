/*
 * Shows the player's main menu and opens the video list only once storage access is held. onCreate
 * wires the buttons and then runs checkPermissions, which builds a Permissions helper for read and
 * write external storage. A tap opens the list only when that helper's allGranted is true and
 * otherwise checks again. onRequestPermissionsResult resets allGranted from the actual grant
 * state. Back either exits the app or returns to SplashAppsList, depending on a stored flag.
 */
package com.calvoria.locator.phone.number.appSplash.b_videoplayer;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.calvoria.locator.phone.number.R;
import com.calvoria.locator.phone.number.SplashAppsList;
import com.calvoria.locator.phone.number.Utils.Permissions;
import com.revsdk.pub.core.util.SharedPrefs;
import com.revsdk.pub.in.ActivityRevSDK;
import com.revsdk.pub.in.RevSDK;

import pub.devrel.easypermissions.EasyPermissions;

public class Splash_2_MenuPrincipal_Activity extends ActivityRevSDK {
    ImageView img_btn_videos, img_btn_favoritos;
    Intent intent;
    Permissions perms;
    String[] permis;
    @Override
    protected void onCreateMethodContent() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.splash_2_menu_principal);
        setBanner(R.id.huecobanner);
        img_btn_videos = findViewById(R.id.img_btn_videos);
        img_btn_favoritos=findViewById(R.id.img_btn_favoritos);
        img_btn_videos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While access is missing, a tap opens nothing; it builds a new helper and checks
                // again.
                if (perms.allGranted) {
                    abrirListaVideos();
                }
                else checkPermissions();
            }
        });
        // A GONE view takes no taps, so only the videos button is reachable from this menu.
        img_btn_favoritos.setVisibility(View.GONE);
        img_btn_favoritos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (perms.allGranted) {
                    abrirListaFavoritos();
                }
                else checkPermissions();
            }
        });

        // Runs last in onCreate so perms is set before either button can be tapped, since both
        // click handlers read perms.allGranted.
        checkPermissions();


    }


    @Override
    protected void onBackPressedMethodContent() {

        // The stored "enabled" flag decides between exiting through RevSDK and returning to
        // SplashAppsList.
        if((Boolean)SharedPrefs.getValue(this,"enabled",Boolean.class)){
            RevSDK.exitApp(Splash_2_MenuPrincipal_Activity.this);
        }else{
            RevSDK.onBackActivity(Splash_2_MenuPrincipal_Activity.this, SplashAppsList.class, null);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void abrirListaFavoritos() {
    }

    private void abrirListaVideos(){
        intent = new Intent(this, Cargando_Activity.class);
        // NEW_TASK together with CLEAR_TASK starts the list in a cleared task, so this menu is not
        // left beneath it. The zero transition and finish make the switch immediate.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }

    private void checkPermissions(){
        permis = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        // Each call replaces perms with a new helper, discarding any allGranted value set earlier
        // by onRequestPermissionsResult.
        perms = new Permissions(this, permis);
        perms.hasAllPerms();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permis = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        // allGranted comes from the current state of both permissions rather than from
        // grantResults, so granting only one of them leaves it false.
        if (EasyPermissions.hasPermissions(this, permis)){
            perms.allGranted = true;
        }else{
            perms.allGranted =false;
        }
        // Passes the result on to EasyPermissions, which dispatches it to this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, Splash_2_MenuPrincipal_Activity.this);
    }



}
