/*
 * Keeps every learning theme in one static list and offers operations on it by name: adding themes
 * and their questions, removing them, rating them, renaming a subject, and querying themes or
 * questions by subject or by whether they are known. Themes are found by walking the list from
 * toFirst through next until a name matches, so the first theme with a given name is the one
 * reached. All methods share the single cursor of themen, so each one starts with toFirst, and a
 * caller cannot rely on where an earlier call left it. A changed theme is written back with
 * setObject after the cursor has been walked to it again.
 */
package com.example.lernenapp;

import java.util.ArrayList;

public class Structure {


	/**
	 * Shared by all methods below. Entries are only added through addThema, and every lookup moves
	 * its cursor.
	 */
	public static List2 themen = new List2();

	/**
	 * There is no check for an existing name. A second theme with the same name is appended, but
	 * the name lookups stop at the first one.
	 */
	public static void addThema(String tempName, String tempFach) {
		InhaltThema inhalt = new InhaltThema();
		inhalt.setName(tempName);
		inhalt.setFach(tempFach);
		themen.append(inhalt);
	}

	/**
	 * Returns one of three status texts. It reports a save, a failed save when the write-back walk
	 * does not end on the theme, or an unknown theme when getThema finds nothing.
	 */
	public static String addFrage(String nameThema, String tempFrage, boolean bild, String tempAntwort,
			String tempNotiz) {
		String verarbeitet = "";
		InhaltThema inhalt = getThema(nameThema);
		if (inhalt != null) {
			InhaltFrage neuFrage = new InhaltFrage();
			neuFrage.setFrage(tempFrage);
			neuFrage.setAntwort(tempAntwort);
			neuFrage.setNotiz(tempNotiz);
			neuFrage.setBild(bild);
			// A fresh list is used only while the theme has no questions yet. Otherwise the
			// question is appended to the theme's own list.
			List2 frage = new List2();
			if (!(inhalt.getFragen().isEmpty())) {
				frage = inhalt.getFragen();
			}
			frage.append(neuFrage);
			inhalt.setFragen(frage);

			// The theme is located again by name, and that entry is replaced with setObject.
			themen.toFirst();
			while(!inhalt.name.equals(((InhaltThema) themen.getObject()).getName()) && themen.hasAccess()) {
				themen.next();
			}
			if (inhalt.name.equals(((InhaltThema) themen.getObject()).getName())) {
				themen.setObject(inhalt);
				verarbeitet = "Eintrag wurde gespeichert";
			}
			else {
				verarbeitet = "Eintrag konnte nicht gespeichert werden";
			}
		}
		else {
			verarbeitet = "Thema ist nicht enthalten";
		}
		return verarbeitet;
	}

	/**
	 * Only the first theme with this name is removed. An unknown name ends the walk without access
	 * and leaves the list unchanged.
	 */
	public static void removeThema(String pthema) {
		themen.toFirst();
		while (themen.hasAccess() && !(pthema.equals(((InhaltThema)themen.getObject()).getName().toString()))){
			themen.next();
		}
		if (themen.hasAccess()) {
			InhaltThema inhalt = (InhaltThema)themen.getObject();
			List2 frage = inhalt.getFragen();
			// The theme's question list is emptied entry by entry before the theme itself is taken
			// out of themen.
			frage.toFirst();
			while(frage.hasAccess()) {
				frage.remove();
				frage.next();
			}
			inhalt.setFragen(frage);
			themen.setObject(inhalt);
			themen.remove();
		}
	}

	/**
	 * Searches only themes of the given subject that hold questions, and removes only the first
	 * question with this text. The flag ends the outer loop after that hit.
	 */
	public static void removeFrage(String pfrage, String fach) {
		boolean nichtgefunden = true;
		ArrayList<InhaltThema> themenListe = new ArrayList<InhaltThema>();
		// getThemenFachFull returns null when no theme exists at all. In that case the empty list
		// is kept and the loop does nothing.
		if (getThemenFachFull(fach) != null) {
			themenListe = getThemenFachFull(fach);
		}
		for(int i = 0; i < themenListe.size() && nichtgefunden; i++) {
			List2 fragenListe = themenListe.get(i).getFragen();
			fragenListe.toFirst();
			while (fragenListe.hasAccess() && !(pfrage.equals(((InhaltFrage)fragenListe.getObject()).getFrage().toString())))
			{
				fragenListe.next();
			}
			if(fragenListe.hasAccess()) {
				nichtgefunden = false;
				InhaltThema inhalt = themenListe.get(i);
				fragenListe.remove();
				inhalt.setFragen(fragenListe);
				themen.toFirst();
				while(!(inhalt.getName().toString().equals(((InhaltThema)themen.getObject()).getName().toString()))&& themen.hasAccess()) {
					themen.next();
				}
				if(inhalt.getName().toString().equals(((InhaltThema)themen.getObject()).getName().toString())) {
					themen.setObject(inhalt);
				}
			}
		}
	}


