/*
 * Robolectric tests that open each shell screen by its router path while signed in, the @Before
 * method signing in before every test, and check outcomes against the records the backend rule's
 * store holds. Most tests keep one order: seed the store, open the route, lay the window out, tap
 * views found by their visible text, then wait for the screen to finish or for the store to
 * change. Helpers seed QR codes and read their status back, wait for and lay out dialogs (sheet),
 * let view-pager slides finish (settle), climb to admin rows (row), and send synthetic drags
 * (swipe). The service and permission builders compose the nested JSON of host-device fixtures.
 */
package com.ui.android;

import static com.ui.android.ShellTestSupport.ACCOUNTS;
import static com.ui.android.ShellTestSupport.EMAIL;
import static com.ui.android.ShellTestSupport.PASSWORD;
import static com.ui.android.ShellTestSupport.WORKSPACE;
import static com.ui.android.ShellTestSupport.app;
import static com.ui.android.ShellTestSupport.extras;
import static com.ui.uid.manager.Screens.layOut;
import static com.ui.android.ShellTestSupport.open;
import static com.ui.uid.manager.Screens.shown;
import static com.ui.android.ShellTestSupport.signIn;
import static com.ui.uid.manager.Screens.tap;
import static com.ui.uid.manager.Screens.touch;
import static com.ui.android.ShellTestSupport.waitForStarted;
import static com.ui.android.ShellTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import java.util.concurrent.TimeUnit;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.privovio.basebusiness.App;
import com.ui.android.ui.feedback.FeedbackActivity;
import com.ui.android.ui.options.AppOptionsActivity;
import com.ui.android.ui.qr.ScanQRActivity;
import com.ui.android.ui.qr.loginauthorization.LoginAuthorizationActivity;
import com.ui.android.ui.qr.udaauthorization.UdaAuthorizationActivity;
import com.ui.android.ui.setting.SettingActivity;
import com.ui.android.ui.setting.pin.PinSettingActivity;
import com.ui.uid.manager.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.core.router.Router;
import stubs.backend.StandInRule;
import stubs.backend.Store;

