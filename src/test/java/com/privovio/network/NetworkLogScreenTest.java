/*
 * Checks that the connection log screen, opened through the router with an event filter in the
 * EXTRA_DATA extra, lists only the activity_log entries that match both that filter and the site
 * checked in location preferences. Each test signs in, checks site-1 and seeds entries that differ
 * in site or event key. It then opens /network/log and drives the main looper until the matching
 * user's name shows, then asserts that the other names never do. Entries go into the backend's
 * store before the screen opens, so the first fetch already returns them.
 */
package com.privovio.network;

import static com.privovio.network.NetworkTestSupport.ACCOUNTS;
import static com.privovio.network.NetworkTestSupport.WORKSPACE;
import static com.privovio.network.NetworkTestSupport.app;
import static com.privovio.network.NetworkTestSupport.open;
import static com.privovio.network.NetworkTestSupport.signIn;
import static com.privovio.network.NetworkTestSupport.texts;
import static com.privovio.network.NetworkTestSupport.waitUntil;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;
import android.view.View;

import com.privovio.basebusiness.App;
import com.privovio.network.ui.log.ConnectionActivity;
import com.ui.systemlog.ui.logs.SystemLogScreensTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stubs.backend.StandInRule;

/** /network/log opened from the start as the Wi-Fi dashboard opens it, against the stand-in's logs. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class NetworkLogScreenTest {

    /**
     * Starts the backend server with the shared accounts and workspace for each test; putLog
     * writes into its store and the failure message reads its request log.
     */
    @Rule
    public final StandInRule backend = new StandInRule(ACCOUNTS, WORKSPACE);

    /**
     * Seeds one successful NETWORK hit dated a minute back; uniqueKey is what the screen's filter
     * matches, and site is what the checked building limits.
     */
    private void putLog(String id, String uniqueKey, String site, String who) {
        backend.server().store().put("activity_log", SystemLogScreensTest.logHit(id, "user", who, uniqueKey, "NETWORK",
                site, who + " connected", "SUCCESS", System.currentTimeMillis() - 60_000));
    }

    @Test
    public void theWifiLogListsTheConnectionsOfTheCheckedSite() {
        signIn();
        App.getComponent(app()).locationPreferences().setCheckedBuilding("site-1", "Head Office", "Europe/Berlin", 0);
        putLog("log-1", "network.wifi.connect", "site-1", "Grace Hopper");
        putLog("log-2", "network.wifi.connect", "site-2", "Alan Turing");
        putLog("log-3", "network.vpn.connect", "site-1", "Ada Lovelace");
        Bundle extras = new Bundle();
        extras.putString("EXTRA_DATA", "event.type.unique_key eq \"network.wifi.connect\"");

        ConnectionActivity activity = open("/network/log", extras, ConnectionActivity.class);

        // Rows read "<who> <target>" below the chart: only the Wi-Fi connection at the checked site is listed.
        View screen = activity.getWindow().getDecorView();
        // On timeout, the error is rethrown with the visible texts and the server's request log,
        // so a failure shows whether the filtered request was ever sent.
        try {
            waitUntil("the connection row", () -> {
                // Each poll also advances the main looper by 100 ms, so posts delayed up to that
                // long run too, not only those already due.
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                return texts(screen).toString().contains("Grace Hopper");
            });
        } catch (AssertionError e) {
            throw new AssertionError("shown: " + texts(screen) + " requests: " + backend.server().requestLog(), e);
        }
        // log-2 has the Wi-Fi key but is at site-2, and log-3 is at site-1 but is a VPN event, so
        // both must stay off the list.
        assertFalse(texts(screen).toString(), texts(screen).toString().contains("Alan Turing"));
        assertFalse(texts(screen).toString(), texts(screen).toString().contains("Ada Lovelace"));
    }

    @Test
    public void theVpnLogKeepsBothItsEventsToTheCheckedSite() {
        signIn();
        App.getComponent(app()).locationPreferences().setCheckedBuilding("site-1", "Head Office", "Europe/Berlin", 0);
        putLog("log-1", "network.vpn.disconnect", "site-1", "Grace Hopper");
        putLog("log-2", "network.vpn.connect", "site-2", "Alan Turing");
        Bundle extras = new Bundle();
        // The VPN dashboard's filter: connect or disconnect.
        extras.putString("EXTRA_DATA",
                "event.type.unique_key eq \"network.vpn.connect\" or event.type.unique_key eq \"network.vpn.disconnect\"");

        View screen = open("/network/log", extras, ConnectionActivity.class).getWindow().getDecorView();

        waitUntil("the disconnection row", () -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return texts(screen).toString().contains("Grace Hopper");
        });
        // log-2 matches the connect half of the or-filter but is at site-2, so only the site limit
        // keeps it out.
        assertFalse(texts(screen).toString(), texts(screen).toString().contains("Alan Turing"));
    }
}
