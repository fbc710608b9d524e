/*
 * Main screen for one subject: it shows the subject name, a navigation drawer listing all
 * subjects, and buttons that open the screens for new entries, querying, chapters, the entry list,
 * renaming and deleting. The subject name arrives as the "fach" extra and is kept only in the
 * title TextView txt. Every button reads the name from there and forwards it as "fach" to the next
 * activity. The drawer list is built from Faecher.toStringArray, so its positions match Faecher's
 * order. drawerToggle is created in onCreate, before onPostCreate, onConfigurationChanged and
 * onOptionsItemSelected use it.
 */
package com.example.lernenapp;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

public class Fach1_class extends Activity
{
	public Button btnNeuerEintrag;
	public Button btnAbfrage;
	public Button btnKapitel;
	public Button btnFachUmbenennen;
	public Button btnEintraegeAnz;
	public Button btnFachLoeschen;
	public ListView drawerListe;
	public DrawerLayout drawerLayout;
	public ActionBarDrawerToggle drawerToggle;
	public TextView txt;
	/**
	 * Always false; it is sent to the chapter screen as "Auswahl", where false means a click on a
	 * chapter opens its info screen instead of picking it for a new entry.
	 */
	private final boolean auswahl = false;
	public NeuerEintrag_class neuEintrag;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fach1_layout);
		
        txt = (TextView) findViewById(R.id.tVFach); 
    
        Bundle extras = getIntent().getExtras();
		// Without the extra, txt keeps whatever text the layout gives it.
		if (extras != null)
		{
			if (extras.getString("fach") != null)
			{	
			    String name = extras.getString("fach");
				txt.setText(name);
			}
		}
		
		drawerLayout = (DrawerLayout) findViewById (R.id.ganzesLayoutFach1);
    	// The toggle ties the action bar home icon to the drawer, so pressing home opens and
    	// closes the drawer rather than navigating up.
    	drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.drawable.ic_drawer, R.string.open, R.string.close);
    	drawerLayout.setDrawerListener(drawerToggle);
    	
        ActionBar bar = getActionBar();
        bar.setHomeButtonEnabled(true);
        bar.setDisplayHomeAsUpEnabled(true);
        
        drawerListe = (ListView) findViewById(R.id.drawerListe);
    	String[] values = Faecher.toStringArray();
    	ArrayAdapter<String>adapter = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1, values);
    	drawerListe.setAdapter(adapter);
    	
    	drawerListe.setOnItemClickListener(new AdapterView.OnItemClickListener()
    	{
        	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        	{
        		// Position 0 is the first Faecher entry, which the Faecher constructor seeds as
        		// "Startseite", so it opens the start screen; any other position reopens this
        		// screen for the subject at that position.
        		switch(drawerListe.getPositionForView(view))
        		{
        			case 0:
        			{
        				Intent startseite = new Intent(getApplicationContext(), Startseite.class);
        				startActivity(startseite);
        				drawerLayout.closeDrawers();
        			}break;
        			
        			default:
        				fachAufrufen(drawerListe.getPositionForView(view));
        				drawerLayout.closeDrawers();
        			break;
        		}
        	}
    	});
		
	    btnNeuerEintrag = (Button) findViewById (R.id.btnNeuerEintrag);
		btnNeuerEintrag.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// Each listener is attached to a single button, so the switch on its id always
				// reaches that button's case.
				switch(v.getId())
				{
				case R.id.btnNeuerEintrag:
				{
					Intent intent = new Intent(getApplicationContext(), NeuerEintrag_class.class);
					intent.putExtra("fach", txt.getText());
					startActivityForResult(intent, 1);
				}
				}
			}
	    });

        btnAbfrage = (Button) findViewById (R.id.btnAbfrage);
		btnAbfrage.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				switch(v.getId())
				{
				case R.id.btnAbfrage:
				{
					Intent intent = new Intent(getApplicationContext(), Abfrage_class.class);
					intent.putExtra("fach", txt.getText());
					// Besides the subject, the query screen receives "koennen" set to true.
					intent.putExtra("koennen", true);
					startActivityForResult(intent, 1);
				}
				}
			}
	    });
		
        btnKapitel = (Button) findViewById (R.id.btnKapitelFinden);
		btnKapitel.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				switch(v.getId())
				{
				case R.id.btnKapitelFinden:
				{
					Intent intent = new Intent(getApplicationContext(), Kapitel.class);
					intent.putExtra("fach", txt.getText());
					intent.putExtra("Auswahl", auswahl);
					startActivityForResult(intent, 1);
				}
				}
			}
	    });
		
        btnEintraegeAnz = (Button) findViewById (R.id.btnEintraegeAnzeigen);
		btnEintraegeAnz.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				switch(v.getId())
				{
				case R.id.btnEintraegeAnzeigen:
				{
					Intent intent = new Intent(getApplicationContext(), EintraegeAnzeigen_class.class);
					intent.putExtra("fach", txt.getText());
					startActivityForResult(intent, 1);
				}
				}
			}
	    });
		
		btnFachLoeschen = (Button) findViewById (R.id.btnFachLoeschen);
		btnFachLoeschen.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				switch(v.getId())
				{
				case R.id.btnFachLoeschen:
				{
					// The delete runs only for a non-empty name; Faecher.fachLoeschen also drops
					// the subject's chapters from Structure before the start screen opens.
					String fachloeschen = txt.getText().toString();
					if (!fachloeschen.equals(""))
					{ 
						Faecher.fachLoeschen(fachloeschen);
						
				        Intent startseite = new Intent(getApplicationContext(), Startseite.class);
					    startActivity(startseite);
					}
					 else
					 {
						 Toast.makeText(getApplicationContext(), "Fach kann nicht gelöscht werden", Toast.LENGTH_SHORT).show();
					 }
				}
				}
			}
	    });
		
		btnFachUmbenennen = (Button) findViewById (R.id.btnFachUmbenennen);
		btnFachUmbenennen.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				switch(v.getId())
				{
				case R.id.btnFachUmbenennen:
				{
					Intent neuesFach = new Intent(getApplicationContext(), NeuesFach_class.class);
					// The shared new-subject screen is reused in rename mode, marked by "button"
					// set to "Umbenennen" and launched with request code 3 instead of 1.
					neuesFach.putExtra("button", "Umbenennen");
					neuesFach.putExtra("fach", txt.getText().toString());
				    startActivityForResult(neuesFach, 3);
				}
				}
			}
	    });
	}
	
	public void fachAufrufen(int c)
	{
		// Starts a fresh instance of this activity for the subject at drawer position c, looked up
		// by Faecher.getFach; the drawer is closed here and again by the caller.
		Intent intent = new Intent(getApplicationContext(), Fach1_class.class);
		intent.putExtra("fach", Faecher.getFach(c));
		startActivityForResult(intent, 1);
		drawerLayout.closeDrawers();
	}
	
	@Override
	protected void onPostCreate(Bundle savedInstanceState) 
	{
		// Calling syncState after the activity's state is restored keeps the drawer indicator
		// matching whether the drawer is open.
		drawerToggle.syncState();
		super.onPostCreate(savedInstanceState);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) 
	{
		drawerToggle.onConfigurationChanged(newConfig);
		super.onConfigurationChanged(newConfig);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.startseite, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// The toggle consumes the home item and opens or closes the drawer; all other items go to
		// the default handling.
		if (drawerToggle.onOptionsItemSelected(item))
		{
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
}
