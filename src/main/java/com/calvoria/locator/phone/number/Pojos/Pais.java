package com.calvoria.locator.phone.number.Pojos;

// SKELETON: filled by its issue.
public class Pais {
    public String getNumero() { return null; }
    public String getPais() { return null; }
}
