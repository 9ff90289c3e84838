/*
 * Launches the hub screen under Robolectric and prints the app name and the screen's class name.
 * It then prints the view tree, one line per view that has an app resource id or text, indented
 * two spaces per level.
 */
package com.calvoria.locator.phone.number;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric (README: `mvn -B test -Dtest=StartApp`): launches the
 * launcher screen and prints what it shows. Left out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        SplashAppsList hub = Robolectric.buildActivity(SplashAppsList.class).setup().get();
        System.out.println("== " + hub.getString(R.string.app_name) + ": " + hub.getLocalClassName());
        print(hub.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // Only ids whose top byte is 0x7f, the app's own resource package, get a name. Framework
        // and generated ids are left unnamed rather than looked up in the app's resources.
        String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f
                ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // A view with neither id nor text is not printed, but its children are still visited one
        // level deeper.
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + id + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
