/*
 * Routes to the first-person-in screen with a group id, a list of allowed worker ids and a door
 * id, after seeding that door and a group of two workers and signing in. The test checks that only
 * workers named in the passed list are shown, and that the row's switch saves
 * enable_first_person_in on door1's policy in the store. The started activity is taken from the
 * application's shadow and built by hand, because Robolectric starts nothing on its own.
 */
package com.privovio.policy.ui;

import static com.privovio.policy.PolicyTestSupport.EMAIL;
import static com.privovio.policy.PolicyTestSupport.PASSWORD;
import static com.privovio.policy.PolicyTestSupport.WORKSPACE;
import static com.privovio.policy.PolicyTestSupport.app;
import static com.privovio.policy.PolicyTestSupport.put;
import static com.privovio.policy.PolicyTestSupport.rowShowing;
import static com.privovio.policy.PolicyTestSupport.signIn;
import static com.privovio.policy.PolicyTestSupport.waitFor;
import static com.privovio.policy.PolicyTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.gson.JsonObject;
import com.privovio.policy.ui.permission.firstpersonin.FirstPersonInActivity;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.core.router.Router;
import stubs.backend.StandInRule;

/**
 * The first-person-in screen of a door, opened by its path through the router from the program's
 * start, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PolicyFirstPersonInTest {

    /**
     * The rule's account and workspace match what signIn sends.
     */
    @Rule
    public final StandInRule backend = new StandInRule(EMAIL + ":" + PASSWORD, WORKSPACE);

    @Test
    public void firstPersonInShowsTheAllowedWorkersAndTheSwitchReachesTheDoorPolicy() {
        // The door has no up_id; this screen needs only its id.
        put(backend.server(), "locations", "{\"id\":\"door1\",\"name\":\"Lobby\",\"level\":\"door\"}");
        // The group holds two workers, while only w1 is passed as allowed below, so the second one
        // must stay hidden.
        String groupId = put(backend.server(), "permission_groups", "{\"name\":\"Lobby first in\",\"activated\":true,"
                + "\"permission_type\":\"unlock_schedule\",\"permission_users\":{\"by_workers\":["
                + "{\"worker_id\":\"w1\",\"worker_name\":\"Bob Stone\"},{\"worker_id\":\"w2\",\"worker_name\":\"Eve Gray\"}]}}")
                .get("id").getAsString();
        signIn();

        // The allowed workers travel as an ArrayList of worker ids; the group id and door id are
        // separate extras.
        Router.build("/access_group/permission/first_person_in").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .with("EXTRA_PERMISSION_ID", groupId)
                .with("EXTRA_PERMISSION_WORKERS", new ArrayList<>(Collections.singletonList("w1")))
                .with("EXTRA_DOOR_ID", "door1")
                .navigate(app());
        // The one-slot array lets the lambda store the intent it polled.
        Intent[] started = new Intent[1];
        waitUntil("the screen started", () -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null);
        assertEquals(FirstPersonInActivity.class.getName(), started[0].getComponent().getClassName());
        FirstPersonInActivity activity = Robolectric.buildActivity(FirstPersonInActivity.class, started[0]).setup().get();

        // Only the workers the door lets in first are listed.
        waitFor(activity, "Bob Stone");
        // Checked only after w1 is shown, so the absence of the second worker is not just an
        // unloaded list.
        assertEquals(false, com.privovio.policy.PolicyTestSupport.shows(activity, "Eve Gray"));

        // The row is found by the string resource, so the test follows the text in whatever locale
        // runs.
        View row = rowShowing(activity, activity.getString(com.privovio.policy.R.string.policy_first_person_in));
        switchIn(row).performClick();
        // find returns null until a policy for door1 exists, hence the null and has checks before
        // reading the flag.
        waitUntil("the door policy switched on", () -> {
            JsonObject policy = backend.server().store().find("door_policies", "door1");
            return policy != null && policy.has("enable_first_person_in")
                    && policy.get("enable_first_person_in").getAsBoolean();
        });
    }

    /**
     * Depth-first search for the first CompoundButton under v; it returns null when the subtree
     * has none.
     */
    private static CompoundButton switchIn(View v) {
        if (v instanceof CompoundButton) return (CompoundButton) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                CompoundButton b = switchIn(((ViewGroup) v).getChildAt(i));
                if (b != null) return b;
            }
        }
        return null;
    }
}
