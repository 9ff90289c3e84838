package com.calvoria.locator.phone.number.appSplash.b_videoplayer.utils;

import java.io.Serializable;

/**
 * One video of the device. duracion holds whole milliseconds as text, as RVAdapter_videos parses
 * it. Serializable so the list travels from Cargando_Activity to ListadoVideos_Activity.
 */
public class Videos implements Serializable {
    String nombre;
    String ruta;
    String duracion;

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getRuta() {
        return ruta;
    }

    public void setRuta(String ruta) {
        this.ruta = ruta;
    }

    public String getDuracion() {
        return duracion;
    }

    public void setDuracion(String duracion) {
        this.duracion = duracion;
    }
}
