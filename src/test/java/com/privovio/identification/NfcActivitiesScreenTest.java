package com.privovio.identification;

import static com.privovio.identification.IdentificationScreensTest.shows;
import static com.privovio.identification.IdentificationScreensTest.signIn;
import static com.privovio.identification.IdentificationScreensTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.privovio.basebusiness.App;
import com.privovio.identification.ui.nfcmanager.activities.NfcActivitiesActivity;
import com.ui.systemlog.ui.logs.SystemLogScreensTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.core.router.Router;
import stubs.backend.StandInRule;

/** /nfc/activities opened from the start through the router: a card's door unlocks from the stand-in's logs. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class NfcActivitiesScreenTest {

    @Rule
    public final StandInRule backend = new StandInRule("ann@example.com:Right-pass-1", "acme");

    /** A door unlock in the app's log form, by who, with a credential the reader read as issuer. */
    private void putUnlock(String id, String who, String issuer) {
        // The shared log builder makes an access.door.unlock entry stamped 60_000 ms (one minute)
        // before now, with a message naming who unlocked the door.
        JsonObject hit = SystemLogScreensTest.logHit(id, "user", who, "access.door.unlock", "ACCESS", null,
                who + " unlocked the door", "ACCESS", System.currentTimeMillis() - 60_000);
        JsonObject authentication = new JsonObject();
        authentication.addProperty("issuer", issuer);
        authentication.addProperty("credential_provider", "NFC");
        // The authentication block goes inside the hit's _source document. Its issuer is the value
        // the test expects the card's token to be matched against.
        hit.getAsJsonObject("_source").add("authentication", authentication);
        backend.server().store().put("activity_log", hit);
    }

    @Test
    public void theCardsActivitiesListOnlyItsUnlocks() {
        signIn();
        App.getComponent(RuntimeEnvironment.getApplication()).locationPreferences()
                .setCheckedBuilding("site-1", "Head Office", "Europe/Berlin", 0);
        // Two unlocks with different issuers; only the first has the card's issuer, so only Grace
        // Hopper should be listed.
        putUnlock("log-1", "Grace Hopper", "A1B2C3D4E5F6");
        putUnlock("log-2", "Alan Turing", "FFEEDDCCBBAA");

        // The token is lower case while the stored issuer is upper case, so the test expects the
        // match to ignore case. FLAG_ACTIVITY_NEW_TASK is needed because the start comes from the
        // application context, not an activity.
        Router.build("/nfc/activities").withString("param_token", "a1b2c3d4e5f6")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigate(RuntimeEnvironment.getApplication());
        // Robolectric records started intents instead of launching them; setup() then drives the
        // built activity through create, start and resume.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NfcActivitiesActivity.class.getName(), started.getComponent().getClassName());
        NfcActivitiesActivity activity = Robolectric.buildActivity(NfcActivitiesActivity.class, started).setup().get();
        View screen = activity.getWindow().getDecorView();

        // The header shows the card's first 8 characters; the list the unlocks its credential made.
        assertTrue(shows(screen, "A1B2C3D4"));
        // The list arrives asynchronously; each poll idles the main looper for 100 ms so posted
        // results reach the views.
        waitUntil("the card's unlock", () -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return shows(screen, "Grace Hopper");
        });
        // Checked only after Grace Hopper shows, so a missing Alan Turing means he was filtered
        // out, not that loading had not finished.
        assertFalse(shows(screen, "Alan Turing"));
    }
}
