package com.raldero.watchdog;

import static com.privovio.login.LoginTestSupport.EMAIL;
import static com.privovio.login.LoginTestSupport.PASSWORD;
import static com.privovio.login.LoginTestSupport.WORKSPACE;
import static com.privovio.login.LoginTestSupport.app;
import static com.privovio.login.LoginTestSupport.build;
import static com.privovio.login.LoginTestSupport.open;
import static com.privovio.login.LoginTestSupport.signIn;
import static com.privovio.login.LoginTestSupport.waitForStarted;
import static com.privovio.login.LoginTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.privovio.basebusiness.model.Flag;
import com.raldero.watchdog.di.WatchDogComponentProvider;
import com.raldero.watchdog.guard.WatchDogManager;
import com.raldero.watchdog.pref.WatchDogPreference;
import com.raldero.watchdog.ui.fingerprintverify.FingerPrintVerifyActivity;
import com.raldero.watchdog.ui.pinguard.PinGuardActivity;
import com.raldero.watchdog.ui.pinverify.PinVerifyActivity;
import com.raldero.watchdog.ui.pswverify.PswVerifyActivity;
import com.raldero.watchdog.ui.settingpin.SettingPinActivity;
import com.raldero.watchdog.ui.watchdog.WatchDogActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.backend.StandInRule;

