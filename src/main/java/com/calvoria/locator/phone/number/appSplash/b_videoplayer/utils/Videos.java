package com.calvoria.locator.phone.number.appSplash.b_videoplayer.utils;

// SKELETON: filled by its issue.
public class Videos {
    public String getNombre() { return null; }
    public void setNombre(String nombre) { }
    public String getRuta() { return null; }
    public void setRuta(String ruta) { }
    public String getDuracion() { return null; }
}
