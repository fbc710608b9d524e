/*
 * Robolectric tests for subjects: creating, renaming and deleting them, and the Up button on the
 * start page, subject screen and name screen. Each test starts from the default subjects and reads
 * the start page's drawer rows to check the result. Renames and deletes also move or remove the
 * chapters of the subject in Structure. Where Up opens a drawer, its slide is finished by hand
 * before the open state is read.
 */
package com.example.lernenapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.ListView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Subjects: create, rename, delete, and Up on their screens. */
@RunWith(RobolectricTestRunner.class)
public class FachTest
{
	private static List<String> drawer(Activity activity)
	{
		ListView liste = (ListView) activity.findViewById(R.id.drawerListe);
		// Copies every adapter row in order, so a test can compare the drawer with a whole
		// expected list.
		String[] zeilen = new String[liste.getAdapter().getCount()];
		for (int i = 0; i < zeilen.length; i++)
			zeilen[i] = (String) liste.getAdapter().getItem(i);
		return Arrays.asList(zeilen);
	}

	/** Whether the drawer has opened; nothing draws here, so its slide is finished by hand. */
	private static boolean geoeffnet(Activity activity, int id)
	{
		DrawerLayout layout = (DrawerLayout) activity.findViewById(id);
		// The loop lets the looper run and then advances the drawer's scroll, twice, before the
		// open state is read.
		for (int i = 0; i < 2; i++)
		{
			App.idle();
			layout.computeScroll();
		}
		return layout.isDrawerOpen(Gravity.START);
	}

	@Test
	public void fachErstellen()
	{
		Activity start = App.starten();
		App.klick(start, R.id.btnNeuesFach);
		NeuesFach_class neu = App.weiter(start, NeuesFach_class.class);

		App.klick(neu, R.id.btnErstellen);
		// An empty name and then the existing name "Fach1" are each refused with their own toast,
		// and the screen stays open.
		assertEquals("Geben Sie den Namen des Fachs ein.", ShadowToast.getTextOfLatestToast());
		App.eingeben(neu, R.id.txtName, "Fach1");
		App.klick(neu, R.id.btnErstellen);
		assertEquals("Diese Fach existiert bereits.", ShadowToast.getTextOfLatestToast());

		App.eingeben(neu, R.id.txtName, "Bio");
		App.klick(neu, R.id.btnErstellen);
		App.weiter(neu, Startseite.class);
		App.eingeben(neu, R.id.txtName, "Chemie");
		// Pressing Enter, down and up, in the name field creates the subject just as the button
		// does.
		neu.findViewById(R.id.txtName).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		neu.findViewById(R.id.txtName).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
		// New subjects join the drawer at the end, in the order they were made, after "Startseite"
		// and the default "Fach1".
		assertEquals(Arrays.asList("Startseite", "Fach1", "Bio", "Chemie"), drawer(App.weiter(neu, Startseite.class)));
	}

	@Test
	public void fachUmbenennenNimmtKapitelMit()
	{
		Activity start = App.starten();
		Structure.addThema("Zellen", "Fach1");
		Fach1_class fach = App.fach(start, "Fach1");
		App.klick(fach, R.id.btnFachUmbenennen);
		NeuesFach_class neu = App.weiter(fach, NeuesFach_class.class);
		// Opened from a subject screen for a rename, the name screen labels its button
		// "Umbenennen".
		assertEquals("Umbenennen", App.text(neu, R.id.btnErstellen));

		App.eingeben(neu, R.id.txtName, "Biologie");
		App.klick(neu, R.id.btnErstellen);
		start = App.weiter(neu, Startseite.class);
		// The new name takes the place of "Fach1" in the drawer.
		assertEquals(Arrays.asList("Startseite", "Biologie"), drawer(start));

		// Renaming again from the old subject screen, whose name is gone, changes nothing.
		App.klick(fach, R.id.btnFachUmbenennen);
		neu = App.weiter(fach, NeuesFach_class.class);
		App.eingeben(neu, R.id.txtName, "Chemie");
		App.klick(neu, R.id.btnErstellen);
		// The old subject screen still holds the name "Fach1", which no longer exists, so this
		// rename leaves the drawer unchanged.
		assertEquals(Arrays.asList("Startseite", "Biologie"), drawer(App.weiter(neu, Startseite.class)));

		fach = App.fach(start, "Biologie");
		App.klick(fach, R.id.btnKapitelFinden);
		Kapitel kapitel = App.weiter(fach, Kapitel.class);
		// The chapter "Zellen" moved with the subject and is listed under "Biologie".
		assertEquals("Zellen", ((ListView) kapitel.findViewById(R.id.kapitelListView)).getAdapter().getItem(0));
	}

	@Test
	public void fachLoeschenNimmtKapitelMit()
	{
		Activity start = App.starten();
		Structure.addThema("Zellen", "Fach1");
		Structure.addThema("Organe", "Fach1");
		Fach1_class fach = App.fach(start, "Fach1");
		App.klick(fach, R.id.btnFachLoeschen);
		assertEquals(Arrays.asList("Startseite"), drawer(App.weiter(fach, Startseite.class)));
		assertTrue(Structure.themen.isEmpty());
		// Deleting again from the same screen, left on the back stack, changes nothing.
		App.klick(fach, R.id.btnFachLoeschen);
		// The same screen, left on the back stack, deletes again without changing the drawer.
		assertEquals(Arrays.asList("Startseite"), drawer(App.weiter(fach, Startseite.class)));
	}

	@Test
	public void hochAufDenFachSeiten()
	{
		Activity start = App.starten();
		shadowOf(start).clickMenuItem(android.R.id.home);
		// Up on the start page opens its navigation drawer.
		assertTrue(geoeffnet(start, R.id.drawerLayout));

		Fach1_class fach = App.fach(start, "Fach1");
		shadowOf(fach).clickMenuItem(android.R.id.home);
		// The subject screen has its own drawer, which Up opens as well.
		assertTrue(geoeffnet(fach, R.id.ganzesLayoutFach1));

		App.klick(fach, R.id.btnFachUmbenennen);
		NeuesFach_class umbenennen = App.weiter(fach, NeuesFach_class.class);
		shadowOf(umbenennen).clickMenuItem(android.R.id.home);
		// Up from the rename screen leads back to the subject screen.
		assertEquals("Fach1", App.text(App.weiter(umbenennen, Fach1_class.class), R.id.tVFach));

		App.klick(start, R.id.btnNeuesFach);
		NeuesFach_class neu = App.weiter(start, NeuesFach_class.class);
		shadowOf(neu).clickMenuItem(android.R.id.home);
		// Up from the new subject screen leads to the start page.
		App.weiter(neu, Startseite.class);
	}
}
