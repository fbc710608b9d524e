/*
 * Shows the stored details of one question and lets the user delete it. onCreate reads the subject
 * and the question text from the launching intent and looks the question up through
 * Structure.getFrage. When the question is found, it fills in the answer, notes, query count,
 * average stars and whether the question counts as known. The delete button passes the question
 * text and subject to Structure.removeFrage and then opens the subject screen. The home button
 * returns to the entry list for the same subject.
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

import java.text.DecimalFormat;

public class EintragInfo_class extends Activity
{
	private TextView txtFach;
	private TextView txtFrage;
	private TextView txtAntwort;
	private TextView txtNotizen;
	private TextView txtAnzAbfragen;
	private TextView txtSchnitt;
	private TextView txtKoennen;
	private Button btnEintragLoeschen;
	private String fach;
	private String tFrage;
	/**
	 * Stays null when the intent carries no question text or the lookup finds nothing; the detail
	 * fields are filled only when it is set.
	 */
	private InhaltFrage Frage;
	
@Override
protected void onCreate(Bundle savedInstanceState)
{
	super.onCreate(savedInstanceState);
	setContentView(R.layout.eintrag_info_layout);
	
   ActionBar bar=getActionBar();
   bar.setHomeButtonEnabled(true);
   bar.setDisplayHomeAsUpEnabled(true);
   
   txtFach = (TextView) findViewById(R.id.tVEinInfoFach);
   txtFrage = (TextView) findViewById(R.id.textEinInfoFrage);
   txtAntwort = (TextView) findViewById(R.id.textEinInfoAntwort);
   txtNotizen = (TextView) findViewById(R.id.textEinInfoNotizen);
   txtAnzAbfragen = (TextView) findViewById(R.id.textEinInfoAnzAbfragen);
   txtSchnitt = (TextView) findViewById(R.id.textEinInfoSchnitt);
   txtKoennen = (TextView) findViewById(R.id.textEinInfoKoennen);
   btnEintragLoeschen = (Button) findViewById(R.id.btnEintragLoeschen);
  
   Frage = null;
   
   Bundle extras = getIntent().getExtras();
   if (extras.getString("fach") != null)
   {
	   fach = extras.getString("fach");
	   txtFach.setText(fach);
   }
   
   if (extras.getString("frage") != null)
   {
	   txtFrage.setText(extras.getString("frage"));
	   tFrage = extras.getString("frage");
	   Frage = Structure.getFrage(tFrage);
   }
   
   // Each of the three long text fields is capped at two visible lines; the Scroller, scroll bar
   // and ScrollingMovementMethod let the user scroll through longer text inside that space.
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
   
   if (Frage != null)
   {
	   txtAntwort.setText(Frage.getAntwort());
	   txtNotizen.setText(Frage.getNotiz());
	   txtAnzAbfragen.setText(String.valueOf(Frage.getAnzahl()));
	   // Two decimals are always shown, so an average of 4.4 appears as "4.40 Sterne" and 0.5 as
	   // "0.50 Sterne".
	   DecimalFormat df = new DecimalFormat("#0.00");
	   txtSchnitt.setText(df.format(Frage.getSchnitt()) + " Sterne");
	  
	   if (Frage.isWissen())
	   {
	       txtKoennen.setText("ja");
	   }
	   else
	   {
		   txtKoennen.setText("nein");
	   }
   }
   
   btnEintragLoeschen.setOnClickListener(new View.OnClickListener()
   {
		public void onClick(View v)
		{
			switch(v.getId())
			{
			case R.id.btnEintragLoeschen:
			{
				if (!tFrage.equals(""))
				{
					// The subject is passed along with the question text, and the subject screen
					// is then opened with the same subject name.
					Structure.removeFrage(tFrage, fach);
				
					Intent intent = new Intent(getApplicationContext(), Fach1_class.class);
					intent.putExtra("fach", fach);
					startActivityForResult(intent, 1);
				}
				 else
				 {
					 Toast.makeText(getApplicationContext(), "Der Eintrag konnte nicht gefunden werden.", Toast.LENGTH_LONG).show();
				 }
			}
			}
		}
   });
}
public boolean onOptionsItemSelected(MenuItem item)
{
	switch (item.getItemId())
	{
		case android.R.id.home:
			// The entry list is opened for the same subject, and finish removes this screen so
			// Back does not return to it.
			Intent intent = new Intent(getApplicationContext(), EintraegeAnzeigen_class.class);
			intent.putExtra("fach", fach);
			startActivityForResult(intent, 1);
			
			finish();
		break;
		
		default:
			return super.onOptionsItemSelected(item);
	}
	return true;
}


}
