/*
 * Starts the app under Robolectric and walks its navigation: the launched Startseite, its drawer
 * entries, its two buttons and the drawer links from the Fach1 page.
 */
package com.example.lernenapp;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: the launcher opens Startseite, whose drawer and buttons lead on. The README's start command runs it. */
@RunWith(RobolectricTestRunner.class)
public class StartseiteTest
{
	@Test
	public void startseiteOeffnetUndFuehrtWeiter()
	{
		Activity start = App.starten();
		assertEquals(Startseite.class, start.getClass());
		ListView drawer = (ListView) start.findViewById(R.id.drawerListe);
		// The drawer holds the start page, then the subject Fach1.
		assertEquals(2, drawer.getAdapter().getCount());
		assertEquals("Startseite", drawer.getAdapter().getItem(0));
		assertEquals("Fach1", drawer.getAdapter().getItem(1));

		// Each button click is checked by the activity it starts.
		App.klick(start, R.id.btnNeuesFach);
		NeuesFach_class neu = App.weiter(start, NeuesFach_class.class);
		assertEquals("Erstellen", App.text(neu, R.id.btnErstellen));

		App.klick(start, R.id.btnAbfrage);
		App.weiter(start, AbfrageStartseite_class.class);

		Fach1_class fach = App.fach(start, "Fach1");
		assertEquals("Fach1", App.text(fach, R.id.tVFach));

		// Tapping Fach1 on the subject page opens a new Fach1 page, and tapping Startseite leads
		// to Startseite.
		App.tippen(fach, R.id.drawerListe, "Fach1");
		assertEquals("Fach1", App.text(App.weiter(fach, Fach1_class.class), R.id.tVFach));
		App.tippen(fach, R.id.drawerListe, "Startseite");
		App.weiter(fach, Startseite.class);
	}
}
