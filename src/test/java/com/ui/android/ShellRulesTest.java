/*
 * Robolectric tests of the shell's cross-cutting rules, each run against the backend that the rule
 * field starts with two accounts, the EMAIL owner and a second account with the member role. Each
 * test seeds records into the backend's store, signs in through ShellTestSupport, and then drives
 * a screen: by router path with open, or by building the activity from the intent the router
 * started. Results are read back from the store, from intents recorded as started, or from the
 * dialogs currently showing. The device and scanner helpers build the shared setup for the scanner
 * and door-authorization tests, and JUnit makes a new instance, and so a new backend, for each
 * test.
 */
package com.ui.android;

import static com.ui.android.ShellTestSupport.EMAIL;
import static com.ui.android.ShellTestSupport.PASSWORD;
import static com.ui.android.ShellTestSupport.app;
import static com.ui.android.ShellTestSupport.extras;
import static com.ui.android.ShellTestSupport.open;
import static com.ui.android.ShellTestSupport.signIn;
import static com.ui.android.ShellTestSupport.waitForStarted;
import static com.ui.android.ShellTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.privovio.basebusiness.App;
import com.privovio.basebusiness.model.Flag;
import com.ui.android.ui.qr.ScanQRActivity;
import com.ui.android.ui.qr.udaauthorization.UdaAuthorizationActivity;
import com.ui.uid.manager.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.core.router.Router;
import stubs.backend.StandInRule;
import stubs.backend.Store;

