/*
 * Drives the access screens end to end under Robolectric against the StandInRule server, and holds
 * the helpers the other access test classes reuse. Each test seeds the server's store, opens a
 * screen by router path from a bare caller activity and builds the started activity from the
 * intent it fired. It then checks both the screen and the store. The main looper is paused, so
 * posted work runs only when settle idles it; every wait is a settle with a condition, and every
 * assertion follows that wait. Text is found through texts, a depth-first join of all TextView
 * texts, or through Screens.shown after a layout pass.
 */
package com.ui.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import androidx.fragment.app.FragmentActivity;

import com.classic.common.MultipleStatusView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.privovio.basebusiness.App;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.account.ImmutableLoginParams;
import com.privovio.data.models.account.LoginParams;
import com.privovio.data.models.account.UserInfo;
import com.privovio.data.models.notification.message.payload.RemoteCallPayload;
import com.privovio.data.models.notification.DeviceLocation;
import com.ui.access.ui.dashboard.DashboardActivity;
import com.ui.access.ui.device.detail.DetailActivity;
import com.ui.access.ui.devices.DevicesActivity;
import com.ui.access.ui.device.setup.DASetupActivity;
import com.ui.access.ui.device.uah.door.UAHDoorSelectionActivity;
import com.ui.access.ui.device.uah.location.UAHLocationActivity;
import com.ui.access.ui.device.uah.wiring.WiringActivity;
import com.ui.access.ui.remotecall.RemoteCallDialogActivity;
import com.ui.access.ui.remoteview.RemoteViewActivity;
import com.ui.access.ui.remoteview.twilio.RemoteView2Activity;
import com.ui.access.ui.devices.unconfigured.DaUnconfiguredActivity;
import com.ui.access.ui.remotecall.RemoteCallActivity;
import com.ui.access.ui.remotecall.twilio.RemoteCall2Activity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


import app.core.router.Router;
import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import stubs.backend.StandInRule;

