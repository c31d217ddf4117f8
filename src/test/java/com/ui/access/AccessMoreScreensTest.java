/*
 * Drives more access screens end to end under Robolectric. Each test signs in against the
 * StandInRule server and seeds that server's store with devices, locations or upgrades. It then
 * opens a screen by router path from a bare caller activity and checks both what the screen shows
 * and what the store holds afterwards. The main looper is paused, so nothing posted runs until
 * AccessScreensTest.settle idles it, and every wait goes through that helper with a condition.
 * Intents are not delivered on their own: started pops the intent the router fired from the
 * caller, and the test builds the target activity from it.
 */
package com.ui.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.ui.uid.manager.Screens.layOut;
import static com.ui.uid.manager.Screens.shown;
import static com.ui.uid.manager.Screens.touch;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.privovio.basebusiness.App;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.account.ImmutableLoginParams;
import com.privovio.data.models.account.LoginParams;
import com.privovio.data.models.account.UserInfo;
import com.privovio.data.models.device.DeviceConfigExtras;
import com.ui.access.ui.device.setup.DASetupActivity;
import com.ui.access.ui.device.uah.portinfo.UAHPortInfoActivity;
import com.ui.access.ui.device.uah.portinfo.UAHPortInfoArguments;
import com.ui.access.ui.devices.DevicesActivity;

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
import org.robolectric.shadows.ShadowDialog;

import app.core.router.Router;
import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import stubs.backend.StandInRule;

