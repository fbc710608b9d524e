package com.example.lernenapp;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.method.ScrollingMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Scroller;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Diese Klasse dient zum Schreiben der Fragen.
 *
 */
public class NeuerEintragBild_class extends Activity {
	
	public static final int REQUEST_IMAGE_CAPTURE = 1;
	/** enthält das zuvor gewählte Fach.*/
	private String fach;
	/** enthält die zu speichernde Frage*/
	private String frage;
	/** enthält die zu speichernden notizen*/
	private String notizen;
	/** Kapitel in die die Frage gespeichert werden soll*/
	private String kapitel;
	/**
	 * Both are always true. They are sent to Kapitel as the extras "bild" and "Auswahl".
	 */
	private final boolean bild = true;
	private final boolean auswahl = true;
	/**Steuerelement für die Eingabe der speichernden Fragen.*/
	public TextView txtFrage;	
	/**Steuerelement für die Eingabe der speichernden Notizen.*/
	public TextView txtNotizen;	
	/**Steuerelement für die Eingabe des Kapitels, in das hineingespeichert werden soll.*/
	public TextView txtKapitel;	
	/**Steuerelement für den neuen Eintrag.*/
	public Button btnNeuerEintrag;
	/**Steuerelement für die Auswahl eines bestehenden Kapitels, um in das hineingespeichert zu werden. */
	public Button btnKapitel;
	/** Steuerelement für Navigation zum Layout für einen "normalen" Eintrag */
	public Button btnlayout;
	private Bitmap bitmap;
	private BackKeyAction backKeyAction;
	/** Steuerelement für das Aufnehmen des Bilds */
	public Button btnBildAufnehmen;
	public Button btnBildRotieren;
	

	
	/**
	 * Enthält den Pfad des zuletzt angelegten Bildes mit dem Präfix "file:"
	 */
	private String mCurrentPhotoPath;
	public ImageView bildView;
	/** Enhält den Pfad des gespeicherten Bildes */
	private String pfad;
	
	/**Identifier um später zu überprüfen ob das Bild erstellt wurde. */
	public final int REQUEST_TAKE_PHOTO = 8; 
	
