package com.example.lernenapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helper: starts the app as its launcher does and follows the screens it opens. */
final class App
{
	private App() {}

	/** Empties the static model, as a new process would have it, and opens the launcher activity. */
	static Activity starten()
	{
		Structure.themen = new List2();
		Faecher.faecher = new List2();
		return neuStarten();
	}

	/** Opens the launcher activity again, keeping whatever the model holds. */
	static Activity neuStarten()
	{
		Context context = RuntimeEnvironment.getApplication();
		Intent start = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		return oeffnen(start);
	}

	/** Builds the activity an intent names and brings it on screen. */
	static Activity oeffnen(Intent intent)
	{
		Class<? extends Activity> cls;
		try
		{
			cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		}
		catch (ClassNotFoundException e)
		{
			throw new AssertionError(e);
		}
		Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
		idle();
		return activity;
	}

	/** Lets the main looper run what is due within a second: layout, drawer animations. */
	static void idle()
	{
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	/** The screen that the activity opened last, which must be of the given class. */
	static <T extends Activity> T weiter(Activity von, Class<T> cls)
	{
		Intent intent = shadowOf(von).getNextStartedActivity();
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return cls.cast(oeffnen(intent));
	}

	static void klick(Activity activity, int id)
	{
		activity.findViewById(id).performClick();
	}

	static void eingeben(Activity activity, int id, String text)
	{
		((TextView) activity.findViewById(id)).setText(text);
	}

	static String text(Activity activity, int id)
	{
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Taps the row of a list whose text is the given one. */
	static void tippen(Activity activity, int listId, String zeile)
	{
		ListView liste = (ListView) activity.findViewById(listId);
		for (int i = 0; i < liste.getAdapter().getCount(); i++)
		{
			if (zeile.equals(liste.getAdapter().getItem(i)))
			{
				View view = liste.getChildAt(i - liste.getFirstVisiblePosition());
				liste.performItemClick(view, i, liste.getAdapter().getItemId(i));
				return;
			}
		}
		throw new AssertionError(zeile + " not listed");
	}
}
