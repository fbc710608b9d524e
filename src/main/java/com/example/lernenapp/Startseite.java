/*
 * Startup screen. On the first creation in a process it seeds the subjects and reads the stored
 * chapters back into Structure, then fills a navigation drawer with the subject names from
 * Faecher. Tapping drawer row 0 opens this screen again, and any other row opens that subject's
 * screen; the two buttons open subject creation and the quiz start page. The drawer toggle is fed
 * the post-create, configuration and menu callbacks so the home icon stays in step with the
 * drawer.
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

import java.util.ArrayList;

/**
 * Start page. It seeds the default subjects, lists all subjects in a drawer and leads to a new
 * subject or to the quiz over all subjects.
 */
public class Startseite extends Activity
{
	public Button btnNeuesFach;
	public Button btnAbfrage;
	public ListView drawerListe;
	public DrawerLayout drawerLayout;
	public ActionBarDrawerToggle drawerToggle;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_startseite);

		// At the first start the default subjects are seeded and the stored chapters are read
		// back into Structure.
		if (Faecher.faecher.isEmpty())
		{
			// An empty subject list is the only sign of a first start here, so opening this screen
			// again, as drawer row 0 does, skips both the seeding and the database read.
			new Faecher();
			LernenappDatenverwaltung daten = new LernenappDatenverwaltung(this);
			daten.open();
			// Each stored chapter comes back with its subject, so after a restart it is listed
			// under the same subject as before.
			ArrayList<InhaltThema> gespeichert = daten.getThemen();
			for (int i = 0; i < gespeichert.size(); i++)
			{
				Structure.addThema(gespeichert.get(i).getName(), gespeichert.get(i).getFach());
			}
			daten.close();
		}

		drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
		drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.drawable.ic_drawer, R.string.open, R.string.close);
		drawerLayout.setDrawerListener(drawerToggle);

		ActionBar bar = getActionBar();
		bar.setHomeButtonEnabled(true);
		bar.setDisplayHomeAsUpEnabled(true);

		drawerListe = (ListView) findViewById(R.id.drawerListe);
		// The rows are exactly Faecher.toStringArray in order, so a drawer position is also a
		// position in the Faecher list; fachAufrufen relies on that.
		String[] values = Faecher.toStringArray();
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, values);
		drawerListe.setAdapter(adapter);

		drawerListe.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				switch (drawerListe.getPositionForView(view))
				{
					// Row 0 is the start page itself.
					case 0:
					{
						// The new Startseite finds Faecher filled, so its onCreate neither seeds
						// nor reads the database again.
						Intent startseite = new Intent(getApplicationContext(), Startseite.class);
						startActivity(startseite);
						drawerLayout.closeDrawers();
					}break;

					default:
						fachAufrufen(drawerListe.getPositionForView(view));
					break;
				}
			}
		});

		btnNeuesFach = (Button) findViewById(R.id.btnNeuesFach);
		btnNeuesFach.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				switch (v.getId())
				{
				case R.id.btnNeuesFach:
				{
					// The extra "Erstellen" opens the screen for a new subject; FachTest shows the
					// same screen labels its button "Umbenennen" when it is opened for a rename.
					Intent intent = new Intent(getApplicationContext(), NeuesFach_class.class);
					intent.putExtra("button", "Erstellen");
					startActivity(intent);
				}
				}
			}
		});

		btnAbfrage = (Button) findViewById(R.id.btnAbfrage);
		btnAbfrage.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				switch (v.getId())
				{
				case R.id.btnAbfrage:
				{
					Intent intent = new Intent(getApplicationContext(), AbfrageStartseite_class.class);
					startActivity(intent);
				}
				}
			}
		});
	}

	/**
	 * c is a zero-based position in the Faecher list.
	 */
	public void fachAufrufen(int c)
	{
		Intent intent = new Intent(getApplicationContext(), Fach1_class.class);
		intent.putExtra("fach", Faecher.getFach(c));
		// The drawer is closed after the launch, so it is shut when the user comes back to this
		// screen.
		startActivityForResult(intent, 1);
		drawerLayout.closeDrawers();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState)
	{
		// Syncing after the activity has restored its state makes the toggle icon match whether
		// the drawer is open or closed.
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
		// The home icon opens or closes the drawer.
		if (drawerToggle.onOptionsItemSelected(item))
		{
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
