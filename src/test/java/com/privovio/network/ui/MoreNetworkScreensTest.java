/*
 * Opens network screens through the router from the application, against the test backend, and
 * checks that they stay open and show backend data. Before each test a VPN with two users is
 * seeded, a user signs in and the VPN is fetched back with its assigned-user count. Most screens
 * get their arguments as a parcelable under "mvrx:arg"; the Wi-Fi search uses named extras
 * instead. The IoT test also drives the toolbar's Add sheet. It steps the main looper's clock
 * forward to reach the sheet's timed device look-ups, then recreates the screen.
 */
package com.privovio.network.ui;

import static com.privovio.network.NetworkTestSupport.ACCOUNTS;
import static com.privovio.network.NetworkTestSupport.WORKSPACE;
import static com.privovio.network.NetworkTestSupport.app;
import static com.privovio.network.NetworkTestSupport.open;
import static com.privovio.network.NetworkTestSupport.putVpn;
import static com.privovio.network.NetworkTestSupport.putWifi;
import static com.privovio.network.NetworkTestSupport.signIn;
import static com.privovio.network.NetworkTestSupport.waitShows;
import static com.privovio.network.NetworkTestSupport.EMAIL;
import static com.privovio.network.NetworkTestSupport.await;
import static com.privovio.network.NetworkTestSupport.awaitError;
import static com.privovio.network.NetworkTestSupport.waitForStarted;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static com.privovio.network.NetworkTestSupport.waitUntil;
import static com.ui.uid.manager.Screens.layOut;
import static com.ui.uid.manager.Screens.shown;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.privovio.basebusiness.App;
import com.privovio.data.models.network.NetworkVpnArguments;
import com.privovio.data.models.network.VpnBean;
import com.privovio.data.models.network.WifiInfo;
import com.privovio.network.api.WifiVpnRepository;
import com.privovio.network.ViewIds;
import com.privovio.network.di.NetworkComponentProvider;
import com.privovio.network.ui.vpn.add.AddVpnActivity;
import com.privovio.network.ui.vpn.dashboard.VpnDashboardActivity;
import com.privovio.network.ui.vpn.search.VpnMainSearchActivity;
import com.privovio.network.ui.vpn.setting.VpnSettingActivity;
import com.privovio.network.ui.wifi.iot.IotWifiActivity;
import com.privovio.network.ui.wifi.search.WifiUserSearchActivity;
import com.privovio.network.repository.models.IotDevice;
import com.privovio.network.ui.wifi.iot.general.device.IotDeviceActivity;
import com.privovio.network.ui.wifi.iot.general.device.IotDeviceArgs;
import com.privovio.network.ui.wifi.iot.ppsk.device.IotPPskDeviceActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.args.UserWIFIVPNChooseArgs;
import com.ui.uid.manager.Screens;
import stubs.backend.StandInRule;

