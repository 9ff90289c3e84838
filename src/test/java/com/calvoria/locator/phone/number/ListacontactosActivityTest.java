/*
 * Seeds the contacts database with two entries and opens ListacontactosActivity. It checks that
 * both entries are listed, that tapping a row fills and shows the popup, and that tapping the
 * popup hides it again.
 */
package com.calvoria.locator.phone.number;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calvoria.locator.phone.number.Database.Sqlite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ListacontactosActivityTest {

    @Test
    public void savedContactsAreListedAndATapShowsThemInThePopup() {
        Sqlite sqlite = new Sqlite(RuntimeEnvironment.getApplication());
        sqlite.abrir();
        sqlite.insertarContacto("Ana", "600111222", "Spain", "false");
        sqlite.insertarContacto("Bob", "700333444", "France", "true");
        // The rows are written and the connection closed before the activity is built, so the rows
        // are present when it fills its list.
        sqlite.cerrar();

        ListacontactosActivity act = Robolectric.buildActivity(ListacontactosActivity.class).setup().get();
        RecyclerView rv = (RecyclerView) act.findViewById(R.id.rvcontactos);
        // Measuring and laying out the RecyclerView at 480 by 800 is what makes it create its row
        // views here.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        assertEquals(2, rv.getChildCount());
        // Rows follow insertion order, with Ana at 0 and Bob at 1.
        View fila = rv.getChildAt(1);
        assertEquals("Bob", ((TextView) fila.findViewById(R.id.nombreContacto)).getText().toString());
        // The popup and its text views are static fields of the activity, so they are read here
        // without an instance.
        assertEquals(View.GONE, ListacontactosActivity.lyemergente.getVisibility());

        fila.findViewById(R.id.pulsarelemento).performClick();
        assertEquals(View.VISIBLE, ListacontactosActivity.lyemergente.getVisibility());
        assertEquals("Bob", ListacontactosActivity.nombre.getText().toString());
        assertEquals("700333444", ListacontactosActivity.numero.getText().toString());
        assertEquals("France", ListacontactosActivity.pais.getText().toString());

        ListacontactosActivity.lyemergente.performClick();
        assertEquals(View.GONE, ListacontactosActivity.lyemergente.getVisibility());
    }
}
