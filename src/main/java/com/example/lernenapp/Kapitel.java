/*
 * Lists the chapters of one subject and lets the user add new ones. The subject, the "Auswahl"
 * flag and the "bild" flag come from the intent. With Auswahl set, tapping a chapter picks it for
 * a new entry and opens the picture editor or the plain entry editor depending on bild; otherwise
 * a tap opens the chapter info screen. A new chapter is added to Structure and written through
 * LernenappDatenverwaltung, then KapitelAnzeigen rebuilds the list from Structure.getThemenFach.
 * The home button goes back to the subject screen or, in Auswahl mode, to the plain entry editor.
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
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class Kapitel extends Activity
{
     /**
      * True when this screen was opened to pick a chapter for a new entry rather than to browse
      * chapters.
      */
     private boolean auswahl;
     private boolean bild;
     private String fach;
     private String kapitel;
     private Button btnNeuesKapitel;
     private TextView txtFach;
     private TextView txtKapitelName;
     private ArrayList<InhaltThema> themenListe;
     private ArrayList<String> txtThemen;
     ListView lv;
     
     @Override
     protected void onCreate(Bundle savedInstanceState)
     {
    	       
    	 super.onCreate(savedInstanceState);
    	 setContentView(R.layout.kapitel_layout);
    	      	 
         ActionBar bar=getActionBar();
         bar.setHomeButtonEnabled(true);
         bar.setDisplayHomeAsUpEnabled(true);
    	 
    	 
    	 auswahl = false; 	 
    	 txtFach = (TextView) findViewById (R.id.tVFach);
    	 
    	 Bundle extras = getIntent().getExtras();
 	     if (extras != null)
 		 {
 		     if (extras.getString("fach") != null)
 		     {	
 			     fach = extras.getString("fach");
 				 txtFach.setText(fach);
 		     }
 		     // getBoolean returns false for a missing key, so both flags stay false unless the
 		     // caller set them to true.
 		     if (extras.getBoolean("Auswahl") == true)
 		    	 auswahl = true;
 		  
 		     if (extras.getBoolean("bild") == true)
 		    	 bild = true;
 		     else if (extras.getBoolean("bild") == false)
 		    	 bild = false;
 	     }
 	     
 	    
 	     themenListe = new ArrayList<InhaltThema>();
 	     txtThemen = new ArrayList<String>();
 	     lv = (ListView) findViewById(R.id.kapitelListView);
 	     KapitelAnzeigen();
    	
         txtKapitelName = (TextView) findViewById (R.id.textNeuesKapitel);
   	     btnNeuesKapitel = (Button) findViewById (R.id.btnNeuKapitel);
   	     btnNeuesKapitel.setOnClickListener(new View.OnClickListener()
   	     {
   		      public void onClick(View v)
   		      {
   		    	  switch(v.getId())
   		    	  {
   		    	  case R.id.btnNeuKapitel:
   		    	  {
   		    		  KapitelHinzufuegen();
   		    	  }
   		    	  }
   		      }
      	});
    }
    
	public void KapitelHinzufuegen()
    {
		// An empty name only shows a toast, and nothing is added.
		kapitel = txtKapitelName.getText().toString();
	    if (kapitel.equals(""))
    	{
    		Toast.makeText(getApplicationContext(), "Geben Sie einen Namen für das Kapitel ein.", Toast.LENGTH_SHORT).show();
    	}
    	else
    	{
    		Structure.addThema(kapitel, fach);
    		// The chapter is also stored, so that it comes back after a restart.
    		LernenappDatenverwaltung daten = new LernenappDatenverwaltung(this);
    		daten.open();
    		// The database is opened for this single insert and closed again right after it.
    		daten.createThema(kapitel, fach);
    		daten.close();
    	    KapitelAnzeigen();
    	    txtKapitelName.setText("");
    	}
    }
    
    public void KapitelAnzeigen()
    {
      	// Expects fach to be set from the intent; with an empty subject or no chapter list in
      	// Structure, the ListView keeps its previous content.
      	if (!fach.equals("") && Structure.getThemenFach(fach) != null)
    	{
   try 
      	{
      		themenListe.clear();
            txtThemen.clear();
      	
            themenListe = Structure.getThemenFach(fach);
    	
            // The adapter shows only the chapter names, in the order Structure returns them, so a
            // tapped position maps back to its name through getItemAtPosition.
            for (int i = 0; i < themenListe.size(); i++)
            {
      		    txtThemen.add(themenListe.get(i).getName());
    	    }

    	    	ArrayAdapter<String> themenAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,txtThemen);
    	    	lv.setAdapter(themenAdapter);
    	    	
    	    	// The click listener is chosen from auswahl on each refresh; both branches pass
    	    	// the tapped chapter name and the subject on.
    	    	if (auswahl)
    	    	{
    	    		lv.setOnItemClickListener(new AdapterView.OnItemClickListener()
    	            {
   				
    	            	public void onItemClick(AdapterView<?> adapter, View v, int position, long id)
   			            {
    	            		String kap = (String)adapter.getItemAtPosition(position);
    	            		Intent intent;
    	            		if (bild)
    	            		    intent = new Intent(getApplicationContext(), NeuerEintragBild_class.class);
    	            		else
        	            	    intent = new Intent(getApplicationContext(), NeuerEintrag_class.class);
    	            		intent.putExtra("kapitel", kap);
    	            		intent.putExtra("fach", fach);
    	            		startActivityForResult(intent, 1);
    			        }
    	            });
    	    	}
    	    	else
    	    	{
    	    		lv.setOnItemClickListener(new AdapterView.OnItemClickListener()
    	            {
   				
    	            	public void onItemClick(AdapterView<?> adapter, View v, int position, long id)
   			            {
    	            		String kap = (String)adapter.getItemAtPosition(position);
    	            		Intent intent = new Intent(getApplicationContext(), KapitelInfo_class.class);
    	            		intent.putExtra("kapitel", kap);
    	            		intent.putExtra("fach", fach);
    	            		startActivityForResult(intent, 1);
    			        }
				
    	            });
    	    	}
      	}
      	catch(Exception e)
      	{
      		// Any exception while the list is rebuilt is shown to the user as a toast with its
      		// text instead of ending the activity.
      		Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
      	}
    }
    }
      	
      	
    public boolean onOptionsItemSelected(MenuItem item)
    {  
    	switch (item.getItemId())
    	{
    		case android.R.id.home:
    		// Outside Auswahl mode, home returns to the subject screen; in Auswahl mode, it goes
    		// to the plain entry editor with request code 0. In both cases finish drops this
    		// screen from the back stack.
    		if (auswahl == false)
    		{
    		    Intent intent = new Intent(getApplicationContext(), Fach1_class.class);
    		    intent.putExtra("fach", fach);
    		    startActivityForResult(intent, 1);  
    		}
    		else
    		{
    			Intent intent = new Intent(getApplicationContext(), NeuerEintrag_class.class);
    			intent.putExtra("fach", fach);
     			startActivityForResult(intent, 0);
    		}
    			
    		    finish();
    		break;
    		
    		default:
		    return super.onOptionsItemSelected(item);
    	}
    		return true;
    }
  }