/** The other network screens, each opened by its path from the start against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MoreNetworkScreensTest {

    @Rule
    public final StandInRule backend = new StandInRule(ACCOUNTS, WORKSPACE);

    /**
     * The VPN as fetched after sign-in; vpnArgs wraps it, so every VPN screen opens on the same
     * data.
     */
    private VpnBean vpn;

    @Before
    public void aVpnWithTwoUsers() {
        putVpn(backend.server(), "w1", "w2");
        signIn();
        // The VPN as the stand-in answers it: with its assigned users' count.
        vpn = NetworkComponentProvider.INSTANCE.getComponent(app()).getNetworkApi().getVpnBeans().blockingFirst().data.get(0);
    }

    /**
     * Builds a new Bundle on each call, holding the VPN and an empty list under the mvrx:arg key,
     * because each opened screen gets its own extras.
     */
    private Bundle vpnArgs() {
        Bundle extras = new Bundle();
        extras.putParcelable("mvrx:arg", new NetworkVpnArguments(vpn, Collections.emptyList()));
        return extras;
    }

    /**
     * Fails when the screen has already begun finishing right after setup, and names the screen's
     * class in the message.
     */
    private static void opened(Activity activity) {
        assertFalse(activity.getClass().getSimpleName() + " closed at once", activity.isFinishing());
    }

    /**
     * The dashboard is expected to show "2", the number of seeded VPN users. The setting and
     * search screens are only checked to stay open.
     */
    @Test
    public void vpnScreensShowTheVpnOfTheStandIn() {
        VpnDashboardActivity dashboard = open("/network/vpn", vpnArgs(), VpnDashboardActivity.class);
        opened(dashboard);
        waitShows(dashboard, "2");

        VpnSettingActivity setting = open("/network/vpn/setting", vpnArgs(), VpnSettingActivity.class);
        opened(setting);

        VpnMainSearchActivity search = open("/network/vpn/search", vpnArgs(), VpnMainSearchActivity.class);
        opened(search);
    }

    /**
     * The choose arguments carry the one fetched VPN and an empty second list; only staying open
     * is checked.
     */
    @Test
    public void addVpnOpensWithTheVpnsToChooseFrom() {
        Bundle add = new Bundle();
        add.putParcelable("mvrx:arg", new UserWIFIVPNChooseArgs(false, true, Collections.singletonList(vpn), Collections.emptyList()));
        opened(open("/vpn/add", add, AddVpnActivity.class));
    }

    /**
     * The Wi-Fi search gets the seeded Wi-Fi parsed from its backend JSON into WifiInfo, plus an
     * empty user list.
     */
    @Test
    public void wifiSearchAndIotScreensOpen() {
        JsonObject wifi = putWifi(backend.server());
        Bundle search = new Bundle();
        search.putParcelable("EXTRA_WIFI_INFO", new Gson().fromJson(wifi, WifiInfo.class));
        search.putParcelableArrayList("EXTRA_WIFI_USERS", new ArrayList<>());
        opened(open("/network/wifi/search", search, WifiUserSearchActivity.class));

        JsonObject iot = wifi.deepCopy();
        iot.addProperty("id", "iot-1");
        iot.addProperty("ssid", "Things");
        iot.addProperty("wifi_type", "iot");
        backend.server().store().put("wifis", iot);
        // A PPSK device row on key k1 whose user_id is the signed-in account's id, so the device
        // screen can name who submitted it.
        JsonObject device = new JsonObject();
        device.addProperty("unique_id", "p1");
        device.addProperty("wifi_id", "iot-1");
        device.addProperty("key_id", "k1");
        device.addProperty("name", "Printer");
        device.addProperty("mac", "aa:bb:cc:dd:ee:ff");
        device.addProperty("status", 1);
        device.addProperty("enable", true);
        device.addProperty("user_id", backend.server().accounts().find(EMAIL).id);
        device.addProperty("create_time", "2026-01-02T03:04:05.000Z");
        backend.server().store().put("ppsk_devices", device);
        IotWifiActivity iotWifi = open("/network/wifi/iot", null, IotWifiActivity.class);
        opened(iotWifi);
        // The IoT Wi-Fi is in PPSK mode: its one page lists the PPSK devices; a tap opens one, with who submitted it.
        waitShows(iotWifi, "Printer");
        // Lays out the views so the tap can find the row by its text. The tap starts the PPSK
        // device activity, which is built from the started intent and expected to show the
        // submitter's name.
        Screens.layOut(iotWifi.getWindow().getDecorView());
        Screens.tap(iotWifi.getWindow().getDecorView(), "Printer");
        waitShows(Robolectric.buildActivity(IotPPskDeviceActivity.class, waitForStarted(IotPPskDeviceActivity.class)).setup().get(), "Ann");

        // Its toolbar's Add: the sheet shows the Wi-Fi's name, the chosen site and the PPSK's password.
        App.getComponent(app()).locationPreferences().setCheckedBuilding("site-1", "Head Office", null, 0);
        // The chosen site is set in the location preferences first. This PPSK info row for iot-1
        // uses key k2 and an expiry one hour past now in seconds (current millis / 1000 + 3600),
        // so the sheet reads a key that has not expired.
        backend.server().store().put("ppsk_info",
                new Gson().fromJson("{wifi_id:'iot-1', unique_id:'k2', ssid:'Things', key:'Key4things', expiry:"
                        + (System.currentTimeMillis() / 1000 + 3600) + "}", JsonObject.class));
        // Add must be visible in the toolbar menu. performIdentifierAction runs its handler, which
        // is expected to show a fragment tagged "add device".
        Menu menu = ((Toolbar) iotWifi.findViewById(ViewIds.toolbar)).getMenu();
        assertTrue(menu.findItem(ViewIds.menu_add).isVisible());
        menu.performIdentifierAction(ViewIds.menu_add, 0);
        waitUntil("the Add sheet", () -> iotWifi.getSupportFragmentManager().findFragmentByTag("add device") != null);
        View sheet = ((DialogFragment) iotWifi.getSupportFragmentManager().findFragmentByTag("add device")).getDialog().getWindow().getDecorView();
        // The sheet's texts can arrive after the dialog appears, so every poll lays the sheet out
        // again before looking for the Wi-Fi name, site and password.
        waitUntil("the sheet's Wi-Fi, site and password", () -> {
            layOut(sheet);
            return shown(sheet, "Things") != null && shown(sheet, "Head Office") != null && shown(sheet, "Key4things") != null;
        });
        // The sheet looks for a device on its key 5 s on: none has joined yet; one joins then, and the look-up 10 s later finds it.
        waitUntil("the first look-up", () -> {
            // Each poll moves the main looper's clock one second forward, so the look-up delayed 5
            // s runs after about five polls without real waiting. The request log shows when it
            // was sent.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return backend.server().requestLog().stream().anyMatch(r -> r.contains("/key/k2/ppsk_device"));
        });
        // A copy of the first device, given a new id, name, type tv and key k2, is stored only
        // after the first look-up. The first look-up therefore finds nothing, and the later one
        // can find this device.
        JsonObject camera = device.deepCopy();
        camera.addProperty("unique_id", "p2");
        camera.addProperty("key_id", "k2");
        camera.addProperty("name", "Camera");
        camera.addProperty("type", "tv");
        backend.server().store().put("ppsk_devices", camera);
        DialogFragment addSheet = (DialogFragment) iotWifi.getSupportFragmentManager().findFragmentByTag("add device");
        // Keeps stepping the clock until the Add sheet's child fragment exists and its dialog
        // shows both the device name and the label "TV", which the type tv is expected to produce.
        waitUntil("the device's sheet", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            DialogFragment f = (DialogFragment) addSheet.getChildFragmentManager().findFragmentByTag("IotPPskDeviceFragment");
            if (f == null || f.getDialog() == null) return false;
            layOut(f.getDialog().getWindow().getDecorView());
            return shown(f.getDialog().getWindow().getDecorView(), "Camera") != null
                    && shown(f.getDialog().getWindow().getDecorView(), "TV") != null;
        });

        // Turned, the IoT Wi-Fi screen comes back with its device list.
        ActivityController<IotWifiActivity> turned = Robolectric.buildActivity(IotWifiActivity.class, iotWifi.getIntent()).setup();
        // recreate destroys the activity and builds it again from saved state. The new instance
        // must load the device list again and show "Printer".
        turned.recreate();
        waitShows(turned.get(), "Printer");
    }

    /**
     * The device is added through the repository as the signed-in user, read back from the list
     * and passed whole as the device screen's argument. The screen must show the device name and
     * the submitter's name.
     */
    @Test
    public void iotDeviceScreenShowsTheDeviceAndWhoSubmittedIt() {
        // The Wi-Fi JSON gets the id iot-1 and is stored with no wifi_type set, as the device
        // screen only needs the device's Wi-Fi id to exist.
        JsonObject iot = putWifi(backend.server());
        iot.addProperty("id", "iot-1");
        backend.server().store().put("wifis", iot);
        // Submitted through the app by the signed-in Ann, then listed as the device list gets it.
        WifiVpnRepository api = NetworkComponentProvider.INSTANCE.getComponent(app()).getNetworkApi();
        assertNull(awaitError(api.addIotDevice("iot-1", "Printer", "aa:bb:cc:dd:ee:ff")));
        IotDevice device = await(api.getIotDevices("iot-1", null)).get(0);
        Bundle general = new Bundle();
        general.putParcelable("mvrx:arg", new IotDeviceArgs(device));
        IotDeviceActivity deviceScreen = open("/network/wifi/iot/device", general, IotDeviceActivity.class);
        waitShows(deviceScreen, "Printer");
        waitShows(deviceScreen, "Ann");
    }
}
