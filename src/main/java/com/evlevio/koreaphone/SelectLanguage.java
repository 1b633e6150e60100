/*
 * Shows Korean, English and Chinese choices and, on a tap, applies that language to this
 * activity's base resources and to the application resources, saves its tag under "local" in the
 * "pref" preferences, and opens InputPhone. setLocale builds a new Configuration holding only the
 * locale and also changes the JVM default locale. forceLocale instead edits the application's
 * current Configuration in place. Each click runs both methods before starting the next screen, so
 * the new locale is applied before InputPhone starts.
 */
package com.evlevio.koreaphone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.evlevio.koreaphone.logger.EvleVioLog;

import java.util.Locale;

public class SelectLanguage extends Activity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must hold all three LinearLayouts with these ids; each one routes its taps to
        // onClick below.
        setContentView(R.layout.select_language2);
        LinearLayout selected_language_korean = (LinearLayout) findViewById(R.id.selected_language_korean);
        LinearLayout selected_language_english = (LinearLayout) findViewById(R.id.selected_language_english);
        LinearLayout selected_language_chinese = (LinearLayout) findViewById(R.id.selected_language_chinese);
        selected_language_korean.setOnClickListener(this);
        selected_language_english.setOnClickListener(this);
        selected_language_chinese.setOnClickListener(this);
    }

    public void setLocale(String lang) {
        // Changing the default locale affects every later Locale-dependent call in the process,
        // including the toLowerCase in forceLocale.
        Locale myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        // Configuration.setLocale exists from API 17; older devices assign the public locale field
        // instead.
        if (Build.VERSION.SDK_INT >= 17) {
            config.setLocale(myLocale);
        } else {
            config.locale = myLocale;
        }
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }

    @Override
    public void onClick(View v) {
        // The editor is committed once, synchronously, after the switch.
        SharedPreferences sharedPref = getSharedPreferences("pref", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        // The three cases differ only in the tag ("ch", "en" or "ko") and the logged text.
        switch (v.getId()) {
            case R.id.selected_language_chinese:
                EvleVioLog.getInstance().i("중국어 선택");
                setLocale("ch");
                editor.putString("local", "ch");
                forceLocale(this, "ch");
                Intent chineseIntent = new Intent(this, InputPhone.class);
                startActivity(chineseIntent);
                break;
            case R.id.selected_language_english:
                EvleVioLog.getInstance().i("영어 선택");
                setLocale("en");
                editor.putString("local", "en");
                forceLocale(this, "en");
                Intent englishIntent = new Intent(this, InputPhone.class);
                startActivity(englishIntent);
                break;
            case R.id.selected_language_korean:
                EvleVioLog.getInstance().i("한국어 선택");
                setLocale("ko");
                editor.putString("local", "ko");
                forceLocale(this, "ko");
                Intent koreanIntent = new Intent(this, InputPhone.class);
                startActivity(koreanIntent);
                break;
        }
        // A click from a view whose id matches no case commits an empty edit, so the saved "local"
        // value stays as it was.
        editor.commit();
    }

    /**
     * Lowercases the tag, writes it into the application context's current Configuration and
     * updates the application resources with it.
     */
    public static void forceLocale(Context context, String localeSetting) {
        // A null tag throws here. Lowercasing follows the default locale, so "EN" becomes "en".
        String lang = localeSetting.toLowerCase();
        Resources resources = context.getApplicationContext().getResources();
        Configuration configuration = resources.getConfiguration();
        Locale locale = new Locale(lang);
        if (Build.VERSION.SDK_INT >= 17) {
            configuration.setLocale(locale);
        } else {
            configuration.locale = locale;
        }
        // From API 24 the current display metrics are passed; earlier versions pass null.
        if (Build.VERSION.SDK_INT >= 24) {
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        } else {
            resources.updateConfiguration(configuration, null);
        }
    }
}
