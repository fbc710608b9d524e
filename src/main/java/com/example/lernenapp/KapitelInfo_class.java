package com.example.lernenapp;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;

/**
 * Diese Klasse dient der Anzeige der Statistik 
 * zu einem Thema innerhalb eines Fachs. 
 *
 */
public class KapitelInfo_class extends Activity {
	
/** enthält eine Instanz der Klasse InhaltThema.*/	
private InhaltThema thema;	
/** enthält das zuvor gewählte Fach.*/
private String fach;
/** enthält das Thema, zu dem Statistiken angezeigt werden sollen.*/
private String kapitel;

/**Steuelement für das zuvor gewählte Fach.*/
private TextView txtFach;	
/**Steuerelement für das Thema.*/
private TextView txtKapitel;	
/**Steuerelement für die Angabe der Anzahl der Fragen.*/
private TextView txtAnzFragen;	
/**Steuerelement für die Angabe der bisherigen Abfragen.*/
private TextView txtAnzAbfragen;	
/**Steuerelement für die Angabe des bisherigen Schnitts der Anzahl der Abfragen*/
private TextView txtSchnitt;	
/**Steuerelement für Angabe, ob das gesamte Thema schon gekonnt wird.*/
private TextView txtKoennen;
/**Steuerelement für das Löschen des Themas.*/
private Button btnKapitelLoeschen;

/**
 * The screen expects the extras "fach" and "kapitel". With an empty "kapitel", the statistics
 * fields keep their layout text and the delete button only shows a toast.
 */
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kapitel_info_layout);
		txtKapitel = (TextView) findViewById(R.id.tVEinInfoFach);
		txtFach = (TextView) findViewById(R.id.textEinInfoFrage);
		txtAnzFragen = (TextView) findViewById(R.id.textEinInfoAntwort);
		txtAnzAbfragen = (TextView) findViewById(R.id.textEinInfoAnzAbfragen);
		txtSchnitt = (TextView) findViewById(R.id.textEinInfoSchnitt);
		txtKoennen = (TextView) findViewById(R.id.textEinInfoKoennen);
		btnKapitelLoeschen = (Button)findViewById(R.id.btnKapitelLoeschen);
		
		// Navigation
		Bundle extras = getIntent().getExtras();
		 // An extra is copied only when it is present. A missing key leaves the field null.
		 if (extras.getString("fach") != null)
			 fach = extras.getString("fach");
		 if (extras.getString("kapitel") != null){
			 kapitel = extras.getString("kapitel");
			 txtKapitel.setText(kapitel);
		 }

		// für einfache Navigation in der Actionbar
		 
        ActionBar bar = getActionBar();
        bar.setHomeButtonEnabled(true);
        bar.setDisplayHomeAsUpEnabled(true); 
		
		// thema is looked up only for a non-empty topic name. Every use of thema below is guarded
		// by the same check, because otherwise it stays null.
		if(!kapitel.equals(""))
		 thema = Structure.getThema(kapitel);
		
		 		
		/**
		 * Stellt die Daten aus der Klasse InhaltThema zusammen und übergibt diese der Anzeige.
		 */
		if(!kapitel.equals("")){
			txtFach.setText(thema.getFach().toString());
			txtAnzFragen.setText(String.valueOf(thema.getFragen().count()));
			txtAnzAbfragen.setText(String.valueOf(thema.getAnzahl()));
			// The pattern "#0.00" always gives at least one integer digit and exactly two
			// decimals, so 2.5 becomes "2.50" and 0.333 becomes "0.33". It uses the default
			// locale's decimal separator.
			DecimalFormat zahl = new DecimalFormat("#0.00");
			txtSchnitt.setText(zahl.format(thema.getSchnitt()) + " Sterne");
			if(thema.isWissen()){
				txtKoennen.setText("ja");
			}
			else{
				txtKoennen.setText("nein");
			}
		}
		
		/**
		 * Navigiert zur Fach1_class und löscht zuvor das Thema der Instanz thema
		 * 
		 */
		btnKapitelLoeschen.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The listener is attached only to btnKapitelLoeschen, so this case is the only
				// one that can match.
				switch (v.getId()) {
				   case R.id.btnKapitelLoeschen:
				       if(!kapitel.equals("")){
				    	   // The topic is removed before navigating. Passing "fach" makes
				    	   // Fach1_class reopen the same subject.
				    	   Structure.removeThema(kapitel);
				    	   Intent intent = new Intent(KapitelInfo_class.this.getApplicationContext(), Fach1_class.class);
					       intent.putExtra("fach", fach);
					       startActivityForResult(intent, Activity.RESULT_FIRST_USER);
				    }
				       else
				    	   Toast.makeText(KapitelInfo_class.this.getApplicationContext(), "Das Kapitel konnte nicht gefunden werden.", Toast.LENGTH_LONG).show();
				       break;
				}
			}
		});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	        case android.R.id.home:
	            Intent intent = new Intent(KapitelInfo_class.this.getApplicationContext(), Kapitel.class);
			    intent.putExtra("fach", fach);
			    startActivityForResult(intent, Activity.RESULT_FIRST_USER);
			    // finish() removes this screen from the back stack, so Back from Kapitel does not
			    // return to the statistics of this topic.
			    finish();
	            return true;
	        default:
	            return super.onOptionsItemSelected(item);
	    }
	}
}
