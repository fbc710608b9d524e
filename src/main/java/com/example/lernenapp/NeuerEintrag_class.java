/*
 * Collects a new question entry (question, answer, notes, chapter) for the subject passed in the
 * "fach" extra and hands it to Structure.addFrage. The chapter comes either from the "kapitel"
 * extra or from the layout, and btnKapitel opens the Kapitel screen to choose one. Each button and
 * the home item starts another activity and forwards "fach", so the subject travels with the user
 * between screens. Saving checks that the fields are filled, reports the result in a toast and
 * clears the fields for the next entry.
 */
package com.example.lernenapp;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Scroller;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

/*Erzeugen von Einträgen*/
public class NeuerEintrag_class extends Activity {
	/**
     * Action when back key is pressed
     */
	private BackKeyAction backKeyAction;
	
	public enum BackKeyAction {
        QUIT,
        MAIN_MENU
    }
	
	public Button btnNeuerEintrag, btnKapitel, btnlayout;
	public TextView txtFrage, txtAntwort, txtNotizen, txtKapitel;
	
	private String kapitel, frage, antwort, notizen, fach;
	
	private ArrayList<InhaltFrage>  fragenListe;
	
	/**
	 * Constant false, passed to Structure.addFrage as the image flag and to the Kapitel screen as
	 * the "bild" extra; auswahl goes there as "Auswahl".
	 */
	private final boolean bild = false;
	private final boolean auswahl = true;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.neuer_eintrag_layout);
		
		fragenListe = new ArrayList<InhaltFrage>();

		txtKapitel = (TextView) findViewById(R.id.textKapitel);
		
		Bundle bundle = getIntent().getExtras();
		// Both extras are optional, and so is the bundle. Without "kapitel", txtKapitel keeps the
		// text from the layout.
		if(bundle != null && bundle.getString("fach") != null )
		{
			fach = bundle.getString("fach");
			
		}
		if(bundle != null && bundle.getString("kapitel") != null )
		{
			kapitel = bundle.getString("kapitel");
			txtKapitel.setText(kapitel);
		}

		
		
        // Assumes the theme has an action bar; getActionBar returns null otherwise and the next
        // line would throw.
        ActionBar actionBar = getActionBar(); 
        
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        backKeyAction = BackKeyAction.MAIN_MENU;
		
		txtFrage = (TextView) findViewById(R.id.textFrage);    
		txtAntwort = (TextView) findViewById(R.id.textAntwort);
		txtNotizen = (TextView) findViewById(R.id.textNotizen);

		// Each field shows at most two lines; the Scroller, scrollbar and ScrollingMovementMethod
		// let the user scroll through longer text inside it.
		txtFrage.setScroller(new Scroller(getBaseContext()));
		txtFrage.setMaxLines(2);
		txtFrage.setVerticalScrollBarEnabled(true);
		txtFrage.setMovementMethod(new ScrollingMovementMethod());
		
		txtAntwort.setScroller(new Scroller(getBaseContext()));
		txtAntwort.setMaxLines(2);
		txtAntwort.setVerticalScrollBarEnabled(true);
		txtAntwort.setMovementMethod(new ScrollingMovementMethod());
		
		txtNotizen.setScroller(new Scroller(getBaseContext()));
		txtNotizen.setMaxLines(2);
		txtNotizen.setVerticalScrollBarEnabled(true);
		txtNotizen.setMovementMethod(new ScrollingMovementMethod());
		

		
		btnlayout = (Button)findViewById(R.id.btnLayout1);
		btnlayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The listener is only attached to this button, so the single case always matches.
				switch(v.getId())
				{
				case R.id.btnLayout1:
					Intent layoutBild = new Intent(getApplicationContext(), NeuerEintragBild_class.class);
					layoutBild.putExtra("fach", fach);
					startActivityForResult(layoutBild, 1);
				}
			}
		});
		
		btnNeuerEintrag = (Button)findViewById(R.id.btnNeuEintrag);
		btnNeuerEintrag.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				switch(v.getId())
				{
				case R.id.btnNeuEintrag:
					
						// All four values are read at click time; kapitel takes whatever
						// txtKapitel shows, either the extra or the layout's text.
						frage = txtFrage.getText().toString();
						antwort = txtAntwort.getText().toString();
						notizen = txtNotizen.getText().toString();
						kapitel = txtKapitel.getText().toString();
					
					String txt;
					// Checks run in order question, answer, chapter, and the first empty one shows
					// its toast and nothing is saved. Notes may stay empty. Example: question "A",
					// answer "" gives "Geben Sie eine Antwort ein.".
					if(frage.equals(""))
						Toast.makeText(getApplicationContext(), "Geben Sie eine Frage ein.",Toast.LENGTH_SHORT).show();
					else if(antwort.equals(""))
						Toast.makeText(getApplicationContext(), "Geben Sie eine Antwort ein.",Toast.LENGTH_SHORT).show();
					else if(kapitel.equals(""))
						Toast.makeText(getApplicationContext(), "Geben Sie eine Kapitel an.",Toast.LENGTH_SHORT).show();
					
					else
					{
						// The toast shows the string that addFrage returns. The chapter field is
						// not cleared, so several entries can be added to the same chapter in a
						// row.
						txt = Structure.addFrage(kapitel, frage, bild, antwort, notizen);
						Toast.makeText(getApplicationContext(), txt,Toast.LENGTH_SHORT).show();
						txtFrage.setText("");
						txtAntwort.setText("");
						txtNotizen.setText("");
					}
				}
			}
		});
		
		
		btnKapitel = (Button)findViewById(R.id.btnKapitelFinden);
		btnKapitel.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				switch(v.getId())
				{
				case R.id.btnKapitelFinden:
					// This local Intent named kapitel hides the String field of the same name
					// inside this block.
					Intent kapitel = new Intent(getApplicationContext(), Kapitel.class);
					kapitel.putExtra("fach", fach);
					kapitel.putExtra("bild", bild);
					kapitel.putExtra("Auswahl", auswahl);
					startActivityForResult(kapitel, 1);
				}
			}
		});	
		

	}
	
	/**
	 * Home opens Fach1_class with the current subject instead of finishing this activity; all
	 * other items go to the default handling.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean eventProcessed = true;
		
		switch(item.getItemId())
		{

		case android.R.id.home:
			Intent zurueck = new Intent(getApplicationContext(), Fach1_class.class);
			zurueck.putExtra("fach", fach);
			startActivityForResult(zurueck, 1);
			break;
		default:
			eventProcessed = super.onOptionsItemSelected(item);
			break;
		}
		return eventProcessed;
	}
	
}
