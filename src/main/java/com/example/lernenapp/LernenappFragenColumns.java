/*
 * Declares the column names of the question table as string constants, so that LernenappFragenTbl
 * builds its SQL and column list from one spelling of each name.
 */
package com.example.lernenapp;

public interface LernenappFragenColumns {

    public static final String ID = "_id";
    public static final String FRAGE = "frage";
    public static final String ANTWORT = "antwort";
    public static final String NOTIZEN = "notizen";
    public static final String STICHWORTPOS = "stichwortpos";
    public static final String ANZAHL = "anzahl";
    public static final String SCHNITT = "schnitt";
    public static final String WISSEN = "wissen";
    public static final String BILD = "bild";
    
}
