/*
 * Loads the customer-center page for the saved language into a WebView with JavaScript on, for
 * example .../en/customer_center. Unlike the home and charge tabs, it adds no mdn parameter and
 * ignores the member flag.
 */
package com.evlevio.koreaphone;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evlevio.koreaphone.common.EGMLocationResources;

import java.util.Locale;

/**
 * Tab 4: the customer center page in the saved language.
 */
public class HelpActivity extends Activity {
	WebView browser;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help_activity);

		SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
		String locale = pref.getString("local", "");
		EGMLocationResources rstr = EGMLocationResources.getInstance(HelpActivity.this, new Locale("en"), new Locale(locale));

		browser = (WebView) findViewById(R.id.webView1);
		browser.getSettings().setJavaScriptEnabled(true);
		// Without this client, link taps in the page would be passed to another app instead of
		// staying in the tab.
		browser.setWebViewClient(new WebViewClient());
		browser.loadUrl(rstr.getString(R.string.url_customer_center));
	}
}
