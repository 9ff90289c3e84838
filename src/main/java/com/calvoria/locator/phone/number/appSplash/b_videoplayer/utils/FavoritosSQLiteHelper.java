package com.calvoria.locator.phone.number.appSplash.b_videoplayer.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class FavoritosSQLiteHelper extends SQLiteOpenHelper {

    /**
     * Neither column is a key or marked unique, so the table accepts repeated rows for the same
     * ruta.
     */
    String sqlCreate = "CREATE TABLE Favoritos (cod_fav INTEGER, ruta TEXT)";

    /**
     * Constructor
     *
     * @param contexto: Contexto
     * @param nombre:   Nombre
     * @param factory:  Cursor Factory
     * @param version:  Version
     */
    public FavoritosSQLiteHelper(Context contexto, String nombre, SQLiteDatabase.CursorFactory factory, int version) {
        super(contexto, nombre, factory, version);
    }

    /**
     * Crear tabla con la estructura deseada
     *
     * @param db: Base de datos
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(sqlCreate);
    }


    /**
     * Metodo para actualizar la base de datos ( eliminar tabla antigua y crear nueva)
     *
     * @param db:         Base de datos
     * @param oldVersion: Version anterior
     * @param newVersion: Nueva versión
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change, up or down the chain, discards every stored favorite: the table is
        // dropped, then recreated empty.
        db.execSQL("DROP TABLE IF EXISTS Favoritos");
        db.execSQL(sqlCreate);
    }

}