	/**
	 * sterne is handed to the theme's pruefen, and the updated theme is written back. Unknown
	 * names are ignored.
	 */
	public static void aktuallisiereThema(String pthema, float sterne) {
		InhaltThema inhalt = getThema(pthema);
		if (inhalt != null) {
			inhalt.pruefen(sterne);
			themen.toFirst();
			while(!(pthema.equals(((InhaltThema)themen.getObject()).getName().toString()))&& themen.hasAccess()) {
				themen.next();
			}
			if(pthema.equals(((InhaltThema)themen.getObject()).getName().toString())) {
				themen.setObject(inhalt);
			}
		}
	}


	public static void aktuallisiereFrage(String pthema, String pfrage, float sterne) {
		InhaltThema thema = getThema(pthema);
		// The question is taken from this theme, as another theme may hold the same text.
		InhaltFrage frage = null;
		if (thema != null) {
			List2 f = thema.getFragen();
			f.toFirst();
			while (f.hasAccess() && !(pfrage.equals(((InhaltFrage)f.getObject()).getFrage().toString()))) {
				f.next();
			}
			frage = (InhaltFrage)f.getObject();
		}
		if (frage != null) {
			frage.pruefen(sterne);
			// getThema has walked themen by now, so the cursor has to be placed on the theme again
			// before fragen is written back.
			themen.toFirst();
			while(!(pthema.equals(((InhaltThema)themen.getObject()).getName().toString()))&& themen.hasAccess()) {
				themen.next();
			}
			if(pthema.equals(((InhaltThema)themen.getObject()).getName().toString())) {
				List2 fragen = thema.getFragen();
				fragen.toFirst();
				// The theme's question list is walked again by question text, so the rated
				// question is stored back at its own position.
				while(!(pfrage.equals(((InhaltFrage)fragen.getObject()).getFrage().toString()))&& fragen.hasAccess()) {
					fragen.next();
				}
				if(pfrage.equals(((InhaltFrage)fragen.getObject()).getFrage().toString())) {
					fragen.setObject(frage);
					thema.setFragen(fragen);
					themen.setObject(thema);
				}
			}
		}
	}


	/**
	 * Returns the first theme whose name equals pthema, or null. On a hit the themen cursor is
	 * left on that theme.
	 */
	public static InhaltThema getThema(String pthema) {
		themen.toFirst();
		while (themen.hasAccess() && !(pthema.equals(((InhaltThema)themen.getObject()).getName().toString()))){
			themen.next();
		}
		return themen.hasAccess() ? (InhaltThema)themen.getObject() : null;
	}

	public static ArrayList<InhaltThema> getAllThemen() {
		ArrayList<InhaltThema> t;
		// The list getters below share one rule: they return null only when themen is empty. When
		// themes exist but none match, they return an empty list, so callers must check for null
		// before iterating.
		if (themen.isEmpty()) {
			t = null;
		}
		else {
			t = new ArrayList<InhaltThema>();
			themen.toFirst();
			while(themen.hasAccess()) {
				t.add((InhaltThema)themen.getObject());
				themen.next();
			}
		}
		return t;
	}

	public static ArrayList<InhaltThema> getAllThemenFull() {
		ArrayList<InhaltThema> t;
		if (themen.isEmpty()) {
			t = null;
		}
		else {
			t = new ArrayList<InhaltThema>();
			themen.toFirst();
			while(themen.hasAccess()) {
				// Themes without questions are skipped.
				if (!((InhaltThema)themen.getObject()).getFragen().isEmpty()) {
					t.add((InhaltThema)themen.getObject());
				}
				themen.next();
			}
		}
		return t;
	}

	public static ArrayList<InhaltThema> getThemenFach(String fach) {
		ArrayList<InhaltThema> t;
		if (themen.isEmpty()) {
			t = null;
		}
		else {
			t = new ArrayList<InhaltThema>();
			themen.toFirst();
			while(themen.hasAccess()) {
				// The subject is matched exactly with equals, so case and spacing must agree.
				if (((InhaltThema)themen.getObject()).getFach().toString().equals(fach)) {
					t.add((InhaltThema)themen.getObject());
				}
				themen.next();
			}
		}
		return t;
	}