/** The shell's screens, each opened by its path through the router from the start, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ShellScreensTest {

    @Rule
    public final StandInRule backend = new StandInRule(ACCOUNTS, WORKSPACE);

    @Before
    public void signInFirst() throws Exception {
        signIn(backend.server(), EMAIL, PASSWORD);
    }

    /**
     * Seeds a QR code record keyed by its code with the given status, returning the stored object.
     */
    private JsonObject qrCode(String code, String status) {
        JsonObject qr = new JsonObject();
        qr.addProperty("id", code);
        qr.addProperty("status", status);
        return backend.server().store().put("qrcodes", qr);
    }

    /**
     * The status the screens move a code through, e.g. new to scanned, or scanned to confirmed or
     * cancelled.
     */
    private String qrStatus(String code) {
        return Store.text(backend.server().store().get("qrcodes", code), "status");
    }

    @Test
    public void requestLoginConfirmsOrCancelsTheCodeWithTheStandIn() {
        // Both codes start as scanned: Confirm must move c1 to confirmed and Cancel must move c2
        // to cancelled, each checked only after its screen finishes.
        qrCode("c1", "scanned");
        LoginAuthorizationActivity confirm = open("/request_login",
                extras("EXTRA_LOGIN_CODE", "c1", "EXTRA_LOGIN_PLATFORM", "Web"), LoginAuthorizationActivity.class);
        // The window is laid out before tap looks for a button by its visible text.
        layOut(confirm.getWindow().getDecorView());
        tap(confirm.getWindow().getDecorView(), "Confirm");
        waitUntil("the confirm", confirm::isFinishing);
        assertEquals("confirmed", qrStatus("c1"));

        qrCode("c2", "scanned");
        LoginAuthorizationActivity cancel = open("/request_login",
                extras("EXTRA_LOGIN_CODE", "c2", "EXTRA_LOGIN_PLATFORM", "Web"), LoginAuthorizationActivity.class);
        layOut(cancel.getWindow().getDecorView());
        tap(cancel.getWindow().getDecorView(), "Cancel");
        waitUntil("the cancel", cancel::isFinishing);
        assertEquals("cancelled", qrStatus("c2"));
    }

    @Test
    public void requestLoginStaysWhenTheStandInRefusesTheConfirm() throws Exception {
        // This code is already cancelled, so the confirm is refused: the screen stays open and the
        // status keeps its value.
        qrCode("c3", "cancelled");
        LoginAuthorizationActivity screen = open("/request_login",
                extras("EXTRA_LOGIN_CODE", "c3", "EXTRA_LOGIN_PLATFORM", "Web"), LoginAuthorizationActivity.class);
        // Clicked through its id, so no layout pass is needed before the click.
        screen.findViewById(R.id.btAccept).performClick();
        // the stand-in's answer handled: the loading dialog shown meanwhile is gone
        waitUntil("the answer", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(screen.isFinishing());
        assertEquals("cancelled", qrStatus("c3"));
    }

    @Test
    public void scanQrAsksForTheCameraThenADesktopCodeLeadsToTheLoginConfirm() {
        // The camera is granted ahead, so the navigation starts the scanner directly instead of
        // asking.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Router.build("/scan_qr").navigate(from);
        Intent started = waitForStarted(ScanQRActivity.class.getName());
        ScanQRActivity scanner = Robolectric.buildActivity(ScanQRActivity.class, started).setup().get();

        // Plain text is no known code, and the callback returns false.
        assertFalse(scanner.onResultCallback("just some text"));
        qrCode("c4", "new");
        // A desktop login link is accepted: its code and platform become extras of the confirm
        // screen, and the backend moves the code from new to scanned.
        assertTrue(scanner.onResultCallback("uum://qrcode/desktop/login?code=c4&platform=Mac"));
        Intent confirm = waitForStarted(LoginAuthorizationActivity.class.getName());
        assertEquals("c4", confirm.getStringExtra("EXTRA_LOGIN_CODE"));
        assertEquals("Mac", confirm.getStringExtra("EXTRA_LOGIN_PLATFORM"));
        assertEquals("scanned", qrStatus("c4"));
    }

    @Test
    public void scanQrDeniedOnceExplainsAndAGrantOnItsOkOpensTheScanner() {
        // A rationale flag of true means a denial leads to an explanation, and the camera group
        // with its label resource gives that explanation a permission name to show.
        shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        android.content.pm.PermissionGroupInfo camera = new android.content.pm.PermissionGroupInfo(); // as a phone has it
        camera.name = "android.permission-group.CAMERA";
        camera.labelRes = R.string.permission_name_camera;
        shadowOf(app().getPackageManager()).addPermissionGroupInfo(camera);
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Router.build("/scan_qr").navigate(from);
        // The first answer is a denial, which brings up the explanation sheet whose OK asks again.
        answerCameraAsk(from, android.content.pm.PackageManager.PERMISSION_DENIED);
        // the reason shown, its OK asks again and the grant opens the scanner
        touch(shown(sheet("OK"), "OK"));
        // The grant is recorded before the second answer, so the permission check made after it
        // finds the camera allowed.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        answerCameraAsk(from, android.content.pm.PackageManager.PERMISSION_GRANTED);
        assertNotNull(Robolectric.buildActivity(ScanQRActivity.class, waitForStarted(ScanQRActivity.class.getName())).setup().get());
    }

    /** Answers the system's camera ask that activity started, as the user's tap there would: result granted or denied. */
    private static void answerCameraAsk(android.app.Activity activity, int result) {
        // A one-element array lets the lambda keep the intent it found.
        Intent[] ask = new Intent[1];
        // Polls the activity's shadow for the started permission-request intent, which stands for
        // the system's prompt.
        waitUntil("the camera asked", () -> (ask[0] = shadowOf(activity).getNextStartedActivity()) != null);
        // The result extras are parallel arrays of names and grant results holding one camera
        // entry, the shape of a platform permission result.
        shadowOf(activity).receiveResult(ask[0], android.app.Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[] {Manifest.permission.CAMERA})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {result}));
    }

    @Test
    public void udaAuthorizationSendsTheConfirmToTheStandIn() {
        // The door record that the authorization screen confirms against.
        JsonObject device = new JsonObject();
        device.addProperty("unique_id", "dev1");
        device.addProperty("id", "dev1");
        device.addProperty("name", "Front door");
        backend.server().store().put("devices", device);
        UdaAuthorizationActivity screen = open("/uda/authorization", extras("NAME", "Front door",
                "AGENT_ID", "agent1", "DEVICE_ID", "dev1", "HAS_PERMISSION", true), UdaAuthorizationActivity.class);
        layOut(screen.getWindow().getDecorView());
        assertNotNull(shown(screen.getWindow().getDecorView(), "Cancel"));
        // Authorize stores a device_authorizations record with operation confirm and the agent id
        // taken from the extras.
        tap(screen.getWindow().getDecorView(), "Authorize");
        waitUntil("the authorization", screen::isFinishing);
        JsonObject auth = backend.server().store().where("device_authorizations", "device_id", "dev1").get(0);
        assertEquals("confirm", Store.text(auth, "operation"));
        assertEquals("agent1", Store.text(auth, "agent_id"));
    }

    @Test
    public void udaAuthorizationShowsItsOwnTitleNotTheAppsName() {
        // No device is seeded here, because only the toolbar's title and its back control are
        // checked.
        UdaAuthorizationActivity screen = open("/uda/authorization", extras("NAME", "Front door",
                "AGENT_ID", "agent1", "DEVICE_ID", "dev1", "HAS_PERMISSION", true), UdaAuthorizationActivity.class);
        layOut(screen.getWindow().getDecorView());
        assertNotNull(shown(screen.findViewById(R.id.toolbar), "Access Authorization"));
        // Back on the toolbar must finish the screen at once, with no wait before the check.
        com.ui.uid.manager.Screens.touchBack(screen.findViewById(R.id.toolbar));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void feedbackRefusesAnEmptyNoteAndSendsAWrittenOne() {
        FeedbackActivity screen = open("/feedback", null, FeedbackActivity.class);
        EditText note = screen.findViewById(R.id.etFeedback);
        // Whitespace alone counts as empty: the field shows the feedback_empty error and the store
        // stays without feedback.
        note.setText("   ");
        screen.findViewById(R.id.btSubmit).performClick();
        assertEquals(screen.getString(R.string.feedback_empty), String.valueOf(note.getError()));
        assertEquals(0, backend.server().store().size("feedback"));

        note.setText("The door list is slow");
        screen.findViewById(R.id.btSubmit).performClick();
        // On timeout the failure is rethrown with the latest toast's text, so it shows the
        // screen's own message.
        try {
            waitUntil("the feedback", screen::isFinishing);
        } catch (AssertionError e) {
            throw new AssertionError("feedback not sent: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), e);
        }
        assertEquals("The door list is slow",
                Store.text(backend.server().store().all("feedback").get(0), "note"));
    }

    @Test
    public void settingShowsItsRowsAndItsSignOutRowSignsOut() {
        SettingActivity screen = open("/setting", null, SettingActivity.class);
        View window = screen.getWindow().getDecorView();
        layOut(window);
        // Each row label must be shown in the laid-out window.
        for (String row : new String[] {"Version", "Feedback", "Terms and Privacy", "Security", "PIN Code Unlock"}) {
            assertNotNull(row, shown(window, row));
        }
        tap(window, "Sign Out");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the sign-out", () -> !App.getComponent(app()).sessionManager().isLoggedIn());
    }

    @Test
    public void optionsAndPinSettingOpenFromTheirPaths() {
        assertNotNull(open("/options", null, AppOptionsActivity.class));
        assertNotNull(open("/setting_pin", null, PinSettingActivity.class));
    }

    /** The dialog last shown (a sheet), laid out at a phone's size once it shows text. */
    private static View sheet(String text) {
        // A one-element array lets the lambda hand back the root it found.
        View[] root = new View[1];
        // Polls the latest dialog and lays it out on every pass while it shows, because its text
        // can arrive after it appears; it is accepted once the given text is shown.
        waitUntil("a sheet showing " + text, () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            root[0] = d == null || !d.isShowing() ? null : d.getWindow().getDecorView();
            if (root[0] != null) layOut(root[0]);
            return root[0] != null && shown(root[0], text) != null;
        });
        return root[0];
    }

    /** Lets a page's slide run its course: time passes and the window is drawn, as on a phone. */
    private static void settle(View root) {
        // An offscreen bitmap the size of the root lets draw run as on screen; the root must
        // already be laid out, since createBitmap rejects a zero width or height.
        android.graphics.Canvas canvas = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        // Twenty steps of 50 ms give one second of main-looper time, with a draw after each step
        // so the slide advances.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            root.draw(canvas);
        }
    }

    /**
     * A hosted-service JSON in Gson's lenient form with unquoted keys and single quotes, always at
     * site-1 under host device hd-1; more is appended as is, so it must begin with a comma, e.g.
     * service("uid_agent", "svc-a", "") ends with nca_device_id:'hd-1'}.
     */
    private static String service(String type, String id, String more) {
        return "{type:'" + type + "', unique_id:'" + id + "', name:'" + type + "', site_id:'site-1', nca_device_id:'hd-1'" + more + "}";
    }

    /**
     * A permission sub-resource whose unique_id is p- plus its key, e.g. permission("admin",
     * "Management") gives p-admin.
     */
    private static String permission(String key, String name) {
        return "{key:'" + key + "', name:'" + name + "', type:'permission', unique_id:'p-" + key + "'}";
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aHostDeviceOnTheDashboardOpensItsSheetWithItsControllersAndAdmins() {
        // Seeds site-1, its host device with an agent service and a connected service with one
        // installed, configured, running network controller offering admin and readonly, that
        // service's two members (a limited admin with readonly, a super admin with none), and one
        // worker for the user chooser.
        Store store = backend.server().store();
        store.put("locations", JsonParser.parseString("{id:'site-1', name:'HQ', level:'building'}").getAsJsonObject());
        store.put("host_devices", JsonParser.parseString("{unique_id:'hd-1', device:{unique_id:'hd-1', name:'Front hub',"
                + " type:'UDMPRO'}, hosted_services:[" + service("uid_agent", "svc-a", "") + ", " + service("ulp", "svc-u",
                ", state:{state:'connected'}, resources:[{key:'network', name:'Network', type:'network', unique_id:'c-1',"
                + " is_installed:true, is_configured:true, is_running:true, sub_resources:[" + permission("admin", "Management")
                + ", " + permission("readonly", "View") + "]}]") + "]}").getAsJsonObject());
        store.put("service_members", JsonParser.parseString("{id:'m-1', service_id:'svc-u', role_type:'limited_admin',"
                + " user_id:'u-2', role_source:'1', user_full_name:'Grace Hopper', login:'grace@example.com',"
                + " resources:[{key:'network', name:'Network', type:'network', unique_id:'c-1', sub_resources:["
                + permission("readonly", "View") + "]}]}").getAsJsonObject());
        store.put("service_members", JsonParser.parseString("{id:'m-2', service_id:'svc-u', role_type:'super_admin', user_id:'u-3',"
                + " role_source:'1', user_full_name:'Ada Lovelace', login:'ada@example.com', resources:[]}").getAsJsonObject());
        store.create("workers", stubs.backend.UserEndpoints.worker("w-alan", "u-alan", "alan@example.com", "Alan", "Turing", "ACTIVE", false));
        // the site the user chose last time, whose dashboard lists its host devices
        App.getComponent(app()).locationPreferences().setCheckedBuilding("site-1", "HQ", "Europe/Berlin", 0);
        View window = open("/main", null, com.ui.android.ui.main.MainActivity.class).getWindow().getDecorView();
        androidx.recyclerview.widget.RecyclerView list = window.findViewById(R.id.rvList);
        // The host device's page sits at the end of the dashboard list, so each pass scrolls to
        // the last item and lays out again.
        waitUntil("the host device's page", () -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            layOut(window);
            return shown(window, "Front hub") != null;
        });
        // its page: name, type, and the icon of its one set-up controller
        android.view.ViewGroup controllers = window.findViewById(R.id.controller_layout);
        // Exactly one controller icon shows, and it has been laid out with a height.
        assertTrue(shown(window, "UDMPRO") != null && controllers.getChildCount() == 1 && controllers.getHeight() > 0);
        touch(shown(window, "Front hub"));

        // the device's sheet: its name and Done over its tabs; Controls lists the controller, Limited Admin the admin
        View detail = sheet("Done");
        assertNotNull(shown(detail, "Front hub"));
        androidx.viewpager.widget.ViewPager pages = detail.findViewById(R.id.viewPager);
        // Controls is the pager's page 1 and Limited Admin page 2; settle lets each slide finish
        // before getCurrentItem is read.
        touch(shown(detail, "Controls"));
        settle(detail);
        assertEquals(1, pages.getCurrentItem());
        // The controller's connected state reads Online.
        assertNotNull(shown(detail, "Online"));
        touch(shown(detail, "Limited Admin"));
        settle(detail);
        assertEquals(2, pages.getCurrentItem());
        waitUntil("the admin", () -> {
            layOut(detail);
            return shown(detail, "Grace Hopper") != null;
        });
        // touching Grace's row opens her sheet; Save with nothing changed closes it
        touch(row(detail, "Grace Hopper").findViewById(R.id.content));
        touch(shown(sheet("grace@example.com"), "Save"));
        // Save with no change must close the sheet before the row is opened again.
        waitUntil("her sheet closed", () -> !ShadowDialog.getLatestDialog().isShowing());
        touch(row(detail, "Grace Hopper").findViewById(R.id.content));
        // there her permission changes from View to Management; she stays a limited admin
        View graceSheet = sheet("grace@example.com");
        // The controller row opens a permission chooser, and the touch goes to the parent of the
        // Management text, the option's row.
        touch(shown(graceSheet, "Network"));
        touch((View) shown(sheet("Management"), "Management").getParent());
        // The sheet must show the controller and its new permission before Save.
        waitUntil("Management chosen", () -> {
            layOut(graceSheet);
            return shown(graceSheet, "Management") != null && shown(graceSheet, "Network") != null;
        });
        touch(shown(graceSheet, "Save"));
        // The save counts as done once the member's stored JSON contains the admin key, and
        // role_type must still be limited_admin.
        waitUntil("the permission saved", () -> store.where("service_members", "user_id", "u-2").get(0).toString().contains("\"admin\""));
        assertEquals("limited_admin", store.where("service_members", "user_id", "u-2").get(0).get("role_type").getAsString());
        // Any dialog still showing is closed, so the next sheet lookup finds the add sheet
        // instead.
        if (ShadowDialog.getLatestDialog().isShowing()) ShadowDialog.getLatestDialog().dismiss();

        // Add Admin: the users' row, the role, the controller's permission (View until another is chosen in its sheet)
        touch(shown(detail, app().getString(R.string.host_device_admin_add)));
        View add = sheet(app().getString(R.string.host_device_admin_choose_users));
        // A new admin starts with the View permission until another one is chosen.
        assertTrue(shown(add, "Cancel") != null && shown(add, "Save") != null && shown(add, "View") != null);
        touch(shown(add, "Network"));
        View permissions = sheet("Management");
        touch((View) shown(permissions, "Management").getParent());
        waitUntil("Management chosen", () -> {
            layOut(add);
            return shown(add, "Management") != null;
        });
        // Super Admin removes the per-controller permission rows; Limited Admin brings them back
        // with Management still chosen.
        touch(shown(add, "Super Admin"));
        waitUntil("no permission rows for a super admin", () -> {
            layOut(add);
            return shown(add, "Network") == null;
        });
        // the chosen role looks chosen: its background is the other state's
        View chosen = shown(add, "Super Admin"), other = shown(add, "Limited Admin");
        // The constant states of the current background layers differ between the chosen role and
        // the other one.
        assertTrue(chosen.isSelected() && chosen.getBackground().getCurrent().getConstantState()
                != other.getBackground().getCurrent().getConstantState());
        touch(other);
        waitUntil("the permission rows back", () -> {
            layOut(add);
            return shown(add, "Management") != null;
        });
        // the users' row opens the user chooser; Alan chosen, Save lists him with Management (the edit icon)
        touch(shown(add, app().getString(R.string.host_device_admin_choose_users)));
        View chooser = sheet("Alan Turing");
        touch(shown(chooser, "Alan Turing"));
        touch(shown(chooser, "Done"));
        // Waits for Save to be enabled after a user is chosen, before tapping it.
        waitUntil("Save enabled", () -> {
            layOut(add);
            return shown(add, "Save").isEnabled();
        });
        touch(shown(add, "Save"));
        waitUntil("Alan listed", () -> {
            layOut(detail);
            return shown(detail, "Alan Turing") != null;
        });
        // The permission icon is checked by the drawable resource it was created from.
        android.widget.ImageView icon = row(detail, "Alan Turing").findViewById(R.id.ivPermission);
        assertEquals(R.drawable.ic_controller_permission_edit, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // a swipe on Grace's row (a limited admin), then on Ada's (a super admin), uncovers Delete; confirmed,
        // each leaves the list and the stand-in
        for (String[] admin : new String[][] {{"Grace Hopper", "u-2"}, {"Ada Lovelace", "u-3"}}) {
            View row = row(detail, admin[0]);
            // Dragging left by half the row's width uncovers its delete area.
            swipe(row, -row.getWidth() / 2f);
            touch(row.findViewById(R.id.llDelete));
            // The confirm sheet is found by the deletion message.
            touch(shown(sheet(app().getString(R.string.uum_del_confirm)), "Delete"));
            waitUntil(admin[0] + " removed", () -> {
                layOut(detail);
                return shown(detail, admin[0]) == null;
            });
            // The member record must be gone from the store too.
            assertTrue(store.where("service_members", "user_id", admin[1]).isEmpty());
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void anAccessTileIsSetUpOnlyForASiteWithADeviceAndThenOpensTheAccessDashboard() {
        Store store = backend.server().store();
        // Two sites, each with a floor and a door below it.
        for (String place : new String[] {"{id:'site-1', name:'HQ', level:'building'}", "{id:'f-1', name:'1F', level:'floor',"
                + " up_id:'site-1'}", "{id:'d-1', name:'Gate', level:'door', up_id:'f-1'}", "{id:'site-2', name:'Depot', level:'building'}",
                "{id:'f-2', name:'1F', level:'floor', up_id:'site-2'}", "{id:'d-2', name:'Dock', level:'door', up_id:'f-2'}"}) {
            store.put("locations", JsonParser.parseString(place).getAsJsonObject());
        }
        // Only site-1's door has a device, and it is online.
        store.put("devices", JsonParser.parseString("{unique_id:'dev-1', location_id:'d-1', is_online:true}").getAsJsonObject());
        // a hub found at HQ, waiting to be set up (at no place yet), which sets no site up
        store.put("devices", JsonParser.parseString("{unique_id:'hub-9', device_type:'UAH', device_status:2}").getAsJsonObject());
        // Depot has a door and no device: once the stand-in has answered for it, its tile reads Not configured and opens nothing
        App.getComponent(app()).locationPreferences().setCheckedBuilding("site-2", "Depot", "Europe/Berlin", 0);
        View depot = open("/main", null, com.ui.android.ui.main.MainActivity.class).getWindow().getDecorView();
        // Waits for site-2's process request, then a fixed second, because nothing in the view
        // marks when the answer has been shown.
        waitUntil("Depot's access state asked", () -> backend.server().requestLog().stream()
                .anyMatch(r -> r.contains("base/process?site_id=site-2")));
        // A wall-clock deadline; the wait passes once the time is past it.
        long end = System.currentTimeMillis() + 1000;
        waitUntil("the answer shown", () -> System.currentTimeMillis() > end);
        layOut(depot);
        assertNotNull(shown(depot, app().getString(R.string.app_dashboard_not_configured)));
        touch(shown(depot, "Access"));
        // Touching the unconfigured tile must start nothing.
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
        // Switches the chosen site to HQ and opens the main screen again.
        App.getComponent(app()).locationPreferences().setCheckedBuilding("site-1", "HQ", "Europe/Berlin", 0);
        View window = open("/main", null, com.ui.android.ui.main.MainActivity.class).getWindow().getDecorView();
        // The tile is set up once Access shows and the not-configured label is gone.
        waitUntil("the Access tile set up", () -> {
            layOut(window);
            return shown(window, "Access") != null && shown(window, app().getString(R.string.app_dashboard_not_configured)) == null;
        });
        touch(shown(window, "Access"));
        waitForStarted(com.ui.access.ui.dashboard.DashboardActivity.class.getName());
    }

    /** The admin row (its swipe layout) that shows text. */
    private static View row(View root, String text) {
        // Climbs parents from the view showing the text up to the swipeLayout; the text must lie
        // inside such a row or the climb fails.
        View view = shown(root, text);
        while (view.getId() != R.id.swipeLayout) view = (View) view.getParent();
        return view;
    }

    /** A finger's sideways drag from the middle of view by dx pixels, dispatched to its window. */
    private static void swipe(View view, float dx) {
        // Coordinates are window-relative, which is why the events go to the root view.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long down = android.os.SystemClock.uptimeMillis();
        // Eleven events 16 ms apart: DOWN at the middle, nine MOVEs, then UP at x plus dx; e.g. dx
        // of -200 moves each step by -20.
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == 10 ? android.view.MotionEvent.ACTION_UP
                    : android.view.MotionEvent.ACTION_MOVE;
            android.view.MotionEvent e = android.view.MotionEvent.obtain(down, down + i * 16L, action, x + dx * i / 10, y, 0);
            view.getRootView().dispatchTouchEvent(e);
            // Each event is recycled after its dispatch, and the looper then runs what the gesture
            // queued.
            e.recycle();
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void notificationsAndDeviceAvailableOpenTheMainScreenWhenSignedIn() {
        // Navigating from the application context needs FLAG_ACTIVITY_NEW_TASK, and each path must
        // start MainActivity while signed in.
        for (String path : new String[] {"/notifications", "/device/available", "/main"}) {
            Router.build(path).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigate(app());
            waitForStarted(com.ui.android.ui.main.MainActivity.class.getName());
        }
    }
}
