/*
 * Hosts the app's main tabs: a hidden placeholder at index 0, Home, MyInfo, Charge and Help at
 * indexes 1 to 4, and a hidden returnMainMenu tab at index 5. Tab labels and URLs come from
 * EGMLocationResources, built from English and the language saved under "local". The "menu" intent
 * extra picks the starting tab. For menus 1, 5 and 6 it also stores a URL carrying the saved MDN
 * in the GlobalVariables application object. Touching the tab that is already current either
 * closes this screen or restarts it on the same menu.
 */
package com.evlevio.koreaphone;

import android.app.TabActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.evlevio.koreaphone.common.EGMLocationResources;
import com.evlevio.koreaphone.logger.EvleVioLog;

import java.util.Locale;

public class TabView extends TabActivity {
    /**
     * Set from getApplication(), so the manifest must declare GlobalVariables as the application
     * class or the cast in onCreate fails.
     */
    public GlobalVariables gv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab_view);
        SharedPreferences sharedPref = getSharedPreferences("pref", MODE_PRIVATE);
        // With no saved language this is "", and a Locale with an empty language is passed to
        // EGMLocationResources.
        String local = sharedPref.getString("local", "");
        // Every launch must carry a "menu" extra, because it is dereferenced without a null check
        // further down.
        String menuNumber = getIntent().getStringExtra("menu");
        Log.i("logs", "menu: " + menuNumber);
        this.gv = (GlobalVariables) getApplication();
        TabHost mTabHost = (TabHost) findViewById(android.R.id.tabhost);
        EGMLocationResources locRes = EGMLocationResources.getInstance(this, new Locale("en"), new Locale(local));
        // As the first tab added, this hidden placeholder is the current tab until setCurrentTab
        // runs. A menu value outside "1" to "6" leaves it selected.
        mTabHost.addTab(mTabHost.newTabSpec("").setIndicator("").setContent(new Intent(this, BlankAcitivity.class)));
        mTabHost.getTabWidget().getChildTabViewAt(0).setVisibility(View.GONE);
        // Tags "tab1" to "tab4" are what the touch listener compares against. CLEAR_TOP is added
        // to each content intent.
        mTabHost.addTab(mTabHost.newTabSpec("tab1").setIndicator(locRes.getString(R.string.tab_name1), getResources().getDrawable(R.drawable.tab01)).setContent(new Intent(this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)));
        mTabHost.addTab(mTabHost.newTabSpec("tab2").setIndicator(locRes.getString(R.string.tab_name2), getResources().getDrawable(R.drawable.tab02)).setContent(new Intent(this, MyInfo.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)));
        mTabHost.addTab(mTabHost.newTabSpec("tab3").setIndicator(locRes.getString(R.string.tab_name3), getResources().getDrawable(R.drawable.tab03)).setContent(new Intent(this, Charge.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)));
        mTabHost.addTab(mTabHost.newTabSpec("tab4").setIndicator(locRes.getString(R.string.tab_name4), getResources().getDrawable(R.drawable.tab04)).setContent(new Intent(this, HelpActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)));
        mTabHost.addTab(mTabHost.newTabSpec("").setIndicator("").setContent(new Intent(this, returnMainMenu.class)));
        // Index 5 is hidden like index 0, so only the four middle tabs can be tapped.
        mTabHost.getTabWidget().getChildTabViewAt(5).setVisibility(View.GONE);
        // On every tab change a new touch listener is put on the newly current tab view. tabId is
        // captured from that change and compared with the current tag when the touch happens.
        mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(final String tabId) {
                Log.i("logs", "\ufffd\ufffd\u016c\ufffd\ufffd!!!" + tabId);
                // Touching the already selected tab again reloads or closes it
                TabView.this.getTabHost().getCurrentTabView().setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Tab1 closes this screen, and tab2-tab4 restart TabView on the same menu.
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            Log.i("logs", "tabId:" + tabId + " getCurrentTabTag:" + TabView.this.getTabHost().getCurrentTabTag());
                            if (tabId.equals("tab1") && TabView.this.getTabHost().getCurrentTabTag().equals("tab1")) {
                                TabView.this.finish();
                            } else if (tabId.equals("tab2") && TabView.this.getTabHost().getCurrentTabTag().equals("tab2")) {
                                // Restarting with menu "2" makes the new TabView call
                                // setCurrentTab(2), which reopens MyInfo from scratch. Tabs 3 and
                                // 4 work the same way with their own numbers.
                                TabView.this.finish();
                                Intent intent = new Intent(TabView.this, TabView.class);
                                intent.putExtra("menu", "2");
                                TabView.this.startActivity(intent);
                            } else if (tabId.equals("tab3") && TabView.this.getTabHost().getCurrentTabTag().equals("tab3")) {
                                TabView.this.finish();
                                Intent intent = new Intent(TabView.this, TabView.class);
                                intent.putExtra("menu", "3");
                                TabView.this.startActivity(intent);
                            } else if (tabId.equals("tab4") && TabView.this.getTabHost().getCurrentTabTag().equals("tab4")) {
                                TabView.this.finish();
                                Intent intent = new Intent(TabView.this, TabView.class);
                                intent.putExtra("menu", "4");
                                TabView.this.startActivity(intent);
                            }
                        }
                        // Returning false leaves the touch unconsumed, so TabHost still processes
                        // it as a normal tab tap.
                        return false;
                    }
                });
            }
        });
        // Runs over the hidden placeholders too.
        for (int i = 0; i < mTabHost.getTabWidget().getChildCount(); i++) {
            mTabHost.getTabWidget().getChildAt(i).setBackgroundColor(Color.parseColor("#22b804"));
            mTabHost.getTabWidget().getChildAt(i).setBackgroundResource(R.drawable.gradation);
            ((TextView) mTabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title)).setTextColor(Color.WHITE);
        }
        // Without a saved MDN the URLs end in "?mdn=" with an empty value.
        String mdn = sharedPref.getString("MDN", "");
        EvleVioLog.getInstance().e("url ==" + locRes.getString(R.string.url_product));
        // Menus "2" to "4" select the tab with the same index. Menu "1" selects Home, and "5" and
        // "6" select MyInfo, each after storing a URL. For example, menu "6" with MDN 0101234
        // stores url_charge_list + "?mdn=0101234" and then shows tab 2.
        if (menuNumber.equals("1")) {
            String url = locRes.getString(R.string.url_product) + "?mdn=" + mdn;
            EvleVioLog.getInstance().e("url ==" + url);
            // The URL is stored before the tab switch that starts the tab's activity.
            this.gv.setGlobalUrl(url);
            mTabHost.setCurrentTab(1);
        } else if (menuNumber.equals("2")) {
            mTabHost.setCurrentTab(2);
        } else if (menuNumber.equals("3")) {
            mTabHost.setCurrentTab(3);
        } else if (menuNumber.equals("4")) {
            mTabHost.setCurrentTab(4);
        } else if (menuNumber.equals("5")) {
            String url = locRes.getString(R.string.url_product) + "?mdn=" + mdn;
            EvleVioLog.getInstance().e("url ==" + url);
            this.gv.setGlobalUrl(url);
            mTabHost.setCurrentTab(2);
        } else if (menuNumber.equals("6")) {
            String url = locRes.getString(R.string.url_charge_list) + "?mdn=" + mdn;
            EvleVioLog.getInstance().e("url ==" + url);
            this.gv.setGlobalUrl(url);
            mTabHost.setCurrentTab(2);
        }
    }
}