	public static ArrayList<InhaltThema> getThemenFachFull(String fach) {
		ArrayList<InhaltThema> t;
		if (themen.isEmpty()) {
			t = null;
		}
		else {
			t = new ArrayList<InhaltThema>();
			themen.toFirst();
			while(themen.hasAccess()) {
				InhaltThema td = (InhaltThema)themen.getObject();
				if (!td.getFragen().isEmpty() && td.getFach().toString().equals(fach)) {
					t.add((InhaltThema)themen.getObject());
				}
				themen.next();
			}
		}
		return t;
	}


	public static ArrayList<InhaltThema> getThemenNichtKoennen() {
		ArrayList<InhaltThema> t;
		if (themen.isEmpty()) {
			t = null;
		}
		else {
			t = new ArrayList<InhaltThema>();
			themen.toFirst();
			while(themen.hasAccess()) {
				InhaltThema td = (InhaltThema)themen.getObject();
				// Keeps themes that hold questions and whose isKomplettWissen is false.
				if (!td.getFragen().isEmpty() && !td.isKomplettWissen()) {
					t.add((InhaltThema)themen.getObject());
				}
				themen.next();
			}
		}
		return t;
	}

	/**
	 * The loop does not stop at a hit. When several themes hold the same question text, the last
	 * one in themen order is returned, and null when nothing matches or no theme exists.
	 */
	public static InhaltFrage getFrage(String pfrage) {
		InhaltFrage frage = null;
		if (getAllFragen() != null) {
			ArrayList<InhaltFrage> f = getAllFragen();
			for (int i = 0; i < f.size(); i++) {
				if (pfrage.equals(f.get(i).getFrage())) {
					frage = f.get(i);
				}
			}
			if (frage != null) {
				return frage;
			}
			else {
				return null;
			}
		}
		else {
			return null;
		}
	}

	/**
	 * Flattens the questions of all themes, theme by theme in themen order, and within each theme
	 * from its first question onward.
	 */
	public static ArrayList<InhaltFrage> getAllFragen() {
		ArrayList<InhaltFrage> f;
		if (themen.isEmpty())
			f = null;
		else {
			f = new ArrayList<>();
			themen.toFirst();
			while(themen.hasAccess()) {
				List2 t = ((InhaltThema)themen.getObject()).getFragen();
				t.toFirst();
				while(t.hasAccess()) {
					f.add((InhaltFrage)t.getObject());
					t.next();
				}
				themen.next();
			}
		}
		return f;
	}

	public static ArrayList<InhaltFrage> getFragenFach(String fach) {
		ArrayList<InhaltFrage> f;
		if (themen.isEmpty())
			f = null;
		else {
			f = new ArrayList<>();
			themen.toFirst();
			while(themen.hasAccess()) {
				// Works like getAllFragen, but only for themes whose subject equals fach.
				if (fach.equals(((InhaltThema)themen.getObject()).getFach().toString())) {
					List2 t = ((InhaltThema)themen.getObject()).getFragen();
					t.toFirst();
					while(t.hasAccess()) {
						f.add((InhaltFrage)t.getObject());
						t.next();
					}
				}
				themen.next();
			}
		}
		return f;
	}

	/**
	 * Returns null both when there are no themes and when the named theme counts as fully known.
	 * Otherwise it returns a new List2 holding the questions whose isWissen is false, which may be
	 * empty.
	 */
	public static List2 getFragenThemaNichtKoennen(String pthema) {
		List2 f;
		if (themen.isEmpty())
			f = null;
		else {
			f = new List2();
			InhaltThema thema = getThema(pthema);
			if (!(thema.isKomplettWissen())) {
				List2 t = thema.getFragen();
				t.toFirst();
				while(t.hasAccess()) {
					if(!(((InhaltFrage)t.getObject()).isWissen())) {
						f.append(t.getObject());
					}
					t.next();
				}
			}
			else {
				f = null;
			}
		}
		return f;
	}

	/**
	 * Each theme with the old subject gets neuFach on the same object. It is then written back at
	 * the entry that the name walk reaches.
	 */
	public static void FachUmbenennen(String altFach, String neuFach) {
		if (getThemenFach(altFach) != null) {
			ArrayList<InhaltThema> themenListe = getThemenFach(altFach);
			for(int i = 0; i < themenListe.size(); i++) {
				InhaltThema inhalt = themenListe.get(i);
				inhalt.setFach(neuFach);
				themen.toFirst();
				while(!(inhalt.getName().toString().equals(((InhaltThema)themen.getObject()).getName().toString()))&& themen.hasAccess()) {
					themen.next();
				}
				if(inhalt.getName().toString().equals(((InhaltThema)themen.getObject()).getName().toString())) {
					themen.setObject(inhalt);
				}
			}
		}
	}
}
