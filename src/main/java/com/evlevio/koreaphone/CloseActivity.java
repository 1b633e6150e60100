package com.evlevio.koreaphone;

import android.app.Activity;
import android.os.Bundle;

/**
 * Started with FLAG_ACTIVITY_CLEAR_TOP by Back on MainMenu and InputPhone; it closes the app by
 * finishing at once.
 */
public class CloseActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
