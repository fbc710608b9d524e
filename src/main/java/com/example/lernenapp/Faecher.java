/*
 * Holds the app-wide list of subject names in one static List2 shared by all callers, walked with
 * a cursor through toFirst, next, hasAccess and getObject. Each lookup resets the cursor with
 * toFirst and leaves it wherever its walk ended. Renaming and deleting also update Structure, so
 * chapters follow their subject.
 */
package com.example.lernenapp;

import java.util.ArrayList;

public class Faecher
{
    public static List2 faecher = new List2();
    
    public Faecher()
    {
    	// Seeds "Startseite" and "Fach1" only while the shared list is empty, so constructing
    	// Faecher again adds no duplicates.
    	if (faecher.isEmpty())
    	{
    	    faecher.append("Startseite");
    	    faecher.append("Fach1");
    	}
    }
    public static void addFach(String fach)
    {
    	if (!fach.equals(""))
    		faecher.append(fach);
    }
    
    public static void fachUmbenennen(String fachumbenennen, String neuesFach)
    {
    	if(!fachumbenennen.equals("") && !neuesFach.equals(""))
        {
    		faecher.toFirst();
            // Stops at the first entry whose text equals the name; later duplicates are left
            // alone.
            while(faecher.hasAccess() && !faecher.getObject().toString().equals(fachumbenennen))
            {
            	faecher.next();
            }
            // The subject's chapters in Structure follow it to the new name.
            if (faecher.hasAccess() && faecher.getObject().toString().equals(fachumbenennen))
            {
            	faecher.setObject(neuesFach);
            	Structure.FachUmbenennen(fachumbenennen, neuesFach);
            }
        }
    }
    
    public static void fachLoeschen(String fach)
    {
    	if (!fach.equals(""))
    	{
    		faecher.toFirst();
    		while(faecher.hasAccess() && !faecher.getObject().toString().equals(fach))
    		{
    			faecher.next();
    		}
    		if (faecher.hasAccess() && faecher.getObject().toString().equals(fach))	
    		{
    			 faecher.remove();
    			 // After the subject itself is removed, each chapter that Structure lists for it
    			 // is removed by name.
    			 if (Structure.getThemenFach(fach) != null)
   	           {
   	        	     ArrayList<InhaltThema> themen = Structure.getThemenFach(fach);
   	    	         for (int j = 0; j < themen.size(); j++)
   	    	         {
   	    	        	 Structure.removeThema(themen.get(j).getName());
   	    	         }
   	           }
    		}
    	}
    }
    
    public static int getLaenge()
    {
    	return faecher.count();
    }
    
    public static String getFach(int c)
    {
    	faecher.toFirst();
    	// c counts steps from the first entry, so 0 returns the first entry, which is "Startseite"
    	// when the constructor seeded the list.
    	for (int j = 0; j < c; j++)
    	{
    		faecher.next();
    	}
    	return faecher.getObject().toString();
    }

    public static String[] toStringArray()
    {
    	// The array has exactly getLaenge() slots, filled in list order.
    	String[] liste = new String[getLaenge()];
    	faecher.toFirst();
    	for (int j = 0; j < liste.length; j++)
    	{
    		liste[j] = faecher.getObject().toString();
    		faecher.next();
    	}
    	return liste;
    }
}
