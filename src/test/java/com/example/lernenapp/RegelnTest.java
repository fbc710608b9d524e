/*
 * Checks quiz rules by their results: pruefen ratings average into getSchnitt and drive isWissen
 * for questions and chapters, and Structure filters its static topic list.
 */
package com.example.lernenapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The rules the quiz rests on: ratings of questions and chapters, and Structure's filters. */
public class RegelnTest
{
	private static InhaltFrage frage(boolean gewusst)
	{
		InhaltFrage frage = new InhaltFrage();
		frage.wissen = gewusst;
		return frage;
	}

	@Test
	public void frageBewerten()
	{
		InhaltFrage frage = new InhaltFrage();
		frage.pruefen(3);
		assertEquals(3.0, frage.getSchnitt(), 0.0);
		frage.pruefen(5);
		assertEquals(4.0, frage.getSchnitt(), 0.0);
		assertFalse(frage.isWissen());
		frage.pruefen(4);
		assertEquals(4.0, frage.getSchnitt(), 0.0);
		// Ratings 3, 5, 4 give the same mean 4.0 as 3 and 5, yet only now count as known.
		assertTrue(frage.isWissen());
		frage.pruefen(1);
		assertEquals(3.0, frage.getSchnitt(), 0.0);
		assertFalse(frage.isWissen());
	}

	@Test
	public void kapitelBewerten()
	{
		InhaltThema thema = new InhaltThema();
		for (int i = 0; i < 5; i++)
			thema.getFragen().append(frage(i > 0));
		// Only the first question is unknown, so the chapter is not completely known.
		assertFalse(thema.isKomplettWissen());
		thema.pruefen(3);
		assertEquals(3.0, thema.getSchnitt(), 0.0);
		assertFalse(thema.isWissen());
		thema.pruefen(5);
		assertEquals(4.0, thema.getSchnitt(), 0.0);
		// With one unknown question of five, a mean of 4.0 still counts as known.
		assertTrue(thema.isWissen());

		thema.getFragen().toFirst();
		thema.getFragen().next();
		thema.getFragen().setObject(frage(false));
		thema.pruefen(4);
		// Replacing the second question makes two unknowns, so the same mean 4.0 no longer counts.
		assertFalse(thema.isWissen());

		InhaltThema leer = new InhaltThema();
		// A chapter without questions counts as completely known.
		assertTrue(leer.isKomplettWissen());
	}

	@Test
	public void nichtGewussteFiltern()
	{
		// Structure.themen is static, so a fresh list keeps topics of other tests out.
		Structure.themen = new List2();
		// With no topics the filter gives null, not an empty list.
		assertNull(Structure.getThemenNichtKoennen());
		Structure.addThema("Leer", "Fach1");
		Structure.addThema("Gewusst", "Fach1");
		Structure.addThema("Offen", "Fach1");
		Structure.getThema("Gewusst").getFragen().append(frage(true));
		Structure.getThema("Offen").getFragen().append(frage(true));
		InhaltFrage offen = frage(false);
		Structure.getThema("Offen").getFragen().append(offen);

		assertEquals(1, Structure.getThemenNichtKoennen().size());
		assertEquals("Offen", Structure.getThemenNichtKoennen().get(0).getName());
		List2 fragen = Structure.getFragenThemaNichtKoennen("Offen");
		assertEquals(1, fragen.count());
		fragen.toFirst();
		assertEquals(offen, fragen.getObject());
		assertNull(Structure.getFragenThemaNichtKoennen("Gewusst"));
		assertEquals(2, Structure.getAllThemenFull().size());
		assertEquals(0, Structure.getThemenFachFull("Bio").size());
	}
}
