/*
 * Shows tab 3 in a WebView with JavaScript on, choosing the page from the GlobalVariables member
 * flag. Members get the charge page with the saved number as mdn, and everyone else gets the
 * not-activated page. For example, "ko" and 01012345678 load .../ko/charge?mdn=01012345678.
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
 * Tab 3: the charge page for a member, else the page that says the number is not activated.
 */
public class Charge extends Activity {
	WebView browser;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.charge);

		SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
		// Both reads default to "" when nothing was saved, which gives "?mdn=" with no number
		// after it.
		String urlMdn = pref.getString("MDN", "");
		String locale = pref.getString("local", "");

		GlobalVariables globalVariable = (GlobalVariables) getApplication();
		EGMLocationResources rstr = EGMLocationResources.getInstance(Charge.this, new Locale("en"), new Locale(locale));

		browser = (WebView) findViewById(R.id.webView1);
		browser.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps link navigation inside this WebView instead of handing the
		// URL to another app.
		browser.setWebViewClient(new WebViewClient());
		// The literal comes first, so a null member (no check done yet) takes the not-activated
		// branch instead of throwing.
		if ("EGM".equals(globalVariable.getMember())) {
			browser.loadUrl(rstr.getString(R.string.url_charge) + "?mdn=" + urlMdn);
		} else {
			browser.loadUrl(rstr.getString(R.string.url_fail_charge));
		}
	}
}
