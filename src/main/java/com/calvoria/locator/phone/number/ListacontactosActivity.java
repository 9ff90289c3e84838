/*
 * Shows the saved contacts in a vertical list and hands the adapter this activity plus the popup
 * views it fills. onCreate opens the Sqlite helper before the adapter is built from
 * leerContactos(obtenerDatos()), and onDestroy closes it, so the connection lasts as long as the
 * activity. The popup fields are static, so they always point at the views of the most recently
 * created instance.
 */
package com.calvoria.locator.phone.number;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvoria.locator.phone.number.Adapters.RVAdapter;
import com.calvoria.locator.phone.number.Database.Sqlite;

/**
 * Lists the saved contacts. RVAdapter fills the static popup views on a tap; a tap on the popup
 * hides it again.
 */
public class ListacontactosActivity extends Activity {
    /**
     * Static so RVAdapter can reach the popup without a reference to the activity; each onCreate
     * rebinds these fields to the new layout.
     */
    public static LinearLayout lyemergente;
    public static TextView nombre, numero, pais;

    Sqlite sqlite;
    RecyclerView rv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_listacontactos);

        lyemergente = (LinearLayout) findViewById(R.id.lyemergente);
        nombre = (TextView) findViewById(R.id.tvnombreemergente);
        numero = (TextView) findViewById(R.id.tvnumeroemergente);
        pais = (TextView) findViewById(R.id.tvpaisemergente);
        lyemergente.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lyemergente.setVisibility(View.GONE);
            }
        });

        // abrir runs before obtenerDatos is read below, and cerrar in onDestroy is its
        // counterpart.
        sqlite = new Sqlite(this);
        sqlite.abrir();
        rv = (RecyclerView) findViewById(R.id.rvcontactos);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Contacts are read once, here; rows saved while this screen stays open show only after it
        // is created again.
        rv.setAdapter(new RVAdapter(sqlite.leerContactos(sqlite.obtenerDatos()), this));
    }

    @Override
    protected void onDestroy() {
        sqlite.cerrar();
        super.onDestroy();
    }
}
