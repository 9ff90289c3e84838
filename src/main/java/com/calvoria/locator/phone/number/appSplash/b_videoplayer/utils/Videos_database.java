package com.calvoria.locator.phone.number.appSplash.b_videoplayer.utils;

// SKELETON: filled by its issue.
public class Videos_database {
    public Videos_database(int cod_fav, String ruta) { }
    public String getRuta() { return null; }
}
