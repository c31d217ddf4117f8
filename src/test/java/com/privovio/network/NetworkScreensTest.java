/*
 * Opens the network part's Wi-Fi, Wi-Fi search and VPN screens through the router and checks that
 * their lists, counts and edits follow the backend server's store. Before each test, one Wi-Fi is
 * stored with three users on default, VIP and blocked channels, and the user signs in. Wi-Fi
 * screens receive that record, parsed by Gson, as NetworkArguments under mvrx:arg, and VPN screens
 * receive a VPN assigned to w1 and w2 the same way. Tests wait on the main looper for texts, then
 * drive clicks, drags and dialogs, and check what shows or which rows the store keeps.
 */
package com.privovio.network;

import static com.privovio.network.NetworkTestSupport.ACCOUNTS;
import static com.privovio.network.NetworkTestSupport.WORKSPACE;
import static com.privovio.network.NetworkTestSupport.channel;
import static com.privovio.network.NetworkTestSupport.findText;
import static com.privovio.network.NetworkTestSupport.open;
import static com.privovio.network.NetworkTestSupport.putVpn;
import static com.privovio.network.NetworkTestSupport.putWifi;
import static com.privovio.network.NetworkTestSupport.putWifiUser;
import static com.privovio.network.NetworkTestSupport.shows;
import static com.privovio.network.NetworkTestSupport.signIn;
import static com.privovio.network.NetworkTestSupport.texts;
import static com.privovio.network.NetworkTestSupport.waitShows;
import static com.privovio.network.NetworkTestSupport.waitUntil;
import static com.privovio.network.NetworkTestSupport.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static com.ui.uid.manager.Screens.drag;
import static com.ui.uid.manager.Screens.layOut;
import static com.ui.uid.manager.Screens.shown;
import static com.ui.uid.manager.Screens.touch;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.privovio.data.models.network.NetworkArguments;
import com.privovio.data.models.network.NetworkVpnArguments;
import com.privovio.data.models.network.VpnBean;
import com.privovio.data.models.network.WifiInfo;
import com.privovio.network.ui.vpn.main.VpnMainActivity;
import com.privovio.network.ui.wifi.dashboard.WiFiDashboardActivity;
import com.privovio.network.ui.wifi.main.AccessWifiActivity;
import com.privovio.network.ui.wifi.search.WifiUserSearchActivity;
import com.zchu.rxcache.RxCache;

import java.util.Collections;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.backend.BackendServer;
import stubs.backend.StandInRule;

