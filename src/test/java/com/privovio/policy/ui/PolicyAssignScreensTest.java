/*
 * Opens the two assignment screens through the router after a real sign-in against the stub
 * backend, then checks what they list and what a removal does to the stored group. Each test seeds
 * a group into the store before signIn, so that data exists before any screen asks for it. The VPN
 * screen gets one extra, the agent id; the first-person-in assignment screen needs two extras at
 * once, a parcelable list and an id, so openWith passes a whole Bundle. Success is read from the
 * store, polled with waitUntil because replies arrive off the main thread.
 */
package com.privovio.policy.ui;

import static com.privovio.policy.PolicyTestSupport.EMAIL;
import static com.privovio.policy.PolicyTestSupport.PASSWORD;
import static com.privovio.policy.PolicyTestSupport.WORKSPACE;
import static com.privovio.policy.PolicyTestSupport.open;
import static com.privovio.policy.PolicyTestSupport.put;
import static com.privovio.policy.PolicyTestSupport.signIn;
import static com.privovio.policy.PolicyTestSupport.rowShowing;
import static com.privovio.policy.PolicyTestSupport.waitFor;
import static com.privovio.policy.PolicyTestSupport.waitUntil;

import com.google.gson.JsonElement;
import com.privovio.data.models.permission.PermissionWorker;
import com.privovio.policy.R;
import com.privovio.policy.ui.assignment.AssignmentActivity;
import com.privovio.policy.ui.permission.assignment.FirstInPersonAssignmentActivity;

import java.util.ArrayList;
import java.util.Collections;

import org.robolectric.shadows.ShadowDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.backend.StandInRule;

/**
 * The assignment screens, opened by their paths through the router from the program's start,
 * against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PolicyAssignScreensTest {

    /**
     * The account and workspace are those that PolicyTestSupport.signIn sends, so its sign-in
     * succeeds.
     */
    @Rule
    public final StandInRule backend = new StandInRule(EMAIL + ":" + PASSWORD, WORKSPACE);

    @Test
    public void vpnAssignListsTheUsersOfTheVpnsGroup() {
        // The group reaches the VPN only through uum_agent_id "vpn-1", the value the screen gets
        // as EXTRA_ID; the worker can show only if the screen finds the group by it.
        put(backend.server(), "permission_groups", "{\"name\":\"VPN users\",\"activated\":true,"
                + "\"permission_type\":\"vpn\",\"uum_agent_id\":\"vpn-1\",\"permission_users\":{\"by_workers\":["
                + "{\"worker_id\":\"w1\",\"worker_name\":\"Bob Stone\"}]}}");
        // Signing in after seeding and before routing means the screen's first request already
        // carries a session.
        signIn();

        AssignmentActivity activity = open("/vpn/assign", "EXTRA_ID", "vpn-1", AssignmentActivity.class).get();

        waitFor(activity, "Bob Stone");
    }

    @Test
    public void firstPersonInAssignmentRemovesAWorkerFromTheGroup() {
        // The store assigns the id; it is read back from the stored object and sent to the screen.
        String groupId = put(backend.server(), "permission_groups", "{\"name\":\"Lobby first in\",\"activated\":true,"
                + "\"permission_type\":\"unlock_schedule\",\"permission_users\":{\"by_workers\":["
                + "{\"worker_id\":\"w1\",\"worker_name\":\"Bob Stone\"}]}}").get("id").getAsString();
        signIn();
        android.os.Bundle extras = new android.os.Bundle();
        // The list must be an ArrayList for putParcelableArrayList; it holds only w1's worker id
        // and name, which is what the row shows.
        extras.putParcelableArrayList("EXTRA_DATA", new ArrayList<>(Collections.singletonList(
                new PermissionWorker(null, "w1", "Bob Stone", null, null, null))));
        extras.putString("EXTRA_ID", groupId);

        FirstInPersonAssignmentActivity activity = openWith("/access_group/permission/assignment", extras,
                FirstInPersonAssignmentActivity.class);
        waitFor(activity, "Bob Stone");

        // The row's delete control opens a confirmation dialog, and only its positive button makes
        // the removal request.
        rowShowing(activity, "Bob Stone").findViewById(R.id.frDel).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Passes once no entry in by_workers has worker_id "w1"; an emptied array passes too.
        waitUntil("the worker gone from the group", () -> {
            for (JsonElement w : backend.server().store().get("permission_groups", groupId)
                    .getAsJsonObject("permission_users").getAsJsonArray("by_workers")) {
                if ("w1".equals(w.getAsJsonObject().get("worker_id").getAsString())) return false;
            }
            return true;
        });
    }

    /**
     * Works like PolicyTestSupport.open, but attaches a whole Bundle, so several extras of any
     * type travel together.
     */
    private static <T extends android.app.Activity> T openWith(String path, android.os.Bundle extras, Class<T> type) {
        app.core.router.Router.build(path).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK).withExtras(extras)
                .navigate(com.privovio.policy.PolicyTestSupport.app());
        android.content.Intent[] started = new android.content.Intent[1];
        // getNextStartedActivity removes the intent it returns, so the loop stops on the router's
        // first started activity.
        waitUntil("the screen started", () -> (started[0] = org.robolectric.Shadows.shadowOf(
                com.privovio.policy.PolicyTestSupport.app()).getNextStartedActivity()) != null);
        org.junit.Assert.assertEquals(type.getName(), started[0].getComponent().getClassName());
        // setup() runs the activity through create, start and resume before it is returned.
        return org.robolectric.Robolectric.buildActivity(type, started[0]).setup().get();
    }
}
