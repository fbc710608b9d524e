/*
 * Robolectric tests for chapters: adding and listing them, reading them back from SQLite after a
 * restart, their statistics and deletion, and Up on the chapter screens. The chapter list is
 * reached from the start page through the drawer row "Fach1" and its chapter button. Most tests
 * add chapters and ratings straight into Structure and check what the screens show.
 */
package com.example.lernenapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Chapters: add and list, statistics, delete, stored in SQLite, and Up on their screens. */
@RunWith(RobolectricTestRunner.class)
public class KapitelTest
{
	/** Startseite, drawer "Fach1", then "Kapitel". */
	private static Kapitel kapitel(Activity start)
	{
		Fach1_class fach = App.fach(start, "Fach1");
		App.klick(fach, R.id.btnKapitelFinden);
		return App.weiter(fach, Kapitel.class);
	}

	private static ListAdapter liste(Activity kapitel)
	{
		// The adapter is read fresh on each call, since the list gets a new one as chapters
		// change.
		return ((ListView) kapitel.findViewById(R.id.kapitelListView)).getAdapter();
	}

	@Test
	public void kapitelHinzufuegen()
	{
		Kapitel kapitel = kapitel(App.starten());
		App.klick(kapitel, R.id.btnNeuKapitel);
		assertEquals("Geben Sie einen Namen für das Kapitel ein.", ShadowToast.getTextOfLatestToast());
		// While Fach1 has no chapter, the list has no adapter at all, so this is null and not an
		// empty list.
		assertNull(liste(kapitel));

		App.eingeben(kapitel, R.id.textNeuesKapitel, "Zellen");
		App.klick(kapitel, R.id.btnNeuKapitel);
		App.eingeben(kapitel, R.id.textNeuesKapitel, "Organe");
		App.klick(kapitel, R.id.btnNeuKapitel);
		assertEquals(2, liste(kapitel).getCount());
		// Chapters are listed in the order they were added, and the name field is emptied after
		// each add.
		assertEquals("Organe", liste(kapitel).getItem(1));
		assertEquals("", App.text(kapitel, R.id.textNeuesKapitel));
	}

	@Test
	public void kapitelKommenNachNeustartZurueck()
	{
		Kapitel kapitel = kapitel(App.starten());
		App.eingeben(kapitel, R.id.textNeuesKapitel, "Zellen");
		App.klick(kapitel, R.id.btnNeuKapitel);

		// The model is emptied as in a new process, but the database keeps the chapter, so the
		// start page reads it back with its subject.
		Structure.themen = new List2();
		Faecher.faecher = new List2();
		kapitel = kapitel(App.neuStarten());
		assertEquals(1, liste(kapitel).getCount());
		assertEquals("Zellen", liste(kapitel).getItem(0));
		assertEquals("Fach1", Structure.getThema("Zellen").getFach());
	}

	@Test
	public void statistikUndLoeschen()
	{
		Activity start = App.starten();
		Structure.addThema("Zellen", "Fach1");
		Structure.addThema("Organe", "Fach1");
		Structure.addFrage("Zellen", "Was ist eine Zelle?", false, "Baustein", "");
		Structure.aktuallisiereFrage("Zellen", "Was ist eine Zelle?", 4);
		Structure.aktuallisiereThema("Zellen", 4);

		Kapitel kapitel = kapitel(start);
		App.tippen(kapitel, R.id.kapitelListView, "Zellen");
		KapitelInfo_class info = App.weiter(kapitel, KapitelInfo_class.class);
		assertEquals("Zellen", App.text(info, R.id.tVEinInfoFach));
		assertEquals("Fach1", App.text(info, R.id.textEinInfoFrage));
		// These ids read like entry fields, but here they hold the chapter's name, its subject and
		// its number of questions.
		assertEquals("1", App.text(info, R.id.textEinInfoAntwort));
		assertEquals("1", App.text(info, R.id.textEinInfoAnzAbfragen));
		assertEquals("4.00 Sterne", App.text(info, R.id.textEinInfoSchnitt));
		// One rating of 4 counts as one quiz, shows "4.00 Sterne" with two decimals, and the
		// chapter is not known.
		assertEquals("nein", App.text(info, R.id.textEinInfoKoennen));

		App.klick(info, R.id.btnKapitelLoeschen);
		Fach1_class fach = App.weiter(info, Fach1_class.class);
		App.klick(fach, R.id.btnKapitelFinden);
		ListAdapter danach = liste(App.weiter(fach, Kapitel.class));
		// Only the deleted chapter leaves the list; "Organe" stays.
		assertEquals(1, danach.getCount());
		assertEquals("Organe", danach.getItem(0));

		// Deleting again from the info screen, left on the back stack, changes nothing.
		App.klick(info, R.id.btnKapitelLoeschen);
		App.weiter(info, Fach1_class.class);
		// Deleting again from the info screen on the back stack still returns to the subject
		// screen and leaves "Organe" filed under "Fach1".
		assertEquals("Fach1", Structure.getThema("Organe").getFach());
	}

	@Test
	public void hochAufDenKapitelSeiten()
	{
		Activity start = App.starten();
		Structure.addThema("Zellen", "Fach1");
		Kapitel kapitel = kapitel(start);
		App.tippen(kapitel, R.id.kapitelListView, "Zellen");
		KapitelInfo_class info = App.weiter(kapitel, KapitelInfo_class.class);

		shadowOf(info).clickMenuItem(android.R.id.home);
		assertTrue(info.isFinishing());
		// Up on the chapter info finishes it and leads back to the chapter list, which still shows
		// "Zellen".
		assertEquals("Zellen", liste(App.weiter(info, Kapitel.class)).getItem(0));

		shadowOf(kapitel).clickMenuItem(android.R.id.home);
		assertTrue(kapitel.isFinishing());
		// Up on the chapter list finishes it and leads to the subject screen of "Fach1".
		assertEquals("Fach1", App.text(App.weiter(kapitel, Fach1_class.class), R.id.tVFach));
	}
}
