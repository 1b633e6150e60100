/*
 * An activity with no layout that only logs when it is created; TabView uses it as the content of
 * its hidden last tab.
 */
package com.evlevio.koreaphone;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class returnMainMenu extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("logs", "returnMinMenu Activity");
    }
}
