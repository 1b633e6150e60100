/*
 * Collects a phone number, checks it locally, and registers it with the member service before
 * opening the main menu. The OK handler strips dashes and requires eleven characters that parse as
 * an integer. It then sends the number through HttpPost on a worker thread and joins that thread,
 * so the UI thread waits for the reply. A JSON reply whose "result" is "1" sets the shared member
 * flag to "EGM" and saves the number in preferences, where MyInfo reads it back. Any other reply,
 * or a reply that fails to parse, shows a toast and keeps the user on this screen.
 */
package com.evlevio.koreaphone;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.evlevio.koreaphone.logger.EvleVioLog;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class InputPhone extends Activity {

	private ImageButton btnOK;
	private ImageButton btnCAN;
	private EditText phoneNo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_input_phone);

		// locale value
		EvleVioLog.getInstance().e("============================??? Logcal");

		// The language code is read only for the log lines that follow; nothing else uses it.
		String locale = getResources().getConfiguration().locale.getLanguage();

		EvleVioLog.getInstance().e("locale value ==" + locale);
		EvleVioLog.getInstance().e("===========================================");
		this.phoneNo = (EditText) findViewById(R.id.editText1);

		TextView imgVText = (TextView) findViewById(R.id.myImageViewText);
		imgVText.setText(getResources().getString(R.string.inputTop));

		TextView textView1 = (TextView) findViewById(R.id.textView1);
		textView1.setText(getResources().getString(R.string.inputNoti));

		TextView textView2 = (TextView) findViewById(R.id.textView2);
		textView2.setText(getResources().getString(R.string.inputAct));

		TextView textView3 = (TextView) findViewById(R.id.textView3);
		textView3.setText(getResources().getString(R.string.inputCan));

		btnOK = (ImageButton) findViewById(R.id.activateBtn);
		btnOK.setOnClickListener(btnOKClick);

		btnCAN = (ImageButton) findViewById(R.id.btnCAN);
		btnCAN.setOnClickListener(btnCANClick);

	}

	View.OnClickListener btnOKClick = new View.OnClickListener() {
		public void onClick(View v) {
			String result = "";
			// An empty field shows the warning and returns before any parsing or network work.
			if (phoneNo.getText().toString().equals("")|| phoneNo.getText().toString() == null) {

				Toast.makeText(getApplicationContext(), getResources().getString(R.string.mdnWarn), Toast.LENGTH_LONG).show();
				return;
			}

			String noDash;
			// Only hyphens are removed, so "010-1234-5678" becomes "01012345678" with length 11;
			// spaces or other separators stay in and change the length.
			noDash = phoneNo.getText().toString().replaceAll("-", "");

			if(noDash.length()!=11)
			{
				
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.mdnWarn), Toast.LENGTH_SHORT).show();
			}
			else if(isnumeric(noDash)==false)
			{

				Toast.makeText(getApplicationContext(), getResources().getString(R.string.mdnWarn), Toast.LENGTH_SHORT).show();
			
			}
			else
			{

			ArrayList<HttpQue> httpList = new ArrayList<HttpQue>();
			// httpQue(httpList,name,val)
			httpList.add(new HttpQue("", getString(R.string.url_member)));
			// The first entry pairs an empty name with the member URL string, and the second sends
			// the cleaned number under "mdn".
			httpList.add(new HttpQue("mdn", noDash));

			HttpPost httpPost = new HttpPost(httpList);
			Thread mPost = new Thread(httpPost);

			mPost.start();

			try {
				// Joining blocks this click handler until the post's run has finished, which is
				// why rString can be read right after; an interrupt is ignored and the read goes
				// ahead.
				mPost.join();
			} catch (InterruptedException e) {
			}

			GlobalVariables globalVariable = (GlobalVariables) getApplication();
			result = httpPost.rString;
			try {

				JSONObject json = new JSONObject(result);

				// Only the exact string "1" counts as registered; any other value sets the member
				// flag to "NO" and stays on this screen.
				if (!json.getString("result").equals("1")) {
					globalVariable.setMember("NO");
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.mdnErro), Toast.LENGTH_SHORT).show();
					return;
				} else {

					Log.i("Logs", json.getString("result"));
					globalVariable.setMember("EGM");
					
					  // The number is saved only after a successful reply, so the value MyInfo
					  // reads from this screen has been accepted by the server.
					  setPref(noDash);

					Log.i("KoreaPhone", globalVariable.getMember());

				}

			} catch (JSONException e1) {
				// A reply that is not valid JSON or lacks a "result" key lands here and is
				// reported as a network failure.
				Log.i("logs", "JSONException: " + e1);
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.network_fail_msg), Toast.LENGTH_SHORT).show();
				return;

			}

			Intent intent = new Intent(InputPhone.this, MainMenu.class);
			startActivity(intent);
			// Finishing removes this screen, so back from the menu does not return to it.
			finish();
		}

		}

	};

	View.OnClickListener btnCANClick = new View.OnClickListener() {
		public void onClick(View v) {
			finish();
		}
	};
	
	
    /**
     * Writes to the private "pref" file under "MDN"; commit writes synchronously and returns only
     * once the value is stored.
     */
    public void setPref(String mdn){ // 전화번호(MDN) 저장
		
		SharedPreferences pref = getSharedPreferences( "pref", MODE_PRIVATE);
		SharedPreferences.Editor editor=pref.edit();
		
		editor.putString("MDN", mdn);
		
		
		editor.commit();
		 
	}
	
	public boolean isnumeric(String s)
	
	{
	
	        try
	        {
	               // Example: "01012345678" parses as 1012345678 and returns true; any parse
	               // exception returns false instead.
	               Integer.valueOf(s);
	               return true;
	        }
	        catch(Exception ex)
	        {
	               return false;
	        }
	 }
	
	// key event
		@Override
		public void onBackPressed() {
			
			Intent i = new Intent(InputPhone.this, CloseActivity.class);
			// CLEAR_TOP removes activities above an existing CloseActivity in the task instead of
			// stacking a new one on top.
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			finish();

		}

	

}
