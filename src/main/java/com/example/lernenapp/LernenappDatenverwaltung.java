package com.example.lernenapp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/**
 * Access to the topics table. open() must run before createThema or getThemen, because database is
 * only assigned there.
 */
public class LernenappDatenverwaltung {
	/**
	 * The column names of LernenappThemenColumns. setThema reads columns by position, so this
	 * order must stay fixed: index 1 is name, index 2 is fach.
	 */
	private String[] allColumnsThemen = LernenappThemenTbl.ALL_COLUMNS;
	

	private SQLiteDatabase database;
	private LernenappDatenbank db;
	

	public LernenappDatenverwaltung(Context context){
		// This creates its own helper instead of using LernenappDatenbank.getInstance.
		db = new LernenappDatenbank(context);
	}
	
	/**
	 * In der Methode wird die Datenbank mit der Methode getWritableDatabase() zum schreiben geöffnet.
	 * @throws SQLException - Ausgabe bei einem Fehler, den die Datenbank verursachen kann.
	 */
	public void open() throws SQLException{
		database = db.getWritableDatabase();
	}
	/**
	 * Die Methode schließt die von open() geöffnete Datenbank.
	 */
	public void close(){
		db.close();
	}
	/**
	 * Erzeugt ein neues Thema in der Datenbank Thema werden mit den entsprechenden Daten
	 * aufgefüllt und eine neue Instanz wird erstellt..
	 * @param name - Name des Themas
	 * @param fach - Fach des Themas
	 * @return - die neu erstellte Instanz von InhaltThema
	 */
	public InhaltThema createThema(String name, String fach){
		
		ContentValues values = new ContentValues();
		values.put("NAME", name);
		values.put("FACH", fach);
		// insert returns the new row id, or -1 if the row could not be inserted.
		long id = database.insert(LernenappThemenTbl.TABLE_NAME, null, values);
		
		Cursor cursor = database.query(LernenappThemenTbl.TABLE_NAME, allColumnsThemen, "_id = " + id, null, null, null, null);
		cursor.moveToFirst();
		InhaltThema thema = setThema(cursor);
		cursor.close();
		
		return thema;
		
	}
	/**
	 * Only name and subject are copied into the topic. All other columns are ignored.
	 */
	public InhaltThema setThema(Cursor cursor) {
		
		InhaltThema thema = new InhaltThema();
		
		thema.setName(cursor.getString(1));
        thema.setFach(cursor.getString(2));
		
		return thema;
	}
		
	protected ArrayList<InhaltThema> getThemen(){
		ArrayList<InhaltThema> ThemenList = new ArrayList<InhaltThema>();
		
		Cursor cursor = database.query(LernenappThemenTbl.TABLE_NAME, allColumnsThemen, null, null, null, null, null);
		cursor.moveToFirst();
		// With no rows the loop is skipped and an empty list is returned.
		if(cursor.getCount() != 0){
			while(!cursor.isAfterLast()){
				InhaltThema thema = setThema(cursor);
				ThemenList.add(thema);
				cursor.moveToNext();
			}
		}
		cursor.close();
		return ThemenList;
	}
	
}
