/*
 * Shows a single image, whose file path arrives in the "bild" extra, scaled to a third of its
 * width and height. One button can turn it by 90 degrees once. The action bar's home icon
 * navigates up to the parent screen.
 */
package com.example.lernenapp;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

public class Bild_class extends Activity{
	private ImageView imageView;
	private String pfad;
	private Bitmap bitmap;
	private Button btnBildRotieren;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bild_layout);
		
		ActionBar actionBar = getActionBar();									// Icons in der Actionbar aktivieren
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
			
		imageView = (ImageView) findViewById(R.id.imageViewAnz);
		
		Bundle extras = getIntent().getExtras();
		
		// The path is only taken when the extra is present; the long press in
		// AbfrageLoesungBild_class always sets it.
		if(extras.getString("bild") != null){
			pfad = extras.getString("bild");	
		}
		
		// An empty path means there is no image to load, and the view stays as laid out.
		if(!pfad.equals("")){
			BitmapFactory.Options bmOptions = new BitmapFactory.Options();
			bitmap = BitmapFactory.decodeFile(pfad, bmOptions);
			// A deleted or unreadable file gives no bitmap, and then nothing is shown.
			if(bitmap != null){
				// Both sides are cut to a third, so a 3000x1800 image becomes 1000x600, a ninth of
				// the original pixels.
				bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth()/3, bitmap.getHeight()/3, true);
				imageView.setImageBitmap(bitmap);
				imageView.setVisibility(View.VISIBLE);
			}
		}
		
		btnBildRotieren = (Button) findViewById(R.id.btnBildRotAnz);								// Objekt und Hinzufügen der Funktionen
		btnBildRotieren.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				switch (v.getId()) {
					case R.id.btnBildRotAnz:
						if(!pfad.equals("")){
							// The rotation is absolute, not added, so the button is made
							// unclickable once the image shows at 90 degrees.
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
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean retval = true;
		switch (item.getItemId()) {
		case android.R.id.home:
			// Navigates to the parent activity declared for this screen.
			NavUtils.navigateUpFromSameTask(this);
			break;

		default:
			retval = super.onOptionsItemSelected(item);
			break;
		}

		return retval;
	}
}
