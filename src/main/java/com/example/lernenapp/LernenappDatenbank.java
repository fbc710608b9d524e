package com.example.lernenapp;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Die Klasse LernenappDatenbank erzeugt die Datenbank für SQLite.
 *
 */
public  class LernenappDatenbank extends SQLiteOpenHelper {
	
	// -------------------
	// Konstanten
	// -------------------
	/**Version der Datenbank*/
    private static final int DATENBANK_VERSION = 1;
    /**Name der Datenbank*/
    private static final String DATENBANK_NAME = "lenenapp.db";
    
    // Object used to ensure a single instance
    private static Object sLOCK = ""; 
    // Singleton instance
    /**Instanz mit Objekt*/
    private static LernenappDatenbank sINSTANCE;
    
	/**
     * Prüft, ob bereits eine Instanz der Datenbank vorhanden ist. 
     * Wenn nicht, wird eine Instanz der Datenbank generiert.
     * @param context - Context des Androids
     * @return - die einzige Instanz der Klasse
     */
    public static LernenappDatenbank getInstance(Context context){
    	// check if the instance already exists and if not  create it
    	if (sINSTANCE == null){
    		// The second null check inside the lock means two threads that both passed the outer
    		// check still create only one instance.
    		synchronized (sLOCK) {
				if (sINSTANCE == null){
					sINSTANCE = new LernenappDatenbank(context);
    			}
    		}
    	}
    	return sINSTANCE;
    }
	
    /**
     * Konstruktor, der Belegungen vornimmt.
     * @param context - Context des Androids
     */
	public LernenappDatenbank(Context context) {
	    // A null factory selects the default cursor. Raising DATENBANK_VERSION makes
	    // SQLiteOpenHelper call onUpgrade on existing installs.
	    super(context, DATENBANK_NAME, null, DATENBANK_VERSION);
	}
	
	/**
	 * Implementiert die onCreate-Methode für die Datenbank.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Only the topics table is created here.
		db.execSQL(LernenappThemenTbl.SQL_CREATE);
		
		
	}

	/**
	 * Implementiert die onUpgrade-Methode für die Datenbank.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		 Log.w(LernenappDatenbank.class.getName(),
	                "Upgrading database from version " + oldVersion + " to "
	                        + newVersion + ", which will destroy all old data");
	 // Every upgrade drops the topics table and recreates it empty, so all stored topics are lost.
	 db.execSQL(LernenappThemenTbl.SQL_DROP);
     onCreate(db);
		
	}

}
