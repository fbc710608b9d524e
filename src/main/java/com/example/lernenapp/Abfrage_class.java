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

import java.util.ArrayList;
import java.util.Random;

/**
 * Draws one random question, from one subject or from all, optionally only ones not yet known, and
 * forwards it to the text or image solution screen.
 */
public class Abfrage_class extends Activity{


private Button btnloesung, btnNotizen;
private TextView kapitel, frage, hinweise, notizen;
private List2 fragen;
private ArrayList<InhaltThema> themen;
private ArrayList<InhaltFrage> fragenList;
private InhaltFrage aktFrage;
private InhaltThema aktThema;
private String fach;
private boolean einFach, bild, koennen;
private BackKeyAction backKeyAction;
	
	public enum BackKeyAction {
		QUIT, MAIN_MENU
	}
	
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.abfrage_fach);
		
		ActionBar actionBar = getActionBar();									// Icons in der Actionbar aktivieren
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
		
		backKeyAction = BackKeyAction.MAIN_MENU;
		
		frage = (TextView) findViewById(R.id.txtFrage);
		kapitel = (TextView) findViewById(R.id.txtKapitel);
		notizen = (TextView) findViewById(R.id.eTNotizen);
		hinweise = (TextView) findViewById(R.id.tVHinweise);
		
		frage.setText("Frage: ");
		kapitel.setText("");
		notizen.setText("");
		
		fragen = new List2();
		themen = new ArrayList<InhaltThema>();
		aktFrage = new InhaltFrage();
		aktThema = new InhaltThema();
		
		Random index = new Random();
		int iThema;
		int iFrage;
		einFach = false;
		bild = false;
		koennen = true;
		
		Bundle extras = getIntent().getExtras();				// Zurückholen der übergebenen Information
		if(extras != null){
			
			if(extras.getString("fach") != null){
				fach = extras.getString("fach");
				einFach = true;
			}
			// As in the solution screens, a bundle without "koennen" counts as false.
			if(extras.getBoolean("koennen") == false){
				koennen = false;
			}
		}
		// When a lookup returns null, themen stays the empty list created above, so no question is
		// drawn and only a toast appears.
		if(einFach){
			if(Structure.getThemenFachFull(fach) != null){
				themen = Structure.getThemenFachFull(fach);				// Alle Themen des Faches holen
			}
			else{
				Toast.makeText(getApplicationContext(), "Es ist keine Frage in diesem Fach enthalten", Toast.LENGTH_LONG).show();
			}	
		}
		else{
			if(Structure.getAllThemenFull() != null){
				if(koennen){
					themen = Structure.getAllThemenFull();						// Alle Themen holen
				}
				else{
					if(Structure.getThemenNichtKoennen() != null){
						themen = Structure.getThemenNichtKoennen();
					}
					else{
						Toast.makeText(getApplicationContext(), "Es ist keine Frage vorhanden, die du nicht kannst.", Toast.LENGTH_LONG).show();
					}
				}
			}
			else{
				Toast.makeText(getApplicationContext(), "Es ist keine Frage vorhanden", Toast.LENGTH_LONG).show();
			}	
		}
		// Two-stage draw: first a random chapter, then a random question in it. Example: chapter A
		// with 1 question and B with 9 gives A's question a chance of 1/2, each of B's 1/18.
		if(!themen.isEmpty()){															// Wenn ein Thema enthalten ist
			iThema = index.nextInt(themen.size());										// Index für ein zufälliges Thema generieren
			aktThema = themen.get(iThema);												// Das zufällig gewählte Thema als aktuelles Thema setzen
				
			if(!aktThema.getFragen().isEmpty()){										// Wenn das Thema eine Frage enthält
				if(koennen){
					fragen = aktThema.getFragen();										// Alle Fragen aus dem Thema holen
				}
				else{
					// In not-known mode the chapter's questions are fetched again by chapter name
					// and filtered, so this list can be shorter than aktThema.getFragen().
					fragen = Structure.getFragenThemaNichtKoennen(aktThema.getName().toString());
				}
				// That lookup gives null for a fully known chapter, and then no question is drawn.
				if(fragen == null || fragen.isEmpty()){
					Toast.makeText(getApplicationContext(), "Es ist keine Frage vorhanden, die du nicht kannst.", Toast.LENGTH_LONG).show();
				}
				else{
					iFrage = index.nextInt(fragen.count());									// Index für eine Zufällige Frage generieren
					
					// List2 is read through a cursor: toFirst, then iFrage calls to next, leaves it on
					// the drawn entry, e.g. iFrage 2 gives the third question.
					fragen.toFirst();
					for(int i=0; i<(iFrage); i++){										// Zufällige Frage auswählen
						fragen.next();
					}
					aktFrage = (InhaltFrage) fragen.getObject();							// Zufällig gewählt Frage als aktuelle Frage setzen
					bild = aktFrage.isBild();												// Bildattribut für die aktuelle Frage zurückholen
					kapitel.setText(aktThema.getName());									// Kapitel und Frage anzeigen
					frage.setText("Frage: " + aktFrage.getFrage());					
				}
			}	
			else{
				Toast.makeText(getApplicationContext(), "Es ist keine Frage in diesem Fach enthalten(2)", Toast.LENGTH_LONG).show();
			}
		}

		btnNotizen = (Button) findViewById(R.id.btnNotizenAnzeigen);											// Objekt für den Button und Hinzufügen der Funktion
		btnNotizen.setOnClickListener(new View.OnClickListener() {
				
			@Override
			public void onClick(View v) {
				
				switch (v.getId()) {
					case R.id.btnNotizenAnzeigen:														// Hinweis zur aktuellen Frage anzeigen
						// Without a drawn question the text is "Frage: " and there is no note.
						if(!frage.getText().toString().equals("Frage: ") && !aktFrage.getNotiz().toString().equals("")){
							hinweise.setText("Hinweis: " + aktFrage.getNotiz());
						}
						else{
							Toast.makeText(getApplicationContext(), "Es ist kein Hinweis für diese Frage vorhanden.", Toast.LENGTH_LONG).show();
						}					
						break;

					default:
						break;
				}				
			}
		});
		
		btnloesung = (Button) findViewById(R.id.btnLoesung);											// Objekt für den Button und Hinzufügen der Funktion
		btnloesung.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				switch (v.getId()) {
					case R.id.btnLoesung:																// je nach Frage zur Bild- oder Textlösung wechseln
						Intent abfrage;
						// bild comes from the drawn question; if none was drawn it stays false and
						// the text solution opens.
						if(bild){
							abfrage = new Intent(getApplicationContext(), AbfrageLoesungBild_class.class);
						}
						else{
							abfrage = new Intent(getApplicationContext(), AbfrageLoesungText_class.class);
						}
							abfrage.putExtra("fach", fach);
							abfrage.putExtra("koennen", koennen);
							if (aktFrage != null){
								abfrage.putExtra("antwort", aktFrage.getAntwort());
								abfrage.putExtra("frage", aktFrage.getFrage());
								// Notes and chapter are read from the text views, so without a
								// drawn question they are the empty strings set above and the
								// solution screen then skips saving the rating.
								abfrage.putExtra("notizen", notizen.getText().toString());
								abfrage.putExtra("kapitel", kapitel.getText().toString());
							}
								startActivityForResult(abfrage, 1);
						
					break;
					default:
						break;
				}				
			}
		});
	}

	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retval = true;
        switch (item.getItemId()) {
        case android.R.id.home:			// "home"-Icon in der actionbar
            // Up returns to the subject page when a single subject is quizzed, passing the subject
            // on; otherwise it opens the start page.
            if (einFach) {
            	Intent zurueck = new Intent(getApplicationContext(), Fach1_class.class);
            	zurueck.putExtra("fach", fach);
				startActivityForResult(zurueck, 1);
            } 
            else{
            	Intent zurueck = new Intent(getApplicationContext(), Startseite.class);
				startActivity(zurueck);
            }
            break;
           
        default:
            retval = super.onOptionsItemSelected(item);
            break;
        }

        return retval;
    }
}