/**
 * Access screens opened from the program's start through the router, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class AccessScreensTest {

    /**
     * Package-visible so the other access test classes build the same rule and sign in with the
     * same pair.
     */
    static final String EMAIL = "ann@example.com";
    static final String PASSWORD = "Right-pass-1";

    /**
     * Starts the server for each test. Tests seed its store and read it back, and one reads its
     * request log.
     */
    @Rule
    public final StandInRule standIn = new StandInRule(EMAIL + ":" + PASSWORD, "acme");

    /**
     * Login service declared locally. retrofitManager builds it, so the request goes through the
     * app's configured client, with the header exactly as written.
     */
    public interface SignInCalls {
        @POST("eot/api/account/login")
        @Headers({"host_fix:base_host"})
        Observable<JsonResult<UserInfo>> login(@Body LoginParams params);
    }

    @Before
    public void signIn() {
        signInAndGrant();
    }

    /**
     * Static so the other test classes can call it from their own setup. blockingFirst waits for
     * the login answer, and a failure stops the test with the server's message. The user info then
     * goes to the session manager. Camera, audio recording and external storage writes are granted
     * to the application, so permission checks in the call and view screens find them granted.
     */
    static void signInAndGrant() {
        LoginParams params = ImmutableLoginParams.builder()
                .username(EMAIL).password(PASSWORD).second_domain("acme").build();
        JsonResult<UserInfo> result = App.getComponent(RuntimeEnvironment.getApplication()).retrofitManager()
                .getService(SignInCalls.class).login(params).blockingFirst();
        assertTrue("sign-in refused: " + result.msg, result.isSuccess());
        App.getComponent(RuntimeEnvironment.getApplication()).sessionManager().handleLogin(result.data);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * A bare activity used only to call navigate on; its shadow keeps the intents the router
     * starts.
     */
    static FragmentActivity caller() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /**
     * About one second per call: twenty rounds of running all due main-looper work, each followed
     * by a 50 ms sleep. The sleep gives background threads, such as network calls, time to post
     * their results for the next round.
     */
    static void settle() {
        for (int i = 0; i < 20; i++) {
            // Needed because the looper is paused: posted tasks run only here.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Restores the interrupt flag instead of dropping it; the loop carries on.
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Settles until the stand-in's answer has brought what until checks (up to 20 s), not a fixed time that a loaded machine outlasts. */
    static void settle(java.util.function.BooleanSupplier until) {
        // The deadline is 20 s of wall time. The do-while runs at least one settle even when the
        // condition already holds.
        long end = System.currentTimeMillis() + 20_000;
        // Returns silently when time runs out; the caller's assertion after it reports the
        // failure.
        do settle(); while (!until.getAsBoolean() && System.currentTimeMillis() < end);
    }

    /**
     * Peeks inside the wait so nothing is consumed until an intent exists, then pops it, so each
     * call takes one intent off the activity's started list. Fails when nothing started or when
     * the class differs.
     */
    static Intent started(Activity from, Class<?> expected) {
        settle(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started for " + expected.getSimpleName(), started);
        assertEquals(expected.getName(), started.getComponent().getClassName());
        return started;
    }

    /**
     * A call payload for dev-1 at door-1 under ctl-1 with request req-1. Only the channel varies,
     * AG-1 or TW-1 in the tests. The door and floor names here are what the call screens are
     * expected to show.
     */
    private static RemoteCallPayload payload(String channel) {
        return new Gson().fromJson("{\"device_name\":\"Front reader\",\"device_id\":\"dev-1\",\"controller_id\":\"ctl-1\","
                + "\"agora_channel\":\"" + channel + "\",\"in_or_out\":\"in\",\"request_id\":\"req-1\","
                + "\"location\":{\"door_id\":\"door-1\",\"door_name\":\"Main entrance\",\"floor_id\":\"f1\",\"floor_name\":\"1F\","
                + "\"building_id\":\"b1\",\"building_name\":\"HQ\"}}", RemoteCallPayload.class);
    }

    /** The call result the stand-in got: "device_id/location_id/response" of its body. */
    private String recordedCallAnswer() {
        // Scans every recorded action; the first whose body has a response wins.
        for (JsonObject action : standIn.server().store().all("device_actions")) {
            // An action without a body counts as an empty body, so it is skipped rather than
            // throwing.
            JsonObject body = action.has("body") ? action.getAsJsonObject("body") : new JsonObject();
            if (body.has("response")) {
                // Example: body device_id dev-1, location_id door-1 and response accept give
                // dev-1/door-1/accept.
                return body.get("device_id").getAsString() + "/" + body.get("location_id").getAsString() + "/"
                        + body.get("response").getAsString();
            }
        }
        // Empty when nothing has been answered yet; the waits test isEmpty on this.
        return "";
    }

    /**
     * Seeds two pending site groups, each a tree of site, hub and readers, with only group-1's hub
     * placed in building b1. With b1 chosen, the waiting row on Devices must open a list of three
     * rows.
     */
    @Test
    public void unconfiguredListShowsTheHubAndDeviceTheStandInHasPendingAtTheChosenSite() {
        standIn.server().store().put("pending_devices", JsonParser.parseString("{\"unique_id\":\"group-1\",\"id\":\"group-1\","
                + "\"name\":\"Site\",\"device_type\":\"site\",\"is_configured\":false,\"found\":false,"
                + "\"device_data\":{\"device_id\":\"group-1\",\"resource_type\":\"site\",\"is_configured\":false},"
                + "\"sub_tree\":[{\"id\":\"hub-1\",\"device_type\":\"UAH\",\"is_configured\":false,\"found\":true,"
                + "\"device_data\":{\"device_id\":\"hub-1\",\"resource_type\":\"UAH\",\"is_configured\":false,\"agent_id\":\"ctl-1\"},"
                + "\"location\":{\"door_id\":\"door-1\",\"door_name\":\"Main entrance\",\"floor_id\":\"f1\",\"floor_name\":\"1F\","
                + "\"building_id\":\"b1\",\"building_name\":\"HQ\"},"
                + "\"sub_tree\":[{\"id\":\"uda-1\",\"device_type\":\"UDA\",\"is_configured\":false,\"found\":true,"
                + "\"device_data\":{\"device_id\":\"uda-1\",\"resource_type\":\"UDA\",\"is_configured\":false,\"agent_id\":\"ctl-1\"}}]}]}")
                .getAsJsonObject());
        // another site's hub waiting at its dock, which the chosen site's list leaves out
        standIn.server().store().put("pending_devices", JsonParser.parseString("{\"unique_id\":\"group-2\",\"id\":\"group-2\","
                + "\"name\":\"Depot\",\"device_type\":\"site\",\"is_configured\":false,\"found\":false,"
                + "\"device_data\":{\"device_id\":\"group-2\",\"resource_type\":\"site\",\"is_configured\":false},"
                + "\"sub_tree\":[{\"id\":\"hub-9\",\"device_type\":\"UAH\",\"is_configured\":false,\"found\":true,"
                + "\"device_data\":{\"device_id\":\"hub-9\",\"name\":\"Dock hub\",\"resource_type\":\"UAH\",\"is_configured\":false},"
                + "\"location\":{\"door_id\":\"door-9\",\"door_name\":\"Dock\",\"floor_id\":\"f9\",\"floor_name\":\"G\","
                + "\"building_id\":\"b2\",\"building_name\":\"Depot\"}}]}").getAsJsonObject());
        // Chooses b1, the building of group-1's hub; the test expects the list to be limited to
        // it.
        App.getComponent(RuntimeEnvironment.getApplication()).locationPreferences().setCheckedBuilding("b1", "HQ", "Europe/Berlin", 0);
        // the Devices screen's "Devices waiting to be set up", touched, opens the chosen site's list
        FragmentActivity caller = caller();
        Router.build("/access/devices").navigate(caller);
        DevicesActivity from = Robolectric.buildActivity(DevicesActivity.class, started(caller, DevicesActivity.class)).setup().get();
        View devices = from.getWindow().getDecorView();
        // The row may appear after the first layout, so shownAfterLayOut lays the window out on
        // every poll.
        settle(() -> shownAfterLayOut(devices, "Devices waiting to be set up"));
        com.ui.uid.manager.Screens.touch(com.ui.uid.manager.Screens.shown(devices, "Devices waiting to be set up"));
        // The list screen is started by the Devices screen, not by the caller, so started is asked
        // about from.
        DaUnconfiguredActivity screen = Robolectric.buildActivity(DaUnconfiguredActivity.class,
                started(from, DaUnconfiguredActivity.class)).setup().get();
        // Three rows are a location header, hub-1 and uda-1; hub-9 of the other site must not add
        // a fourth.
        settle(() -> ((androidx.recyclerview.widget.RecyclerView) screen.findViewById(AccessIds.rvList)).getAdapter().getItemCount() == 3);
        MultipleStatusView status = screen.findViewById(AccessIds.statusView);
        assertEquals(MultipleStatusView.STATUS_CONTENT, status.getViewStatus());
        // the location header, the hub and its device; not the other site's hub
        assertEquals(3, ((androidx.recyclerview.widget.RecyclerView) screen.findViewById(AccessIds.rvList)).getAdapter().getItemCount());
        String shown = texts(screen.findViewById(AccessIds.rvList));
        // The header reads door name then floor name, both taken from hub-1's location.
        assertTrue(shown, shown.contains("Main entrance, 1F") && !shown.contains("Dock"));
    }

    /**
     * With nothing stored as pending, the status view must reach its empty state rather than stay
     * loading.
     */
    @Test
    public void unconfiguredListIsEmptyWhenNothingIsPending() {
        FragmentActivity from = caller();
        Router.build("/access/unconfigured/list").navigate(from);
        DaUnconfiguredActivity screen = Robolectric.buildActivity(DaUnconfiguredActivity.class,
                started(from, DaUnconfiguredActivity.class)).setup().get();
        settle(() -> ((MultipleStatusView) screen.findViewById(AccessIds.statusView)).getViewStatus() == MultipleStatusView.STATUS_EMPTY);
        assertEquals(MultipleStatusView.STATUS_EMPTY, ((MultipleStatusView) screen.findViewById(AccessIds.statusView)).getViewStatus());
    }

    @Test
    public void agoraCallShowsTheDoorAndTheAnswerReachesTheStandIn() {
        FragmentActivity from = caller();
        // The payload goes in under the payload key that the call route reads.
        Router.build("/access/remote_call/content").with("payload", payload("AG-1")).navigate(from);
        RemoteCallActivity screen = Robolectric.buildActivity(RemoteCallActivity.class,
                started(from, RemoteCallActivity.class)).setup().get();
        // Connected means one video view in rlRemote and the action bar visible; both must hold
        // before the checks.
        settle(() -> ((android.view.ViewGroup) screen.findViewById(AccessIds.rlRemote)).getChildCount() == 1
                && screen.findViewById(AccessIds.layoutActions).getVisibility() == View.VISIBLE);
        assertEquals("Main entrance", ((TextView) screen.findViewById(AccessIds.tvDoorName)).getText().toString());
        // joined AG-1 with the token the stand-in issued for it: the door's video is shown, the call connected
        assertEquals(View.GONE, screen.findViewById(AccessIds.llConnecting).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(AccessIds.layoutActions).getVisibility());
        assertEquals(1, ((android.view.ViewGroup) screen.findViewById(AccessIds.rlRemote)).getChildCount());

        // Unlock answers the call, and the server records that answer with response accept.
        screen.findViewById(AccessIds.llBtUnlock).performClick();
        settle(() -> !recordedCallAnswer().isEmpty() && screen.findViewById(AccessIds.llAccepted).getVisibility() == View.VISIBLE);
        // dev-1 and door-1 come from the payload, accept from the answer.
        assertEquals("dev-1/door-1/accept", recordedCallAnswer());
        assertEquals(View.VISIBLE, screen.findViewById(AccessIds.llAccepted).getVisibility());
    }

    @Test
    public void twilioCallJoinsTheDoorsRoomAndDeclines() {
        FragmentActivity from = caller();
        Router.build("/access/remote_call2/content").with("payload", payload("TW-1")).navigate(from);
        RemoteCall2Activity screen = Robolectric.buildActivity(RemoteCall2Activity.class,
                started(from, RemoteCall2Activity.class)).setup().get();
        // Decline is pressed at once, without waiting for the room; the answer recorded is denied.
        screen.findViewById(AccessIds.llBtDecline).performClick();
        settle(() -> !recordedCallAnswer().isEmpty() && screen.findViewById(AccessIds.llDeclined).getVisibility() == View.VISIBLE);
        assertEquals("dev-1/door-1/denied", recordedCallAnswer());
        assertEquals(View.VISIBLE, screen.findViewById(AccessIds.llDeclined).getVisibility());

        // the room TW-1 was joined with the door in it: the 30 s connect timeout does not close the screen
        ShadowLooper.idleMainLooper(31, java.util.concurrent.TimeUnit.SECONDS);
        // The 31 s clock advance above ran every task due in that span, so a close scheduled at 30
        // s would already have finished the screen.
        assertTrue(!screen.isFinishing());
    }

    @Test
    public void bothCallScreensTellTheUserWhenTheAcceptCannotBeSent() {
        // Opens both call screens from one caller and lets their setup requests finish. It then
        // stops the server, so each unlock can only fail.
        FragmentActivity from = caller();
        Router.build("/access/remote_call/content").with("payload", payload("AG-1")).navigate(from);
        RemoteCallActivity agora = Robolectric.buildActivity(RemoteCallActivity.class,
                started(from, RemoteCallActivity.class)).setup().get();
        // The first screen is connected before the second opens.
        settle(() -> agora.findViewById(AccessIds.layoutActions).getVisibility() == View.VISIBLE);
        Router.build("/access/remote_call2/content").with("payload", payload("TW-1")).navigate(from);
        RemoteCall2Activity twilio = Robolectric.buildActivity(RemoteCall2Activity.class,
                started(from, RemoteCall2Activity.class)).setup().get();
        // both rooms' tokens are in, then the network goes
        settle(() -> standIn.server().requestLog().stream().anyMatch(r -> r.contains("twillo_tokens")));
        settle();
        // From here on every request fails to connect.
        standIn.server().stop();
        com.ui.uid.manager.Screens.touch(agora.findViewById(AccessIds.llBtUnlock));
        // Toast counts add up within a test, so the first failure is count 1 and the second is
        // count 2.
        settle(() -> ShadowToast.shownToastCount() == 1);
        assertEquals(agora.getString(StringResourceIds.uum_no_network), ShadowToast.getTextOfLatestToast());
        com.ui.uid.manager.Screens.touch(twilio.findViewById(AccessIds.llBtUnlock));
        settle(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(twilio.getString(StringResourceIds.uum_no_network), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Same record shape as in AccessMoreScreensTest: an empty door leaves location_name empty. The
     * tests expect status 3 after adoption and 2 before it.
     */
    private void putDevice(String id, String type, String name, int status, String door) {
        JsonObject d = new JsonObject();
        d.addProperty("unique_id", id);
        d.addProperty("name", name);
        d.addProperty("device_type", type);
        d.addProperty("controller_id", "ctl-1");
        d.addProperty("device_status", status);
        d.addProperty("location_id", door);
        d.addProperty("location_name", door.isEmpty() ? "" : "Side entrance");
        standIn.server().store().put("devices", d);
    }

    @Test
    public void setupOpensThroughItsInterceptorAndAdoptsTheFoundDoorDevice() {
        // Seeds the building, floor and door chain above door-2, so setup can show the reader's
        // full place.
        putDevice("hub-1", "UAH", "Hub", 3, "");
        putDevice("uda-1", "UDA", "Side reader", 2, "door-2");
        putLocation("b1", "building", "HQ", null);
        putLocation("f1", "floor", "1F", "b1");
        putLocation("door-2", "door", "Side entrance", "f1");
        DASetupActivity screen = openSetupOfUda1();
        assertEquals("Side reader", ((TextView) screen.findViewById(R.id.tvDeviceName)).getText().toString());
        // the door with its floor and site
        com.ui.uid.manager.Screens.layOut(screen.getWindow().getDecorView());
        // The place line joins door, floor and building names by following each location's up_id:
        // door-2 to f1 to b1 gives Side entrance, 1F, HQ.
        assertNotNull(com.ui.uid.manager.Screens.shown(screen.getWindow().getDecorView(), "Side entrance, 1F, HQ"));

        screen.findViewById(AccessIds.btNext).performClick();
        // Next on a reader at status 2 must raise it to 3 in the store.
        settle(() -> standIn.server().store().find("devices", "uda-1").get("device_status").getAsInt() == 3);
        assertEquals(3, standIn.server().store().find("devices", "uda-1").get("device_status").getAsInt());
    }

    /**
     * Both readers use controller ctl-1. uda-2, already at status 3, is the one the screen must
     * show and configure, even though setup was opened for uda-1.
     */
    @Test
    public void nextOnAnAdoptedDoorDeviceConfiguresIt() {
        putDevice("hub-1", "UAH", "Hub", 3, "");
        putDevice("uda-1", "UDA", "Side reader", 2, "door-2");
        putDevice("uda-2", "UDA", "Back reader", 3, "door-3");
        DASetupActivity screen = openSetupOfUda1();
        // the adopted door device comes first, with its settings
        assertEquals("Back reader", ((TextView) screen.findViewById(R.id.tvDeviceName)).getText().toString());
        android.widget.CompoundButton entry = screen.findViewById(R.id.swDoorEntry);
        // One click flips the switch from whatever state the screen set; the expected value is
        // taken from the switch's state afterwards, not assumed.
        entry.performClick();
        screen.findViewById(AccessIds.btNext).performClick();
        // Waits for the config array that setup writes into uda-2's record.
        settle(() -> standIn.server().store().find("devices", "uda-2").has("config"));
        JsonObject device = standIn.server().store().find("devices", "uda-2");
        assertTrue(device.toString(), device.has("config"));
        String entryMethod = null;
        // The config is a list of key and value objects; if door_entry_method appears more than
        // once, the last one wins.
        for (com.google.gson.JsonElement item : device.getAsJsonArray("config")) {
            if ("door_entry_method".equals(item.getAsJsonObject().get("key").getAsString())) {
                entryMethod = item.getAsJsonObject().get("value").getAsString();
            }
        }
        // Checked means in and unchecked means out, so a switch left on after the click must have
        // sent in.
        assertEquals(entry.isChecked() ? "in" : "out", entryMethod);
    }

    /**
     * up is null only for a building, which has no parent. Every location gets the same timezone.
     */
    private void putLocation(String id, String level, String name, String up) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("level", level);
        o.addProperty("name", name);
        if (up != null) {
            o.addProperty("up_id", up);
        }
        o.addProperty("timezone", "Europe/Berlin");
        standIn.server().store().put("locations", o);
    }

    /**
     * Depth-first join of every TextView's text in child order, each followed by a bar. A row with
     * Main entrance, 1F above Hub yields Main entrance, 1F|Hub|, which the devices tests search
     * for. Views that are neither TextView nor ViewGroup add nothing.
     */
    static String texts(View v) {
        StringBuilder out = new StringBuilder();
        // RecyclerViews are re-measured and laid out at 1080 by 20000 px before being read, which
        // changes their layout as a side effect; rows beyond 20000 px stay unbound.
        if (v instanceof androidx.recyclerview.widget.RecyclerView) {
            // lay every row out, not only those of the window's height
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, 1080, 20000);
        }
        // The check is instanceof, so TextView subclasses such as buttons are included too.
        if (v instanceof TextView) {
            out.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                out.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
            }
        }
        return out.toString();
    }

    @Test
    public void doorSelectionShowsTheDoorsOfTheFloor() {
        // Seeds floor f1 with one door and hands the door screen that floor through
        // EXTRA_LOCATION. The door must be listed, and the status view must show content.
        putLocation("b1", "building", "HQ", null);
        putLocation("f1", "floor", "1F", "b1");
        putLocation("d1", "door", "Main entrance", "f1");
        DeviceLocation floor = new DeviceLocation();
        floor.floorId = "f1";
        floor.floorName = "1F";
        floor.buildingId = "b1";
        floor.buildingName = "HQ";
        FragmentActivity from = caller();
        Router.build("/uah/setup/door_selection").with("EXTRA_LOCATION", floor).navigate(from);
        UAHDoorSelectionActivity screen = Robolectric.buildActivity(UAHDoorSelectionActivity.class,
                started(from, UAHDoorSelectionActivity.class)).setup().get();
        settle(() -> texts(screen.findViewById(AccessIds.rvList)).contains("Main entrance"));
        assertEquals(MultipleStatusView.STATUS_CONTENT, ((MultipleStatusView) screen.findViewById(AccessIds.statusView)).getViewStatus());
        assertTrue(texts(screen.findViewById(AccessIds.rvList)), texts(screen.findViewById(AccessIds.rvList)).contains("Main entrance"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the wire view's pictures drawn
    public void wiringShowsTheHubsNameAndTheWiresTheStandInHoldsForIt() throws Exception {
        putDevice("hub-1", "UAH", "Hub", 3, "");
        standIn.server().store().update("devices", "hub-1", JsonParser.parseString("{\"wire_state\":{\"entities\":["
                + "{\"name\":\"12v-pos\",\"state\":true},{\"name\":\"12v-neg\",\"state\":false}]}}").getAsJsonObject());
        FragmentActivity from = caller();
        Router.build("/da/uah/wiring").with("EXTRA_DEVICE_ID", "hub-1").with("EXTRA_DEVICE_NAME", "Hub")
                .with("EXTRA_CONTROLLER_ID", "ctl-1").navigate(from);
        WiringActivity screen = Robolectric.buildActivity(WiringActivity.class,
                started(from, WiringActivity.class)).setup().get();
        settle(() -> screen.findViewById(AccessIds.viewMask).getVisibility() == View.GONE);
        assertEquals(screen.getString(StringResourceIds.uum_uah_wiring, "Hub"),
                ((TextView) screen.findViewById(AccessIds.tvName)).getText().toString());
        // the stand-in answered the hub's wires: the mask is off and the wire view holds them
        assertEquals(View.GONE, screen.findViewById(AccessIds.viewMask).getVisibility());
        // The wire view's config list is private, so reflection reads it; the field name must
        // match WireView's.
        java.lang.reflect.Field configs = com.ui.access.ui.base.widget.WireView.class.getDeclaredField("configs");
        configs.setAccessible(true);
        List<com.privovio.data.models.device.DeviceConfig> wires =
                (List<com.privovio.data.models.device.DeviceConfig>) configs.get(screen.findViewById(AccessIds.wireView));
        // Each entity becomes wiring_state_ plus its name, and its boolean becomes on or off. For
        // example, 12v-pos true gives wiring_state_12v-pos=on, in the stored order.
        assertEquals("[wiring_state_12v-pos=on, wiring_state_12v-neg=off]",
                wires.stream().map(c -> c.getKey() + "=" + c.getValue()).collect(java.util.stream.Collectors.toList()).toString());
        // it draws its decoded pictures: the terminal block over its white
        View wireView = screen.findViewById(AccessIds.wireView);
        // Layout gives the wire view a size, since drawn needs a non-zero width and height.
        com.ui.uid.manager.Screens.layOut(screen.getWindow().getDecorView());
        assertNotEquals(android.graphics.Color.WHITE, drawn(wireView).getPixel(wireView.getWidth() / 2, wireView.getHeight() / 2));
    }

    /**
     * Draws the view onto a fresh ARGB_8888 bitmap of its own size. The view must be laid out
     * first, since createBitmap rejects a zero size.
     */
    private static android.graphics.Bitmap drawn(View view) {
        android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(drawn));
        return drawn;
    }

    /**
     * The call dialog activity shows a dialog for the payload's door. Pressing View must send
     * request id req-1 to the server, open the call screen and finish.
     */
    @Test
    public void callDialogShowsTheCallingDoorAndViewOpensTheCall() {
        FragmentActivity from = caller();
        Router.build("/da/remote_call").with("payload", payload("AG-1")).navigate(from);
        RemoteCallDialogActivity screen = Robolectric.buildActivity(RemoteCallDialogActivity.class,
                started(from, RemoteCallDialogActivity.class)).setup().get();
        // The dialog shows only after the screen's own setup, so the test waits for it.
        settle(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // Only the start is checked; whatever follows the door name is not.
        assertTrue(((TextView) dialog.findViewById(AccessIds.tvLocation)).getText().toString().startsWith("Main entrance"));
        assertEquals(screen.getString(R.string.access_remote_call_ignore), ((TextView) dialog.findViewById(AccessIds.tvIgnore)).getText().toString());
        assertEquals(screen.getString(R.string.access_remote_call_view), ((TextView) dialog.findViewById(AccessIds.tvView)).getText().toString());

        dialog.findViewById(AccessIds.tvView).performClick();
        // Both the recorded action with req-1 and the started call screen must exist before the
        // checks.
        settle(() -> standIn.server().store().all("device_actions").toString().contains("req-1")
                && shadowOf(screen).peekNextStartedActivity() != null);
        assertTrue(standIn.server().store().all("device_actions").toString().contains("req-1"));
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertNotNull("the call screen was not opened", call);
        assertEquals(RemoteCallActivity.class.getName(), call.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    /**
     * Opens dev-1's detail and renames it through the input screen, whose result is handed back by
     * hand, then waits for the stored name to change.
     */
    @Test
    public void detailShowsTheStandInDeviceAndRenamesItFromItsName() {
        putReaderDev1("nfc", "yes");
        FragmentActivity from = caller();
        Router.build("/access/detail").with("mvrx:arg", new app.args.DeviceDetailArgs("dev-1", true)).navigate(from);
        DetailActivity screen = Robolectric.buildActivity(DetailActivity.class, started(from, DetailActivity.class)).setup().get();
        // tvName lives inside a list row, so it is searched for under rvList; null means the row
        // is not bound yet.
        settle(() -> ((View) screen.findViewById(AccessIds.rvList)).findViewById(AccessIds.tvName) != null);
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(AccessIds.rvList);
        TextView name = list.findViewById(AccessIds.tvName);
        assertNotNull(texts(list), name);
        assertEquals("Front reader", name.getText().toString());

        list.findViewById(AccessIds.clName).performClick();
        settle(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent input = shadowOf(screen).getNextStartedActivity();
        assertNotNull("renaming did not open the input", input);
        assertEquals("com.privovio.basebusiness.ui.InputContentActivity", input.getComponent().getClassName());
        // The input screen itself never runs here; receiveResult delivers RESULT_OK with
        // EXTRA_CONTENT as if it had finished.
        shadowOf(screen).receiveResult(input, Activity.RESULT_OK, new Intent().putExtra("EXTRA_CONTENT", "Back reader"));
        settle(() -> "Back reader".equals(standIn.server().store().find("devices", "dev-1").get("name").getAsString()));
        assertEquals("Back reader", standIn.server().store().find("devices", "dev-1").get("name").getAsString());
    }

    /**
     * The stored value in shows as Entry. Choosing Exit stores out, and a fresh detail screen must
     * read it back as Exit.
     */
    @Test
    public void exitChosenForAReaderIsStillExitWhenItsDetailOpensAgain() {
        putReaderDev1("door_entry_method", "in");
        View window = openedDetailOfDev1("Entry");
        com.ui.uid.manager.Screens.touch(com.ui.uid.manager.Screens.shown(window, "Entry"));
        // The choice sheet is a dialog, so the wait needs both the dialog and its Exit text after
        // layout.
        settle(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && shownAfterLayOut(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Exit"));
        View sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        com.ui.uid.manager.Screens.touch(com.ui.uid.manager.Screens.shown(sheet, "Exit"));
        // The stored record must hold the quoted value out before the detail is reopened.
        settle(() -> standIn.server().store().find("devices", "dev-1").toString().contains("\"out\""));
        // openedDetailOfDev1 already fails unless Exit shows; the outer check repeats this on the
        // returned window.
        assertNotNull("Exit after opening the detail again", com.ui.uid.manager.Screens.shown(openedDetailOfDev1("Exit"), "Exit"));
    }

    @Test
    public void aHubsHoldTimeDraggedToFifteenSecondsIsStillFifteenWhenItsDetailOpensAgain() {
        // A hub record with hold_relay_seconds 5, which the detail shows as 5 seconds.
        standIn.server().store().put("devices", JsonParser.parseString("{\"unique_id\":\"dev-1\",\"name\":\"Front hub\","
                + "\"device_type\":\"UAH\",\"resource_type\":\"UAH\",\"firmware\":\"1.2.3\",\"ip\":\"10.0.0.9\",\"mac\":\"aa:bb:cc:dd:ee:ff\","
                + "\"revision\":\"1\",\"controller_id\":\"ctl-1\",\"location_id\":\"d1\",\"is_online\":true,"
                + "\"config\":[{\"key\":\"hold_relay_seconds\",\"value\":\"5\"}]}").getAsJsonObject());
        com.ui.uid.manager.Screens.touch(com.ui.uid.manager.Screens.shown(openedDetailOfDev1("5 seconds"), "5 seconds"));
        settle(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The dialog's window is laid out so that the picker has the height drawnAtMiddle and drag
        // rely on.
        com.ui.uid.manager.Screens.layOut(dialog.getWindow().getDecorView());
        View picker = dialog.findViewById(R.id.picker);
        assertEquals("5", drawnAtMiddle(picker));
        // a finger moved up by two of its three rows brings 10, then 15 to the middle
        com.ui.uid.manager.Screens.drag(picker, picker.getWidth() / 2f, 0, -picker.getHeight() * 2 / 3f);
        assertEquals("15", drawnAtMiddle(picker));
        // The positive button saves the value the picker shows.
        com.ui.uid.manager.Screens.touch(dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        // The store must hold the quoted 15 before the detail opens again, and openedShowing then
        // fails unless 15 seconds is shown.
        settle(() -> standIn.server().store().find("devices", "dev-1").toString().contains("\"15\""));
        openedDetailOfDev1("15 seconds");
    }

    /**
     * Per the test's name, 3 is not one of the picker's choices; the picker must then open at 1.
     */
    @Test
    public void aHubsHoldTimeOutsideThePickersChoicesOpensThePickerAtItsFirst() {
        standIn.server().store().put("devices", JsonParser.parseString("{\"unique_id\":\"dev-1\",\"name\":\"Front hub\","
                + "\"device_type\":\"UAH\",\"resource_type\":\"UAH\",\"firmware\":\"1.2.3\",\"ip\":\"10.0.0.9\",\"mac\":\"aa:bb:cc:dd:ee:ff\","
                + "\"revision\":\"1\",\"controller_id\":\"ctl-1\",\"location_id\":\"d1\",\"is_online\":true,"
                + "\"config\":[{\"key\":\"hold_relay_seconds\",\"value\":\"3\"}]}").getAsJsonObject());
        com.ui.uid.manager.Screens.touch(com.ui.uid.manager.Screens.shown(openedDetailOfDev1("3 seconds"), "3 seconds"));
        settle(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        com.ui.uid.manager.Screens.layOut(dialog.getWindow().getDecorView());
        assertEquals("1", drawnAtMiddle(dialog.findViewById(R.id.picker)));
    }

    /** The text the view draws nearest its middle height, read from a canvas it is drawn on. */
    private static String drawnAtMiddle(View view) {
        // One-element arrays let the anonymous canvas write back its best match.
        String[] middle = {null};
        float[] off = {Float.MAX_VALUE};
        // Only drawText(String, float, float, Paint) is overridden, and it does not call super, so
        // nothing is painted and text sent through other overloads is not seen. Example: with
        // height 300 and texts at y 60, 160 and 260, the middle is 150 and the offsets are 90, 10
        // and 110, so the text at 160 is kept.
        view.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, android.graphics.Paint paint) {
                if (Math.abs(y - view.getHeight() / 2f) < off[0]) {
                    off[0] = Math.abs(y - view.getHeight() / 2f);
                    middle[0] = text;
                }
            }
        });
        // null when the view draws no text through that overload.
        return middle[0];
    }

    /** The stand-in's reader dev-1 at door d1, online, with one config item. */
    private void putReaderDev1(String key, String value) {
        // The name Front reader and the place d1 are what the detail and rename checks expect.
        standIn.server().store().put("devices", JsonParser.parseString("{\"unique_id\":\"dev-1\",\"name\":\"Front reader\","
                + "\"device_type\":\"UDA\",\"resource_type\":\"UDA\",\"firmware\":\"1.2.3\",\"ip\":\"10.0.0.9\","
                + "\"mac\":\"aa:bb:cc:dd:ee:ff\",\"revision\":\"1\",\"controller_id\":\"ctl-1\",\"location_id\":\"d1\","
                + "\"is_online\":true,\"config\":[{\"key\":\"" + key + "\",\"value\":\"" + value + "\"}]}").getAsJsonObject());
    }

    /** The window of /access/detail for dev-1, laid out at a phone's size once it shows text. */
    private static View openedDetailOfDev1(String text) {
        return openedShowing(Router.build("/access/detail").with("mvrx:arg", new app.args.DeviceDetailArgs("dev-1", true)),
                DetailActivity.class, text);
    }

    /** The window of the screen request opens, laid out at a phone's size once it shows text (which it must). */
    private static View openedShowing(app.core.router.RouteRequest request, Class<? extends Activity> screen, String text) {
        // Fresh caller per screen, so started finds only this screen's intent.
        FragmentActivity from = caller();
        request.navigate(from);
        View window = Robolectric.buildActivity(screen, started(from, screen)).setup().get().getWindow().getDecorView();
        settle(() -> shownAfterLayOut(window, text));
        // settle never fails on its own, so this check turns a timeout into an error listing every
        // text in the window.
        if (!shownAfterLayOut(window, text)) throw new AssertionError(text + " not shown: " + texts(window));
        return window;
    }

    /**
     * Returns the first action whose JSON text contains both dev-1 and d1, or an empty string when
     * there is none. It is a substring match, so any field holding those values counts.
     */
    private String recordedDoorOpen() {
        for (JsonObject action : standIn.server().store().all("device_actions")) {
            if (action.toString().contains("dev-1") && action.toString().contains("d1")) {
                return action.toString();
            }
        }
        return "";
    }

    /**
     * Extras the remote view screens read: the device dev-1, and its door d1, whose full_name Main
     * entrance, 1F appears on tvLocation. A pair of true flags goes under the last key.
     */
    static void withViewExtras(app.core.router.RouteRequest request) {
        request.with("EXTRA_DEVICE", new Gson().fromJson("{\"unique_id\":\"dev-1\",\"name\":\"Front reader\",\"device_type\":\"UDA\","
                + "\"controller_id\":\"ctl-1\",\"location_id\":\"d1\"}", com.privovio.data.models.device.DeviceInfo.class));
        request.with("EXTRA_DOOR", new Gson().fromJson("{\"id\":\"d1\",\"name\":\"Main entrance\",\"floor_id\":\"f1\","
                + "\"full_name\":\"Main entrance, 1F\"}", com.privovio.data.models.da.Door.class));
        request.with("EXTRA_REMOTE_UNLOCK_PERIMISION", new app.args.ParcelablePair<>(true, true));
    }

    /**
     * Opens the first remote view route and checks that it connects and shows the door's full
     * name. Opening the door must then record an action naming dev-1 and d1.
     */
    @Test
    public void agoraViewShowsTheDoorAndOpensItThroughTheStandIn() {
        FragmentActivity from = caller();
        app.core.router.RouteRequest request = Router.build("/access/remote_view");
        withViewExtras(request);
        request.navigate(from);
        RemoteViewActivity screen = Robolectric.buildActivity(RemoteViewActivity.class, started(from, RemoteViewActivity.class)).setup().get();
        // One video view in the container and a visible open button together mean connected.
        settle(() -> ((android.view.ViewGroup) screen.findViewById(AccessIds.container)).getChildCount() == 1
                && screen.findViewById(AccessIds.btOpen).getVisibility() == View.VISIBLE);
        assertEquals("Main entrance, 1F", ((TextView) screen.findViewById(AccessIds.tvLocation)).getText().toString());
        // joined the channel it asked the stand-in for, with the token issued for it: the door's video is shown
        assertEquals(1, ((android.view.ViewGroup) screen.findViewById(AccessIds.container)).getChildCount());
        assertEquals(View.GONE, screen.findViewById(AccessIds.llConnecting).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(AccessIds.btOpen).getVisibility());

        screen.findViewById(AccessIds.btOpen).performClick();
        settle(() -> !recordedDoorOpen().isEmpty());
        assertTrue(recordedDoorOpen(), !recordedDoorOpen().isEmpty());
    }

    /**
     * Same extras on the second view route; after opening the door, llAccept must show as well as
     * the recorded action.
     */
    @Test
    public void twilioViewOpensTheDoorAndShowsItIsOpening() {
        FragmentActivity from = caller();
        app.core.router.RouteRequest request = Router.build("/access/remote_view2");
        withViewExtras(request);
        request.navigate(from);
        RemoteView2Activity screen = Robolectric.buildActivity(RemoteView2Activity.class, started(from, RemoteView2Activity.class)).setup().get();
        settle(() -> screen.findViewById(AccessIds.llConnecting).getVisibility() == View.GONE
                && screen.findViewById(AccessIds.btOpen).getVisibility() == View.VISIBLE);
        // joined its room, the door in it: connected
        assertEquals(View.GONE, screen.findViewById(AccessIds.llConnecting).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(AccessIds.btOpen).getVisibility());
        screen.findViewById(AccessIds.btOpen).performClick();
        settle(() -> !recordedDoorOpen().isEmpty() && screen.findViewById(AccessIds.llAccept).getVisibility() == View.VISIBLE);
        assertTrue(recordedDoorOpen(), !recordedDoorOpen().isEmpty());
        assertEquals(View.VISIBLE, screen.findViewById(AccessIds.llAccept).getVisibility());
    }

    /**
     * Both devices are already at status 3, so the route must show the all-adopted dialog and
     * start nothing.
     */
    @Test
    public void setupIsNotOpenedWhenEveryFoundDeviceIsAlreadyAdopted() {
        putDevice("hub-1", "UAH", "Hub", 3, "");
        putDevice("uda-1", "UDA", "Side reader", 3, "door-2");
        FragmentActivity from = caller();
        Router.build("/access/setup").with("EXTRA_ID", "uda-1").with("EXTRA_CONTROLLER_ID", "ctl-1")
                .with("siteId", "site-1").navigate(from);
        // the answer is in when its dialog shows
        settle(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        // null means the route never started setup.
        assertEquals(null, shadowOf(from).getNextStartedActivity());
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(texts(dialog.getWindow().getDecorView()),
                texts(dialog.getWindow().getDecorView()).contains(from.getString(StringResourceIds.devices_has_all_adopted)));
    }

    /**
     * Seeds two placed, adopted devices, two waiting ones and one update. It checks the tab
     * counts, the offline page, the refresh back to all devices and the dashboard's count.
     */
    @Test
    public void devicesListsTheStandInDevicesUnderItsTabs() {
        // a hub online at the site's main entrance, its door device offline at the side entrance
        putLocation("b1", "building", "HQ", null);
        putLocation("f1", "floor", "1F", "b1");
        putLocation("door-1", "door", "Main entrance", "f1");
        putLocation("door-2", "door", "Side entrance", "f1");
        putDevice("hub-1", "UAH", "Hub", 3, "door-1");
        putDevice("uda-1", "UDA", "Side reader", 3, "door-2");
        // a hub and a reader found, waiting to be set up (at no place yet)
        putDevice("hub-9", "UAH", "New hub", 2, "");
        putDevice("uda-9", "UDA", "New reader", 2, "");
        // b1 is the building the Devices screen is expected to list.
        App.getComponent(RuntimeEnvironment.getApplication()).locationPreferences().setCheckedBuilding("b1", "HQ", "Europe/Berlin", 0);
        // Online state is added to the records after seeding: hub-1 online, uda-1 offline under
        // hub-1.
        standIn.server().store().update("devices", "hub-1", JsonParser.parseString("{\"is_online\":true}").getAsJsonObject());
        standIn.server().store().update("devices", "uda-1", JsonParser.parseString("{\"uah_id\":\"hub-1\",\"is_online\":false}").getAsJsonObject());
        // the waiting reader names the hub: it lists under it only once it is set up
        standIn.server().store().update("devices", "uda-9", JsonParser.parseString("{\"uah_id\":\"hub-1\"}").getAsJsonObject());
        standIn.server().store().put("device_upgrades", JsonParser.parseString("{\"id\":\"up-1\","
                + "\"building\":{\"unique_id\":\"b1\",\"name\":\"HQ\"},\"devices\":[{\"firmware\":{\"device_short_name\":\"Front reader\","
                + "\"device_current_version\":\"1.2.3\",\"device_version\":{\"device_id\":\"uda-1\",\"device_type\":\"UDA\",\"version\":\"1.3.0\"}}}]}")
                .getAsJsonObject());
        FragmentActivity from = caller();
        Router.build("/access/devices").navigate(from);
        DevicesActivity screen = Robolectric.buildActivity(DevicesActivity.class, started(from, DevicesActivity.class)).setup().get();
        // Both the hub row under its place and the Updates tab title must be in before any check.
        settle(() -> texts(screen.findViewById(AccessIds.container)).contains("Main entrance, 1F|Hub|")
                && ((TextView) ((com.google.android.material.tabs.TabLayout) screen.findViewById(AccessIds.tabLayout)).getTabAt(1)
                .getCustomView().findViewById(R.id.tv_tab_title)).getText().toString().equals("Updates (1)"));
        assertEquals(MultipleStatusView.STATUS_CONTENT, ((MultipleStatusView) screen.findViewById(AccessIds.statusView)).getViewStatus());
        // the tabs read as words with their counts: the devices held, the devices to update
        com.google.android.material.tabs.TabLayout tabs = screen.findViewById(AccessIds.tabLayout);
        // All devices counts only hub-1 and uda-1; the two at status 2 are left out.
        assertEquals("All devices (2)", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tv_tab_title)).getText().toString());
        assertEquals("Updates (1)", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tv_tab_title)).getText().toString());
        String shown = texts(screen.findViewById(AccessIds.container));
        // the hub under its door and floor, its door device after it
        assertTrue(shown, shown.contains("Main entrance, 1F|Hub|") && shown.contains("Side reader") && !shown.contains("New reader"));

        // tvOffline adds a second page to the container, as child 1, listing only devices that are
        // not online.
        screen.findViewById(AccessIds.tvOffline).performClick();
        settle(() -> ((android.view.ViewGroup) screen.findViewById(AccessIds.container)).getChildCount() > 1
                && texts(((android.view.ViewGroup) screen.findViewById(AccessIds.container)).getChildAt(1)).contains("Side reader"));
        // the offline page, added after the first: only the offline door device
        View offline = ((android.view.ViewGroup) screen.findViewById(AccessIds.container)).getChildAt(1);
        shown = texts(offline);
        assertTrue(shown, offline.isShown() && shown.contains("Side reader") && !shown.contains("Hub"));
        // the reader back online, a pull to refresh finds none offline: the all-devices page shows again
        standIn.server().store().update("devices", "uda-1", JsonParser.parseString("{\"is_online\":true}").getAsJsonObject());
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) screen.findViewById(AccessIds.refreshLayout)).autoRefresh();
        // After the refresh the container's first child must be visible again and the offline page
        // hidden.
        android.view.ViewGroup pages = screen.findViewById(AccessIds.container);
        settle(() -> pages.getChildAt(0).isShown());
        assertTrue(texts(pages), pages.getChildAt(0).isShown() && !offline.isShown());
        // the site's Access dashboard counts the 2 devices its Devices screen lists, not those waiting
        View dashboard = openedShowing(Router.build("/access/dashboard"), DashboardActivity.class, screen.getString(R.string.access_dashboard_doors));
        // Waits for the count to leave 0, since an early 0 is not the answer; it is expected to
        // read 2.
        settle(() -> dashboard.findViewById(AccessIds.tvElementCount) != null
                && !"0".equals(((TextView) dashboard.findViewById(AccessIds.tvElementCount)).getText().toString()));
        assertEquals("2", ((TextView) dashboard.findViewById(AccessIds.tvElementCount)).getText().toString());
    }

    /**
     * The devices intent is taken while the server still runs. The server then stops before the
     * screen is built, so every load the screen makes fails.
     */
    @Test
    public void devicesShowsTheErrorStateWhenTheUpgradeListCannotBeHad() {
        FragmentActivity from = caller();
        Router.build("/access/devices").navigate(from);
        Intent intent = started(from, DevicesActivity.class);
        standIn.server().stop();
        DevicesActivity screen = Robolectric.buildActivity(DevicesActivity.class, intent).setup().get();
        // Waits until the upgrade fragment's view shows the app's error text.
        settle(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f.getView() != null
                && f instanceof com.ui.access.ui.devices.upgrade.DeviceUpgradeFragment
                && texts(f.getView()).contains(screen.getString(R.string.uum_status_error))));
        // the failed calls leave the loading state: the pages are there, the upgrade page shows its error
        assertEquals(MultipleStatusView.STATUS_CONTENT, ((MultipleStatusView) screen.findViewById(AccessIds.statusView)).getViewStatus());
        com.ui.access.ui.devices.upgrade.DeviceUpgradeFragment upgrades = null;
        // Keeps the last DeviceUpgradeFragment among the fragments.
        for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.ui.access.ui.devices.upgrade.DeviceUpgradeFragment) upgrades = (com.ui.access.ui.devices.upgrade.DeviceUpgradeFragment) f;
        }
        assertNotNull(upgrades);
        List<com.airbnb.epoxy.EpoxyModel<?>> shown = ((com.airbnb.epoxy.EpoxyControllerAdapter) ((androidx.recyclerview.widget.RecyclerView)
                upgrades.requireView().findViewById(AccessIds.rvList)).getAdapter()).getCopyOfModels();
        // A single ErrorStatusViewModel is the whole list, with no rows and no loading model left.
        assertEquals(1, shown.size());
        assertTrue(shown.toString(), shown.get(0) instanceof com.privovio.library.epoxy.status.ErrorStatusViewModel);
    }

    /**
     * The chosen building is site-1. hub-1 and uda-1 are expected to count and uda-9 of Depot is
     * not, which gives 2. All five card labels must appear in the list's texts, and the error text
     * must not.
     */
    @Test
    public void dashboardShowsItsCards() {
        putDevice("hub-1", "UAH", "Hub", 3, "");
        putDevice("uda-1", "UDA", "Side reader", 3, "door-2");
        // another site's device, which the chosen site's cards leave out
        putLocation("b2", "building", "Depot", null);
        putLocation("door-9", "door", "Dock", "b2");
        putDevice("uda-9", "UDA", "Dock reader", 3, "door-9");
        App.getComponent(RuntimeEnvironment.getApplication()).locationPreferences()
                .setCheckedBuilding("site-1", "Head Office", "Europe/Berlin", 0);
        FragmentActivity from = caller();
        Router.build("/access/dashboard").navigate(from);
        DashboardActivity screen = Robolectric.buildActivity(DashboardActivity.class, started(from, DashboardActivity.class)).setup().get();
        // Waits for the count to read 2, not merely for the card to exist, so an early value is
        // not taken.
        settle(() -> ((View) screen.findViewById(AccessIds.rvList)).findViewById(AccessIds.tvElementCount) != null
                && "2".equals(((TextView) ((View) screen.findViewById(AccessIds.rvList)).findViewById(AccessIds.tvElementCount)).getText().toString()));
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(AccessIds.rvList);
        String shown = texts(list);
        // the cards, not the error state: the element card counts the site's two devices
        assertTrue(shown, !shown.contains("Something went wrong"));
        TextView devices = list.findViewById(AccessIds.tvElementCount);
        assertNotNull(shown, devices);
        assertEquals(shown, "2", devices.getText().toString());
        for (int label : new int[] {R.string.access_dashboard_doors, R.string.access_dashboard_cards,
                R.string.access_dashboard_policies, R.string.access_dashboard_visitors, R.string.access_dashboard_faces}) {
            assertTrue(shown, shown.contains(screen.getString(label)));
        }
    }

    /**
     * Two buildings with one floor each; with b1 chosen, only 1F, HQ may be listed. Touching the
     * first row must finish the screen with that floor as EXTRA_LOCATION.
     */
    @Test
    public void locationSelectionListsTheStandInFloorsAndReturnsTheOneChosen() {
        putLocation("b1", "building", "HQ", null);
        putLocation("f1", "floor", "1F", "b1");
        putLocation("d1", "door", "Main entrance", "f1");
        // another site's floor, which the chosen site's list leaves out
        putLocation("b2", "building", "Depot", null);
        putLocation("f2", "floor", "2F", "b2");
        App.getComponent(RuntimeEnvironment.getApplication()).locationPreferences().setCheckedBuilding("b1", "HQ", "Europe/Berlin", 0);
        FragmentActivity from = caller();
        Router.build("/uah/setup/location_selection").navigate(from);
        UAHLocationActivity screen = Robolectric.buildActivity(UAHLocationActivity.class,
                started(from, UAHLocationActivity.class)).setup().get();
        settle(() -> texts(screen.findViewById(AccessIds.rvList)).contains("1F, HQ"));
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(AccessIds.rvList);
        assertTrue(texts(list), texts(list).contains("1F, HQ") && !texts(list).contains("2F"));

        // The first child is b1's only floor.
        list.getChildAt(0).performClick();
        settle(screen::isFinishing);
        assertTrue(screen.isFinishing());
        // The result intent is read from the shadow, because no caller receives it.
        DeviceLocation chosen = shadowOf(screen).getResultIntent().getParcelableExtra("EXTRA_LOCATION");
        assertEquals("f1", chosen.floorId);
    }

    /** /access/setup for the door device uda-1 under controller ctl-1 at site-1, settled. */
    private DASetupActivity openSetupOfUda1() {
        FragmentActivity from = caller();
        Router.build("/access/setup").with("EXTRA_ID", "uda-1").with("EXTRA_CONTROLLER_ID", "ctl-1")
                .with("siteId", "site-1").navigate(from);
        DASetupActivity screen = Robolectric.buildActivity(DASetupActivity.class,
                started(from, DASetupActivity.class)).setup().get();
        // Setup is ready once the device name is filled in.
        settle(() -> ((TextView) screen.findViewById(R.id.tvDeviceName)).getText().length() > 0);
        return screen;
    }

    /**
     * Sets up hub-1 and its two readers in one pass: floor and door are chosen on their own
     * screens, then Next runs for the hub and each reader until setup closes. All three must reach
     * status 3. The Devices screen must then show them placed with nothing waiting.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the steps' marks read as drawn
    public void aHubAndTwoReadersAreSetUpAndTheSetupCloses() {
        putLocation("b1", "building", "HQ", null);
        putLocation("f1", "floor", "1F", "b1");
        putLocation("door-1", "door", "Main entrance", "f1");
        putLocation("door-2", "door", "Side entrance", "f1");
        putLocation("door-3", "door", "Back entrance", "f1");
        putDevice("hub-1", "UAH", "Hub", 2, "");
        putDevice("uda-1", "UDA", "Side reader", 2, "door-2");
        putDevice("uda-2", "UDA", "Back reader", 2, "door-3");
        for (String reader : new String[] {"uda-1", "uda-2"}) {
            standIn.server().store().update("devices", reader, JsonParser.parseString("{\"uah_id\":\"hub-1\"}").getAsJsonObject());
        }
        // found, waiting in the stand-in's pending tree: the site's group, its hub, the hub's readers
        standIn.server().store().put("pending_devices", JsonParser.parseString("{\"unique_id\":\"group-1\",\"id\":\"group-1\","
                + "\"device_type\":\"site\",\"is_configured\":false,\"device_data\":{\"device_id\":\"group-1\"},\"sub_tree\":["
                + "{\"id\":\"hub-1\",\"device_type\":\"UAH\",\"is_configured\":false,\"device_data\":{\"device_id\":\"hub-1\"},"
                + "\"sub_tree\":[{\"id\":\"uda-1\",\"device_type\":\"UDA\",\"is_configured\":false,\"device_data\":{\"device_id\":\"uda-1\"}},"
                + "{\"id\":\"uda-2\",\"device_type\":\"UDA\",\"is_configured\":false,\"device_data\":{\"device_id\":\"uda-2\"}}]}]}")
                .getAsJsonObject());
        // Devices is opened first and must show the waiting row, with three devices in the pending
        // tree, before setup starts.
        openedShowing(Router.build("/access/devices"), DevicesActivity.class, "Devices waiting to be set up");
        FragmentActivity from = caller();
        Router.build("/access/setup").with("EXTRA_ID", "hub-1").with("EXTRA_CONTROLLER_ID", "ctl-1").with("siteId", "site-1").navigate(from);
        DASetupActivity screen = Robolectric.buildActivity(DASetupActivity.class, started(from, DASetupActivity.class)).setup().get();
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); // the hub's step shows its rows 100 ms on
        // the hub's floor and door, each picked on its own screen, then Next for the hub and each reader
        pickForSetup(screen, "Floor", UAHLocationActivity.class, "1F, HQ");
        pickForSetup(screen, "Door", UAHDoorSelectionActivity.class, "Main entrance");
        // Each Next must bring the named reader's step; null marks the last Next, after which the
        // screen must finish.
        for (String next : new String[] {"Side reader", "Back reader", null}) {
            com.ui.uid.manager.Screens.layOut(screen.getWindow().getDecorView());
            com.ui.uid.manager.Screens.touch(screen.findViewById(AccessIds.btNext));
            View root = screen.getWindow().getDecorView();
            // next is final for each turn of the loop, so the lambda can read it.
            settle(() -> next == null ? screen.isFinishing() : shownAfterLayOut(root, next));
            assertTrue(String.valueOf(next), next == null || shownAfterLayOut(root, next));
            if ("Side reader".equals(next)) {
                // the hub's step done, the side reader's under way, the back reader's to do: three marks
                View steps = screen.findViewById(AccessIds.setupView);
                // mark is 12 dp in pixels, and track is the width left between the first and last
                // mark. Example: with width 1000, no padding and mark 36, track is 964, the marks'
                // x values are 18, 500 and 982, and y is 18.
                int mark = com.ui.access.ui.device.setup.SetupView.dpToPx(screen, 12), track = steps.getWidth() - mark - steps.getPaddingStart() - steps.getPaddingEnd();
                java.util.Set<Integer> marks = new java.util.HashSet<>();
                for (int i = 0; i < 3; i++) marks.add(drawn(steps).getPixel(steps.getPaddingStart() + track * i / 2 + mark / 2, mark / 2));
                // Three different pixel colours show that the three steps are drawn differently.
                assertEquals(3, marks.size());
            }
        }
        assertTrue(screen.isFinishing());
        // Each of the three records must end at status 3.
        for (String id : new String[] {"hub-1", "uda-1", "uda-2"}) {
            assertEquals(id, 3, standIn.server().store().find("devices", id).get("device_status").getAsInt());
        }
        // the Devices screen: nothing waits, the hub at the door its setup chose with its two readers
        View devices = openedShowing(Router.build("/access/devices"), DevicesActivity.class, "Back reader");
        // An extra fixed settle lets any late rows land before the texts are read.
        settle();
        String shown = texts(devices);
        assertTrue(shown, shown.contains("Main entrance, 1F|Hub|") && shown.contains("Side reader")
                && !shownAfterLayOut(devices, "Devices waiting to be set up"));
    }

    /** Touches the setup's row, picks choice on the chooser it opens and hands the setup its answer. */
    private static void pickForSetup(DASetupActivity screen, String row, Class<? extends Activity> chooser, String choice) {
        com.ui.uid.manager.Screens.layOut(screen.getWindow().getDecorView());
        com.ui.uid.manager.Screens.touch(com.ui.uid.manager.Screens.shown(screen.getWindow().getDecorView(), row));
        // The chooser is started by the setup screen, so the intent is taken from it.
        Intent asked = started(screen, chooser);
        Activity list = Robolectric.buildActivity(chooser, asked).setup().get();
        settle(() -> shownAfterLayOut(list.getWindow().getDecorView(), choice));
        com.ui.uid.manager.Screens.touch(com.ui.uid.manager.Screens.shown(list.getWindow().getDecorView(), choice));
        // Results are not passed between built activities on their own, so the chooser's code and
        // intent are handed to setup by hand.
        shadowOf(screen).receiveResult(asked, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        settle();
    }

    /**
     * Lays the tree out before searching, so polls inside settle see views added since the last
     * pass.
     */
    private static boolean shownAfterLayOut(View root, String text) {
        com.ui.uid.manager.Screens.layOut(root);
        return com.ui.uid.manager.Screens.shown(root, text) != null;
    }
}