/**
 * More access screens (port, the found-device paths of setup), opened from the start
 * through the router against the backend stand-in, as in AccessScreensTest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class AccessMoreScreensTest {

    /**
     * The same pair goes into the rule and into the login request, and signIn asserts that the
     * login succeeds.
     */
    private static final String EMAIL = "ann@example.com";
    private static final String PASSWORD = "Right-pass-1";

    /**
     * Runs the backend server for each test; its store is what the tests seed and later read back.
     * The same domain string is passed as second_domain in signIn.
     */
    @Rule
    public final StandInRule standIn = new StandInRule(EMAIL + ":" + PASSWORD, "acme");

    /**
     * Login service declared only for this call. The app's retrofitManager builds it, so the
     * request goes through the app's configured client, with the header exactly as written.
     */
    public interface SignInCalls {
        @POST("eot/api/account/login")
        @Headers({"host_fix:base_host"})
        Observable<JsonResult<UserInfo>> login(@Body LoginParams params);
    }

    /**
     * Logs in before each test. blockingFirst waits for the answer, so the session is in place
     * before any test body runs. The result must be a success, and its data is then handed to the
     * session manager. Unlike AccessScreensTest.signInAndGrant, this grants no permissions.
     */
    @Before
    public void signIn() {
        LoginParams params = ImmutableLoginParams.builder()
                .username(EMAIL).password(PASSWORD).second_domain("acme").build();
        JsonResult<UserInfo> result = App.getComponent(RuntimeEnvironment.getApplication()).retrofitManager()
                .getService(SignInCalls.class).login(params).blockingFirst();
        assertTrue("sign-in refused: " + result.msg, result.isSuccess());
        App.getComponent(RuntimeEnvironment.getApplication()).sessionManager().handleLogin(result.data);
    }

    /**
     * A blank activity that only serves as the starting point of navigate; its shadow records the
     * intents the router fires.
     */
    private static FragmentActivity caller() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /**
     * Waits until the caller has a started intent, then pops it, so each call consumes one intent
     * and a later call sees the next. Fails if nothing was started or another activity was
     * targeted, and returns the intent for building the screen.
     */
    private static Intent started(Activity from, Class<?> expected) {
        AccessScreensTest.settle(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started for " + expected.getSimpleName(), started);
        assertEquals(expected.getName(), started.getComponent().getClassName());
        return started;
    }

    /**
     * Stores one device record in the server's devices collection. The door argument fills
     * location_id; an empty door also leaves location_name empty, otherwise a fixed name is used.
     * The tests treat status 2 as found and waiting and 3 as adopted, since setup is expected to
     * raise 2 to 3.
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

    /**
     * Seeds a hub at status 3 with no door and a reader at status 2 on door-2, then opens the
     * given path for that reader. The route must land on DASetupActivity, and after the reader's
     * name shows, Next must move the stored reader from 2 to 3.
     */
    private void setupAdoptsThroughPath(String path) {
        putDevice("hub-1", "UAH", "Hub", 3, "");
        putDevice("uda-1", "UDA", "Side reader", 2, "door-2");
        FragmentActivity from = caller();
        Router.build(path).with("EXTRA_ID", "uda-1").with("EXTRA_CONTROLLER_ID", "ctl-1").navigate(from);
        DASetupActivity screen = Robolectric.buildActivity(DASetupActivity.class,
                started(from, DASetupActivity.class)).setup().get();
        // The name arrives from the server asynchronously; empty text means the load has not
        // landed yet.
        AccessScreensTest.settle(() -> ((TextView) screen.findViewById(R.id.tvDeviceName)).getText().length() > 0);
        assertEquals("Side reader", ((TextView) screen.findViewById(R.id.tvDeviceName)).getText().toString());

        screen.findViewById(AccessIds.btNext).performClick();
        // settle gives up silently at its time limit, so the assertion below is what fails the
        // test.
        AccessScreensTest.settle(() -> standIn.server().store().find("devices", "uda-1").get("device_status").getAsInt() == 3);
        assertEquals(3, standIn.server().store().find("devices", "uda-1").get("device_status").getAsInt());
    }

    /**
     * Both found paths, the plain one here and the internal one below, must end in the same setup
     * screen and the same adoption.
     */
    @Test
    public void deviceFoundOpensSetupThatAdoptsTheDevice() {
        setupAdoptsThroughPath("/device/found");
    }

    @Test
    public void internalDeviceFoundOpensSetupThatAdoptsTheDevice() {
        setupAdoptsThroughPath("/internal/access/device/found");
    }

    /**
     * Each row holds a route request, the screen class it must start and the toolbar title to
     * find. For every row a fresh caller is used and the window is laid out. The title is then
     * searched for inside the toolbar, and touching the toolbar's back control must finish the
     * screen.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void theDashboardDoorActivitiesAndPortShowTheirTitlesAndTheirWayBackClosesThem() {
        // Rows are Object arrays, so each element is cast back inside the loop; the cast to
        // Class<Activity> is what the unchecked suppression above covers.
        Object[][] screens = {{Router.build("/access/dashboard"), com.ui.access.ui.dashboard.DashboardActivity.class, "Access"},
                {Router.build("/access/activities"), com.ui.access.ui.activities.AccessActivitiesActivity.class, "Door activities"},
                {Router.build("/access/port").with("mvrx:arg", new UAHPortInfoArguments(new DeviceConfigExtras("uda-1", "Front reader", true,
                        "UDA", null, null), "hub-1", "door-1", "exit", "v4.1.0.100", "ctl-1")), UAHPortInfoActivity.class, "Port 1"}};
        for (Object[] s : screens) {
            FragmentActivity from = caller();
            ((app.core.router.RouteRequest) s[0]).navigate(from);
            // started checks that the intent names the row's class before the screen is built from
            // it.
            Activity screen = Robolectric.buildActivity((Class<Activity>) s[1], started(from, (Class<?>) s[1])).setup().get();
            android.view.View bar = screen.findViewById(R.id.toolbar);
            // Laid out first so the toolbar's views have sizes when shown searches for the title.
            com.ui.uid.manager.Screens.layOut(screen.getWindow().getDecorView());
            assertNotNull((String) s[2], com.ui.uid.manager.Screens.shown(bar, (String) s[2]));
            com.ui.uid.manager.Screens.touchBack(bar);
            // The activity is never driven further, so isFinishing is the sign that the back
            // control acted.
            assertTrue(screen.isFinishing());
        }
    }


    /**
     * Opens the port screen with a reader on it and checks its title, name and online text. It
     * then confirms a restart and waits for the server's device_actions to record it.
     */
    @Test
    public void portShowsTheDeviceOnItAndRestartsItThroughTheStandIn() {
        DeviceConfigExtras extras = new DeviceConfigExtras("uda-1", "Front reader", true, "UDA", null, null);
        FragmentActivity from = caller();
        Router.build("/access/port").with("mvrx:arg",
                new UAHPortInfoArguments(extras, "hub-1", "door-1", "exit", "v4.1.0.100", "ctl-1")).navigate(from);
        UAHPortInfoActivity screen = Robolectric.buildActivity(UAHPortInfoActivity.class,
                started(from, UAHPortInfoActivity.class)).setup().get();
        // The name is filled in once the screen's state arrives; the title is checked only after
        // that wait.
        AccessScreensTest.settle(() -> "Front reader".equals(((TextView) screen.findViewById(R.id.tvName)).getText().toString()));
        assertEquals("Port 1", screen.getTitle().toString());
        assertEquals("Front reader", ((TextView) screen.findViewById(R.id.tvName)).getText().toString());
        assertEquals(screen.getString(StringResourceIds.uum_door_device_online),
                ((TextView) screen.findViewById(R.id.tvStatus)).getText().toString());

        // Restart asks first; nothing is sent until the dialog's positive button is pressed.
        screen.findViewById(R.id.tvRestart).performClick();
        AccessScreensTest.settle(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The whole action list is read as one JSON string, so hub-1 and exit need only appear
        // somewhere in it, not in the same record.
        AccessScreensTest.settle(() -> standIn.server().store().all("device_actions").toString().contains("exit"));
        String actions = standIn.server().store().all("device_actions").toString();
        assertTrue(actions, actions.contains("hub-1") && actions.contains("exit"));
    }

    /**
     * Needs real drawing: under Robolectric's default graphics mode the bitmap would not carry the
     * icon's pixels.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the mark read as drawn
    public void aDeviceWithNewerFirmwareShowsTheUpdateMarkOnTheDevicesScreen() {
        // One upgrade entry offers version 1.3.0 for uda-1 in building b1. uda-1 is never stored
        // as a device, so only the Updates tab can show it.
        standIn.server().store().put("device_upgrades", JsonParser.parseString("{\"id\":\"up-1\",\"building\":{\"unique_id\":\"b1\",\"name\":\"HQ\"},"
                + "\"devices\":[{\"firmware\":{\"device_short_name\":\"Front reader\",\"device_current_version\":\"1.2.3\",\"device_version_ugprade_status\":{},"
                + "\"device_version\":{\"device_id\":\"uda-1\",\"device_type\":\"UDA\",\"version\":\"1.3.0\"}}}]}").getAsJsonObject());
        // a hub at HQ's door, with no newer version: its row on All devices shows no mark
        standIn.server().store().put("locations", JsonParser.parseString("{\"id\":\"b1\",\"level\":\"building\",\"name\":\"HQ\"}").getAsJsonObject());
        // The door's up_id ties it to building b1, the building chosen in the preferences below.
        standIn.server().store().put("locations", JsonParser.parseString("{\"id\":\"door-1\",\"level\":\"door\",\"name\":\"Main entrance\",\"up_id\":\"b1\"}").getAsJsonObject());
        putDevice("hub-1", "UAH", "Hub", 3, "door-1");
        // Chooses b1 in the app's location preferences, the same building that the upgrade entry
        // and the door's chain name.
        App.getComponent(RuntimeEnvironment.getApplication()).locationPreferences().setCheckedBuilding("b1", "HQ", "Europe/Berlin", 0);
        FragmentActivity from = caller();
        Router.build("/access/devices").navigate(from);
        View window = Robolectric.buildActivity(DevicesActivity.class, started(from, DevicesActivity.class)).setup().get().getWindow().getDecorView();
        // Each poll lays the window out again, because rows added since the last layout pass are
        // otherwise not found.
        AccessScreensTest.settle(() -> { layOut(window); return shown(window, "Hub") != null; });
        // The hub's row is the parent of its Hub text. Its ivUpgrade must not be shown, because no
        // upgrade names hub-1.
        assertTrue(!((View) shown(window, "Hub").getParent()).findViewById(AccessIds.ivUpgrade).isShown());
        AccessScreensTest.settle(() -> { layOut(window); return shown(window, "Updates (1)") != null; });
        // Touching the tab switches to the page listing the upgrade; its count of 1 comes from the
        // single entry.
        touch(shown(window, "Updates (1)"));
        AccessScreensTest.settle(() -> { layOut(window); return shown(window, "1.3.0") != null; });
        // the mark beside the newer version stands out on the white row
        View mark = ((View) shown(window, "1.3.0").getParent()).findViewById(AccessIds.ivUpgrade);
        // The mark has a size only because the window was laid out in the wait above; createBitmap
        // rejects a zero width or height.
        Bitmap drawn = Bitmap.createBitmap(mark.getWidth(), mark.getHeight(), Bitmap.Config.ARGB_8888);
        // The background is made white first, so a transparent or missing icon reads as white and
        // fails the check.
        drawn.eraseColor(Color.WHITE);
        mark.draw(new Canvas(drawn));
        // calculateContrast gives the contrast ratio of the centre pixel against white, from 1 for
        // equal colours up to 21 for black on white; the test requires at least 3.
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(drawn.getPixel(mark.getWidth() / 2, mark.getHeight() / 2), Color.WHITE) >= 3);
    }
}
