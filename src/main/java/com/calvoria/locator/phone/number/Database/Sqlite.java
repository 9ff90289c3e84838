/*
 * Wraps SQLiteHelper for the lista table. abrir must run before any other call, since it sets the
 * db field every method uses; cerrar closes the connection. Rows are inserted, read, re-flagged or
 * deleted by their number text. Query methods return raw cursors, which leerContactos turns into
 * Contacto lists.
 */
package com.calvoria.locator.phone.number.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.calvoria.locator.phone.number.Pojos.Contacto;

import java.util.ArrayList;

public class Sqlite {
	SQLiteDatabase db;
	SQLiteHelper sqliteHelper;

	public Sqlite(Context context) {
		sqliteHelper = new SQLiteHelper(context);
	}

	public void abrir() {
		Log.i("SQLite", "Se abre conexion a la base de datos " + sqliteHelper.getDatabaseName());
		// getReadableDatabase normally hands back a writable database, which is why the insert,
		// update and delete calls work through it.
		db = sqliteHelper.getReadableDatabase();
	}

	public void cerrar() {
		Log.i("SQLite", "Se cierra conexion a la base de datos " + sqliteHelper.getDatabaseName());
		// Closing the helper also closes db; abrir must be called again before further use.
		sqliteHelper.close();
	}

	public long insertarContacto(String name, String number, String country, String bloqueado) {
		ContentValues values = new ContentValues();
		values.put(sqliteHelper.name, name);
		values.put(sqliteHelper.number, number);
		values.put(sqliteHelper.country, country);
		values.put(sqliteHelper.bloqueado, bloqueado);

		// Returns the new row id, or -1 when the insert fails.
		return db.insert(sqliteHelper.lista, null, values);

	}

	public int eliminar(String number) {

		// Deletes every row holding this number, duplicates included, and returns how many were
		// removed.
		return db.delete(sqliteHelper.lista, sqliteHelper.number + " = ?", new String[]{number});
	}

	public int eliminartodo() {

		// A null where clause deletes all rows and returns their count.
		return db.delete(sqliteHelper.lista, null, null);
	}

	public Cursor obtenerDatos() {

		// This column order fixes the indexes leerContactos reads: 0 id, 1 name, 2 number, 3
		// country, 4 bloqueado.
		return db.query(sqliteHelper.lista, new String[]{sqliteHelper.id, sqliteHelper.name, sqliteHelper.number, sqliteHelper.country, sqliteHelper.bloqueado}, null, null, null, null, sqliteHelper.id + " ASC");
	}

	public Cursor obtener(String number) {

		return db.query(sqliteHelper.lista, new String[]{sqliteHelper.id, sqliteHelper.name, sqliteHelper.number, sqliteHelper.country, sqliteHelper.bloqueado}, " " + sqliteHelper.number + "=? ",
				new String[]{number}, null, null, sqliteHelper.id + " ASC");
	}

	public Cursor obtenerbloqueados(String bloqueado) {

		// bloqueado is compared as text, so the argument must match the stored string exactly.
		return db.query(sqliteHelper.lista, new String[]{sqliteHelper.id, sqliteHelper.name, sqliteHelper.number, sqliteHelper.country, sqliteHelper.bloqueado}, " " + sqliteHelper.bloqueado + "=? ",
				new String[]{bloqueado}, null, null, sqliteHelper.id + " ASC");
	}


	/**
	 * Reads columns 1 to 4, skipping id, so it fits only cursors with the column order used by the
	 * queries above. An empty cursor gives an empty list. The cursor is left open after the last
	 * row.
	 */
	public ArrayList<Contacto> leerContactos(Cursor result) {
		ArrayList<Contacto> contactos = new ArrayList<>();
		if (result.moveToFirst()) {
			do {
				contactos.add(new Contacto(result.getString(1), result.getString(2), result.getString(3), result.getString(4)));

			} while (result.moveToNext());
		}
		return contactos;
	}



	public int actualizarContacto(String number, String bloqueado) {

		ContentValues values = new ContentValues();
		values.put(sqliteHelper.bloqueado, bloqueado);

		// Changes only the bloqueado flag on every row with this number and returns the count
		// changed; 0 when none match.
		return db.update(sqliteHelper.lista, values, sqliteHelper.number + " = ? ", new String[]{number});
	}
}
