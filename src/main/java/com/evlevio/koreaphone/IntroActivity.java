/*
 * Checks at startup whether a newer app version has been published before the user may continue.
 * onCreate starts a background fetch of a version string from a server URL only when the network
 * is available; otherwise it shows a toast and closes. The fetched value is compared as a number
 * with the installed versionName. An equal or older server version moves on to SelectLanguage,
 * while a newer one is stored in sVersion and shown in a non-cancelable update dialog whose button
 * opens the store URL. Any fetch failure ends the activity with the same network toast.
 */
package com.evlevio.koreaphone;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import com.evlevio.koreaphone.common.EvleVioUtil;
import com.evlevio.koreaphone.logger.EvleVioLog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

public class IntroActivity extends Activity {

    /**
     * Holds the server version for the update dialog title; onPostExecute sets it just before
     * showDialogMarket(1) reads it.
     */
    private String sVersion;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_korea_phone);


        // Without a network the activity finishes at once, so the version task never runs.
        if(EvleVioUtil.getNetworkState(IntroActivity.this)) {
            new VersionCheckAsyncTask().execute(getString(R.string.severVerUrl));

        } else {
            Toast.makeText(IntroActivity.this, getString(R.string.network_fail_msg), Toast.LENGTH_SHORT).show();
            finish();
        }

    }

    /**
     * Fetches the server version off the UI thread, then decides in onPostExecute, on the UI
     * thread, whether to continue or ask for an update. Every failure path returns null.
     */
    private class VersionCheckAsyncTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {

            String serverVersion = null;
            HttpURLConnection conn = null;
            try {
                // Only strings[0] is used; execute passes exactly one URL.
                URL url = new URL(strings[0]);

                conn = (HttpURLConnection) url.openConnection();
                if (conn != null) {
                    // 10 * 1000 ms gives a ten-second connect timeout; no read timeout is set.
                    conn.setConnectTimeout(10 * 1000);
                    conn.setUseCaches(false);
                    // A non-200 response leaves serverVersion null, which onPostExecute handles
                    // like a network failure.
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                        String line;
                        boolean markerFound = false;
                        // the version is the line following "version:"
                        while ((line = br.readLine()) != null) {
                            // The flag is tested before the marker check, so the line right after
                            // the marker is taken even if it is blank, and reading stops there; a
                            // marker on the last line leaves the result null.
                            if (markerFound) {
                                EvleVioLog.getInstance().i("3", "=========>>"+line);
                                serverVersion = line;
                                break;
                            }
                            if (line.equals("version:")) {
                                markerFound = true;
                            }
                        }
                        br.close();
                    }
                    conn.disconnect();
                }
            } catch (Exception e) {
                // Any exception, such as a malformed URL or an I/O error, is only printed, and the
                // method returns whatever was found so far, usually null.
                e.printStackTrace();
            }

            return serverVersion;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (null != s) {
                //서버 버전 체크 (version)
                EvleVioLog.getInstance().i("serverVersion :: " + s);
                EvleVioLog.getInstance().i("appVersion :: " + getAppVersion());

                // Versions are compared as doubles. A server "1.3" against an app "1.2" gives 1.3
                // <= 1.2, which is false, so the update dialog shows; "1.2" against "1.2"
                // continues. Text that does not parse counts as 0.
                if (parseDouble(s) <= parseDouble(getAppVersion())) { //앱버전
                    Intent intent = new Intent(IntroActivity.this, SelectLanguage.class);
                    startActivity(intent);
                    // Finishing removes the intro, so pressing back from SelectLanguage does not
                    // return here.
                    finish();

                } else {
                    sVersion = s;
                    showDialogMarket(1);
                }
            } else {
                Toast.makeText(IntroActivity.this, getString(R.string.network_fail_msg), Toast.LENGTH_SHORT).show();
                finish();
            }

        }
    }

    /**
     * Reads the versionName of this installed package; the method returns null only if the package
     * lookup throws.
     */
    private String getAppVersion() {
        String version = null;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Returns 0 instead of throwing when the text is not a plain number; for example, "1.2.3"
     * gives 0.
     */
    private double parseDouble(String str) {
        double result = 0;
        try {
            result = Double.parseDouble(str);
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
        }
        return result;
    }

    public void showDialogMarket (int check){

        // Before the dialog is built, this rewrites the base context's resource configuration from
        // the system language so R.string.updateMsg resolves in a handled language. ko and en keep
        // the system locale, ch/zh and jp/ja map to fixed locales, and anything else falls back to
        // en.
        Locale systemLocale = getResources().getConfiguration().locale;
        String strLanguage = systemLocale.getLanguage();
        Configuration configuration;
        if (strLanguage.equalsIgnoreCase("ko")) {
            configuration = new Configuration();
            configuration.locale = systemLocale;
            getBaseContext().getResources().updateConfiguration(configuration,
                    getBaseContext().getResources().getDisplayMetrics());

        } else if (strLanguage.equalsIgnoreCase("en")) {
            configuration = new Configuration();
            configuration.locale = systemLocale;
            getBaseContext().getResources().updateConfiguration(configuration,
                    getBaseContext().getResources().getDisplayMetrics());

        } else if (strLanguage.equalsIgnoreCase("ch") || strLanguage.equalsIgnoreCase("zh")) {
            configuration = new Configuration();
            configuration.locale = new Locale("ch");
            getBaseContext().getResources().updateConfiguration(configuration,
                    getBaseContext().getResources().getDisplayMetrics());

        } else if (strLanguage.equalsIgnoreCase("jp") || strLanguage.equalsIgnoreCase("ja")) {
            configuration = new Configuration();
            configuration.locale = new Locale("jp");
            getBaseContext().getResources().updateConfiguration(configuration,
                    getBaseContext().getResources().getDisplayMetrics());

        } else {
            configuration = new Configuration();
            configuration.locale = new Locale("en");
            getBaseContext().getResources().updateConfiguration(configuration,
                    getBaseContext().getResources().getDisplayMetrics());
        }
        // Only a check value of 1 shows a dialog; any other value just applies the locale. The
        // dialog cannot be cancelled and has only Update, which opens the store without closing
        // the activity.
        if (check == 1) {
            new AlertDialog.Builder(IntroActivity.this)
                    .setTitle("EG SIM Card Ver." + sVersion)
                    .setMessage(R.string.updateMsg)
                    .setCancelable(false)
                    .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.storeUrl)));  // 마켓 설정
                            startActivity(intent);
                        }
                    })
                    .create().show();
        }

    }
}