/** The shell's rules: logout from anywhere, the scanner's branches, the door authorization's checks. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ShellRulesTest {

    /**
     * The second account's login; in the rule's account string it carries the member role, which
     * the member-scanning test expects to leave the user on the scanner.
     */
    private static final String MEMBER = "bob@example.com";

    /**
     * Accounts are comma-separated login:password entries with an optional third role field, so
     * here the owner has no role field and the second entry is a member.
     */
    @Rule
    public final StandInRule backend = new StandInRule(
            EMAIL + ":" + PASSWORD + "," + MEMBER + ":" + PASSWORD + ":member", ShellTestSupport.WORKSPACE);

    /**
     * Seeds one door whose unique_id and id are both the given id, named Front door; the owner's
     * authorization intent is expected to carry this name in its NAME extra.
     */
    private void device(String id) {
        JsonObject device = new JsonObject();
        device.addProperty("unique_id", id);
        device.addProperty("id", id);
        device.addProperty("name", "Front door");
        backend.server().store().put("devices", device);
    }

    /**
     * Opens the scanner the way the app does: the camera is granted first so no permission prompt
     * intervenes, a bare host activity navigates to /scan_qr, and the recorded intent then builds
     * ScanQRActivity, because Robolectric records a start without creating the activity.
     */
    private ScanQRActivity scanner() {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Router.build("/scan_qr").navigate(from);
        return Robolectric.buildActivity(ScanQRActivity.class, waitForStarted(ScanQRActivity.class.getName()))
                .setup().get();
    }

    @Test
    public void theMainScreenShowsItsTipsOneAfterAnotherEndingWithTheStandInsAnnouncement() throws Exception {
        // One announcement whose title is the exact text that the dialog loop below waits for.
        JsonObject note = new JsonObject();
        note.addProperty("id", 1);
        note.addProperty("uniqueId", "a1");
        note.addProperty("category", "info");
        note.addProperty("title", "Maintenance on Sunday");
        note.addProperty("message", "The service pauses at 2 am.");
        note.addProperty("linkEnabled", false);
        note.addProperty("linkText", "");
        note.addProperty("endTime", 0);
        backend.server().store().create("announcements", note);
        // Registers doubles for these API interfaces before the main screen starts, since it
        // reaches all of them.
        ShellTestSupport.doublesForAbsentParts(app.door.presenter.DoorFeedbackApi.class, app.user.UserApi.class,
                app.notification.NotificationApi.class, app.logs.LogApi.class, app.role.RoleApi.class);
        signIn(backend.server(), EMAIL, PASSWORD);

        com.ui.android.ui.main.MainActivity screen = open("/main", null, com.ui.android.ui.main.MainActivity.class);
        // A showing dialog without the title is dismissed so the next tip can appear, and
        // dismissing makes isShowing false; so the wait ends only when the showing dialog contains
        // the announcement.
        waitUntil("the announcement", () -> {
            android.app.Dialog shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            if (shown != null && shown.isShowing() && !texts(shown.getWindow().getDecorView()).contains("Maintenance on Sunday")) {
                shown.dismiss(); // the set-PIN tip comes first; dismissing it brings the next
            }
            return shown != null && shown.isShowing();
        });
        android.app.Dialog latest = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(latest.getClass() + " " + texts(latest.getWindow().getDecorView()),
                texts(latest.getWindow().getDecorView()).contains("Maintenance on Sunday"));
        latest.dismiss();
        screen.finish();
    }

    /**
     * Gathers the text of every TextView in the tree, depth first with a parent before its
     * children; callers use List.contains, so a match needs one TextView whose whole text equals
     * the string.
     */
    private static java.util.List<String> texts(View view) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (view instanceof android.widget.TextView) out.add(String.valueOf(((android.widget.TextView) view).getText()));
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    @Test
    public void aFlagFromAnywhereSignsOutAndGoesBackThroughMainToTheSignIn() throws Exception {
        signIn(backend.server(), EMAIL, PASSWORD);
        // The logged-in check follows the post with no wait, so the sign-out must be done by the
        // time post returns; the login screen is matched by class name.
        EventBus.getDefault().post(new Flag());
        assertFalse(App.getComponent(app()).sessionManager().isLoggedIn());
        waitForStarted("com.privovio.login.ui.LoginActivity");
    }

    @Test
    public void scannedDoorCodesOpenTheAuthorizationForManagersOnly() throws Exception {
        device("dev1");
        signIn(backend.server(), EMAIL, PASSWORD);
        ScanQRActivity screen = scanner();
        // A door code needs both ids.
        assertFalse(screen.onResultCallback("uum://device?agent_id=agent1"));
        // A code with both ids is accepted; for the owner, the intent carries the seeded name and
        // HAS_PERMISSION true, and the scanner finishes.
        assertTrue(screen.onResultCallback("uum://device?agent_id=agent1&device_id=dev1"));
        Intent authorization = waitForStarted(UdaAuthorizationActivity.class.getName());
        assertEquals("Front door", authorization.getStringExtra("NAME"));
        assertEquals("dev1", authorization.getStringExtra("DEVICE_ID"));
        assertTrue(authorization.getBooleanExtra("HAS_PERMISSION", false));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aMemberScanningADoorCodeStaysOnTheScanner() throws Exception {
        device("dev1");
        signIn(backend.server(), MEMBER, PASSWORD);
        ScanQRActivity screen = scanner();
        // The member's scan is still taken as a door code, but once the backend answers nothing is
        // started and the scanner stays open.
        assertTrue(screen.onResultCallback("uum://device?agent_id=agent1&device_id=dev1"));
        // the stand-in's answer handled: the loading dialog shown meanwhile is gone
        waitUntil("the answer", () -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void doorAuthorizationCancelsWithTheStandInAndHidesItsButtonsWithoutPermission() throws Exception {
        device("dev2");
        signIn(backend.server(), EMAIL, PASSWORD);
        // Extras point at the dev2 door seeded above; HAS_PERMISSION true leaves the action
        // buttons visible.
        UdaAuthorizationActivity screen = open("/uda/authorization", extras("NAME", "Front door",
                "AGENT_ID", "agent1", "DEVICE_ID", "dev2", "HAS_PERMISSION", true), UdaAuthorizationActivity.class);
        // Cancel stores a device_authorizations record keyed by device_id; it is read back only
        // after the screen finishes, so the request has been answered.
        screen.findViewById(R.id.tvCancel).performClick();
        waitUntil("the cancel", screen::isFinishing);
        assertEquals("cancel", Store.text(
                backend.server().store().where("device_authorizations", "device_id", "dev2").get(0), "operation"));

        // The same route without permission hides the accept button as GONE, not merely invisible.
        UdaAuthorizationActivity denied = open("/uda/authorization", extras("NAME", "Front door",
                "AGENT_ID", "agent1", "DEVICE_ID", "dev2", "HAS_PERMISSION", false), UdaAuthorizationActivity.class);
        assertEquals(View.GONE, denied.findViewById(R.id.btAccept).getVisibility());
    }
}
