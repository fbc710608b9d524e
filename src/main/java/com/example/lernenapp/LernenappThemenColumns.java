package com.example.lernenapp;

/**
 * Das Interface beinhaltet die Strings für die Spaltennamen und ermöglicht einen
 * Zugriff darauf.
 * 
 *
 */
public interface LernenappThemenColumns {

    /**
     * "_id" is the column name Android's CursorAdapter requires for the row key.
     */
    public static final String ID = "_id";
    public static final String NAME = "name";
    public static final String FACH = "fach";
    public static final String STICHWORT_POS = "stichwortpos";
    public static final String LENGTH = "length";
    public static final String ANZAHL = "anzahl";
    public static final String SCHNITT = "schnitt";
    public static final String WISSEN = "wissen";
    public static final String FRAGEN = "fragen";
    
}
