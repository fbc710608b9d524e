package com.example.lernenapp;

/**
 * A linked list of objects with one cursor. The cursor stands on an entry (access) or on none;
 * getObject, setObject and remove work on the entry under the cursor and do nothing without
 * access.
 */
public class List2
{
	private class Knoten
	{
		Object inhalt;
		Knoten naechster;
	}

	private Knoten erster;
	private Knoten letzter;
	private Knoten aktuell;
	private int anzahl = 0;

	public boolean isEmpty()
	{
		return erster == null;
	}

	public boolean hasAccess()
	{
		return aktuell != null;
	}

	public void toFirst()
	{
		aktuell = erster;
	}

	/**
	 * Moves the cursor to the successor. After the last entry there is no access any more.
	 */
	public void next()
	{
		if (hasAccess())
			aktuell = aktuell.naechster;
	}

	public Object getObject()
	{
		return hasAccess() ? aktuell.inhalt : null;
	}

	public void setObject(Object inhalt)
	{
		if (hasAccess())
			aktuell.inhalt = inhalt;
	}

	/**
	 * Adds the object at the end. The cursor stays where it is.
	 */
	public void append(Object inhalt)
	{
		Knoten neu = new Knoten();
		neu.inhalt = inhalt;
		if (isEmpty())
			erster = neu;
		else
			letzter.naechster = neu;
		letzter = neu;
		anzahl++;
	}

	/**
	 * Removes the entry under the cursor. The cursor then stands on its successor.
	 */
	public void remove()
	{
		if (!hasAccess())
			return;
		if (aktuell == erster)
		{
			erster = aktuell.naechster;
			if (erster == null)
				letzter = null;
		}
		else
		{
			Knoten vorgaenger = erster;
			while (vorgaenger.naechster != aktuell)
				vorgaenger = vorgaenger.naechster;
			vorgaenger.naechster = aktuell.naechster;
			if (aktuell == letzter)
				letzter = vorgaenger;
		}
		aktuell = aktuell.naechster;
		anzahl--;
	}

	public int count()
	{
		return anzahl;
	}
}
