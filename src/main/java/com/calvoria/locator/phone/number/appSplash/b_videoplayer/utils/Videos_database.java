/*
 * Pairs a favourite's code with its video path; only the path can be read back.
 */
package com.calvoria.locator.phone.number.appSplash.b_videoplayer.utils;

/**
 * One row of the Favoritos table.
 */
public class Videos_database {
    int cod_fav;
    String ruta;

    public Videos_database(int cod_fav, String ruta) {
        this.cod_fav = cod_fav;
        this.ruta = ruta;
    }

    public String getRuta() {
        return ruta;
    }
}
