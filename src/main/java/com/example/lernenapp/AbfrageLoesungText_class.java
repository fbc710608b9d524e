/*
 * Shows the solution to a text quiz question. The question, answer, notes and chapter come from
 * the launching Intent's extras and are written into labels with "Frage: ", "Antwort: " and
 * "Notizen: " prefixes. The next-question button stores the rating bar value through Structure for
 * the question and its chapter. It then starts Abfrage_class again with the subject and the
 * koennen flag, so the quiz loop goes on in the same mode.
 */
package com.example.lernenapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

public class AbfrageLoesungText_class extends Activity{
private TextView txtFrage, txtAntwort, txtNotizen;
private String fach, kapitel, notizen, antwort, frage;
private Button btnWeiter;
private RatingBar bewertung;
private boolean koennen;
	
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.abfrage_loesung_text);
			
		txtFrage = (TextView) findViewById(R.id.txtFrageAnz);									// Holen der entsprechenden Labels
		txtAntwort = (TextView) findViewById(R.id.txtAntwortAnz);
		txtNotizen = (TextView) findViewById(R.id.txtNotizenAnz);	
		bewertung = (RatingBar) findViewById(R.id.Bewertung);
		// Set to true before the extras are read, so it only turns false through the "koennen"
		// extra.
		koennen = true;
		
		Bundle extras = getIntent().getExtras();												// Zurückholen der übergebenen Information
		if(extras != null)
		{
			if(extras.getString("fach") != null){
				fach = extras.getString("fach");
			}
			if(extras.getString("frage") != null){
				frage = extras.getString("frage");	
				txtFrage.setText("Frage: " + frage);
			}
			if(extras.getString("antwort") != null){
				antwort = extras.getString("antwort");
				txtAntwort.setText("Antwort: " + antwort);
			}
			if(extras.getString("notizen") != null){
				notizen = extras.getString("notizen");
				txtNotizen.setText("Notizen: " + notizen);
			}
			if(extras.getString("kapitel") != null){
				kapitel = extras.getString("kapitel");
			}
			// getBoolean returns false for a missing key, so extras lacking "koennen" also limit
			// the next round to not-yet-known questions.
			if(extras.getBoolean("koennen") == false){
				koennen = false;
			}
		}
		
		btnWeiter = (Button) findViewById(R.id.btnNaechsteFrage);								// Erzeugen des Buttons
		btnWeiter.setOnClickListener(new View.OnClickListener() {								// und implementieren der Methode für den onClick-Event
					
			@Override
			public void onClick(View v) {
					
				switch (v.getId()) {
					case R.id.btnNaechsteFrage:												// Bewertung speichern und zur nächsten Frage
						// An empty chapter name gives no place to store the rating, so the update
						// is skipped and only the next question opens.
						if(!kapitel.equals("")){
							Structure.aktuallisiereFrage(kapitel, frage, bewertung.getRating());
							Structure.aktuallisiereThema(kapitel, bewertung.getRating());
						}
						Intent weiter = new Intent(getApplicationContext(), Abfrage_class.class);
						weiter.putExtra("fach", fach);
						weiter.putExtra("koennen", koennen);
						// Passing "fach" keeps Abfrage_class in single-subject mode when the quiz
						// began in one subject.
						startActivityForResult(weiter, 1);
						break;

					default:
						break;
					}				
				}
		});
	}

}
