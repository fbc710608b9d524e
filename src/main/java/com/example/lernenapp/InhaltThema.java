/*
 * Holds one chapter: its name, its subject, a list of InhaltFrage questions and a rating history.
 * pruefen keeps a plain running average and sets the known flag from how many of the chapter's
 * questions are known.
 */
package com.example.lernenapp;

public class InhaltThema
{
	public String name;
	public String fach;
	public double schnitt;
	public List2 fragen = new List2();
	public boolean wissen = false;
	public int anzahl = 0;
	
	public List2 getFragen()
	{
		return fragen;
	}
	
	public void setFragen(List2 fragenListe)
	{
		fragen = fragenListe;
	}
	
	public String getName()
	{
		return name;
	}
	public void setName(String name)
	{
		this.name = name;
	}
	public String getFach()
	{
		return fach;
	}

	public void setFach(String fach)
	{
		this.fach = fach;
	}
	
	public int getAnzahl()
	{
	    return anzahl;	
	}
	
	public double getSchnitt()
	{
	    return schnitt;
	}
	
	public boolean isWissen()
	{
		return wissen;
	}
	
	/**
	 * From the second call on, schnitt is the plain mean of all ratings, e.g. 3 then 5 gives (3 *
	 * 1 + 5) / 2 = 4. wissen becomes true when at least 80 % of the questions are known: with 5
	 * questions, 1 unknown gives 4.0 > 4, which is false, so known; 2 unknown gives 4.0 > 3, so
	 * not known. An empty list counts as known.
	 */
	public void pruefen(float neu)
	{
	    anzahl++;
	    if (anzahl != 1)
	    {
	    	schnitt = ((schnitt * (anzahl-1)) + neu)/anzahl;
	    	int nichtKoennen = 0;
	    	
	        fragen.toFirst();
	        while (fragen.hasAccess())
	        {
	        	InhaltFrage frage = (InhaltFrage) fragen.getObject();
	        	if (!frage.isWissen()) nichtKoennen++;
	        	fragen.next();
	        }
	        
	        if (fragen.count() * 0.8 > fragen.count() - nichtKoennen)
	        {
	        	wissen = false;
	        }
	        else
	        {
	        	wissen = true;
	        }
	    }
	    else
	    {
	    	schnitt = neu;
	    }
	}
	
	public boolean isKomplettWissen()
	{
        // Returns false at the first unknown question and true for an empty list; like pruefen, it
        // moves the list's cursor.
        fragen.toFirst();
        while (fragen.hasAccess())
        {
        	InhaltFrage frage = (InhaltFrage) fragen.getObject();
        	if (!frage.isWissen()) return false;
        	fragen.next();
        }
        return true;
	}
}
