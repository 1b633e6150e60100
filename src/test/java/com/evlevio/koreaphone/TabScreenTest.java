/*
 * Opens TabView as MainMenu would, after writing the language, number and member flag that the
 * earlier screens leave behind. It then inspects the tab widget and the page activity hosted in
 * the current tab. Each page test reads the URL last loaded into the page's webView1 and compares
 * it with the server address plus a language or fail path. No server runs here, since only the
 * requested URLs are checked.
 */
package com.evlevio.koreaphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TabHost;
import android.widget.TextView;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 6 to 10: the tab screen and the pages its tabs start. */
@RunWith(RobolectricTestRunner.class)
public class TabScreenTest {
    /**
     * The same address appears in the app's page URLs, so each expected URL is this prefix plus a
     * path.
     */
    private static final String SERVER = "http://127.0.0.1:18480/";

    /** Saves what the earlier screens save, then opens TabView as MainMenu does. */
    private static TabView open(String local, String member, String menu) {
        // commit writes synchronously, so the preferences are in place before TabView and its tab
        // pages read them.
        RuntimeEnvironment.getApplication().getSharedPreferences("pref", 0).edit()
                .putString("local", local).putString("MDN", "01012345678").commit();
        ((GlobalVariables) RuntimeEnvironment.getApplication()).setMember(member);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TabView.class).putExtra("menu", menu);
        return Robolectric.buildActivity(TabView.class, intent).setup().get();
    }

    private static Activity page(TabView tabs) {
        // Tab pages are child activities in TabView's LocalActivityManager, and the current one is
        // the page of the selected tab.
        return tabs.getLocalActivityManager().getCurrentActivity();
    }

    private static String loadedUrl(Activity page) {
        // Every page lays out its WebView as webView1, so this one lookup serves all tabs.
        return shadowOf((WebView) page.findViewById(R.id.webView1)).getLastLoadedUrl();
    }

    @Test
    public void tabsCarryTheSavedLanguageAndMenuTwoOpensMyInfo() {
        TabView tabs = open("ko", "EGM", "2");
        TabHost host = tabs.getTabHost();
        // Korean labels are expected on tabs 1 to 4, while tabs 0 and 5 exist but are hidden, six
        // tabs in all.
        String[] names = {"홈", "내 정보", "충전", "고객센터"};
        for (int i = 1; i <= 4; i++) {
            View tab = host.getTabWidget().getChildTabViewAt(i);
            assertEquals(names[i - 1], ((TextView) tab.findViewById(android.R.id.title)).getText().toString());
            assertEquals(View.VISIBLE, tab.getVisibility());
        }
        assertEquals(View.GONE, host.getTabWidget().getChildTabViewAt(0).getVisibility());
        assertEquals(View.GONE, host.getTabWidget().getChildTabViewAt(5).getVisibility());
        // Menu "2" selects the tab tagged "tab2", which hosts MyInfo.
        assertEquals("tab2", host.getCurrentTabTag());
        assertTrue(page(tabs) instanceof MyInfo);
    }

    @Test
    public void menusOneFiveAndSixOpenTheirPageWithTheNumber() {
        // Menus 1 and 5 both lead to the product page and menu 6 to charge_list, each with the
        // saved number as mdn.
        String[][] cases = {{"1", "ko/product"}, {"5", "ko/product"}, {"6", "ko/charge_list"}};
        for (String[] menuAndPage : cases) {
            TabView tabs = open("ko", "EGM", menuAndPage[0]);
            // Only menu 1 lands on HomeActivity; menus 5 and 6 show their URL inside the MyInfo
            // tab.
            assertEquals(menuAndPage[0].equals("1") ? HomeActivity.class : MyInfo.class, page(tabs).getClass());
            assertEquals(SERVER + menuAndPage[1] + "?mdn=01012345678", loadedUrl(page(tabs)));
            // The handed-over URL must be cleared once the page has read it.
            assertNull(((GlobalVariables) tabs.getApplication()).getGlobalUrl());
        }
    }

    @Test
    public void touchingTheCurrentTabAgainRestartsTheTabScreen() {
        TabView tabs = open("en", "EGM", "2");
        long now = SystemClock.uptimeMillis();
        // Touching the tab that is already selected must finish TabView and start a new one with
        // the same menu extra.
        tabs.getTabHost().getCurrentTabView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue(tabs.isFinishing());
        Intent again = shadowOf((Activity) tabs).getNextStartedActivity();
        assertEquals(TabView.class.getName(), again.getComponent().getClassName());
        assertEquals("2", again.getStringExtra("menu"));
        tabs = open("en", "EGM", "4");
        // A full down, move and up sequence must still cause exactly one restart; the null check
        // below proves there is no second one.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            tabs.getTabHost().getCurrentTabView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
        }
        assertEquals("4", shadowOf((Activity) tabs).getNextStartedActivity().getStringExtra("menu"));
        assertNull(shadowOf((Activity) tabs).getNextStartedActivity());
    }

    @Test
    public void myInfoForAMemberLoadsItsPageAndItsBridgeShowsAndHidesProgress() throws Exception {
        // An equal member value that is not the same instance as the literal.
        Activity myInfo = page(open("ch", new String("EGM"), "2"));
        // For a member in Chinese, the page is ch/myinfo with the saved number.
        assertEquals(SERVER + "ch/myinfo?mdn=01012345678", loadedUrl(myInfo));
        Object bridge = shadowOf((WebView) myInfo.findViewById(R.id.webView1)).getJavascriptInterface("android");
        for (String name : new String[] {"historyBack", "showProgress", "hideProgress"}) {
            // Without @JavascriptInterface, pages cannot call these methods on current Android
            // versions, so each of the three is checked.
            assertTrue(name, bridge.getClass().getMethod(name).isAnnotationPresent(JavascriptInterface.class));
        }
        // The page calls the bridge on a thread of its own.
        Thread javaBridge = new Thread(() -> {
            try {
                bridge.getClass().getMethod("showProgress").invoke(bridge);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        javaBridge.start();
        javaBridge.join();
        // Idling the main looper runs any work the bridge handed to the UI thread before the
        // dialog is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // hideProgress is called from the test thread with no idle afterwards, so the dialog must
        // be dismissed by the time the call returns.
        bridge.getClass().getMethod("hideProgress").invoke(bridge);
        assertFalse(progress.isShowing());
    }

    @Test
    public void myInfoForANonMemberLoadsTheFailurePage() {
        // Non-members get fail/myinfo, which has no language prefix and no number.
        assertEquals(SERVER + "fail/myinfo", loadedUrl(page(open("en", "NO", "2"))));
    }

    @Test
    public void chargeLoadsTheChargePageForAMemberOnly() {
        Activity charge = page(open("ko", "EGM", "3"));
        assertTrue(charge instanceof Charge);
        assertEquals(SERVER + "ko/charge?mdn=01012345678", loadedUrl(charge));
        // A non-member opening the same charge tab gets fail/charge instead of the member page.
        assertEquals(SERVER + "fail/charge", loadedUrl(page(open("ko", "NO", "3"))));
    }

    @Test
    public void helpLoadsTheCustomerCenter() {
        Activity help = page(open("en", "EGM", "4"));
        assertTrue(help instanceof HelpActivity);
        // The help page path is the language plus customer_center, with no mdn parameter.
        assertEquals(SERVER + "en/customer_center", loadedUrl(help));
    }
}
