/*
 * Drives SelectLanguage, InputPhone and MainMenu under Robolectric against a StandInServer that is
 * started fresh for every test on port 18480. The helpers read what the screens leave behind: the
 * GlobalVariables member, the "pref" preferences and the next started intent, which follow turns
 * into the next screen. Number-entry tests start from InputPhone with a typed number and a tapped
 * activate button.
 */
package com.evlevio.koreaphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stubs.StandInServer;

/** Jobs 3, 4 and 5: choosing the language, activating the number, the main menu. */
@RunWith(RobolectricTestRunner.class)
public class ActivationTest {
    private HttpServer server;

    @Before
    public void serve() throws Exception {
        // The server reports version 1.0 and treats each line of stubs/members.txt as a member
        // number.
        server = StandInServer.start(18480, "1.0", Paths.get("stubs/members.txt"));
    }

    @After
    public void stop() {
        // Stopping with no delay frees port 18480 so the next test's server can bind it.
        server.stop(0);
    }

    private static GlobalVariables app() {
        return (GlobalVariables) RuntimeEnvironment.getApplication();
    }

    private static String pref(String key) {
        // The null default tells "never saved" apart from a saved empty string.
        return RuntimeEnvironment.getApplication().getSharedPreferences("pref", 0).getString(key, null);
    }

    /**
     * This consumes the next started intent, checks its target class, and then builds that
     * activity from the same intent so its extras reach the new screen.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    private static InputPhone activate(String number) {
        InputPhone input = Robolectric.buildActivity(InputPhone.class).setup().get();
        ((EditText) input.findViewById(R.id.editText1)).setText(number);
        input.findViewById(R.id.activateBtn).performClick();
        return input;
    }

    @Test
    public void choosingChineseSavesItAndShowsInputPhoneInChinese() {
        SelectLanguage select = Robolectric.buildActivity(SelectLanguage.class).setup().get();
        select.findViewById(R.id.selected_language_chinese).performClick();
        assertEquals("ch", pref("local"));
        // The choice is logged under the tag "EvleVio Log", and this must be the first entry
        // written.
        assertEquals("중국어 선택", ShadowLog.getLogsForTag("EvleVio Log").get(0).msg);
        InputPhone input = follow(select, InputPhone.class);
        assertEquals("请输入11位电话号码。", ((TextView) input.findViewById(R.id.textView1)).getText().toString());
        assertEquals("激活", ((TextView) input.findViewById(R.id.textView2)).getText().toString());
    }

    @Test
    public void aListedNumberWithDashesActivatesAndOpensMainMenu() {
        // The dashes are expected to be stripped: "010-1234-5678" is saved as the 11 digits
        // 01012345678 and matched against the members file.
        InputPhone input = activate("010-1234-5678");
        assertEquals("EGM", app().getMember());
        assertEquals("01012345678", pref("MDN"));
        follow(input, MainMenu.class);
        assertTrue(input.isFinishing());
    }

    @Test
    public void anUnlistedNumberIsRefusedAndStays() {
        InputPhone input = activate("01099990000");
        assertEquals("NO", app().getMember());
        assertEquals(input.getString(R.string.mdnErro), ShadowToast.getTextOfLatestToast());
        // A refused number must not be saved, so a later screen cannot read it as activated.
        assertNull(pref("MDN"));
        assertNull(shadowOf(input).getNextStartedActivity());
        assertFalse(input.isFinishing());
    }

    @Test
    public void aServerThatDoesNotAnswerLeavesTheNumberNotActivated() {
        // With nothing listening on 18480, the member check cannot connect and must end in the
        // network-failure toast.
        server.stop(0);
        InputPhone input = activate("01012345678");
        assertEquals(input.getString(R.string.network_fail_msg), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(input).getNextStartedActivity());
        assertFalse(input.isFinishing());
    }

    @Test
    public void aNumberThatIsNotElevenDigitsOrNotNumericIsNotPosted() {
        // None of these gives 11 digits: "" is empty, "010-1234-567" has 10 digits once the dashes
        // are removed, and "0101234567a" has a letter.
        for (String number : new String[] {"", "010-1234-567", "0101234567a"}) {
            InputPhone input = activate(number);
            assertEquals(input.getString(R.string.mdnWarn), ShadowToast.getTextOfLatestToast());
            // A null member shows the check never ran, since each test gets a new application.
            assertNull(app().getMember());
            assertNull(shadowOf(input).getNextStartedActivity());
        }
    }

    @Test
    public void cancelFinishesAndBackClosesTheApp() {
        InputPhone input = Robolectric.buildActivity(InputPhone.class).setup().get();
        input.findViewById(R.id.btnCAN).performClick();
        assertTrue(input.isFinishing());
        input = Robolectric.buildActivity(InputPhone.class).setup().get();
        // Back must finish InputPhone and also start CloseActivity, which finishes as soon as it
        // is created.
        input.onBackPressed();
        assertTrue(input.isFinishing());
        assertTrue(follow(input, CloseActivity.class).isFinishing());
    }

    @Test
    public void mainMenuButtonsOpenTheTabScreenAndBackClosesTheApp() {
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        int[] buttons = {R.id.btnMenu2, R.id.btnMenu3, R.id.btnMenu4, R.id.btnMenu5};
        // The button-to-menu mapping is not in order: btnMenu4 carries "5" and btnMenu5 carries
        // "4".
        String[] menus = {"2", "3", "5", "4"};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            Intent next = shadowOf(menu).getNextStartedActivity();
            assertEquals(TabView.class.getName(), next.getComponent().getClassName());
            assertEquals(menus[i], next.getStringExtra("menu"));
        }
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
        // peek leaves the intent in place, so follow can still consume it below; the flags must
        // equal exactly FLAG_ACTIVITY_CLEAR_TOP with nothing else set.
        Intent close = shadowOf(menu).peekNextStartedActivity();
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, close.getFlags());
        assertTrue(follow(menu, CloseActivity.class).isFinishing());
    }
}
