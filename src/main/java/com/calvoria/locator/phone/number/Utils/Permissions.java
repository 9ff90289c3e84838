/*
 * Checks and requests a fixed set of runtime permissions through EasyPermissions. hasAllPerms
 * either records that every permission is held or starts a request from the Activity passed as
 * context; the callback methods only log. Static helpers show a dialog on some manufacturers'
 * devices, pointing to the system screen that lets the app keep running. Each dialog has a "Do not
 * show again" checkbox whose state is saved in its own SharedPreferences file and checked before
 * the dialog appears again.
 */
package com.calvoria.locator.phone.number.Utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.Log;
import android.widget.CompoundButton;

import com.calvoria.locator.phone.number.R;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class Permissions implements EasyPermissions.PermissionCallbacks {

	Context ctx;
	/**
	 * Only hasAllPerms sets this; it stays false after a request is sent, since the callbacks
	 * below do not change it.
	 */
	public boolean allGranted;
	String[] mPermissionsList;
	SharedPreferences prefs;



	public Permissions(Context ctx, String[] mPermissionsList) {
		this.ctx = ctx;
		this.mPermissionsList = mPermissionsList;
		prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
		allGranted = false;
	}


	/**
	 * Returns true at once when every permission is held. Otherwise it starts a request and
	 * returns false, so callers must check again later; the answer arrives through permission
	 * callbacks.
	 */
	public boolean hasAllPerms() {

		if (EasyPermissions.hasPermissions(ctx, mPermissionsList)) {

			Log.e("mio perms", "paso por sll perms 1");
			allGranted = true;
			return true;
		} else {
			Log.e("mio perms", "paso por sll perms 2");
			// The context must be an Activity or this cast throws ClassCastException. 123 is the
			// request code handed back to the permission callbacks.
			EasyPermissions.requestPermissions((Activity) ctx, "Permission is needed for the proper functioning of the app", 123, mPermissionsList);
			allGranted = false;
		}

		return false;
	}

	@Override
	public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
		Log.e("mio perms", "paso por permissiongranted");


	}

	@Override
	public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
		Log.e("mio perms", "paso por permiso denied");


	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		Log.e("mio perms", "paso por result");
	}



	/**
	 * Shows the dialog only when Build.MANUFACTURER matches ignoring case and the system property
	 * read below is non-empty. It keeps appearing until the user ticks the checkbox.
	 */
	public static void ifXiaomiAlert(Context ctx) {
		if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
			String miuiUiVersion = "";
			try {
				// android.os.SystemProperties is not in the public SDK, so its static get method
				// is found and called by reflection; invoke ignores the receiver passed.
				final Class<?> systemProperties = Class.forName("android.os.SystemProperties");

				final Method method = systemProperties.getMethod("get", String.class);

				miuiUiVersion = (String) method.invoke(systemProperties, "ro.miui.ui.version.code");
			} catch (final ClassNotFoundException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			} catch (Exception e) {

			}
			// Any failure above leaves the version string empty, so no dialog is shown.
			if (!"".equals(miuiUiVersion)) {
				// This preference file differs from the one ifHuaweiAlert uses, so each dialog
				// keeps its own skip flag.
				final SharedPreferences prefs = ctx.getSharedPreferences("ProtecteXiaomidApps", Context.MODE_PRIVATE);
				if (!prefs.getBoolean("skipProtectedAppsMessage", false)) {
					final SharedPreferences.Editor editor = prefs.edit();
					final AppCompatCheckBox dontShowAgain = new AppCompatCheckBox(ctx);
					dontShowAgain.setText("Do not show again");
					// Ticking stores true and unticking stores false, each applied at once, so the
					// last state before the dialog closes is what counts.
					dontShowAgain.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
						@Override
						public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
							editor.putBoolean("skipProtectedAppsMessage", isChecked);
							editor.apply();
						}
					});
					new AlertDialog.Builder(ctx)
							.setIcon(android.R.drawable.ic_dialog_alert)
							.setTitle("Xiaomi Protected Apps")
							.setMessage(String.format(
									"%s requires to be enabled in 'Protected Apps' to function properly.%n",
									ctx.getString(R.string.app_name)))
							.setView(dontShowAgain)
							.setPositiveButton("Protected Apps", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(final DialogInterface dialog, final int which) {
									// The target component belongs to the vendor's security app.
									// If it cannot be started, the exception is swallowed and the
									// button does nothing.
									try {
										Intent intent = new Intent();
										intent.setComponent(new ComponentName("com.miui.securitycenter",
												"com.miui.permcenter.autostart.AutoStartManagementActivity"));
										ctx.startActivity(intent);
									} catch (Exception e) {
									}
								}
							})
							.setNegativeButton(android.R.string.cancel, null)
							.show();
				}
			}
		}
	}

	/**
	 * Nothing here tests the manufacturer: the dialog shows only if the vendor's protection screen
	 * resolves on this device. Where it does not, the skip flag is stored as true, so the lookup
	 * is not repeated on later calls.
	 */
	public static void ifHuaweiAlert(final Context ctx) {
		final SharedPreferences prefs = ctx.getSharedPreferences("ProtectedApps",
				Context.MODE_PRIVATE);
		if (! prefs.getBoolean("skipProtectedAppsMessage", false)) {
			final SharedPreferences.Editor editor = prefs.edit();
			Intent intent = new Intent();
			intent.setClassName("com.huawei.systemmanager",
					"com.huawei.systemmanager.optimize.process.ProtectActivity");
			if (isCallable(intent, ctx)) {
				final AppCompatCheckBox dontShowAgain = new AppCompatCheckBox(ctx);
				dontShowAgain.setText("Do not show again");
				dontShowAgain.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						editor.putBoolean("skipProtectedAppsMessage", isChecked);
						editor.apply();
					}
				});
				new AlertDialog.Builder(ctx)
						.setIcon(android.R.drawable.ic_dialog_alert)
						.setTitle("Huawei Protected Apps")
						.setMessage(String.format(
								"%s requires to be enabled in 'Protected Apps' to function properly.%n",
								ctx.getString(R.string.app_name)))
						.setView(dontShowAgain)
						.setPositiveButton("Protected Apps", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Opens the screen through a shell command, not through the intent
								// checked above.
								huaweiProtectedApps(ctx);
							}
						})
						.setNegativeButton(android.R.string.cancel, null)
						.show();
			} else {
				editor.putBoolean("skipProtectedAppsMessage", true);
				editor.apply();
			}
		}
	}

	/**
	 * True when an installed activity answers the intent.
	 */
	private static boolean isCallable(Intent intent, Context context) {
		// MATCH_DEFAULT_ONLY counts only activities that accept the default category, as
		// startActivity requires.
		return !context.getPackageManager().queryIntentActivities(intent,
				PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
	}

	private static void huaweiProtectedApps(Context context) {
		try {
			String cmd = "am start -n com.huawei.systemmanager/.optimize.process.ProtectActivity";
			// On API 17 to 25, the user serial is appended to the ProtectActivity command. API 26
			// and up switch to StartupAppControlActivity, also with --user. Below 17 the command
			// has no --user option.
			if (android.os.Build.VERSION.SDK_INT >= 17 && android.os.Build.VERSION.SDK_INT < 26) {
				cmd += " --user " + getUserSerial(context);
			} else if (android.os.Build.VERSION.SDK_INT >= 26) {
				cmd = "am start -n com.huawei.systemmanager/.appcontrol.activity.StartupAppControlActivity"
						+ " --user " + getUserSerial(context);
			}
			// exec starts the process and returns without waiting; its output and exit status are
			// never read.
			Runtime.getRuntime().exec(cmd);
		} catch (IOException ignored) {
		}
	}




	/**
	 * Gets the current user's serial number through reflection, calling Process.myUserHandle and
	 * then UserManager.getSerialNumberForUser. It returns "" when the service is missing, the
	 * serial is null or one of the caught reflection errors occurs.
	 */
	public static String getUserSerial(Context context) {
		//noinspection ResourceType
		Object userManager = context.getSystemService(Context.USER_SERVICE);
		if (null == userManager) return "";

		try {
			// Null argument arrays select and call the no-argument form; myUserHandle is static,
			// so the receiver passed is ignored.
			Method myUserHandleMethod = android.os.Process.class.getMethod("myUserHandle", (Class<?>[]) null);
			Object myUserHandle = myUserHandleMethod.invoke(android.os.Process.class, (Object[]) null);
			// The parameter type is taken from the handle's runtime class so the lookup matches
			// the method's declared signature.
			Method getSerialNumberForUser = userManager.getClass().getMethod("getSerialNumberForUser", myUserHandle.getClass());
			Long userSerial = (Long) getSerialNumberForUser.invoke(userManager, myUserHandle);

			return userSerial != null ? String.valueOf(userSerial) : "";
		} catch (NoSuchMethodException | IllegalArgumentException | InvocationTargetException | IllegalAccessException ignored) {
		}

		return "";
	}


}
