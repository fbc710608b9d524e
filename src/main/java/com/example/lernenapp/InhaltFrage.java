/*
 * Holds one question with its answer, note, picture flag and rating history. pruefen updates the
 * weighted star average and the known flag after each query.
 */
package com.example.lernenapp;

public class InhaltFrage
{
    public String frage;
    public String antwort;
    public String notiz;
    public double schnitt;
    public boolean wissen = false;
    public boolean bild;
    public int anzahl = 0;
    
    /**
     * Increments the count first, then from the second call on gives the new rating double weight:
     * schnitt = (schnitt * anzahl + 2 * sterne) / (anzahl + 2). Ratings 3, 5, 5 give 3, then (6 +
     * 10) / 4 = 4.0, then (12 + 10) / 5 = 4.4. wissen becomes true only when the average is at
     * least 4 and there have been more than two queries, so here on the third; after the first
     * call wissen keeps its previous value.
     */
    public void pruefen(float sterne)
    {
    	anzahl++;
    	if (anzahl==1)
    	{
    		schnitt = sterne;
    	}
    else
    {
    	schnitt = ((schnitt * (anzahl)) + (sterne)*2)/(anzahl+2);
    	if ( schnitt >= 4 && anzahl > 2)
    	{
    		wissen = true;
    	}
    	else
    	{
    		wissen = false;
    	}
    }
 }
    public void setBild (boolean b)
    {
    	bild = b;
    }
    public int getAnzahl()
    {
    	return anzahl;
    }
    public String getFrage()
    {
        return frage;
    }

    public void setFrage(String frage)
    {
        this.frage = frage;
    }

    public String getAntwort()
    {
        return antwort;
    }

    public void setAntwort(String antwort)
    {
        this.antwort = antwort;
    }

    public String getNotiz()
    {
        return notiz;
    }

    public void setNotiz(String notiz)
    {
        this.notiz = notiz;
    }
    
    public boolean isWissen()
    {
    	return wissen;
    }
    
    public boolean isBild()
    {
    	return bild;
    }
    
    public double getSchnitt()
    { 	
    	return schnitt;
    }
}
