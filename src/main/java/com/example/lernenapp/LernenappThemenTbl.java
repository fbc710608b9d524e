/*
 * Holds the SQL text for the topic table, built from the LernenappThemenColumns names.
 * LernenappDatenbank runs SQL_CREATE when the database is first made, and SQL_DROP followed by
 * SQL_CREATE on an upgrade. LernenappDatenverwaltung queries with ALL_COLUMNS and reads the name
 * and fach of each row by position. The private constructor keeps the class to static constants.
 */
package com.example.lernenapp;

public class LernenappThemenTbl implements LernenappThemenColumns{
public static final String TABLE_NAME = "lernenappThemen";
    
    // Create and Delete Table SQL
    public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " ("+
                        LernenappThemenColumns.ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                        LernenappThemenColumns.NAME + " TEXT NOT NULL," +
                        LernenappThemenColumns.FACH + " TEXT," +
                        LernenappThemenColumns.STICHWORT_POS + " TEXT," +
                        LernenappThemenColumns.LENGTH + " INTEGER," +
                        LernenappThemenColumns.ANZAHL + " INTEGER," +
                        LernenappThemenColumns.SCHNITT + " DOUBLE," +
						LernenappThemenColumns.WISSEN + " BOOLEAN," +
 						LernenappThemenColumns.FRAGEN + " LIST2);";
                       
    /**
     * onUpgrade runs this before SQL_CREATE, so every stored topic is lost; IF EXISTS keeps the
     * drop from failing when the table is missing.
     */
    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;
    
    /**
     * Names the fach column as an order-by value, which groups topics by subject when a query is
     * given it.
     */
    public static final String DEFAULT_SORT_ORDER = LernenappThemenColumns.FACH;
    
    // Where Clause
    public static final String WHERE_ID_EQUALS = LernenappThemenColumns.ID + "=?";
    
    // Table Columns
    public static final String[] ALL_COLUMNS = new String[] {
                LernenappThemenColumns.ID,
                LernenappThemenColumns.NAME,
                LernenappThemenColumns.FACH,
                LernenappThemenColumns.STICHWORT_POS,
                LernenappThemenColumns.LENGTH,
                LernenappThemenColumns.ANZAHL,
				LernenappThemenColumns.SCHNITT,
				LernenappThemenColumns.WISSEN,
				LernenappThemenColumns.FRAGEN
    };
    
    // Insert Statements
//-----------------------
    public static final String STMT_THEMA_INSERT =
                    "INSERT INTO " + TABLE_NAME +
                    " (" + LernenappThemenColumns.NAME + ", " + LernenappThemenColumns.FACH + ")" +
                    " VALUES(?,?)";
    
    // Delete Statements
//-----------------------
    public static final String STMT_THEMEN_DELETE = 
                    "DELETE FROM " + TABLE_NAME + " ";
    /**
     * STMT_THEMEN_DELETE ends in a space, so this reads DELETE FROM lernenappThemen WHERE _id = ?,
     * with the id bound as the argument.
     */
    public static final String STMT_THEMEN_DELETE_BY_ID = 
                    STMT_THEMEN_DELETE + "WHERE " + LernenappThemenColumns.ID + " = ?";
    
    // Private Constructor
    private LernenappThemenTbl(){}
	
}
