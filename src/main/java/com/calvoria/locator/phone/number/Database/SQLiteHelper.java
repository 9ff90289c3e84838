/*
 * Creates and opens the on-device database "contact" at version 1, holding one table, lista. Each
 * row has an autoincrement id plus name, number, country and a bloqueado flag, all stored as text.
 * The public column-name fields are the names Sqlite uses in every query and insert.
 */
package com.calvoria.locator.phone.number.Database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class SQLiteHelper extends SQLiteOpenHelper {
	private static final String contact = "contact";
	private static final int version = 1;

	public final String lista = "lista";


	public final String number = "number";
	public final String id = "id";
	public final String country = "country";
	public final String name = "name";
	public final String bloqueado = "bloqueado";

	/**
	 * IF NOT EXISTS lets onUpgrade run this same statement without failing when lista is already
	 * present.
	 */
	private String sql = "CREATE TABLE IF NOT EXISTS " + lista + " ( "
			+ id + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
			+ name + " TEXT, "
			+ number + " TEXT, "
			+ country + " TEXT, "
			+ bloqueado + " TEXT )";


	public SQLiteHelper(Context context) {
		// A null cursor factory makes queries return the default cursor type.
		super(context, contact, null, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Create table
		db.execSQL(sql);
		Log.i("SQLite","Se crea la base de datos "+contact+" version "+version);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.i("SQLite", "Control de versiones: Old Version=" + oldVersion + " New Version= " + newVersion);
		if(newVersion > oldVersion){
			db.execSQL("DROP TABLE IF EXISTS configuracion");
			db.execSQL(sql);
			Log.i("SQLite", "Se actualiza versi\u00f3n de la base de datos, New version= " + newVersion);
		}
	}

}
