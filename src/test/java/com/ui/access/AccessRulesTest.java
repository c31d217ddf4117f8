/*
 * Checks refusals and error paths of the access screens against the StandInRule server. These
 * cover setup refused over the hub's status or a missing door, a remote view the server turns
 * down, and the firmware rule for remote unlock. They also cover a hub forget that the server
 * answers with a second confirmation. The class reuses AccessScreensTest's sign-in, caller,
 * started, settle and texts helpers, so the same paused-looper rule holds: nothing posted runs
 * until settle idles the main looper. Devices are seeded through a local putDevice that can add
 * extra JSON members to each record.
 */
package com.ui.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.privovio.basebusiness.helpers.DeviceStateUtils;
import com.ui.access.ui.device.detail.DetailActivity;
import com.ui.access.ui.device.setup.DASetupActivity;
import com.ui.access.ui.remoteview.RemoteViewActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.core.router.RouteRequest;
import app.core.router.Router;
import stubs.backend.StandInRule;

/** Access's rules and error paths: setup's checks of the hub and door, a refused remote view, a confirmed hub forget. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class AccessRulesTest {

    /**
     * Same credentials and domain as AccessScreensTest, taken from its constants so the login
     * matches the rule.
     */
    @Rule
    public final StandInRule standIn = new StandInRule(AccessScreensTest.EMAIL + ":" + AccessScreensTest.PASSWORD, "acme");

    /**
     * Delegates to AccessScreensTest.signInAndGrant, which asserts that the login succeeded and
     * grants the permissions.
     */
    @Before
    public void signIn() {
        AccessScreensTest.signInAndGrant();
    }

    /**
     * Navigates from a fresh caller and builds the screen from the intent that started checks. It
     * then settles for a fixed stretch of about one second with no condition; tests wait again for
     * what they need.
     */
    private static <T extends Activity> T open(RouteRequest request, Class<T> expected) {
        FragmentActivity from = AccessScreensTest.caller();
        request.navigate(from);
        T screen = Robolectric.buildActivity(expected, AccessScreensTest.started(from, expected)).setup().get();
        AccessScreensTest.settle();
        return screen;
    }

    /**
     * extra is a list of JSON members without braces, such as "status":"OFFLINE". It is wrapped in
     * braces and parsed first, so an empty string gives an empty object. The fixed fields are
     * added afterwards and replace any member of the same name. The device's name is its id.
     */
    private void putDevice(String id, String type, int status, String door, String extra) {
        JsonObject d = new Gson().fromJson("{" + extra + "}", JsonObject.class);
        d.addProperty("unique_id", id);
        d.addProperty("name", id);
        d.addProperty("device_type", type);
        d.addProperty("controller_id", "ctl-1");
        d.addProperty("device_status", status);
        d.addProperty("location_id", door);
        d.addProperty("location_name", door.isEmpty() ? "" : "Side entrance");
        standIn.server().store().put("devices", d);
    }

    /**
     * Setup route for one device under ctl-1 with a site id. No screen is built here, because some
     * tests expect the route to stop before any activity starts.
     */
    private static RouteRequest setupOf(String deviceId) {
        return Router.build("/access/setup").with("EXTRA_ID", deviceId).with("EXTRA_CONTROLLER_ID", "ctl-1").with("siteId", "site-1");
    }

    /**
     * All texts of the most recent dialog's window, joined by texts; a dialog must already have
     * been shown.
     */
    private static String dialogText() {
        return AccessScreensTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /**
     * Seeds the hub with the given status and a reader at status 2 on door-2, then opens setup for
     * the reader. The route answers with a dialog instead of the screen, so the wait is on the
     * dialog and the caller must have no started intent.
     */
    private FragmentActivity setupWithHubStatus(int hubStatus) {
        putDevice("hub-1", "UAH", hubStatus, "", "");
        putDevice("uda-1", "UDA", 2, "door-2", "");
        FragmentActivity from = AccessScreensTest.caller();
        setupOf("uda-1").navigate(from);
        // the answer is in when its dialog shows
        AccessScreensTest.settle(() -> ShadowDialog.getLatestDialog() != null);
        assertNull(shadowOf(from).getNextStartedActivity());
        return from;
    }

    @Test
    public void aDeviceWhoseHubIsNotSetUpAsksToSetTheHubUpFirst() {
        // Hub status 2 yields the not-set-up message.
        FragmentActivity from = setupWithHubStatus(2);
        assertTrue(dialogText(), dialogText().contains(from.getString(StringResourceIds.uah_not_setup_alert_message)));

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Accepting that dialog does start DASetupActivity from the same caller.
        AccessScreensTest.settle(() -> shadowOf(from).peekNextStartedActivity() != null);
        assertEquals(DASetupActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aDeviceWhoseHubIsNotFoundIsNotSetUp() {
        // Hub status 0 yields the not-found message instead; no button is pressed.
        FragmentActivity from = setupWithHubStatus(0);
        assertTrue(dialogText(), dialogText().contains(from.getString(StringResourceIds.uah_not_found_alert_message)));
    }

    @Test
    public void setupOfADeviceWithoutADoorAsksToChooseOneAndAdoptsNothing() {
        putDevice("hub-1", "UAH", 3, "", "");
        // Neither device has a door; the empty door also leaves location_name empty.
        putDevice("uda-1", "UDA", 2, "", "");
        DASetupActivity screen = open(setupOf("uda-1"), DASetupActivity.class);
        AccessScreensTest.settle(() -> ((android.widget.TextView) screen.findViewById(R.id.tvDeviceName)).getText().length() > 0);

        // Next with no door chosen only shows a toast, so the wait is on the toast's text.
        screen.findViewById(AccessIds.btNext).performClick();
        AccessScreensTest.settle(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(screen.getString(StringResourceIds.uah_choose_location), ShadowToast.getTextOfLatestToast());
        // The reader is still at status 2 in the store, so no adoption changed it.
        assertEquals(2, standIn.server().store().find("devices", "uda-1").get("device_status").getAsInt());
    }

    @Test
    public void aRemoteViewTheStandInRefusesShowsItsMessageAndCloses() {
        // The record's status member is OFFLINE. The expected toast below is a literal, not an app
        // string, so it must come from the server's refusal.
        putDevice("dev-1", "UDA", 3, "d1", "\"status\":\"OFFLINE\"");
        RouteRequest request = Router.build("/access/remote_view");
        AccessScreensTest.withViewExtras(request);
        RemoteViewActivity screen = open(request, RemoteViewActivity.class);
        // Polls the screen's own isFinishing on each settle round until it closes by itself.
        AccessScreensTest.settle(screen::isFinishing);

        assertEquals("The door device is offline", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        // No child in the container means no video view was ever added.
        assertEquals(0, ((ViewGroup) screen.findViewById(AccessIds.container)).getChildCount());
    }

    @Test
    public void anOnlineHubWithANullOrMalformedFirmwareDoesNotSupportRemoteUnlock() {
        // Only the version varies between these calls. A well-formed version is accepted, while
        // null and a word that is not a version are both rejected.
        assertTrue(DeviceStateUtils.isUahFirmwareSupported(true, "UAH", true, "v4.0.11.338"));
        assertFalse(DeviceStateUtils.isUahFirmwareSupported(true, "UAH", true, null));
        assertFalse(DeviceStateUtils.isUahFirmwareSupported(true, "UAH", true, "unknown"));
    }

    @Test
    public void forgettingAHubWithDoorDevicesIsConfirmedAgainWithTheStandInsMessage() {
        // The hub's record carries firmware, ip, mac and an empty config, and the reader's uah_id
        // names hub-1.
        putDevice("hub-1", "UAH", 3, "", "\"firmware\":\"1.2.3\",\"ip\":\"10.0.0.9\",\"mac\":\"aa:bb:cc:dd:ee:ff\",\"config\":[]");
        putDevice("uda-1", "UDA", 3, "door-2", "\"uah_id\":\"hub-1\"");
        // DeviceDetailArgs goes under the mvrx:arg key, as for every detail route in these tests.
        DetailActivity screen = open(Router.build("/access/detail").with("mvrx:arg", new app.args.DeviceDetailArgs("hub-1", true)),
                DetailActivity.class);
        // The list is an Epoxy adapter. The wait is on its models rather than its views, since
        // rows beyond the visible area have no views.
        AccessScreensTest.settle(() -> ((com.airbnb.epoxy.EpoxyControllerAdapter) ((androidx.recyclerview.widget.RecyclerView)
                screen.findViewById(AccessIds.rvList)).getAdapter()).getCopyOfModels().stream()
                .anyMatch(m -> m instanceof com.ui.access.ui.device.detail.ActionItemModel));
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(AccessIds.rvList);
        java.util.List<com.airbnb.epoxy.EpoxyModel<?>> models = ((com.airbnb.epoxy.EpoxyControllerAdapter) list.getAdapter()).getCopyOfModels();
        // Keeps the index of the last ActionItemModel and stays -1 if there is none. For models
        // [header, action, text, action] it ends at 3.
        int last = -1;  // the last action row: forget
        for (int i = 0; i < models.size(); i++) {
            last = models.get(i) instanceof com.ui.access.ui.device.detail.ActionItemModel ? i : last;
        }
        // Scrolling plus an explicit measure and layout at 1080 by 1920 makes the RecyclerView
        // bind that row; without a layout pass findViewHolderForAdapterPosition has nothing to
        // return.
        list.scrollToPosition(last);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View forget = list.findViewHolderForAdapterPosition(last).itemView;
        assertTrue(AccessScreensTest.texts(forget), AccessScreensTest.texts(forget).contains(screen.getString(StringResourceIds.uum_forget_device)));
        // The first dialog only asks. After its positive button, a second dialog carries the
        // server's message while the hub is still stored.
        forget.performClick();
        AccessScreensTest.settle(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AccessScreensTest.settle(() -> dialogText().contains("Its door devices are removed with the hub"));
        // The hub is still in the store, so the first confirmation deleted nothing.
        assertNotNull(standIn.server().store().find("devices", "hub-1"));
        assertTrue(dialogText(), dialogText().contains("Its door devices are removed with the hub"));

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Only the second positive button removes the hub, and the screen finishes once it is
        // gone.
        AccessScreensTest.settle(() -> standIn.server().store().find("devices", "hub-1") == null && screen.isFinishing());
        assertNull(standIn.server().store().find("devices", "hub-1"));
        assertTrue(screen.isFinishing());
    }
}
