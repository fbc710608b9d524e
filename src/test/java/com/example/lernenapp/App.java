package com.example.lernenapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;

import javax.imageio.ImageIO;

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

	/** Writes a JPEG photo of the given size. */
	static void fotoSchreiben(File foto, int breite, int hoehe) throws IOException
	{
		ImageIO.write(new BufferedImage(breite, hoehe, BufferedImage.TYPE_INT_RGB), "jpg", foto);
	}

	/** Makes the camera intent resolve, as on a device with a camera app. */
	static void kameraInstallieren()
	{
		ResolveInfo kamera = new ResolveInfo();
		kamera.activityInfo = new ActivityInfo();
		kamera.activityInfo.packageName = "kamera";
		kamera.activityInfo.name = "kamera.Aufnahme";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), kamera);
	}

	/**
	 * Plays the camera app for the intent it got: writes a JPEG photo of the given size to the
	 * file that EXTRA_OUTPUT names, then answers RESULT_OK.
	 */
	static File fotoMachen(Activity activity, Intent kamera, int breite, int hoehe) throws IOException
	{
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, kamera.getAction());
		File foto = new File(((Uri) kamera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		fotoSchreiben(foto, breite, hoehe);
		shadowOf(activity).receiveResult(kamera, Activity.RESULT_OK, null);
		return foto;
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

	/** Taps the subject in the drawer of the start page, which opens its subject screen. */
	static Fach1_class fach(Activity start, String fach)
	{
		tippen(start, R.id.drawerListe, fach);
		return weiter(start, Fach1_class.class);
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
