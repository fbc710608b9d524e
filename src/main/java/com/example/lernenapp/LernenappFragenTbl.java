/*
 * Builds the SQL text for the question table from the LernenappFragenColumns names: create and
 * drop statements, a where clause on the id, the full column list, an insert and delete
 * statements. Its members are static constants and the constructor is private, so callers use the
 * strings directly and bind their values to the ? placeholders.
 */
package com.example.lernenapp;

public class LernenappFragenTbl implements LernenappFragenColumns {
    
    // Create and Delete Table SQL
    public static final String TABLE_NAME = "lernenappFragen";
    /**
     * Only frage is NOT NULL, so every insert must give it, while SQLite assigns _id itself
     * through AUTOINCREMENT; SQLite maps DOUBLE and BOOLEAN to its own storage classes by type
     * affinity.
     */
    public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " ("+
                        LernenappFragenColumns.ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                        LernenappFragenColumns.FRAGE + " TEXT NOT NULL," +
                        LernenappFragenColumns.ANTWORT + " TEXT," +
                        LernenappFragenColumns.NOTIZEN + " TEXT," +
                        LernenappFragenColumns.STICHWORTPOS + " TEXT," +
                        LernenappFragenColumns.ANZAHL + " INTEGER," +
                        LernenappFragenColumns.SCHNITT + " DOUBLE," +
                        LernenappFragenColumns.WISSEN + " BOOLEAN," +
                        LernenappFragenColumns.BILD + " BOOLEAN);";
    /**
     * IF EXISTS lets the drop run even where the table was never created.
     */
    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;
    
    // Where Clause
    public static final String WHERE_ID_EQUALS = LernenappFragenColumns.ID + "=?";
    
    // Table Columns
    public static final String[] ALL_COLUMNS = new String[] {
                LernenappFragenColumns.ID,
                LernenappFragenColumns.FRAGE,
                LernenappFragenColumns.ANTWORT,
                LernenappFragenColumns.NOTIZEN,
                LernenappFragenColumns.STICHWORTPOS,
                LernenappFragenColumns.ANZAHL,
				LernenappFragenColumns.SCHNITT,
				LernenappFragenColumns.WISSEN,
				LernenappFragenColumns.BILD
    };
    
    // Insert Statements
//-----------------------
    public static final String STMT_FRAGE_INSERT =
                    "INSERT INTO " + TABLE_NAME +
                    " (" + LernenappFragenColumns.FRAGE + ", " + LernenappFragenColumns.ANTWORT + ", " + LernenappFragenColumns.NOTIZEN + ")" +
                    " VALUES(?,?,?)";
    
    // Delete Statements
//-----------------------
    public static final String STMT_FRAGEN_DELETE = 
                    "DELETE FROM " + TABLE_NAME + " ";
    /**
     * STMT_FRAGEN_DELETE ends in a space, so this reads DELETE FROM lernenappFragen WHERE _id = ?;
     * the base alone removes every row.
     */
    public static final String STMT_FRAGEN_DELETE_BY_ID = 
                    STMT_FRAGEN_DELETE + "WHERE " + LernenappFragenColumns.ID + " = ?";
    
    // Private Constructor
    private LernenappFragenTbl(){}
    
}