	/**Enthält das von der Kamera aufgenommene Bild */
	private  File photoFile;

	
	/**
	 * In der Methode onCreate()werden Instanzen zuvor gelayouteter GUI Elemente erstellt und in den entsprechenten Variablen gespeichert.
	 * Außerdem werden onClickListenersetzte für die Elemente auf der GUI festgelegt.
	 * Im Flussablauf wird geprüft, welches GUI Element geklickt wurde. Abhängig von 
	 * der geklickten Instanz werden Operationen ausgeführt.
	 * Der Intent wird in allen Event Listenern verwendet, so dass eine Übergabe 
	 * von aktuellen Informationen und Daten zur nächsten Activity ermöglicht wird.
	 * <br/>
	 * "R.id." wird dabei als Index für die Instanzen verwendet<br/>
	 * 
	 * 
	 * @see Kapitel()
	 * @see NeuerEintragBild_class()
	 * @see NeuerEintrag_class()
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.neuer_eintrag_bild_layout);
		
		
		
		//Navigation in der Actionbar 
		ActionBar bar = getActionBar();
        // The home button is handled in onOptionsItemSelected.
        bar.setHomeButtonEnabled(true);
        bar.setDisplayHomeAsUpEnabled(true);
        
		backKeyAction = BackKeyAction.MAIN_MENU;
        
		bildView = (ImageView) findViewById(R.id.imageViewAbfrage);		
		txtKapitel = (TextView)findViewById(R.id.textKapitelBild);
		txtFrage = (TextView) findViewById(R.id.textFrage);
		txtNotizen = (TextView) findViewById(R.id.textNotizen);
		btnKapitel = (Button)findViewById(R.id.btnKapitelAussuchen);
		btnNeuerEintrag =(Button)findViewById(R.id.btnNeuEintragBild);
		
		Bundle extras = getIntent().getExtras();
		 // An extra is copied only when present. A topic passed back from Kapitel is shown in
		 // txtKapitel, which the save button reads.
		 if (extras.getString("fach") != null)
			 fach = extras.getString("fach");
		 if (extras.getString("kapitel") != null){
				 kapitel = extras.getString("kapitel");
				 txtKapitel.setText(kapitel);
		 }
		 // The camera may answer a new instance, e.g. after a rotation, so its file is kept.
		 if (savedInstanceState != null && savedInstanceState.getString("photoFile") != null)
			 photoFile = new File(savedInstanceState.getString("photoFile"));
		
		// bei zuvielen Zeilen Scrollen ermöglichen
		txtFrage.setScroller(new Scroller(getBaseContext()));
        // With one visible line and ScrollingMovementMethod, longer text scrolls inside the view
        // instead of making it taller.
        txtFrage.setMaxLines(1);
        txtFrage.setVerticalScrollBarEnabled(true);
        txtFrage.setMovementMethod(new ScrollingMovementMethod());
        
        txtNotizen.setScroller(new Scroller(getBaseContext()));
        // Notes get two visible lines and scroll beyond that.
        txtNotizen.setMaxLines(2);
        txtNotizen.setVerticalScrollBarEnabled(true);
        txtNotizen.setMovementMethod(new ScrollingMovementMethod());
        
        /**
         * Navigiert zur NeuerEintrag_class und übergibt explizit die Daten des Fachs.
         */
        btnlayout = (Button) findViewById(R.id.btnLayout2);
		btnlayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				   case R.id.btnLayout2:
					   Intent intent = new Intent(NeuerEintragBild_class.this.getApplicationContext(), NeuerEintrag_class.class);
				       intent.putExtra("fach", fach);
				       // Only the subject is passed on. Text already typed here is not carried
				       // over.
				       startActivityForResult(intent, Activity.RESULT_FIRST_USER);
				       break;
				}
			}
		});
		
		/**
         * Navigiert zur Kapitel-Auswahl und übergibt explizit die Daten des Fachs.
         */
        btnKapitel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				   case R.id.btnKapitelAussuchen:
					   Intent intent = new Intent(NeuerEintragBild_class.this.getApplicationContext(), Kapitel.class);
				       intent.putExtra("fach", fach);
				       intent.putExtra("bild",bild);
				       intent.putExtra("Auswahl", auswahl);
				       startActivityForResult(intent, Activity.RESULT_FIRST_USER);
				       break;
				}
			}
		});

        /**
         * Der Text aus dem Steuerelement txtFrage wird in der Variablen frage gespeichert.
         * Der Text aus dem Steuerelement txtNotizen wird in der Variablen notizen gespeichert.
         * Nach erfolgreichem speichern wird dass entsprechende Steuerelement neu besetzt.
         * Es wird mithilfe der Structure Klasse bzw. eines Objekts der gleichen,
         * ein neuer Eintrag in die Datenbank gespeichert.
         * @see Structure
         */
        btnNeuerEintrag.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				   case R.id.btnNeuEintragBild:
					    // All three values are read when the button is clicked. The topic comes
					    // from the text view, not from the field set in onCreate.
					    frage = txtFrage.getText().toString(); 
					    notizen = txtNotizen.getText().toString();
					    kapitel = txtKapitel.getText().toString();
						// Checks run in order: question, then topic, then picture. The first one
						// that fails shows its toast and nothing is saved.
						if(frage.equals("")){
							Toast.makeText(NeuerEintragBild_class.this.getApplicationContext(), "Geben Sie eine Frage ein.", Toast.LENGTH_SHORT).show();						
						}
						else if(kapitel.equals("")){
							Toast.makeText(NeuerEintragBild_class.this.getApplicationContext(), "Geben Sie eine Kapitel an.", Toast.LENGTH_SHORT).show();
						}
						else if(pfad == null){
							Toast.makeText(NeuerEintragBild_class.this.getApplicationContext(), "Wählen Sie ein Bild aus.", Toast.LENGTH_SHORT).show();
						}
						else{
						// pfad is the plain absolute path without the "file:" prefix. It is set
						// only after a successful capture.
						String txt = Structure.addFrage(kapitel, frage, true, pfad,notizen);
						Toast.makeText(NeuerEintragBild_class.this.getApplicationContext(), txt, Toast.LENGTH_SHORT).show();
						// Only question and notes are cleared. Topic and picture stay, so they can
						// be reused for the next question.
						txtFrage.setText("");
						txtNotizen.setText("");
						}
				       break;
				}
			}
		});
	
        /**
         * Es wird auf "Kamera" geklickt.
         * Es wird eine neue Bild aufnehmen Intent gestartet.
         * Ist keine Kamera vorhanden wird eine Fehlermeldung ausgegeben.
         */
        btnBildAufnehmen = (Button) findViewById(R.id.btnBildMachen);
        btnBildAufnehmen.setOnClickListener(new View.OnClickListener() 
        { 
        	@Override
        	public void onClick(View v) 
        	{
        		switch (v.getId()) {
        			case R.id.btnBildMachen:
        				NeuerEintragBild_class.this.takeAPictureIntent();
        				break;
        		}
        	}        
        });
        
        
        btnBildRotieren = (Button) findViewById(R.id.btnBildRotieren);
        btnBildRotieren.setOnClickListener(new View.OnClickListener() 
        { 
        	@Override
        	public void onClick(View v) 
        	{
        		switch (v.getId()) {
        			case R.id.btnBildRotieren:
        				// Rotation is only possible once a picture file exists.
        				if(photoFile != null && photoFile.exists())
        				{
        					// setRotation sets an absolute angle and does not add to the current
        					// one. The button is disabled afterwards, so the picture turns only
        					// once.
        					bildView.setRotation(90);
        					btnBildRotieren.setClickable(false);
        				}
        				break;
        		}
        	}        
        });
        
		}//-------------------------------------------------------------------------------ENDE onCreate-------------------------------------------------------------------------------------
        
        
        /**
         * Wenn auf den Button "Bild" geklickt wird, wird ein neues bild gemacht 
         * 
         */
        private void takeAPictureIntent()
        {
        	
        	Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            
            // Resetting first means a failed createImageFile leaves photoFile null, which skips the
            // launch below.
            photoFile = null;
            try {
            	
                photoFile = createImageFile();

            } catch (IOException ex) {
                // Error occurred while creating the File
            	Toast.makeText(getApplicationContext(), ex.toString(), Toast.LENGTH_SHORT).show();
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
            	try{                
                // With EXTRA_OUTPUT, the camera app writes the full-size image into photoFile.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(photoFile));
                // Any exception from the launch, such as ActivityNotFoundException, is reported
                // as a missing camera.
                startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO);
                } catch (Exception e) 
                { e.printStackTrace();
                Toast.makeText(getApplicationContext(),
                        "Keine Systemkamera vorhanden.", Toast.LENGTH_SHORT)
                        .show();
                } 
       }
   }
        
        
      //Erstellt ein neues Bild in einem bestimmten Ordner des Speichers  
        private File createImageFile() throws IOException {
        	// The name follows "JPEG_yyyyMMdd_HHmmss_". createTempFile appends a unique number, so
        	// two captures in the same second do not collide.
        	SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
        	String timeStamp = sdf.format(new Date());
        	String imageFileName = "JPEG_" + timeStamp + "_";
        	// The file goes to the shared public Pictures directory on external storage, not into
        	// app-private storage.
        	File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES); 
        	File image = File.createTempFile(
        	        imageFileName,  /* prefix */
        	        ".jpg",         /* suffix */
        	        storageDir      /* directory */
        	    );
        
        	mCurrentPhotoPath = "file:" + image.getAbsolutePath();
        	return image;
        }
        
        /**
         * Zeigt das aufgenommene Bild skaliert an und merkt sich dessen Pfad.
         */
        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // A cancelled capture or any other request code leaves pfad and the preview unchanged.
            if (resultCode == RESULT_OK && requestCode == REQUEST_TAKE_PHOTO)
            {
            	if(photoFile.exists())
            	{
            		pfad = photoFile.getAbsolutePath();
            		Toast.makeText(getApplicationContext(), "Das Bild wurde gespeichert unter: " + pfad, Toast.LENGTH_SHORT).show();
        		    // The view height comes from the layout, which is known even before the first layout,
        		    // as after a recreation.
        		    int hoehe = bildView.getLayoutParams().height;
            		// Get the dimensions of the bitmap
        		    BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        		    bmOptions.inJustDecodeBounds = true;
        		    BitmapFactory.decodeFile(pfad, bmOptions);
        		    // The photo is then decoded at a reduced size whose shorter side still fills the view
        		    // height.
        		    bmOptions.inSampleSize = Math.min(bmOptions.outWidth, bmOptions.outHeight) / hoehe;
        		    bmOptions.inJustDecodeBounds = false;
        		    bitmap = BitmapFactory.decodeFile(pfad, bmOptions);
        		    // Both target sides use the view height, so the aspect ratio is not kept. For
        		    // example, a 4000x3000 photo in a 300 px high view becomes 300x300.
        		    bitmap = Bitmap.createScaledBitmap(bitmap, hoehe, hoehe,true);
        		    bildView.setImageBitmap(bitmap);
        		    bildView.setVisibility(View.VISIBLE);        		    
            } 
        }
      }

        @Override
        protected void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            if (photoFile != null)
            	outState.putString("photoFile", photoFile.getAbsolutePath());
        }



	
	/**
	 * Enthält eine Switch-Anweisung, welches von dem in der Actionbar angezeigten "Menu-Button" ausgewählt wurde.
	 * Die Daten werden zurück in die vorherige Activity übergeben.
	 * 
	 * @param item - passt sich dynamisch an die geklickte Option an und erzeugt eine Verständliche id des Items
	 * @return - true, wenn das Item behandelt wurde
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	        case android.R.id.home:
			    // Unlike KapitelInfo_class, this screen is not finished, so it stays on the back
			    // stack under Fach1_class.
			    Intent zurueck = new Intent(NeuerEintragBild_class.this.getApplicationContext(), Fach1_class.class);
			    zurueck.putExtra("fach", fach);
			    startActivityForResult(zurueck, Activity.RESULT_FIRST_USER);
	            return true;
	        default:
	            return super.onOptionsItemSelected(item);
	    }
	}
	
	  /**
	     * Agion to take when the back or home button is called.
	     * @see BackKeyAction
	     *
	     */
	    public static enum BackKeyAction {
			/** Quit Activity, only default behaviour*/
			QUIT,
			/** Move Activity to background and display main menu*/
			MAIN_MENU,
		}

}
