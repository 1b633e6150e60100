package com.evlevio.koreaphone;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evlevio.koreaphone.common.EGMLocationResources;
import com.evlevio.koreaphone.logger.EvleVioLog;

import java.util.Locale;

public class MyInfo extends Activity {
	WebView browser;
	ProgressDialog progress;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_info);

		Log.i("logs", "my info Activity");

		String urlMdn = "";
		String locale = "";

		GlobalVariables globalVariable = (GlobalVariables) getApplication();

		SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);

		urlMdn = pref.getString("MDN","");
	
		locale = pref.getString("local","");

				

		browser = (WebView) findViewById(R.id.webView1);
		
        String url=globalVariable.getGlobalUrl();
        
        Log.i("logs", "url : "+url);
        
        EvleVioLog.getInstance().e("My info url ========="+url);
        

		if ("EGM".equals(globalVariable.getMember())) {
			Log.i("logs", "EGM실행");
			if(url!=null){
				browser.loadUrl(url);
			}
			else{

				   EGMLocationResources rstr =
				            EGMLocationResources.getInstance(MyInfo.this, new Locale("en"), new Locale(locale));

				    EvleVioLog.getInstance().e("My info2 url ========="+rstr.getString(R.string.url_myinfo)+"?mdn=" + urlMdn);
				    
				browser.loadUrl(rstr.getString(R.string.url_myinfo) + "?mdn=" + urlMdn);
			}
		
			browser.getSettings().setJavaScriptEnabled(true);
			browser.setVerticalScrollbarOverlay(true);

			// 클라이언트를 등록하여 웹 페이에서 일어나는 이벤트를 처리하도록 한다.
			browser.setWebViewClient(new WebViewClientClass());
			// Set a WebChromeClient
			browser.setWebChromeClient(new WebChromeClientClass());
			// JavaScriptInterface 에서 필요한 데이타 송수신을 위해 컨텍스트 매핑
			browser.addJavascriptInterface(new JavaScriptFunction(this), "android");

			globalVariable.setGlobalUrl(null);
		} // EGM 검증이 없는 경우
		else {
			browser.loadUrl(getString(R.string.url_fail_myinfo));
			

			browser.getSettings().setJavaScriptEnabled(true);
			browser.setVerticalScrollbarOverlay(true);

			// 클라이언트를 등록하여 웹 페이에서 일어나는 이벤트를 처리하도록 한다.
			browser.setWebViewClient(new WebViewClientClass());
			// Set a WebChromeClient
			browser.setWebChromeClient(new WebChromeClientClass());
		}

	}

	// WebViewClient 클래스 정의
	private class WebViewClientClass extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// 이 view에서 해당 url을 조회하도록 한다.
			view.loadUrl(url);
			return true;
		}

	}

	// JavaScript 구성 함수
	public class JavaScriptFunction {
		private Context mContext = null;

		public JavaScriptFunction(Context c) {
			mContext = c;

		}

		@JavascriptInterface
		public void historyBack() {
			// The page calls the bridge on its own thread; the WebView and dialogs need the UI thread.
			runOnUiThread(new Runnable() {
				public void run() {
					onBackPressed();
				}
			});
		}
		
		@JavascriptInterface
		public void showProgress(){
			runOnUiThread(new Runnable() {
				public void run() {
					progress = new ProgressDialog(mContext);
					progress.setMessage(getResources().getString(R.string.loadMsg));
					progress.setTitle(R.string.loadTitle);
					progress.setCanceledOnTouchOutside(false);
					progress.show();
					progress.setCancelable(false);
				}
			});
		}
		@JavascriptInterface
		public void hideProgress(){
			runOnUiThread(new Runnable() {
				public void run() {
					progress.dismiss();
				}
			});
		}
		
	}

	// Client Class 구현

	private class WebChromeClientClass extends WebChromeClient {

		@Override
		public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {

			// 나타낼 메시지 ,/', 등등 클라이언트 쪽에서 처리해 주어야 할 부분을 처리한다.
			new AlertDialog.Builder(view.getContext()).setTitle("").setMessage(message)
					.setPositiveButton(android.R.string.ok, new AlertDialog.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// 확인 버튼을 눌렀을 때 사용자가 입려한 html 파일론 그대로 결과를 돌려주는 것으로 한다.
							result.confirm();
						}
					}).setCancelable(true).create().show();

			return true;

		}

		@Override
		public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {

			// 나타낼 메시지 ,/', 등등 클라이언트 쪽에서 처리해 주어야 할 부분을 처리한다.
			new AlertDialog.Builder(view.getContext()).setTitle("").setMessage(message)
					.setPositiveButton(android.R.string.ok, new AlertDialog.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// 확인 버튼을 눌렀을 때 사용자가 입력한 html파일로부터 그대로 결과를 돌려주는 것으로 한다.
							result.confirm();
						}
					}).setNegativeButton(android.R.string.cancel, new AlertDialog.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// '취소' 버튼이눌러졌을때 사용자가 클라이언트로부터 입력한 데이타를 그대로돌려준다.
							result.cancel();
						}
					}).create().show();
			return true;

		}
	}

	@Override
	public void onBackPressed() {
		if (browser.canGoBack()) {
			browser.goBack();
		} else {
			super.onBackPressed();
		}
	}
}
