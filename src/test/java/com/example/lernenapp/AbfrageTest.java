/*
 * Robolectric tests for the quiz: asking one subject, asking all subjects, phase learning, rating
 * answers, showing picture solutions, and the Up button. Each test resets the model with
 * App.starten, adds chapters and questions straight into Structure, and then walks the screens by
 * clicking and following each started intent with App.weiter. Ratings are checked on the
 * statistics that Structure keeps for the question and for its chapter.
 */
package com.example.lernenapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.NavUtils;
import android.widget.ImageView;
import android.widget.RatingBar;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

/** The quiz: one subject, all subjects, phase learning, rating, image solutions, and Up. */
@RunWith(RobolectricTestRunner.class)
public class AbfrageTest
{
	/**
	 * Walks from the start page through the drawer row "Fach1" to the subject screen, taps its
	 * quiz button, and returns the quiz screen that opens.
	 */
	private static Abfrage_class abfrageFach1(Activity start)
	{
		Fach1_class fach = App.fach(start, "Fach1");
		App.klick(fach, R.id.btnAbfrage);
		return App.weiter(fach, Abfrage_class.class);
	}

	private static AbfrageStartseite_class abfrageStartseite(Activity start)
	{
		App.klick(start, R.id.btnAbfrage);
		return App.weiter(start, AbfrageStartseite_class.class);
	}

	private static String hoch(Activity activity)
	{
		// The assertion checks that the menu click was handled; the returned name is the parent
		// activity that the manifest declares, read through NavUtils.
		assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
		return NavUtils.getParentActivityIntent(activity).getComponent().getClassName();
	}

	private static Bitmap bild(Activity activity, int id)
	{
		// A view that shows no BitmapDrawable makes this throw, so the checks after the photo is
		// deleted read getDrawable directly instead.
		return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
	}

	@Test
	public void einFachAbfragenUndBewerten()
	{
		Activity start = App.starten();
		Structure.addThema("Organe", "Bio");
		Structure.addFrage("Organe", "Was ist ein Organ?", false, "Gewebe", "");
		// Fach1 has no chapter of its own yet, and its hint button then answers with the no-hint
		// toast.
		Abfrage_class abfrage = abfrageFach1(start);
		App.klick(abfrage, R.id.btnNotizenAnzeigen);
		assertEquals("Es ist kein Hinweis für diese Frage vorhanden.", ShadowToast.getTextOfLatestToast());

		Structure.addThema("Zellen", "Fach1");
		Structure.addFrage("Zellen", "Was ist eine Zelle?", false, "Baustein", "klein");
		abfrage = abfrageFach1(start);
		// Once Fach1 has a chapter, its quiz asks only that chapter's question and not the one
		// filed under "Bio".
		assertEquals("Frage: Was ist eine Zelle?", App.text(abfrage, R.id.txtFrage));
		assertEquals("Zellen", App.text(abfrage, R.id.txtKapitel));
		App.klick(abfrage, R.id.btnNotizenAnzeigen);
		assertEquals("Hinweis: klein", App.text(abfrage, R.id.tVHinweise));

		App.eingeben(abfrage, R.id.eTNotizen, "merken");
		App.klick(abfrage, R.id.btnLoesung);
		AbfrageLoesungText_class loesung = App.weiter(abfrage, AbfrageLoesungText_class.class);
		assertEquals("Antwort: Baustein", App.text(loesung, R.id.txtAntwortAnz));
		assertEquals("Notizen: merken", App.text(loesung, R.id.txtNotizenAnz));

		((RatingBar) loesung.findViewById(R.id.Bewertung)).setRating(4);
		// A single rating of 4 counts once on the question and once on its chapter, so both show
		// one quiz with an average of 4.0.
		App.klick(loesung, R.id.btnNaechsteFrage);
		InhaltFrage frage = Structure.getFrage("Was ist eine Zelle?");
		assertEquals(1, frage.getAnzahl());
		assertEquals(4.0, frage.getSchnitt(), 0.0);
		assertEquals(1, Structure.getThema("Zellen").getAnzahl());
		assertEquals(4.0, Structure.getThema("Zellen").getSchnitt(), 0.0);
		// With only one question in Fach1, the next quiz screen stands on the same chapter again.
		abfrage = App.weiter(loesung, Abfrage_class.class);
		assertEquals("Zellen", App.text(abfrage, R.id.txtKapitel));

		shadowOf(abfrage).clickMenuItem(android.R.id.home);
		// Up from a quiz started on a subject screen leads back to that subject's screen.
		assertEquals("Fach1", App.text(App.weiter(abfrage, Fach1_class.class), R.id.tVFach));
	}

