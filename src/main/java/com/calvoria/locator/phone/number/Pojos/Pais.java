package com.calvoria.locator.phone.number.Pojos;

/**
 * A country's calling prefix (numero) and name (pais).
 */
public class Pais {
    String numero, pais;

    public Pais(String numero, String pais) {
        this.numero = numero;
        this.pais = pais;
    }

    public String getNumero() {
        return numero;
    }

    public String getPais() {
        return pais;
    }
}
