/*
 * Puts the Sqlite contacts store through insert, blocked-flag update, lookups by flag and by
 * number, single delete and delete-all, all on one opened connection. It checks the row counts
 * each call returns.
 */
package com.calvoria.locator.phone.number.Database;

import static org.junit.Assert.assertEquals;

import com.calvoria.locator.phone.number.Pojos.Contacto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SqliteTest {

    @Test
    public void blockFindAndDeleteWorkByNumber() {
        Sqlite sqlite = new Sqlite(RuntimeEnvironment.getApplication());
        // abrir must come before any insert or query, and cerrar closes the sequence at the end.
        sqlite.abrir();
        // The blocked state is passed as text: "false" here, and "true" once actualizarContacto
        // marks a number.
        sqlite.insertarContacto("Ana", "600", "Spain", "false");
        sqlite.insertarContacto("Bob", "700", "France", "false");
        sqlite.insertarContacto("Eva", "800", "Italy", "false");

        // actualizarContacto finds the row by number and returns how many rows changed. That is
        // one here, since only Bob has 700.
        assertEquals(1, sqlite.actualizarContacto("700", "true"));
        List<Contacto> bloqueados = sqlite.leerContactos(sqlite.obtenerbloqueados("true"));
        assertEquals(1, bloqueados.size());
        assertEquals("Bob", bloqueados.get(0).getNombre());
        sqlite.actualizarContacto("700", "false");
        assertEquals(0, sqlite.leerContactos(sqlite.obtenerbloqueados("true")).size());

        List<Contacto> hallados = sqlite.leerContactos(sqlite.obtener("800"));
        assertEquals(1, hallados.size());
        assertEquals("Italy", hallados.get(0).getPais());
        // A number with no row gives an empty list, not an error.
        assertEquals(0, sqlite.leerContactos(sqlite.obtener("999")).size());

        assertEquals(1, sqlite.eliminar("600"));
        assertEquals("Bob", sqlite.leerContactos(sqlite.obtenerDatos()).get(0).getNombre());
        // After 600 is removed, two rows are left, so eliminartodo reports 2.
        assertEquals(2, sqlite.eliminartodo());
        assertEquals(0, sqlite.leerContactos(sqlite.obtenerDatos()).size());
        sqlite.cerrar();
    }
}
