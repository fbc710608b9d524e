/*
 * Lists every question of the subject given in the "fach" extra and shows that subject as the
 * title. EintraegeAnzeigen fetches the questions from Structure, puts their texts into a ListView,
 * and on a tap opens EintragInfo_class with the tapped question text and the subject. With an
 * empty subject or no questions, only a toast appears. The home icon returns to Fach1_class for
 * the same subject and closes this screen.
 */
package com.example.lernenapp;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class EintraegeAnzeigen_class extends Activity{
	private TextView txtFach;
	private ArrayList<String> txtFragen;
	private ListView lv;
	/**
	 * Keeps the question objects, while txtFragen holds only their texts for the adapter, in the
	 * same order.
	 */
	private ArrayList<InhaltFrage> fragenListe;
	private String fach;

	protected void onCreate(Bundle savedInstanceState){
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.eintraege_anzeigen_layout);
		
		ActionBar actionBar = getActionBar();									// Icons in der Actionbar aktivieren
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
		
		txtFach = (TextView) findViewById(R.id.tVFachEintraege);
		
		Bundle extras = getIntent().getExtras();
		if(extras.getString("fach") != null){
			fach = extras.getString("fach");
			txtFach.setText(fach);
		}
		
		fragenListe = new ArrayList<InhaltFrage>();									// Arraylist erstellen
		txtFragen = new ArrayList<String>();
		lv = (ListView) findViewById(R.id.EintraegeListView);							// Listview für die Anzeige der Fragen
		
		// Runs after fach is read and both lists and the ListView exist, all of which it needs.
		EintraegeAnzeigen();
	}
	
	private void EintraegeAnzeigen() {
		if(!fach.equals("")){
			// Structure.getFragenFach is called once to test for null and again to get the list
			// that is shown.
			if(Structure.getFragenFach(fach) != null){
				try {
							
					fragenListe.clear();
					// Clearing txtFragen keeps an earlier run's texts from being listed twice.
					txtFragen.clear();
									
					fragenListe = Structure.getFragenFach(fach);
							
					for(int i=0; i<fragenListe.size(); i++){
						txtFragen.add(fragenListe.get(i).getFrage());							
						}							
					// simple_list_item_1 shows each string in one plain text row, with list
					// positions matching txtFragen indexes.
					ArrayAdapter<String> fragenAdapter	= new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1, txtFragen);
					lv.setAdapter(fragenAdapter);												// Adapter füllen
								
							
					lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {			// Beim Antippen die Details des Eintrags öffnen
								@Override								
								public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
									// The row's item is the question text itself, so the detail
									// screen is given the text, not an index.
									String eintrag = (String) adapter.getItemAtPosition(position);
																	
									Intent eintragInfo = new Intent(getApplicationContext(), EintragInfo_class.class);
									eintragInfo.putExtra("frage",eintrag);
									eintragInfo.putExtra("fach", fach);
									startActivityForResult(eintragInfo, 1);
								}
							});
						} catch (Exception e) {
							// Any failure while filling the list is shown as a toast with the
							// exception's text, and the list stays as it was.
							Toast.makeText(getApplicationContext(), e.toString() , Toast.LENGTH_LONG).show();
						
						}
			}
			else{
				Toast.makeText(getApplicationContext(), "Es sind keine Einträge in diesem Fach vorhanden" , Toast.LENGTH_LONG).show();
			}
		}
			else{
				Toast.makeText(getApplicationContext(), "Es sind keine Einträge in diesem Fach vorhanden" , Toast.LENGTH_LONG).show();
			}	
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean retval = true;
		switch (item.getItemId()) {
			case android.R.id.home:
				// The subject is passed back so Fach1_class opens the same subject.
				Intent intent = new Intent(getApplicationContext(), Fach1_class.class);
				intent.putExtra("fach", fach);												// Fach übergeben
				startActivityForResult(intent, 1);
				// Finishing removes this list from the back stack, so going back from Fach1_class
				// does not return here.
				this.finish();
				break;
				

			default:
				retval = super.onOptionsItemSelected(item);
				break;
		}

		return retval;
	}
}
