/*
 * Tests the Wi-Fi check that the application start wires into the network module. Each test seeds
 * the test backend with a Wi-Fi and a worker on it, sets the emulated device's current SSID and
 * signs in. It then polls the main looper until the manager's state and its registered broadcast
 * receivers match what is expected. The manager is taken from the application's module list, so
 * the tests observe the instance the start created. Receivers are told apart by class-name prefix
 * and by the action in their filter.
 */
package com.privovio.network;

import static com.privovio.network.NetworkTestSupport.ACCOUNTS;
import static com.privovio.network.NetworkTestSupport.EMAIL;
import static com.privovio.network.NetworkTestSupport.WORKSPACE;
import static com.privovio.network.NetworkTestSupport.app;
import static com.privovio.network.NetworkTestSupport.channel;
import static com.privovio.network.NetworkTestSupport.putWifi;
import static com.privovio.network.NetworkTestSupport.putWifiUser;
import static com.privovio.network.NetworkTestSupport.signIn;
import static com.privovio.network.NetworkTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.InetAddress;

import com.privovio.network.wifi.WifiConnectManager;
import com.privovio.network.wifi.WifiState;
import com.ui.uid.manager.ManagerApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowWifiInfo;

import app.lifecycle.delegate.Module;
import stubs.backend.StandInRule;

/**
 * The network part's Wi-Fi check as the start wires it: after sign-in, WifiConnectManager asks the
 * stand-in for the signed-in worker's Wi-Fis and compares them with the network this device is on
 * (Robolectric's Wi-Fi manager).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class WifiConnectionStateTest {

    /**
     * A fresh backend for each test, started with the one account and workspace of the support
     * class; signIn uses the same email, password and workspace.
     */
    @Rule
    public final StandInRule backend = new StandInRule(ACCOUNTS, WORKSPACE);

    /**
     * Scans the modules the application registered and returns the first NetworkApplication's
     * manager. It fails the test when none is found, so a start without the module shows up as a
     * clear assertion instead of a null pointer later.
     */
    private WifiConnectManager manager() {
        for (Module module : ((ManagerApplication) app()).getModules().getModules()) {
            if (module instanceof NetworkApplication) {
                return ((NetworkApplication) module).wifiStateManager;
            }
        }
        throw new AssertionError("the start registered no NetworkApplication");
    }

    /**
     * Makes Robolectric's WifiManager report the given SSID as the current connection, with a
     * fixed private IPv4 address. Both tests call it before signIn, so the check triggered by
     * sign-in reads this connection.
     */
    private void connectTo(String ssid) throws Exception {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setInetAddress(InetAddress.getByName("10.0.0.1"));
        shadowOf((WifiManager) app().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    /**
     * Counts registered receivers whose class name starts with the manager's class name and whose
     * filter has the action. The prefix also matches nested classes such as WifiConnectManager$1,
     * so receivers declared inside the manager are counted. The exact number lets a test tell one
     * registration from two.
     */
    private int receiversFor(String action) {
        int count = 0;
        for (ShadowApplication.Wrapper wrapper : shadowOf(app()).getRegisteredReceivers()) {
            if (wrapper.getBroadcastReceiver().getClass().getName().startsWith(WifiConnectManager.class.getName())
                    && wrapper.getIntentFilter().hasAction(action)) {
                count++;
            }
        }
        return count;
    }

    private boolean listensFor(String action) {
        return receiversFor(action) > 0;
    }

    /**
     * The device's SSID "Office" equals the seeded Wi-Fi's SSID, and the worker id is read back
     * from the backend account. That way the Wi-Fi user row belongs to the account that signs in.
     */
    @Test
    public void signingInOnTheWorkersWifiCountsAsConnected() throws Exception {
        putWifi(backend.server());
        String workerId = backend.server().accounts().find(EMAIL).workerId;
        putWifiUser(backend.server(), "wifi-1", workerId, "Ann", channel("ch-default", "Default", "default"));
        connectTo("Office");

        signIn();

        // The check answers off the main thread: the state changes first, the receiver is registered next.
        waitUntil("the Wi-Fi state is CONNECTED and connection changes are listened for",
                () -> manager().getWifiStateManager().getState() == WifiState.CONNECTED
                        && listensFor(WifiManager.NETWORK_STATE_CHANGED_ACTION));
    }

    /**
     * Here the device is on "Guest", which matches no Wi-Fi of the worker. The test waits for the
     * start's own registration first, so a count of 2 after sign-in can only come from the second
     * check.
     */
    @Test
    public void onAnotherNetworkItWaitsForWifiToBeEnabled() throws Exception {
        putWifi(backend.server());
        String workerId = backend.server().accounts().find(EMAIL).workerId;
        putWifiUser(backend.server(), "wifi-1", workerId, "Ann", channel("ch-default", "Default", "default"));
        connectTo("Guest");
        // The start's own check (no one signed in yet) ends waiting for Wi-Fi to be enabled.
        waitUntil("the start's check", () -> receiversFor(WifiManager.WIFI_STATE_CHANGED_ACTION) == 1);

        signIn();

        // Two registrations of the Wi-Fi state action mean the check after sign-in also ended
        // waiting. At that point the state is DISCONNECTED and no connection-change receiver
        // exists yet.
        waitUntil("the check after sign-in", () -> receiversFor(WifiManager.WIFI_STATE_CHANGED_ACTION) == 2);
        assertEquals(WifiState.DISCONNECTED, manager().getWifiStateManager().getState());
        assertTrue(!listensFor(WifiManager.NETWORK_STATE_CHANGED_ACTION));

        // Delivers WIFI_STATE_ENABLED to the waiting receivers. The poll below then expects the
        // manager to start listening for network state changes.
        app().sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED));
        waitUntil("listening for connection changes", () -> listensFor(WifiManager.NETWORK_STATE_CHANGED_ACTION));
    }
}
