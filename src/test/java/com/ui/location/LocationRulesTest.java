/*
 * Robolectric tests, run with the main looper paused, of the location screens' checks and
 * refusals: a new site with no name is rejected before any store write, a site the server will not
 * delete stays and its refusal is shown, the place picker route asks for permission before
 * opening, and a refused geocoding search leaves the picker empty. The tests reuse
 * LocationScreensTest's open, waitUntil and signInAs, so each screen is built from the intent the
 * router started and every answer is awaited by polling.
 */
package com.ui.location;

import static com.ui.location.LocationScreensTest.open;
import static com.ui.location.LocationScreensTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.classic.common.MultipleStatusView;
import com.google.gson.JsonParser;
import com.ui.location.ui.placepicker.PlacePickerActivity;
import com.ui.location.ui.site.edit.SiteEditActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.core.router.Router;
import stubs.backend.StandInRule;

/** Location's checks and error paths under its screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class LocationRulesTest {

    /**
     * The account given to the rule must match the credentials signIn passes to signInAs.
     */
    @Rule
    public final StandInRule standIn = new StandInRule("ann@example.com:Right-pass-1", "acme");

    /**
     * Each test starts with a session, since the site screens load from the server as soon as they
     * open.
     */
    @Before
    public void signIn() {
        LocationScreensTest.signInAs("ann@example.com", "Right-pass-1");
    }

    /** Site-1 in the stand-in, listed by the sites screen. */
    private SiteEditActivity siteEdit() {
        standIn.server().store().put("locations", JsonParser.parseString(
                "{id:'site-1',unique_id:'site-1',level:'building',name:'Head Office',timezone:'Europe/Berlin'}").getAsJsonObject());
        SiteEditActivity screen = Robolectric.buildActivity(SiteEditActivity.class,
                open(Router.build("/location/site/edit"), SiteEditActivity.class)).setup().get();
        // A count of one means site-1 is the only site listed, which
        // aNewSiteWithoutANameIsRefusedBeforeAnyCall compares against the store size afterwards.
        waitUntil("the sites listed", () -> screen.controller.getAdapter().getItemCount() == 1);
        return screen;
    }

    @Test
    public void aNewSiteWithoutANameIsRefusedBeforeAnyCall() {
        SiteEditActivity screen = siteEdit();
        // The screen's tvAdd opens the "site add" form; the second tvAdd, the one inside that
        // form, submits it with the name still empty.
        screen.findViewById(ViewIds.tvAdd).performClick();
        // Lets the fragment transaction run, so the form can be found by its tag.
        ShadowLooper.idleMainLooper();
        screen.getSupportFragmentManager().findFragmentByTag("site add").requireView().findViewById(ViewIds.tvAdd).performClick();
        waitUntil("the check's message", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(screen.getString(StringResources.name_canot_be_empty), ShadowToast.getTextOfLatestToast());
        // The store still holds only site-1, which shows the empty name was rejected without
        // anything being written.
        assertEquals(1, standIn.server().store().size("locations"));
    }

    @Test
    public void aSiteWithDevicesTheStandInWontDeleteStaysAndTheScreenSaysWhy() {
        // The device is stored with location_id site-1 before the screen opens, so deleting that
        // site is refused by the server.
        standIn.server().store().put("devices", JsonParser.parseString("{unique_id:'dev-1',location_id:'site-1'}").getAsJsonObject());
        SiteEditActivity screen = siteEdit();
        RecyclerView list = screen.findViewById(ViewIds.rvList);
        // the site's row, not the list's loading row that comes first
        waitUntil("the row shown", () -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(ViewIds.tvDelete) != null);
        list.getChildAt(0).findViewById(ViewIds.tvDelete).performClick();
        waitUntil("the refusal shown", () -> ShadowToast.getTextOfLatestToast() != null);
        // The toast shows the server's refusal text exactly as the server sent it.
        assertEquals("devices are installed here", ShadowToast.getTextOfLatestToast());
        assertNotNull(standIn.server().store().find("locations", "site-1"));
    }

    @Test
    public void thePlacePickerOpensOnlyWithTheLocationPermission() {
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // No location permission has been granted in this test before navigating.
        Router.build("/location/place_picker").navigate(from);
        ShadowLooper.idleMainLooper();
        // Android's permission request starts, not the picker.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(from).getNextStartedActivity().getAction());
        assertNull(shadowOf(from).getNextStartedActivity());
    }

    @Test
    public void aSearchTheGeocodingRefusesLeavesThePickerEmpty() {
        // The permission is granted here, but no device location is simulated.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PlacePickerActivity screen = Robolectric.buildActivity(PlacePickerActivity.class,
                open(Router.build("/location/place_picker"), PlacePickerActivity.class, from)).setup().get();
        MultipleStatusView status = screen.findViewById(ViewIds.statusView);
        // No device location: the picker shows an empty list, not its loader.
        waitUntil("the picker settled", () -> status.getViewStatus() == MultipleStatusView.STATUS_CONTENT);
        ((SearchView) screen.findViewById(ViewIds.searchView)).setQuery("Berlin ".repeat(40), false);
        waitUntil("the empty state", () -> status.getViewStatus() == MultipleStatusView.STATUS_EMPTY);
    }
}
