/*
 * Checks the two start screens, IntroActivity and KoreaPhone, against a StandInServer whose
 * reported version each test picks. IntroActivity runs through StartApp.launch, which drains its
 * background version check, while KoreaPhone is driven by advancing the main looper's clock. A
 * matching version must open SelectLanguage and finish. A differing version must show an update
 * dialog titled with the server version, and no network or no answer must toast and close.
 */
package com.evlevio.koreaphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Paths;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import stubs.StandInServer;

/** Jobs 1 and 2: the start screens' version check against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {
    private HttpServer server;

    /**
     * Port 18480 is the one the app's URLs point at, and the members file is unused by the version
     * check.
     */
    private void serve(String version) throws Exception {
        server = StandInServer.start(18480, version, Paths.get("stubs/members.txt"));
    }

    @After
    public void stop() {
        // Some tests never start a server, so the field can still be null here.
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void introWithTheSameVersionOpensSelectLanguage() throws Exception {
        serve("1.0");
        IntroActivity intro = StartApp.launch();
        assertEquals(SelectLanguage.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void introWithANewerVersionShowsTheUpdateDialogThatOpensTheStore() throws Exception {
        serve("1.1");
        IntroActivity intro = StartApp.launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The title carries the server's version, so serving "1.1" yields "EG SIM Card Ver.1.1".
        assertEquals("EG SIM Card Ver.1.1", shadowOf(dialog).getTitle().toString());
        assertEquals(intro.getString(R.string.updateMsg), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the button's click handling finish before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(intro).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.evlevio.koreaphone", store.getDataString());
    }

    @Test
    public void introWithoutNetworkToastsAndCloses() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both mobile and Wi-Fi are marked disconnected, and no server is started, so the screen
        // must give up before it posts anything.
        for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, type, 0, false, NetworkInfo.State.DISCONNECTED));
        }
        IntroActivity intro = StartApp.launch();
        assertEquals(intro.getString(R.string.network_fail_msg), ShadowToast.getTextOfLatestToast());
        assertTrue(intro.isFinishing());
        assertNull(shadowOf(intro).getNextStartedActivity());
    }

    @Test
    public void introOnAWifiOnlyDeviceChecksTheVersion() throws Exception {
        serve("1.0");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null mobile entry stands for a device without mobile data; the check must still run
        // using Wi-Fi alone.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        IntroActivity intro = StartApp.launch();
        assertEquals(SelectLanguage.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void introWhenTheServerDoesNotAnswerToastsAndCloses() throws Exception {
        // No serve call here, so the connection to 18480 is refused, and the reply is treated as a
        // network failure.
        IntroActivity intro = StartApp.launch();
        assertEquals(intro.getString(R.string.network_fail_msg), ShadowToast.getTextOfLatestToast());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void koreaPhoneWithTheSameVersionOpensSelectLanguageAfterTwoSeconds() throws Exception {
        serve("1.0");
        KoreaPhone start = Robolectric.buildActivity(KoreaPhone.class).setup().get();
        // At 1900 ms the two-second delay has not yet elapsed, so nothing may have started yet;
        // the options menu is checked in this window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        RoboMenu menu = new RoboMenu(start);
        start.onCreateOptionsMenu(menu);
        assertEquals(start.getString(R.string.menu_settings), menu.getItem(0).getTitle());
        assertNull(shadowOf(start).getNextStartedActivity());
        // The extra 100 ms brings the total to 2000 ms, which is when SelectLanguage must start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(SelectLanguage.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());
    }

    @Test
    public void koreaPhoneWithAnotherVersionShowsTheUpdateDialog() throws Exception {
        serve("1.2");
        KoreaPhone start = Robolectric.buildActivity(KoreaPhone.class).setup().get();
        // Three seconds is well past the two-second delay, yet version 1.2 differs from 1.0, so
        // only the dialog appears and no screen starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("EG SIM Card Ver.1.2", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertNull(shadowOf(start).getNextStartedActivity());
    }
}
