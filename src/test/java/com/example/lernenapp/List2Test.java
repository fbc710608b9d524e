package com.example.lernenapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The cursor rules that Structure and Faecher rely on. */
public class List2Test
{
	@Test
	public void cursorRegeln()
	{
		List2 liste = new List2();
		assertTrue(liste.isEmpty());
		liste.toFirst();
		assertFalse(liste.hasAccess());
		assertNull(liste.getObject());

		liste.append("a");
		liste.append("b");
		liste.append("c");
		assertEquals(3, liste.count());

		// Without access: no object, and next, setObject and remove change nothing.
		liste.next();
		liste.setObject("x");
		liste.remove();
		assertEquals(3, liste.count());

		liste.toFirst();
		liste.next();
		assertEquals("b", liste.getObject());
		liste.setObject("B");
		assertEquals("B", liste.getObject());

		// After remove the cursor stands on the successor.
		liste.remove();
		assertEquals("c", liste.getObject());
		assertEquals(2, liste.count());

		// Removing the last entry leaves no access; append still adds at the end.
		liste.remove();
		assertFalse(liste.hasAccess());
		liste.append("d");
		liste.toFirst();
		assertEquals("a", liste.getObject());
		liste.remove();
		assertEquals("d", liste.getObject());
		liste.remove();
		assertTrue(liste.isEmpty());
		assertEquals(0, liste.count());
	}
}
