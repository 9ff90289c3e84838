/*
 * Main menu of the battery saver, leading to the fast charger, mode selection and battery status
 * screens. On open it builds a Permissions check for storage and notification policy access. Each
 * button opens its screen only when perms.allGranted is true and, on API 23+, the app may write
 * system settings; otherwise it asks again. The permission result callback recomputes allGranted
 * from the real grant state, then asks for write-settings access if that is still missing.
 */
package com.calvoria.locator.phone.number.appSplash.d_batterysaver;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.calvoria.locator.phone.number.R;
import com.calvoria.locator.phone.number.SplashAppsList;
import com.calvoria.locator.phone.number.Utils.Permissions;
import com.revsdk.pub.core.util.SharedPrefs;
import com.revsdk.pub.in.ActivityRevSDK;
import com.revsdk.pub.in.RevSDK;

import pub.devrel.easypermissions.EasyPermissions;

public class Splash_4_MenuPrincipal_Activity extends ActivityRevSDK {

    /**
     * Reused for whichever screen a button opens.
     */
    Intent i;
    Permissions perms;
    String[] permis;

    @Override
    protected void onCreateMethodContent() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash_4_menu_principal);
        setBanner(R.id.huecobanner);
        checkPermissions();
    }

    @Override
    protected void onBackPressedMethodContent() {
        // When the stored "enabled" flag is false, back leads to the app list screen. When it is
        // true, back exits the app through RevSDK.
        if(!(Boolean) SharedPrefs.getValue(this,"enabled",Boolean.class))
            RevSDK.onBackActivity(this, SplashAppsList.class,null);
        else
            RevSDK.exitApp(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * If perms.allGranted is false, the permission request runs again instead of navigating. On API
     * 23+ canWrite must also be true, because the target screens write system settings; otherwise
     * the write-settings dialog is shown and the user stays here.
     */
    public void abrirCargadorRapido(View v) {
        if (perms.allGranted) {
            if (android.os.Build.VERSION.SDK_INT >= 23) {
                if (!android.provider.Settings.System.canWrite(this)) {
                    showBatteryStatsPermissionDialog(this);
                } else {
                    // Opens the target as the root of a new, cleared task and finishes the menu
                    // with no animation.
                    i = new Intent(this, CargadorRapido_Activity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(i);
                    overridePendingTransition(0, 0);
                    finish();
                }
            } else {
                // canWrite exists only from API 23, so older versions navigate directly.
                i = new Intent(this, CargadorRapido_Activity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                overridePendingTransition(0, 0);
                finish();
            }
        } else {
            checkPermissions();
        }

    }

    /**
     * Same gating as abrirCargadorRapido; it opens the mode selection screen, whose OK button
     * writes system settings.
     */
    public void abrirSeleccionModoAhorro(View v) {
        if (perms.allGranted) {
            if (android.os.Build.VERSION.SDK_INT >= 23) {
                if (!android.provider.Settings.System.canWrite(this)) {
                    showBatteryStatsPermissionDialog(this);
                } else {
                    i = new Intent(this, SeleccionModoAhorro_Activity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(i);
                    overridePendingTransition(0, 0);
                    finish();
                }
            } else {
                i = new Intent(this, SeleccionModoAhorro_Activity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                overridePendingTransition(0, 0);
                finish();
            }
        } else {
            checkPermissions();
        }
    }

    /**
     * Same gating again, opening the battery status screen; write-settings access is required here
     * too.
     */
    public void abrirEstadoBateria(View v) {
        if (perms.allGranted) {
            if (android.os.Build.VERSION.SDK_INT >= 23) {
                if (!android.provider.Settings.System.canWrite(this)) {
                    showBatteryStatsPermissionDialog(this);
                }else{
                    i = new Intent(this, EstadoBateria_Activity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(i);
                    overridePendingTransition(0, 0);
                    finish();
                }
            } else {
                i = new Intent(this, EstadoBateria_Activity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                overridePendingTransition(0, 0);
                finish();
            }
        } else {
            checkPermissions();
        }
    }

    /**
     * Called from onCreateMethodContent, so perms exists before any button can be pressed. Each
     * call replaces perms, and the buttons read allGranted from the newest instance.
     */
    private void checkPermissions() {
        // Storage read and write plus notification policy access; onRequestPermissionsResult
        // rechecks these same three.
        permis = new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.ACCESS_NOTIFICATION_POLICY};
        perms = new Permissions(this, permis);
        perms.hasAllPerms();
    }

    private void showBatteryStatsPermissionDialog(final Context context) {

        // Offered whenever write-settings access is missing on API 23+. Declining leaves the user
        // on the menu, with the buttons still blocked.
        new AlertDialog.Builder(context).setMessage("Please give the permission to see battery stats. \n Thanks ")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                        // The package: URI opens the write-settings page for this app
                        // specifically, rather than the general list.
                        intent.setData(Uri.parse("package:" + context.getPackageName()));
                        context.startActivity(intent);
                        dialog.dismiss();

                    }

                }).setNegativeButton(android.R.string.no, null).setIcon(android.R.drawable.ic_dialog_alert).show();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // allGranted is recomputed from the actual grant state of all three permissions, not from
        // grantResults, so a partial grant keeps navigation blocked.
        permis = new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.ACCESS_NOTIFICATION_POLICY};
        if (EasyPermissions.hasPermissions(this, permis)) {
            perms.allGranted = true;
        } else {
            perms.allGranted = false;
        }
        // Lets EasyPermissions run its own result handling after allGranted has been updated.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

        // Asks for write-settings access right after the runtime permission prompt when it is
        // still missing, before the user reaches a blocked button.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            if (!android.provider.Settings.System.canWrite(this)) {
                showBatteryStatsPermissionDialog(this);
            }
        }
    }
}
