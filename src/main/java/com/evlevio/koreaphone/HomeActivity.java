/*
 * Loads a web page into this tab's WebView: a one-shot URL handed over through the application
 * object, or, when none is set, the localized product URL with the stored MDN as a query
 * parameter.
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
 * Tab 1: the product page, or the URL that TabView stored in GlobalVariables.
 */
public class HomeActivity extends Activity {
	WebView browser;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_activity);

		SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
		String urlMdn = pref.getString("MDN", "");
		String locale = pref.getString("local", "");

		GlobalVariables globalVariable = (GlobalVariables) getApplication();
		String url = globalVariable.getGlobalUrl();
		if (url == null) {
			EGMLocationResources rstr = EGMLocationResources.getInstance(HomeActivity.this, new Locale("en"), new Locale(locale));
			// With no MDN saved, the URL still ends in "?mdn=" with an empty value.
			url = rstr.getString(R.string.url_product) + "?mdn=" + urlMdn;
		}
		// Clearing makes the handed-over URL single-use, so a later onCreate falls back to the
		// product page.
		globalVariable.setGlobalUrl(null);

		browser = (WebView) findViewById(R.id.webView1);
		browser.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps link navigation inside this WebView.
		browser.setWebViewClient(new WebViewClient());
		browser.loadUrl(url);
	}
}