/**
 * The network part's screens, each opened by its path through the router from the program's
 * start, against the backend stand-in: what they list comes from the stand-in's store.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class NetworkScreensTest {

    @Rule
    public final StandInRule backend = new StandInRule(ACCOUNTS, WORKSPACE);

    /**
     * The Wi-Fi record putWifi stored; wifiArgs turns it into the screens' WifiInfo argument.
     */
    private JsonObject wifi;

    /**
     * The seeded users drive the counts below: w1 and w2 are assigned, and w3 on the blocked
     * channel counts as blocked. Sign-in comes last, once the store is filled.
     */
    @Before
    public void aWifiWithTwoAssignedUsersAndOneBlocked() {
        wifi = putWifi(backend.server());
        putWifiUser(backend.server(), "wifi-1", "w1", "Worker One", channel("ch-default", "Default", "default"));
        putWifiUser(backend.server(), "wifi-1", "w2", "Worker Two", channel("ch-vip", "VIP", "vip"));
        putWifiUser(backend.server(), "wifi-1", "w3", "Worker Three", channel("ch-blocked", "Blocked", "blocked"));
        signIn();
    }

    /**
     * Builds the extras the Wi-Fi screens read: the record parsed into WifiInfo and wrapped in
     * NetworkArguments under the mvrx:arg key.
     */
    private Bundle wifiArgs() {
        Bundle extras = new Bundle();
        extras.putParcelable("mvrx:arg", new NetworkArguments(new Gson().fromJson(wifi, WifiInfo.class), false));
        return extras;
    }

    @Test
    public void wifiDashboardCountsTheUsersOfTheWifisUnblockedChannels() {
        // The site chooser (part location) leaves a site checked, here the Wi-Fi's: the dashboard's log
        // calls need one.
        com.privovio.basebusiness.App.getComponent(NetworkTestSupport.app()).locationPreferences()
                .setCheckedBuilding("site-1", "Head Office", "Europe/Berlin", 0);
        WiFiDashboardActivity activity = open("/network/main", wifiArgs(), WiFiDashboardActivity.class);

        // Two users are on the default and VIP channels; the blocked one is not counted.
        waitShows(activity, "2");
    }

    @Test
    public void accessWifiTabsCountTheAssignedAndTheBlockedUsers() {
        AccessWifiActivity activity = open("/network/wifi", wifiArgs(), AccessWifiActivity.class);

        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // The tab labels carry counts from the seeded users: w1 and w2 give Assigned (2), and w3
        // gives Blocked (1).
        waitUntil("the tab counts", () -> tabs.getTabCount() == 2
                && "Assigned (2)".contentEquals(tabs.getTabAt(0).getText())
                && "Blocked (1)".contentEquals(tabs.getTabAt(1).getText()));
    }

    @Test
    public void wifiSearchNarrowsTheAssignedUsersAndShowsNoDataOnNoMatch() {
        AccessWifiActivity wifiScreen = open("/network/wifi", wifiArgs(), AccessWifiActivity.class);
        waitShows(wifiScreen, "Worker One");
        // Tapping the search bar only queues an intent; the search activity is taken from that
        // queue and built here, because Robolectric does not launch started activities itself.
        wifiScreen.findViewById(R.id.llSearch).performClick();
        WifiUserSearchActivity search = Robolectric.buildActivity(WifiUserSearchActivity.class,
                waitForStarted(WifiUserSearchActivity.class)).setup().get();
        EditText query = search.findViewById(R.id.etSearch);

        // Of the three names, only Worker Two contains Two, so Worker One must disappear from the
        // list.
        query.setText("Two");
        waitShows(search, "Worker Two");
        assertFalse(texts(search.getWindow().getDecorView()).toString(), shows(search, "Worker One"));

        // A query that matches nothing must replace the earlier result with the No data text.
        query.setText("Nobody");
        waitShows(search, "No data");
        assertFalse(shows(search, "Worker Two"));
    }

    @Test
    public void wifiSearchKeepsItsResultsWhenTheReloadAfterADeleteFails() {
        AccessWifiActivity wifiScreen = open("/network/wifi", wifiArgs(), AccessWifiActivity.class);
        waitShows(wifiScreen, "Worker One");
        wifiScreen.findViewById(R.id.llSearch).performClick();
        WifiUserSearchActivity search = Robolectric.buildActivity(WifiUserSearchActivity.class,
                waitForStarted(WifiUserSearchActivity.class)).setup().get();
        ((EditText) search.findViewById(R.id.etSearch)).setText("Worker");
        // Worker matches every seeded name, so the list holds both Worker One and Worker Two
        // before the delete.
        waitShows(search, "Worker Two");

        // nothing cached, and the Wi-Fi's users cannot be fetched
        RxCache.getDefault().clear();
        // Set by the handler below, so the wait can tell that the reload was actually requested.
        boolean[] reloaded = {false};
        // The users endpoint now fails; clearing RxCache first means the reload cannot be answered
        // from the cache.
        backend.server().on("GET", "network/api/v1/wifi/wifi-1/users", call -> {
            reloaded[0] = true;
            throw new BackendServer.ApiError("E_U_SERVICE_UNAVAILABLE", "unavailable");
        });
        View row = findText(search.getWindow().getDecorView(), "Worker One");
        // Climbs from the name's text view to the list row, the view whose parent is the
        // RecyclerView, because the delete button sits in the row.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.llDelete).performClick();
        // Waits for the failed request and at least 500 ms more, so a list that the error cleared
        // would have time to show it before the check.
        long settled = System.currentTimeMillis() + 500;
        waitUntil("the failed reload", () -> reloaded[0] && System.currentTimeMillis() > settled);
        assertTrue(texts(search.getWindow().getDecorView()).toString(), shows(search, "Worker Two"));
    }

    @Test
    public void vpnMainListsTheUsersOfTheVpn() {
        VpnMainActivity activity = openVpnOfW1AndW2();

        // The row names and the email line are the ones putVpn gives w1 and w2.
        waitUntil("the VPN's users", () -> shows(activity, "Worker w1") && shows(activity, "Worker w2"));
        assertTrue(texts(activity.getWindow().getDecorView()).toString(), shows(activity, "w1@example.com"));
    }

    @Test
    public void aVpnUserRowSlidesOpenByADragAndItsHiddenDeleteTakesNoTapWhileClosed() {
        VpnMainActivity activity = openVpnOfW1AndW2();
        waitShows(activity, "Worker w1");
        // Lays the window out so the row has a real width, which the drags below use as
        // coordinates.
        layOut(activity.getWindow().getDecorView());
        View row = findText(activity.getWindow().getDecorView(), "Worker w1");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // closed, the row shows its own texts only; a tap at its right end, over Delete, opens nothing
        assertNull(shown(row, "Delete"));
        // Counts dialogs first, so the zero-length drag at the closed row's right end can be shown
        // to open none.
        int dialogs = ShadowDialog.getShownDialogs().size();
        drag(row, row.getWidth() - 5, 0);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        // Drags left by half the row's width from near its right edge to slide it open; for a row
        // 400 px wide, it starts at x 395 and moves by -200.
        drag(row, row.getWidth() - 5, -row.getWidth() / 2f);
        touch(shown(row, "Delete"));
        waitUntil("the confirm dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.rlSure) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.rlSure).performClick();
        // Success is read from the store: vpn-1 keeps one of its two users.
        waitUntil("w1 unassigned", () -> backend.server().store().where("vpn_users", "vpn_id", "vpn-1").size() == 1);
    }

    @Test
    public void vpnBatchEditListsTheVpnsUsersAndDeletesTheCheckedOne() {
        VpnMainActivity activity = openVpnOfW1AndW2();
        waitShows(activity, "Worker w1");

        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        // The batch item must be visible, because performIdentifierAction alone would not prove
        // that a user can reach it.
        assertTrue(menu.findItem(R.id.menu_batch).isVisible());
        menu.performIdentifierAction(R.id.menu_batch, 0);
        // The batch sheet is a DialogFragment tagged SelectUserFragment; its views live in its own
        // dialog window, not in the activity's.
        waitUntil("the sheet", () -> activity.getSupportFragmentManager().findFragmentByTag("SelectUserFragment") != null);
        View sheet = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("SelectUserFragment"))
                .requireDialog().getWindow().getDecorView();
        waitUntil("the sheet's users", () -> texts(sheet).contains("Worker w1") && texts(sheet).contains("Worker w2"));
        // only Delete acts on a VPN's users: no Channel, Block or Assign shows
        assertFalse(sheet.findViewById(R.id.tvChannel).isShown() || sheet.findViewById(R.id.tvBlock).isShown() || sheet.findViewById(R.id.tvAssign).isShown());
        View row = findText(sheet, "Worker w1");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        sheet.findViewById(R.id.tvDelete).performClick();
        waitUntil("the confirm dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.rlSure) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.rlSure).performClick();

        waitUntil("w1 unassigned", () -> backend.server().store().where("vpn_users", "vpn_id", "vpn-1").size() == 1);
        // The one row left for vpn-1 must be w2, which proves the checked user was the one
        // removed.
        assertEquals("w2", backend.server().store().where("vpn_users", "vpn_id", "vpn-1").get(0).get("user_id").getAsString());
    }

    @Test
    public void wifiBatchEditListsTheUsersAndBlocksTwoOfThem() {
        AccessWifiActivity activity = open("/network/wifi", wifiArgs(), AccessWifiActivity.class);
        waitShows(activity, "Worker One");
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_batch, 0);
        waitUntil("the sheet", () -> activity.getSupportFragmentManager().findFragmentByTag("SelectUserFragment") != null);
        View sheet = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("SelectUserFragment"))
                .requireDialog().getWindow().getDecorView();
        // Lays the sheet out on each poll so that shown finds the rows as visible, which touch
        // needs.
        waitUntil("the sheet's users", () -> {
            com.ui.uid.manager.Screens.layOut(sheet);
            return com.ui.uid.manager.Screens.shown(sheet, "Worker One") != null && com.ui.uid.manager.Screens.shown(sheet, "Worker Two") != null;
        });
        com.ui.uid.manager.Screens.touch(com.ui.uid.manager.Screens.shown(sheet, "Worker One"));
        com.ui.uid.manager.Screens.touch(com.ui.uid.manager.Screens.shown(sheet, "Worker Two"));
        // With both users checked, Block opens a confirm dialog, which is laid out before its
        // rlConfirm is touched.
        com.ui.uid.manager.Screens.touch(sheet.findViewById(R.id.tvBlock));
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        com.ui.uid.manager.Screens.layOut(confirm);
        com.ui.uid.manager.Screens.touch(confirm.findViewById(R.id.rlConfirm));

        // w3 already sits on ch-blocked, so three blocked users means that w1 and w2 were both
        // moved there.
        waitUntil("w1 and w2 blocked", () -> backend.server().store().where("wifi_users", "wifi_id", "wifi-1").stream()
                .filter(u -> "ch-blocked".equals(u.getAsJsonObject("channel_info").get("id").getAsString())).count() == 3);
    }

    /** /network/vpn/main for a VPN that w1 and w2 are assigned to. */
    private VpnMainActivity openVpnOfW1AndW2() {
        // Stores vpn-1 with w1 and w2, then reads it back from the store so the screen's argument
        // matches what the server holds.
        putVpn(backend.server(), "w1", "w2");
        VpnBean vpn = new Gson().fromJson(backend.server().store().get("vpns", "vpn-1"), VpnBean.class);
        Bundle extras = new Bundle();
        extras.putParcelable("mvrx:arg", new NetworkVpnArguments(vpn, Collections.emptyList()));
        return open("/network/vpn/main", extras, VpnMainActivity.class);
    }
}
