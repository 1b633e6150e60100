/*
 * Splash screen that runs VersionCheck on a thread and joins it inside onCreate, then compares the
 * fetched text with the appVersion string resource. An exact match schedules SelectLanguage two
 * seconds later. Anything else forces a locale from the system language and shows a non-cancelable
 * update dialog with a store link. forceLocale is a static helper that rewrites the locale of the
 * application resources.
 */
package com.evlevio.koreaphone;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;

import java.util.Locale;

public class KoreaPhone extends Activity {
	private String sVersion;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_korea_phone);
		
		 Handler handler = new Handler(); Runnable r=new Runnable(){
			 public void run() { Intent intent = new
			 Intent(KoreaPhone.this,SelectLanguage.class);
			 // Posted only on the match path, so the splash stays up for 2000 ms before moving on
			 // and finishing.
			 startActivity(intent); finish(); } };
		
VersionCheck call = new VersionCheck(getResources().getString(R.string.severVerUrl));
Thread callStart = new Thread(call);

callStart.start();
try {

// Blocks the UI thread until the check completes so that mResult is ready; any exception is
// ignored.
callStart.join();

}catch (Exception e) {
	
}

// Plain string equality: "1.0" and "1.00" differ and lead to the dialog, as does a missing result.
if(getResources().getString(R.string.appVersion).equals(call.mResult)){
	 handler.postDelayed(r, 2000);
}else{
	sVersion= call.mResult;
	showDialogMarket(1);
}
		
	}

	public void showDialogMarket (int check){
		
		Locale systemLocale = getResources().getConfiguration().locale;
		String strLanguage = systemLocale.getLanguage();
		Configuration configuration;
		if (strLanguage.equalsIgnoreCase("ko")) {
			configuration = new Configuration();
			configuration.locale = systemLocale;
			getBaseContext().getResources().updateConfiguration(configuration,
					getBaseContext().getResources().getDisplayMetrics());
			// For Korean, both the base context (with the system locale) and the application
			// resources (through forceLocale) are updated.
			forceLocale(this, "ko");
		} else if (strLanguage.equalsIgnoreCase("en")) {
			
			forceLocale(this, "en");
			
		} else if (strLanguage.equalsIgnoreCase("ch") || strLanguage.equalsIgnoreCase("zh")) {
			
			forceLocale(this, "ch");
			
		} else if (strLanguage.equalsIgnoreCase("jp") || strLanguage.equalsIgnoreCase("ja")) {
			
			forceLocale(this, "jp");
			
		} else {
			
			forceLocale(this, "en");
			
		}
		// Check 1 shows the dialog; other values only set the locale.
		if(check==1){
			new AlertDialog.Builder(this)
				.setTitle("EG SIM Card Ver."+sVersion)
				.setMessage(R.string.updateMsg)
				.setCancelable(false)
				.setPositiveButton("Update", new DialogInterface.OnClickListener() {
					
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.storeUrl)));  // 마켓 설정
						startActivity(intent);
					}
				})
				
				.create().show();
		}
	}
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_korea_phone, menu);
		return true;
	}
	
	@Override
	protected void attachBaseContext(Context c) {
	    super.attachBaseContext(c);
	}
	
	public static void forceLocale(Context context, String lang) {
	    // Lowercasing maps "JP" to "jp" before the Locale is built.
	    String lower = lang.toLowerCase();
	    Resources res = context.getApplicationContext().getResources();
	    // The configuration object obtained from the resources is changed in place and then
	    // applied with updateConfiguration.
	    Configuration conf = res.getConfiguration();
	    Locale locale = new Locale(lower);

	    // setLocale exists from API 17; older versions assign the public locale field directly.
	    if (Build.VERSION.SDK_INT >= 17) {
	        conf.setLocale(locale);
	    } else {
	        conf.locale = locale;
	    }

	    // From API 24 the current display metrics are passed; older versions pass null.
	    if (Build.VERSION.SDK_INT >= 24) {
	        res.updateConfiguration(conf, res.getDisplayMetrics());
	    } else {
	        res.updateConfiguration(conf, null);
	    }
	}

}
