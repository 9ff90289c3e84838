package com.calvoria.locator.phone.number;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

// SKELETON: filled by its issue.
public class ListacontactosActivity extends Activity {
    public static LinearLayout lyemergente;
    public static TextView nombre, numero, pais;
}