	@Test
	public void alleFaecherUndPhasenlernen()
	{
		Activity start = App.starten();
		Structure.addThema("Organe", "Bio");
		Structure.addFrage("Organe", "Was ist ein Organ?", false, "Gewebe", "");
		AbfrageStartseite_class seite = abfrageStartseite(start);
		App.klick(seite, R.id.btnAbfrageStarten);
		Abfrage_class abfrage = App.weiter(seite, Abfrage_class.class);
		// The quiz over all subjects also asks the question filed under "Bio", which the Fach1
		// quiz left out.
		assertEquals("Frage: Was ist ein Organ?", App.text(abfrage, R.id.txtFrage));
		shadowOf(abfrage).clickMenuItem(android.R.id.home);
		// Up from a quiz started on the all-subjects page leads to the start page.
		App.weiter(abfrage, Startseite.class);

		// Known: the whole chapter "Organe" and one question of "Zellen".
		Structure.addThema("Zellen", "Fach1");
		Structure.addFrage("Zellen", "Was ist eine Zelle?", false, "Baustein", "");
		Structure.addFrage("Zellen", "Was ist ein Kern?", false, "Mitte", "");
		for (int i = 0; i < 3; i++)
		{
			Structure.aktuallisiereFrage("Organe", "Was ist ein Organ?", 5);
			Structure.aktuallisiereFrage("Zellen", "Was ist eine Zelle?", 5);
		}
		// Eight runs in a row must all ask "Was ist ein Kern?", the only question without three
		// ratings of 5.
		for (int i = 0; i < 8; i++)
		{
			App.klick(seite, R.id.btnPhasenlernen);
			abfrage = App.weiter(seite, Abfrage_class.class);
			assertEquals("Frage: Was ist ein Kern?", App.text(abfrage, R.id.txtFrage));
		}
	}

	@Test
	public void bildLoesungUndGanzesBild() throws Exception
	{
		File foto = File.createTempFile("foto", ".jpg");
		// A 600 by 300 photo gives easy ratios for the size checks below.
		App.fotoSchreiben(foto, 600, 300);
		Activity start = App.starten();
		Structure.addThema("Zellen", "Fach1");
		Structure.addFrage("Zellen", "Wie sieht eine Zelle aus?", true, foto.getAbsolutePath(), "");

		Abfrage_class abfrage = abfrageFach1(start);
		App.klick(abfrage, R.id.btnLoesung);
		AbfrageLoesungBild_class loesung = App.weiter(abfrage, AbfrageLoesungBild_class.class);
		// The solution shows the photo at half size: 600 by 300 becomes 300 by 150.
		assertEquals(300, bild(loesung, R.id.imageViewLoesung).getWidth());
		assertEquals(150, bild(loesung, R.id.imageViewLoesung).getHeight());
		App.klick(loesung, R.id.btnBildRotierenLoesung);
		assertEquals(90f, loesung.findViewById(R.id.imageViewLoesung).getRotation(), 0f);
		// After one turn by 90 degrees the rotate button takes no more clicks.
		assertFalse(loesung.findViewById(R.id.btnBildRotierenLoesung).isClickable());

		loesung.findViewById(R.id.imageViewLoesung).performLongClick();
		Bild_class ganz = App.weiter(loesung, Bild_class.class);
		// A long click opens the full picture at a third of the photo's size: 600 by 300 becomes
		// 200 by 100.
		assertEquals(200, bild(ganz, R.id.imageViewAnz).getWidth());
		assertEquals(100, bild(ganz, R.id.imageViewAnz).getHeight());
		App.klick(ganz, R.id.btnBildRotAnz);
		assertEquals(90f, ganz.findViewById(R.id.imageViewAnz).getRotation(), 0f);
		assertFalse(ganz.findViewById(R.id.btnBildRotAnz).isClickable());
		// Up goes to the parent that the manifest names; the host only hands it on.
		assertEquals(AbfrageStartseite_class.class.getName(), hoch(ganz));
		assertEquals(Startseite.class.getName(), hoch(abfrageStartseite(start)));

		((RatingBar) loesung.findViewById(R.id.BewertungBild)).setRating(5);
		App.klick(loesung, R.id.btnNaechsteFrage);
		// One rating of 5 gives the picture question an average of 5.0.
		assertEquals(5.0, Structure.getFrage("Wie sieht eine Zelle aus?").getSchnitt(), 0.0);
		App.weiter(loesung, Abfrage_class.class);

		// Once the photo is deleted, the solution and the full picture show none. Like a device,
		// the host then decodes no bitmap.
		assertTrue(foto.delete());
		ShadowBitmapFactory.setAllowInvalidImageData(false);
		abfrage = abfrageFach1(start);
		App.klick(abfrage, R.id.btnLoesung);
		loesung = App.weiter(abfrage, AbfrageLoesungBild_class.class);
		// A missing photo leaves the solution view with no drawable instead of failing.
		assertNull(((ImageView) loesung.findViewById(R.id.imageViewLoesung)).getDrawable());
		loesung.findViewById(R.id.imageViewLoesung).performLongClick();
		ganz = App.weiter(loesung, Bild_class.class);
		assertNull(((ImageView) ganz.findViewById(R.id.imageViewAnz)).getDrawable());
	}
}
