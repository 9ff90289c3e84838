/*
 * Checks the Permissions helper. hasAllPerms asks for missing permissions with request code 123
 * and returns true once all are granted. The Huawei and Xiaomi alerts show a dialog when the
 * device matches and none otherwise, and the Huawei path records its skip flag in the
 * ProtectedApps preferences.
 */
package com.calvoria.locator.phone.number.Utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSystemProperties;

@RunWith(RobolectricTestRunner.class)
public class PermissionsTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets a fresh activity.
     */
    private final Activity act = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void hasAllPermsRequestsWithCode123UntilEveryPermissionIsHeld() {
        String[] permis = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.MODIFY_AUDIO_SETTINGS};
        Permissions perms = new Permissions(act, permis);
        // Neither permission is granted at the start. The call therefore returns false and records
        // one request holding both permissions in the given order.
        assertFalse(perms.hasAllPerms());
        ShadowActivity.PermissionsRequest pedido = shadowOf(act).getLastRequestedPermission();
        assertEquals(123, pedido.requestCode);
        assertArrayEquals(permis, pedido.requestedPermissions);

        shadowOf(act.getApplication()).grantPermissions(permis);
        // Once both are granted, the same helper reports true.
        assertTrue(perms.hasAllPerms());
    }

    @Test
    public void huaweiDialogWhenItsScreenAnswersAndItsBoxStoresTheFlag() {
        // Registering Huawei's protected-apps activity makes the package manager resolve it, and
        // that is what brings up the dialog.
        shadowOf(act.getPackageManager()).addActivityIfNotPresent(new ComponentName("com.huawei.systemmanager",
                "com.huawei.systemmanager.optimize.process.ProtectActivity"));

        Permissions.ifHuaweiAlert(act);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Huawei Protected Apps", shadowOf(dialog).getTitle().toString());
        // The flag stays unset while the dialog is open. Checking the dialog's box is what stores
        // it.
        assertFalse(flag());
        ((AppCompatCheckBox) shadowOf(dialog).getView()).setChecked(true);
        assertTrue(flag());
    }

    @Test
    public void withoutHuaweiScreenTheFlagIsStoredAndNoDialogShows() {
        // With that activity absent, no dialog is shown and the flag is stored at once.
        Permissions.ifHuaweiAlert(act);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(flag());
    }

    @Test
    public void xiaomiDialogOnlyOnXiaomiReportingMiui() {
        // The MIUI property alone shows no dialog while the manufacturer is not Xiaomi.
        ShadowSystemProperties.override("ro.miui.ui.version.code", "10");
        Permissions.ifXiaomiAlert(act);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        ShadowBuild.setManufacturer("Xiaomi");
        // An empty MIUI property on a Xiaomi device shows none either.
        ShadowSystemProperties.override("ro.miui.ui.version.code", "");
        Permissions.ifXiaomiAlert(act);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Xiaomi with the property set to "10" does show the dialog.
        ShadowSystemProperties.override("ro.miui.ui.version.code", "10");
        Permissions.ifXiaomiAlert(act);
        assertEquals("Xiaomi Protected Apps",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    private boolean flag() {
        // Reads the flag, giving false when the key was never written.
        return act.getSharedPreferences("ProtectedApps", Context.MODE_PRIVATE).getBoolean("skipProtectedAppsMessage", false);
    }
}