/**
 * The PIN guard's screens, each opened by its path through the router from the program's start;
 * the password fallback checks the password with the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class WatchDogScreensTest {

    @Rule
    public final StandInRule backend = new StandInRule(EMAIL + ":" + PASSWORD, WORKSPACE);

    /**
     * Shared by the tests to seed a PIN code and interval and to read back what the screens
     * stored.
     */
    private WatchDogPreference preference;

    @Before
    public void signInAndReadTheGuardsSettings() {
        // The preference is fetched after sign-in from the same component the screens use, so
        // values set here are what the screens see.
        signIn(EMAIL, PASSWORD);
        preference = WatchDogComponentProvider.INSTANCE.getComponent(app()).getWatchDogPreference();
    }

    /** The PIN field clears a wrong entry after a moment and takes input again a second later. */
    private static void waitForTheFieldToClear() {
        // 1300 ms covers the clear delay plus the second before input is taken again; digits typed
        // sooner would be lost, so every retry in these tests follows this call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
    }

    private static void typePin(PinVerifyActivity screen, String pin) {
        // Each digit goes in separately, as a key press would; four digits complete an entry.
        for (char digit : pin.toCharArray()) {
            screen.onSelect(String.valueOf(digit));
        }
    }

    /** Receives the Flag the guard posts when the user must sign in again. */
    public static final class Flags {
        /**
         * Each posted Flag is appended here; a test reads the list's size to count sign-out
         * requests.
         */
        final List<Flag> posted = new ArrayList<>();

        @Subscribe
        public void onFlag(Flag flag) {
            posted.add(flag);
        }
    }

    @Test
    public void settingAPinTakesItTwiceAndKeepsIt() {
        Bundle extras = new Bundle();
        // Mode 0 is the first entry step; the router starts the second step with mode 1, checked
        // below.
        extras.putInt("EXTRA_MODE", 0);
        SettingPinActivity first = open("/pin_setting", extras, SettingPinActivity.class);
        for (char digit : "2580".toCharArray()) {
            first.onSelect(String.valueOf(digit));
        }
        // The second step comes through the router with the first entry.
        Intent again = waitForStarted(SettingPinActivity.class);
        // The default of -1 makes a missing extra fail the check instead of passing as 0.
        assertEquals(1, again.getIntExtra("EXTRA_MODE", -1));
        SettingPinActivity second = build(SettingPinActivity.class, again).get();

        for (char digit : "1111".toCharArray()) {
            second.onSelect(String.valueOf(digit));
        }
        // 1111 differs from 2580, so the mismatch tip shows and nothing is saved; an empty string
        // is what getPinCode returns while no PIN is stored.
        assertEquals(View.VISIBLE, second.findViewById(ViewIds.tvErrorTip).getVisibility());
        assertEquals("", preference.getPinCode());

        // Without this wait, the repeated entry would arrive while the field is still clearing.
        waitForTheFieldToClear();
        for (char digit : "2580".toCharArray()) {
            second.onSelect(String.valueOf(digit));
        }
        // Only a matching second entry closes the screen and stores 2580.
        assertTrue(second.isFinishing());
        assertEquals("2580", preference.getPinCode());
    }

    @Test
    public void settingAPinAndAVerifyThatAllowsBackShowTheToolbarsWayBackWhichClosesThem() {
        Bundle setting = new Bundle();
        setting.putInt("EXTRA_MODE", 0);
        Bundle verify = new Bundle();
        verify.putBoolean("EXTRA_BACK_FORWARD", true);
        // Both screens are opened first and then checked one at a time; EXTRA_BACK_FORWARD is set
        // to true on the verify screen for this check.
        for (android.app.Activity screen : new android.app.Activity[] {open("/pin_setting", setting, SettingPinActivity.class),
                open("/pin_verify", verify, PinVerifyActivity.class)}) {
            // Layout gives the toolbar its bounds so touchBack can hit its navigation button.
            com.ui.uid.manager.Screens.layOut(screen.getWindow().getDecorView());
            com.ui.uid.manager.Screens.touchBack(screen.findViewById(com.ui.uid.manager.R.id.toolbar));
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void pinVerifyChecksThePinAndAppliesTheInterval() {
        preference.setPinCode("2580");
        Bundle extras = new Bundle();
        // Verify type 1 with an EXTRA_GUARD_INVERTAL of 60000 ms, which the preference must hold
        // after the right PIN.
        extras.putInt("EXTRA_VERIFY_TYPE", 1);
        extras.putLong("EXTRA_GUARD_INVERTAL", 60_000L);
        extras.putBoolean("EXTRA_BACK_FORWARD", true);
        PinVerifyActivity screen = open("/pin_verify", extras, PinVerifyActivity.class);

        // A wrong PIN keeps the screen open and shows watchdog_pin_code_error in the tip.
        typePin(screen, "1234");
        assertEquals(View.VISIBLE, screen.findViewById(ViewIds.tvErrorTip).getVisibility());
        assertEquals(app().getString(R.string.watchdog_pin_code_error),
                ((TextView) screen.findViewById(ViewIds.tvErrorTip)).getText().toString());
        assertFalse(screen.isFinishing());

        waitForTheFieldToClear();
        // After the field clears, the right PIN closes the screen and stores the 60000 ms interval
        // passed in the extras.
        typePin(screen, "2580");
        assertTrue(screen.isFinishing());
        assertEquals(60_000L, preference.getInterval());
    }

    @Test
    public void pinGuardSignsOutAfterFiveWrongPins() {
        preference.setPinCode("2580");
        Flags flags = new Flags();
        // Registered before the guard opens so the Flag posted on the fifth failure is caught; the
        // finally block unregisters it so later tests do not feed this list.
        EventBus.getDefault().register(flags);
        WatchDogManager manager = WatchDogComponentProvider.INSTANCE.getComponent(app()).getWatchDogManager();
        // Marks a verification as under way; after the sign-out the test expects isVerifying to be
        // false again.
        manager.setVerifying(true);
        try {
            PinGuardActivity guard = open("/pin_guard", null, PinGuardActivity.class);
            // Four wrong entries: the tip counts the remaining tries as 5 - i, giving 4, 3, 2 and
            // 1, and no Flag is posted yet.
            for (int i = 1; i <= 4; i++) {
                typePin(guard, "0000");
                assertEquals(app().getString(R.string.pin_code_verify_wrong_error, 5 - i),
                        ((TextView) guard.findViewById(ViewIds.tvErrorTip)).getText().toString());
                waitForTheFieldToClear();
            }
            assertTrue(flags.posted.isEmpty());
            // The fifth wrong PIN must post exactly one Flag, close the guard and clear the
            // verifying state.
            typePin(guard, "0000");
            assertEquals(1, flags.posted.size());
            assertTrue(guard.isFinishing());
            assertFalse(manager.isVerifying());
        } finally {
            EventBus.getDefault().unregister(flags);
        }
    }

    /**
     * Overload of typePin for the guard screen, which takes digits through its own onSelect.
     */
    private static void typePin(PinGuardActivity screen, String pin) {
        for (char digit : pin.toCharArray()) {
            screen.onSelect(String.valueOf(digit));
        }
    }

    @Test
    public void passwordFallbackChecksThePasswordWithTheServer() {
        preference.setPinCode("2580");
        Bundle extras = new Bundle();
        // Type 0 is the fallback where the right password turns the PIN guard off, as checked at
        // the end.
        extras.putInt("EXTRA_VERIFY_TYPE", 0);
        PswVerifyActivity screen = open("/psw_verify", extras, PswVerifyActivity.class);
        // The mail field is prefilled with the signed-in account's address.
        assertEquals(EMAIL, ((EditText) screen.findViewById(ViewIds.etMail)).getText().toString());

        ((EditText) screen.findViewById(ViewIds.etPassword)).setText("");
        // An empty password is refused with uum_password_empty as a toast; waitUntil polls the
        // latest toast so the test does not depend on when it appears.
        screen.findViewById(ViewIds.btLogin).performClick();
        waitUntil("the empty-password answer",
                () -> app().getString(R.string.uum_password_empty).equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) screen.findViewById(ViewIds.etPassword)).setText("Wrong-pass-1");
        screen.findViewById(ViewIds.btLogin).performClick();
        waitUntil("the refusal", () -> app().getString(R.string.verify_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertEquals("2580", preference.getPinCode());

        // Type 0: the right password turns the PIN guard off.
        ((EditText) screen.findViewById(ViewIds.etPassword)).setText(PASSWORD);
        screen.findViewById(ViewIds.btLogin).performClick();
        waitUntil("the check", screen::isFinishing);
        assertEquals("", preference.getPinCode());
    }

    @Test
    public void fingerprintVerifyWithoutAFingerprintGoesToThePin() {
        preference.setPinCode("2580");
        Bundle extras = new Bundle();
        // Mode 2 with a 30000 ms interval; the PIN screen that takes over must carry verify type 1
        // and the same interval as EXTRA_GUARD_INVERTAL.
        extras.putInt("EXTRA_MODE", 2);
        extras.putLong("EXTRA_INTERVAL", 30_000L);
        FingerPrintVerifyActivity screen = open("/fingerpring_verify", extras, FingerPrintVerifyActivity.class);
        // No fingerprint hardware here: the PIN screen takes over, with the interval to apply.
        Intent pin = waitForStarted(PinVerifyActivity.class);
        assertEquals(1, pin.getIntExtra("EXTRA_VERIFY_TYPE", -1));
        assertEquals(30_000L, pin.getLongExtra("EXTRA_GUARD_INVERTAL", -1));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void lockScreenShowsTheUserAndAsksForTheFingerprint() {
        WatchDogActivity screen = open("/watch_dog", null, WatchDogActivity.class);
        // The name comes from the signed-in user, so the test only checks that it is not empty.
        assertFalse(((TextView) screen.findViewById(ViewIds.tvName)).getText().toString().isEmpty());
        // A moment after it shows, the lock screen opens the fingerprint check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent verify = waitForStarted(FingerPrintVerifyActivity.class);
        assertEquals(0, verify.getIntExtra("EXTRA_MODE", -1));
    }

    @Test
    public void guardOpensThePinGuardAfterTheIntervalWhenAPinIsSet() {
        WatchDogManager manager = WatchDogComponentProvider.INSTANCE.getComponent(app()).getWatchDogManager();
        // The open screen only serves as the context that launchGuard is given; null extras leave
        // its defaults.
        PinVerifyActivity any = open("/pin_verify", null, PinVerifyActivity.class);

        // With no PIN stored yet, launchGuard must start nothing.
        manager.launchGuard(any);
        assertEquals(null, shadowOf(app()).getNextStartedActivity());

        preference.setPinCode("2580");
        preference.setInterval(60_000L);
        // A background time of now is within the 60000 ms interval; one 120000 ms ago is past it,
        // so isIntervalExpired turns true.
        preference.setBackgroundTime(System.currentTimeMillis());
        assertFalse(manager.isIntervalExpired());
        preference.setBackgroundTime(System.currentTimeMillis() - 120_000L);
        assertTrue(manager.isIntervalExpired());

        // With a PIN set and the interval passed, the guard must open PinGuardActivity and mark
        // verification as under way.
        manager.launchGuard(any);
        waitForStarted(PinGuardActivity.class);
        assertTrue(manager.isVerifying());
    }
}
