package com.evlevio.koreaphone;

import android.app.Activity;

/**
 * Shows nothing: the content of TabView's hidden first tab.
 */
public class BlankAcitivity extends Activity {

}
