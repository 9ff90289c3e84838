package com.calvoria.locator.phone.number.Pojos;

// SKELETON: filled by its issue.
public class Contacto {
    public Contacto(String nombre, String numero, String pais, String bloqueado) { }
    public String getNombre() { return null; }
    public String getNumero() { return null; }
    public String getPais() { return null; }
}
