/*
 * Robolectric tests for entries: creating text and picture entries, listing them, showing their
 * details, deleting them, and Up on each entry screen. Each test starts from a fresh model with
 * App.starten and opens the Fach1 screen through the drawer. Saving is checked through the toast
 * it leaves, so the order of the checks in the entry screens shows in the order of the assertions.
 * The camera is played by the test through App.kameraInstallieren and App.fotoMachen, and one test
 * recreates the picture screen while the camera is open.
 */
package com.example.lernenapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Entries: text and image entries, the list, the details, delete, and Up on their screens. */
@RunWith(RobolectricTestRunner.class)
public class EintragTest
{
	private static Fach1_class fach1()
	{
		// Every call empties the model first, so each test begins with the default subjects and no
		// chapters.
		return App.fach(App.starten(), "Fach1");
	}

	private static String speichern(Activity eintrag, int button)
	{
		App.klick(eintrag, button);
		// Each save attempt reports through a toast, and this returns the latest one, so a save
		// that shows no toast would return the text of the previous attempt.
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void textEintragUeberKapitelauswahl()
	{
		Fach1_class fach = fach1();
		Structure.addThema("Zellen", "Fach1");
		App.klick(fach, R.id.btnNeuerEintrag);
		NeuerEintrag_class eintrag = App.weiter(fach, NeuerEintrag_class.class);

		// The text entry checks question, answer and chapter in that order, and only then whether
		// the chapter exists; "Gewebe" is no chapter, so the last check fails.
		assertEquals("Geben Sie eine Frage ein.", speichern(eintrag, R.id.btnNeuEintrag));
		App.eingeben(eintrag, R.id.textFrage, "Was ist eine Zelle?");
		assertEquals("Geben Sie eine Antwort ein.", speichern(eintrag, R.id.btnNeuEintrag));
		App.eingeben(eintrag, R.id.textAntwort, "Baustein");
		assertEquals("Geben Sie eine Kapitel an.", speichern(eintrag, R.id.btnNeuEintrag));
		App.eingeben(eintrag, R.id.textKapitel, "Gewebe");
		assertEquals("Thema ist nicht enthalten", speichern(eintrag, R.id.btnNeuEintrag));

		App.klick(eintrag, R.id.btnKapitelFinden);
		Kapitel auswahl = App.weiter(eintrag, Kapitel.class);
		App.tippen(auswahl, R.id.kapitelListView, "Zellen");
		// Tapping a row in the chapter chooser returns to a new text entry screen with that
		// chapter filled in.
		eintrag = App.weiter(auswahl, NeuerEintrag_class.class);
		assertEquals("Zellen", App.text(eintrag, R.id.textKapitel));
		App.eingeben(eintrag, R.id.textFrage, "Was ist eine Zelle?");
		App.eingeben(eintrag, R.id.textAntwort, "Baustein");
		App.eingeben(eintrag, R.id.textNotizen, "klein");
		assertEquals("Eintrag wurde gespeichert", speichern(eintrag, R.id.btnNeuEintrag));
		// A successful save clears the question field, ready for the next entry.
		assertEquals("", App.text(eintrag, R.id.textFrage));

		InhaltFrage frage = Structure.getFrage("Was ist eine Zelle?");
		assertEquals("Baustein", frage.getAntwort());
		assertEquals("klein", frage.getNotiz());
		assertFalse(frage.isBild());
	}

	@Test
	public void bildEintragMitKamera() throws Exception
	{
		Fach1_class fach = fach1();
		Structure.addThema("Zellen", "Fach1");
		App.klick(fach, R.id.btnNeuerEintrag);
		NeuerEintrag_class text = App.weiter(fach, NeuerEintrag_class.class);
		App.klick(text, R.id.btnLayout1);
		// The test builds the picture screen through its own controller, because it needs the
		// controller later to recreate the screen.
		ActivityController<NeuerEintragBild_class> seite = Robolectric.buildActivity(
				NeuerEintragBild_class.class, shadowOf(text).getNextStartedActivity()).setup();
		NeuerEintragBild_class bild = seite.get();

		App.eingeben(bild, R.id.textKapitelBild, "Zellen");
		// With the chapter filled, the picture entry first asks for a question and then for a
		// picture.
		assertEquals("Geben Sie eine Frage ein.", speichern(bild, R.id.btnNeuEintragBild));
		App.eingeben(bild, R.id.textFrage, "Wie sieht eine Zelle aus?");
		assertEquals("Wählen Sie ein Bild aus.", speichern(bild, R.id.btnNeuEintragBild));

		// The test plays the camera app: it is started once, and writes the photo where
		// EXTRA_OUTPUT says. A cancelled camera leaves no picture.
		App.kameraInstallieren();
		App.klick(bild, R.id.btnBildMachen);
		// A cancelled camera result still leaves the picture missing, so saving fails with the
		// same toast as before.
		shadowOf(bild).receiveResult(shadowOf(bild).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
		assertEquals("Wählen Sie ein Bild aus.", speichern(bild, R.id.btnNeuEintragBild));
		App.klick(bild, R.id.btnBildMachen);
		Intent kamera = shadowOf(bild).getNextStartedActivity();
		// One click starts exactly one camera intent; a second started intent would make this
		// fail.
		assertNull(shadowOf(bild).getNextStartedActivity());
		File foto = App.fotoMachen(bild, kamera, 400, 300);

		ImageView vorschau = (ImageView) bild.findViewById(R.id.imageViewAbfrage);
		Bitmap bitmap = ((BitmapDrawable) vorschau.getDrawable()).getBitmap();
		// The preview bitmap is made exactly as tall as its view, and the view has a height above
		// zero after layout.
		assertEquals(vorschau.getHeight(), bitmap.getHeight());
		assertTrue(bitmap.getHeight() > 0);
		App.klick(bild, R.id.btnBildRotieren);
		assertEquals(90f, vorschau.getRotation(), 0f);
		// After one turn by 90 degrees the rotate button takes no more clicks.
		assertFalse(bild.findViewById(R.id.btnBildRotieren).isClickable());

		App.eingeben(bild, R.id.textKapitelBild, "");
		// An empty chapter is caught even when question and picture are present.
		assertEquals("Geben Sie eine Kapitel an.", speichern(bild, R.id.btnNeuEintragBild));
		App.eingeben(bild, R.id.textKapitelBild, "Zellen");
		assertEquals("Eintrag wurde gespeichert", speichern(bild, R.id.btnNeuEintragBild));
		InhaltFrage frage = Structure.getFrage("Wie sieht eine Zelle aus?");
		assertTrue(frage.isBild());
		// A picture entry stores the absolute path of the photo file as its answer.
		assertEquals(foto.getAbsolutePath(), frage.getAntwort());

		// The screen may be recreated while the camera is open, as on a rotation. As on a device,
		// the photo then arrives before the new screen's first layout.
		App.klick(bild, R.id.btnBildMachen);
		kamera = shadowOf(bild).getNextStartedActivity();
		Bundle zustand = new Bundle();
		// The controller takes the screen through pause, stop, saving its state and destroy, as
		// the system does when it recreates it.
		seite.pause().stop().saveInstanceState(zustand).destroy();
		seite = Robolectric.buildActivity(NeuerEintragBild_class.class, bild.getIntent()).create(zustand).start();
		bild = seite.get();
		// The new screen only gets create and start before the photo arrives with no data in the
		// result, yet the check after resume finds the photo shown.
		App.fotoMachen(bild, kamera, 400, 300);
		seite.resume().visible();
		assertNotNull(((ImageView) bild.findViewById(R.id.imageViewAbfrage)).getDrawable());

		// Switching back to the text entry keeps the subject.
		App.klick(bild, R.id.btnLayout2);
		NeuerEintrag_class zurueck = App.weiter(bild, NeuerEintrag_class.class);
		shadowOf(zurueck).clickMenuItem(android.R.id.home);
		// Up from the text entry that the picture entry opened leads to the subject screen of
		// "Fach1".
		assertEquals("Fach1", App.text(App.weiter(zurueck, Fach1_class.class), R.id.tVFach));
	}

	@Test
	public void listeDetailsUndLoeschen()
	{
		Fach1_class fach = fach1();
		Structure.addThema("Zellen", "Fach1");
		Structure.addThema("Organe", "Fach1");
		Structure.addFrage("Zellen", "Was ist eine Zelle?", false, "Baustein", "klein");
		Structure.addFrage("Organe", "Was ist ein Organ?", false, "Gewebe", "groß");
		for (int i = 0; i < 3; i++)
			Structure.aktuallisiereFrage("Organe", "Was ist ein Organ?", 5);

		App.klick(fach, R.id.btnEintraegeAnzeigen);
		EintraegeAnzeigen_class liste = App.weiter(fach, EintraegeAnzeigen_class.class);
		assertEquals("Fach1", App.text(liste, R.id.tVFachEintraege));
		App.tippen(liste, R.id.EintraegeListView, "Was ist ein Organ?");
		EintragInfo_class info = App.weiter(liste, EintragInfo_class.class);
		assertEquals("Gewebe", App.text(info, R.id.textEinInfoAntwort));
		assertEquals("groß", App.text(info, R.id.textEinInfoNotizen));
		// Three ratings of 5 give a quiz count of 3, an average shown as "5.00 Sterne" with two
		// decimals, and "ja" for known.
		assertEquals("3", App.text(info, R.id.textEinInfoAnzAbfragen));
		assertEquals("5.00 Sterne", App.text(info, R.id.textEinInfoSchnitt));
		assertEquals("ja", App.text(info, R.id.textEinInfoKoennen));

		// The entry stands in the subject's second chapter.
		App.klick(info, R.id.btnEintragLoeschen);
		App.weiter(info, Fach1_class.class);
		// Deleting the entry removes only that question; the question in the first chapter stays.
		assertNull(Structure.getFrage("Was ist ein Organ?"));
		assertNotNull(Structure.getFrage("Was ist eine Zelle?"));

		// With every chapter gone, deleting again from the info screen changes nothing.
		App.klick(fach, R.id.btnFachLoeschen);
		// Deleting the subject takes all its chapters along.
		assertTrue(Structure.themen.isEmpty());
		App.klick(info, R.id.btnEintragLoeschen);
		// The info screen stays on the back stack, and its delete still returns to the subject
		// screen even with no chapter left.
		App.weiter(info, Fach1_class.class);
	}

	@Test
	public void hochAufDenEintragSeiten()
	{
		Fach1_class fach = fach1();
		Structure.addThema("Zellen", "Fach1");
		Structure.addFrage("Zellen", "Was ist eine Zelle?", false, "Baustein", "");

		App.klick(fach, R.id.btnEintraegeAnzeigen);
		EintraegeAnzeigen_class liste = App.weiter(fach, EintraegeAnzeigen_class.class);
		App.tippen(liste, R.id.EintraegeListView, "Was ist eine Zelle?");
		EintragInfo_class info = App.weiter(liste, EintragInfo_class.class);
		// A question with no ratings shows "nein" for known.
		assertEquals("nein", App.text(info, R.id.textEinInfoKoennen));
		shadowOf(info).clickMenuItem(android.R.id.home);
		// Up on the info and list screens finishes them, while the checks on the other screens
		// only follow the started intent.
		assertTrue(info.isFinishing());
		App.weiter(info, EintraegeAnzeigen_class.class);
		shadowOf(liste).clickMenuItem(android.R.id.home);
		assertTrue(liste.isFinishing());
		assertEquals("Fach1", App.text(App.weiter(liste, Fach1_class.class), R.id.tVFach));

		App.klick(fach, R.id.btnNeuerEintrag);
		NeuerEintrag_class text = App.weiter(fach, NeuerEintrag_class.class);
		App.klick(text, R.id.btnKapitelFinden);
		Kapitel auswahl = App.weiter(text, Kapitel.class);
		// Up on the chapter chooser opened from a new entry finishes it and returns to the entry
		// screen.
		shadowOf(auswahl).clickMenuItem(android.R.id.home);
		assertTrue(auswahl.isFinishing());
		App.weiter(auswahl, NeuerEintrag_class.class);
		shadowOf(text).clickMenuItem(android.R.id.home);
		assertEquals("Fach1", App.text(App.weiter(text, Fach1_class.class), R.id.tVFach));

		App.klick(text, R.id.btnLayout1);
		NeuerEintragBild_class bild = App.weiter(text, NeuerEintragBild_class.class);
		shadowOf(bild).clickMenuItem(android.R.id.home);
		// Up from the picture entry, too, leads to the subject screen of "Fach1".
		assertEquals("Fach1", App.text(App.weiter(bild, Fach1_class.class), R.id.tVFach));
	}
}
