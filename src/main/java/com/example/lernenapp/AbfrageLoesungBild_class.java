/*
 * Shows the solution to a quiz question whose answer is an image file, along with the question
 * text and notes, all read from the launching Intent's extras. The image is decoded from its path
 * at half size. A long press opens it in Bild_class, and the rotate button turns it once by 90
 * degrees. The next-question button saves the rating bar value through Structure for the question
 * and its chapter. It then starts Abfrage_class again, passing on the subject and the koennen flag
 * so the quiz keeps its mode.
 */
package com.example.lernenapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

public class AbfrageLoesungBild_class extends Activity{
private TextView txtFrage, txtNotizen;
private String fach, kapitel, notizen, frage, pfad;
private RatingBar bewertung;
private ImageView imageView;
private Bitmap bitmap;
private Button btnWeiter, btnBildRotieren;
/**
 * Starts true and is passed on unchanged, so the next Abfrage_class draws from the same question
 * pool.
 */
private boolean koennen;

	
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.abfrage_loesung_bild);
		
		koennen = true;
		txtFrage = (TextView) findViewById(R.id.txtFrageBildAbfrage);
		txtNotizen = (TextView) findViewById(R.id.txtNotizenBildAbfrage);	
		bewertung = (RatingBar) findViewById(R.id.BewertungBild);
		imageView = (ImageView) findViewById(R.id.imageViewLoesung);
		
		Bundle extras = getIntent().getExtras();				// Zurückholen der übergebenen Information
		if(extras != null)
		{
			if(extras.getString("fach") != null){
				fach = extras.getString("fach");
			}
			// Bundle.getBoolean gives false for a missing key, so extras without "koennen" also
			// switch the mode to only not-yet-known questions.
			if(extras.getBoolean("koennen") == false){
				koennen = false;
			}
			// For image questions Abfrage_class puts the answer into "antwort", and that answer is
			// the image file path.
			if(extras.getString("antwort") != null){
				pfad = extras.getString("antwort");
			}
			if(extras.getString("frage") != null){
				frage = extras.getString("frage");	
				txtFrage.setText("Frage: " + frage);
			}
			if(extras.getString("notizen") != null){
				notizen = extras.getString("notizen");
				txtNotizen.setText("Notizen" + notizen);
			}
			if(extras.getString("kapitel") != null){
				kapitel = extras.getString("kapitel");
			}
			
			// An empty path means the question has no image, so the view keeps its layout
			// visibility.
			if(!pfad.equals("")){
				BitmapFactory.Options bmOptions = new BitmapFactory.Options();
				bitmap = BitmapFactory.decodeFile(pfad, bmOptions);
				// A deleted or unreadable file gives no bitmap, and then nothing is shown.
				if(bitmap != null){
					// Both sides are halved, so a 2000x1500 photo becomes 1000x750, a quarter of
					// the pixels; true turns on filtering for a smoother result.
					bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth()/2, bitmap.getHeight()/2, true);
					imageView.setImageBitmap(bitmap);
					imageView.setVisibility(View.VISIBLE);
				}
			}		
		}
		
		imageView.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				Intent bild = new Intent(getApplicationContext(), Bild_class.class);	// Bild in eigener Ansicht öffnen
				bild.putExtra("bild", pfad);
				// The full view gets the same path under the key "bild" that Bild_class reads.
				startActivityForResult(bild, 3);

				// Returning false leaves the long press unconsumed, so other handlers on the view
				// may still run.
				return false;
			}
		});
		
		btnWeiter = (Button) findViewById(R.id.btnNaechsteFrage);							// Erzeugen eines Objekts für jeden Button und Hinzufügen der Funktionen
		btnWeiter.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				switch (v.getId()) {
					case R.id.btnNaechsteFrage:
						// Without a chapter name there is nothing to file the rating under, so
						// Structure is only updated when "kapitel" held text.
						if(!kapitel.equals("")){
							Structure.aktuallisiereFrage(kapitel, frage, bewertung.getRating());
							Structure.aktuallisiereThema(kapitel, bewertung.getRating());
						}
						Intent weiter = new Intent(getApplicationContext(), Abfrage_class.class);
						weiter.putExtra("fach", fach);
						weiter.putExtra("koennen", koennen);
						// Each answer starts a fresh Abfrage_class, which draws a new random
						// question in its onCreate.
						startActivityForResult(weiter, 1);
						break;

					default:
						break;
				}				
			}
		});
		
		btnBildRotieren = (Button) findViewById(R.id.btnBildRotierenLoesung);						// Objekt und Hinzufügen der Funktionen
		btnBildRotieren.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				switch (v.getId()) {
					case R.id.btnBildRotierenLoesung:
						if(!pfad.equals("")){
							// setRotation sets an absolute angle, so further clicks would not turn
							// the image more; the button is disabled after the first turn.
							imageView.setRotation(90);
							btnBildRotieren.setClickable(false);
						}
					break;

					default:
						break;
				}				
			}
		});
	}

}
