package com.calvoria.locator.phone.number.Pojos;

/**
 * One row of table lista: name, number, country and bloqueado, as stored.
 */
public class Contacto {
    String nombre, numero, pais, bloqueado;

    public Contacto(String nombre, String numero, String pais, String bloqueado) {
        this.nombre = nombre;
        this.numero = numero;
        this.pais = pais;
        this.bloqueado = bloqueado;
    }

    public String getNombre() {
        return nombre;
    }

    public String getNumero() {
        return numero;
    }

    public String getPais() {
        return pais;
    }
}
