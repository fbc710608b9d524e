/*
 * Creates a new subject or renames one in the Faecher list, depending on the "button" extra. That
 * extra sets the label of btnErstellen, and the label is then the only state that decides whether
 * a click or Enter calls erstellen or umbenennen. Both paths reject a name that is empty or
 * already in the list, update Faecher and then start Startseite. Home returns to Fach1_class in
 * rename mode and to Startseite otherwise.
 */
package com.example.lernenapp;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

/*Erzeugt Fach und fügt in Array-System hinzu*/

public class NeuesFach_class extends Activity {
	/**
     * Action when back key is pressed
     */
	private BackKeyAction backKeyAction;
	
	public enum BackKeyAction {
        QUIT,
        MAIN_MENU
    }
	
	private String[] drawerListeText;
	
	public Button btnErstellen;
	public EditText txtName;
	public String name;
	public String fach;
	public String fachumbenennen = "";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.neues_fach_layout);
		
		ActionBar actionBar = getActionBar(); 
        
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        

        backKeyAction = BackKeyAction.MAIN_MENU;

		
		btnErstellen = (Button)findViewById(R.id.btnErstellen);
		txtName = (EditText)findViewById(R.id.txtName);
		
		        
        // If "button" is missing or has another value, the button keeps its layout text, and
        // clicks then only act if that text is exactly "Erstellen" or "Umbenennen".
        Bundle neuesfach = getIntent().getExtras();
        if(neuesfach != null )
        {
        	if(neuesfach.getString("fach") != null )
        	{
        		fach = neuesfach.getString("fach");
        		
        	}
        	if(neuesfach.getString("button") != null)
        	{
        		if(neuesfach.getString("button").toString().equals("Erstellen"))
        		{
        			btnErstellen.setText("Erstellen");
        		}
        		else if(neuesfach.getString("button").toString().equals("Umbenennen"))
        		{ 
        			btnErstellen.setText("Umbenennen");
        			if(neuesfach.getString("fach") != null )
                	{
                		fachumbenennen = neuesfach.getString("fach").toString(); 
                	}
        		}	
        	}
        }
        
        
        		
		btnErstellen.setOnClickListener(
				new View.OnClickListener(){

					@Override
					public void onClick(View v) {
						switch(v.getId())
						{
						case R.id.btnErstellen:
							// The mode is read back from the button's label, so changing these
							// strings in one place but not the other stops both actions.
							if(btnErstellen.getText().toString().equals("Erstellen"))
							{
								erstellen();
							}
							else if(btnErstellen.getText().toString().equals("Umbenennen"))
							{
								umbenennen();
							}

						}
					}
		});
		
		txtName.setOnKeyListener(
				new View.OnKeyListener(){

					@Override
					public boolean onKey(View v, int keyCode, KeyEvent event) {
						boolean eventProcessed = false;
						// Enter is consumed on both key down and key up, so it never reaches the
						// EditText's default handling.
						if(keyCode == KeyEvent.KEYCODE_ENTER){
							// Nur einmal pro Tastendruck ausführen
							if(event.getAction() == KeyEvent.ACTION_DOWN)
							{
								if(btnErstellen.getText().toString().equals("Erstellen"))
								{
									erstellen();
								}
								else if(btnErstellen.getText().toString().equals("Umbenennen"))
								{
									umbenennen();
								}
							}
							eventProcessed = true;
						}
						return eventProcessed;
					}
		});
		
		
	}
	
	private void erstellen()
	{
		boolean vorhanden = false; 
		
		name = txtName.getText().toString();		
		// Exact, case-sensitive scan of every subject: "Mathe" and "mathe" count as different
		// names.
		for(int i=0; i< Faecher.getLaenge(); i++)
		{
			if(name.equals(Faecher.getFach(i)))
				vorhanden= true;
		}
		if(vorhanden == false)
		{
			if(name.length()>0)
			{
				// Faecher is changed before Startseite starts; this activity is not finished and
				// stays on the back stack.
				Intent startseite = new Intent(getApplicationContext(), Startseite.class);
				Faecher.addFach(name);
				startActivity(startseite);
			}
			else
			{
				Toast.makeText(getApplicationContext(), "Geben Sie den Namen des Fachs ein.",Toast.LENGTH_SHORT).show();
			}
		}
		else
		{
			Toast.makeText(getApplicationContext(), "Diese Fach existiert bereits.",Toast.LENGTH_SHORT).show();
		}
	}
	
	private void umbenennen()
	{
		boolean vorhanden = false; 

		name = txtName.getText().toString();		
		// The same duplicate check applies, so renaming a subject to its own current name is
		// rejected as already existing.
		for(int i=0; i< Faecher.getLaenge(); i++)
		{
			if(name.equals(Faecher.getFach(i)))
				vorhanden= true;
		}
		if(vorhanden == false)
		{
			if(name.length()>0)
			{
				Intent startseite = new Intent(getApplicationContext(), Startseite.class);
				// fach, the old name, comes from the "fach" extra read in onCreate.
				Faecher.fachUmbenennen(fach, name);
				startActivity(startseite);
			}
			else
			{
				Toast.makeText(getApplicationContext(), "Geben Sie den Namen des Fachs ein.",Toast.LENGTH_SHORT).show();
			}
		}
		else
		{
			Toast.makeText(getApplicationContext(), "Diese Fach existiert bereits.",Toast.LENGTH_SHORT).show();
		}
	}
	
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean eventProcessed = true;
	
		switch(item.getItemId())
		{
		case android.R.id.home:
			// Same label test as onClick: rename mode returns to the subject screen with fach,
			// create mode to Startseite.
			if(btnErstellen.getText().toString().equals("Umbenennen"))
			{
				Intent zurueck = new Intent(getApplicationContext(), Fach1_class.class);
				zurueck.putExtra("fach", fach);
				startActivityForResult(zurueck, 1);
			}
			else
			{
				Intent zurueck = new Intent(getApplicationContext(), Startseite.class);
				startActivity(zurueck);
			}
			break;
		default:
			eventProcessed = super.onOptionsItemSelected(item);
			break;
		}
		return eventProcessed;
	}
}
