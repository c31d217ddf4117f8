package com.ui.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privovio.basebusiness.App;
import com.ui.access.ui.activities.AccessActivitiesActivity;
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
import java.util.function.BooleanSupplier;

import app.core.router.Router;
import stubs.backend.StandInRule;

/** /access/activities opened from the start through the router: the checked site's door unlocks from the stand-in's logs. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AccessActivitiesScreenTest {

    @Rule
    public final StandInRule backend = new StandInRule("ann@example.com:Right-pass-1", "acme");

    private void putUnlock(String id, String who, String site) {
        // Each entry is an access.door.unlock by a user, dated a minute ago and tied to the given
        // site id; only the name and site differ between the two entries seeded below.
        backend.server().store().put("activity_log", SystemLogScreensTest.logHit(id, "user", who, "access.door.unlock",
                "ACCESS", site, who + " unlocked the door", "ACCESS", System.currentTimeMillis() - 60_000));
    }

    /** Whether a visible TextView under v shows text. */
    private static boolean shows(View v, String text) {
        // A hidden view hides its whole subtree, so the search stops here without visiting
        // children.
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Runs the main looper until condition holds (the stand-in answers on other threads), 20 s at most. */
    private static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }

    @Test
    public void theActivitiesListTheDoorUnlocksOfTheCheckedSite() {
        new AccessScreensTest().signIn();
        // Selecting site-1 before the screen opens decides which site's logs the list shows.
        App.getComponent(RuntimeEnvironment.getApplication()).locationPreferences()
                .setCheckedBuilding("site-1", "Head Office", "Europe/Berlin", 0);
        putUnlock("log-1", "Grace Hopper", "site-1");
        putUnlock("log-2", "Alan Turing", "site-2");

        Router.build("/access/activities").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigate(RuntimeEnvironment.getApplication());
        // Read at once, with no waiting, so the router must have recorded the start by the time
        // navigate returns.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AccessActivitiesActivity.class.getName(), started.getComponent().getClassName());
        AccessActivitiesActivity activity = Robolectric.buildActivity(AccessActivitiesActivity.class, started).setup().get();
        View screen = activity.getWindow().getDecorView();

        waitUntil("the site's unlock", () -> shows(screen, "Grace Hopper"));
        // Checked after Grace Hopper shows, so the list has loaded and the site-2 entry would
        // already be visible if it were listed.
        assertFalse(shows(screen, "Alan Turing"));
    }
}
