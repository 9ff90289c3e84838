package com.calvoria.locator.phone.number.Utils;

// SKELETON: filled by its issue.
public class data {
    public static String[] countryNames = {};
}
