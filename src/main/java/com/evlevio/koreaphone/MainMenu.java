/*
 * Shows the main menu, where four image buttons each open TabView and pass the chosen tab as a
 * "menu" string extra. On screens whose height falls in the first 480-pixel band, the header image
 * is rescaled to the display. Back leaves through CloseActivity instead of returning to earlier
 * screens.
 */
package com.evlevio.koreaphone;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;

public class MainMenu extends Activity {

	private ImageButton btnMenu2;
	private ImageButton btnMenu3;
	private ImageButton btnMenu4;
	private ImageButton btnMenu5;
	private ImageButton btnMenu1;
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_menu);
		ImageView imageView = (ImageView) findViewById(R.id.imageView);
		// MATRIX draws the bitmap unscaled from the top-left, so the size of the pre-scaled bitmap
		// is the size seen.
		imageView.setScaleType(ImageView.ScaleType.MATRIX);
		
		WindowManager wm = getWindowManager();
		int height = wm.getDefaultDisplay().getHeight();
		int width = wm.getDefaultDisplay().getWidth();
		
		// Integer division makes maxHeight 1 only for heights 480 to 959. A height of 720 gives 1,
		// and the image is scaled to 60% of the width and 14% of 720, which is 100 pixels; other
		// heights keep the layout's image.
		int maxHeight = height/480;
		int maxWidth = width/800;

		if(maxHeight==1)
		{
			Bitmap bitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.menu_simcard);
			Bitmap scaleBitmap3 = Bitmap.createScaledBitmap(bitmap3,(int)((getWindowManager().getDefaultDisplay().getWidth())*0.60),(int)((height)*0.14),true);

			Log.i("logs", "height =============================================" + height);
			imageView.setImageBitmap(scaleBitmap3);
		}

		Log.i("logs", "화면 사이즈 ==========================>"+height+"///"+width) ;

		Log.i("logs", "MainMenu Activity");

		// menu2
		btnMenu2 = (ImageButton) findViewById(R.id.btnMenu2);
		btnMenu2.setOnClickListener(btnMenu2Click);
		
		// menu3
		btnMenu3 = (ImageButton) findViewById(R.id.btnMenu3);
		btnMenu3.setOnClickListener(btnMenu3Click);
		
		// menu4
		btnMenu4 = (ImageButton) findViewById(R.id.btnMenu4);
		btnMenu4.setOnClickListener(btnMenu4Click);
		
		// menu5
		btnMenu5 = (ImageButton) findViewById(R.id.btnMenu5);
		btnMenu5.setOnClickListener(btnMenu5Click);


	}

	View.OnClickListener btnMenu2Click = new View.OnClickListener() {
		public void onClick(View v) {
			Intent resIntent = new Intent(MainMenu.this, TabView.class);
			resIntent.putExtra("menu", "2");
			startActivity(resIntent);
		}
	};

	
	View.OnClickListener btnMenu3Click = new View.OnClickListener() {
		public void onClick(View v) {
			Intent resIntent = new Intent(MainMenu.this, TabView.class);
			resIntent.putExtra("menu", "3");
			startActivity(resIntent);
		}
	};
	
	/**
	 * Extra values do not follow button order: btnMenu4 sends "5" and btnMenu5 sends "4".
	 */
	View.OnClickListener btnMenu4Click = new View.OnClickListener() {
		public void onClick(View v) {
			Intent resIntent = new Intent(MainMenu.this, TabView.class);
			resIntent.putExtra("menu", "5");
			startActivity(resIntent);
		}
	};
	
	View.OnClickListener btnMenu5Click = new View.OnClickListener() {
		public void onClick(View v) {
			Intent resIntent = new Intent(MainMenu.this, TabView.class);
			resIntent.putExtra("menu", "4");
			startActivity(resIntent);
		}
	};

	
	
	
	// key event
		@Override
		public void onBackPressed() {
			
			// CLEAR_TOP removes any activities above an existing CloseActivity in the task, and
			// finish drops this menu, so the back key leads to CloseActivity rather than the
			// previous screen.
			Intent i = new Intent(MainMenu.this, CloseActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			finish();

		}
		
		
}
