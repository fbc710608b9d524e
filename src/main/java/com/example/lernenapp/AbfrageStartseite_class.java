/*
 * Start page for quizzing, with two entry points into Abfrage_class. Neither passes a subject, so
 * questions are drawn from all subjects. One button starts a quiz over all questions. The other
 * sets koennen to false, so only questions not yet known are asked. The action bar's home icon
 * navigates up to the parent screen.
 */
package com.example.lernenapp;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

public class AbfrageStartseite_class extends Activity{
	
	public Button btnAbfrageStarten, btnPhasenlernen;
	private BackKeyAction backKeyAction;
	
	public enum BackKeyAction {
		QUIT, MAIN_MENU
	}
	
	protected void onCreate (Bundle savedInstanceState){
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.abfrage_startseite);
		
		ActionBar actionBar = getActionBar();									// Icons in der Actionbar aktivieren
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
		
		backKeyAction = BackKeyAction.MAIN_MENU;
		
		btnAbfrageStarten = (Button) findViewById(R.id.btnAbfrageStarten);					// Objekte für jeden Button und Hinzufügen der Funktionen
		btnPhasenlernen = (Button) findViewById(R.id.btnPhasenlernen);
				
		btnAbfrageStarten.setOnClickListener(new View.OnClickListener() {
					
			@Override
			public void onClick(View v) {
					
				switch (v.getId()) {
					case R.id.btnAbfrageStarten:
						// No extras are added, so Abfrage_class keeps koennen true and picks from
						// all chapters of every subject.
						Intent abfrage = new Intent(getApplicationContext(), Abfrage_class.class);
						startActivity(abfrage);
							break;
							default:
								break;
							}				
			}
		});
				
		btnPhasenlernen.setOnClickListener(new View.OnClickListener() {
					
			@Override
			public void onClick(View v) {
					
				switch (v.getId()) {
					case R.id.btnPhasenlernen:
						Intent abfrage = new Intent(getApplicationContext(), Abfrage_class.class);	// nur Fragen, die noch nicht gekonnt werden
						// With koennen false, Abfrage_class takes its chapters from
						// Structure.getThemenNichtKoennen and its questions from
						// getFragenThemaNichtKoennen.
						abfrage.putExtra("koennen", false);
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
            // Goes to the parent activity declared for this screen, not simply to the previous
            // one.
            NavUtils.navigateUpFromSameTask(this);	
            break;
           
        default:
            // Other menu items get the platform's default handling, and its result is returned.
            retval = super.onOptionsItemSelected(item);
            break;
        }

        return retval;
    }

}
