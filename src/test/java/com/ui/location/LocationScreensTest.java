/*
 * Robolectric tests, run with the main looper paused, for the location screens, each opened the
 * way the app opens it: a RouteRequest navigates from a plain caller activity, open checks the
 * class of the intent that was started, and the test builds that activity from the intent. Sites,
 * floors, doors, devices, places and workers are put into the rule's server store first; the
 * server answers on I/O threads, so waitUntil polls while advancing the looper clock. Outcomes are
 * read from the shadow's result intent, from the store after a user action, or from the drawn rows
 * found by row and shows. signInAs, open and waitUntil are static so that LocationRulesTest can
 * reuse them.
 */
package com.ui.location;

import static com.ui.uid.manager.Screens.layOut;
import static com.ui.uid.manager.Screens.shown;
import static com.ui.uid.manager.Screens.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.privovio.basebusiness.App;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.account.ImmutableLoginParams;
import com.privovio.data.models.account.LoginParams;
import com.privovio.data.models.account.UserInfo;
import com.ui.location.ui.category.CategoryActivity;
import com.ui.location.ui.choose.floor.ChooseFloorActivity;
import com.ui.location.ui.choose.location.ChooseLocationActivity;
import com.ui.location.ui.choose.location.search.SearchLocationActivity;
import com.ui.location.ui.door.settings.choosetype.ChooseTypeActivity;
import com.ui.location.ui.placepicker.PlacePickerActivity;
import com.ui.location.ui.site.edit.SiteEditActivity;
import com.ui.location.ui.site.floor.EditFloorActivity;
import com.privovio.data.models.da.AddFloor;
import com.privovio.data.models.da.BuildingModel;
import com.privovio.data.models.da.EditFloorArgs;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import android.view.View;
import app.args.ChooseFloorArgs;
import app.args.ChooseLocationArgument;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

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

import app.core.router.Router;
import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import stubs.backend.StandInRule;

/**
 * Location screens opened from the program's start through the router, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class LocationScreensTest {

    /**
     * These must match the email:password pair the rule is built with.
     */
    private static final String EMAIL = "ann@example.com";
    private static final String PASSWORD = "Right-pass-1";

    @Rule
    public final StandInRule standIn = new StandInRule(EMAIL + ":" + PASSWORD, "acme");

    /**
     * Lets a test reach the login endpoint through the app's Retrofit manager, without any sign-in
     * screen.
     */
    public interface SignInCalls {
        @POST("eot/api/account/login")
        @Headers({"host_fix:base_host"})
        Observable<JsonResult<UserInfo>> login(@Body LoginParams params);
    }

    /**
     * Every test starts signed in, because the screens load from the server as they open.
     */
    @Before
    public void signIn() {
        signInAs(EMAIL, PASSWORD);
    }

    /**
     * Logs in with a blocking call and hands the UserInfo to sessionManager; on a refusal, the
     * assertion message carries the server's msg. It is called again after a stored profile has
     * been changed.
     */
    static void signInAs(String email, String password) {
        LoginParams params = ImmutableLoginParams.builder()
                .username(email).password(password).second_domain("acme").build();
        JsonResult<UserInfo> result = App.getComponent(RuntimeEnvironment.getApplication()).retrofitManager()
                .getService(SignInCalls.class).login(params).blockingFirst();
        assertTrue("sign-in refused: " + result.msg, result.isSuccess());
        App.getComponent(RuntimeEnvironment.getApplication()).sessionManager().handleLogin(result.data);
    }

    /**
     * A building-level location with no up_id, so it is listed as a site; the timezone and
     * site_type are set so the site row has values for them.
     */
    private void putSite(String id, String name) {
        JsonObject site = new JsonObject();
        site.addProperty("id", id);
        site.addProperty("level", "building");
        site.addProperty("name", name);
        site.addProperty("site_type", "office");
        site.addProperty("timezone", "Europe/Berlin");
        standIn.server().store().put("locations", site);
    }

    /**
     * The parent id's prefix picks the level: up_id "site-1" makes a floor with buildingId site-1,
     * while "floor-1" or any other prefix makes a door with floorId floor-1. Floors must therefore
     * hang under ids that start with "site".
     */
    private void putChild(String id, String upId, String name) {
        JsonObject child = new JsonObject();
        child.addProperty("id", id);
        child.addProperty("name", name);
        child.addProperty("up_id", upId);
        child.addProperty("level", upId.startsWith("site") ? "floor" : "door");
        child.addProperty(upId.startsWith("site") ? "buildingId" : "floorId", upId);
        standIn.server().store().put("locations", child);
    }

    /** Navigates from a plain activity and returns the intent the router started, checked against the screen class. */
    static Intent open(app.core.router.RouteRequest request, Class<? extends Activity> screen) {
        return open(request, screen, caller());
    }

    static Intent open(app.core.router.RouteRequest request, Class<? extends Activity> screen, Activity from) {
        // The idle lets any start the router posts run before the shadow is read.
        request.navigate(from);
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity removes the intent it returns, so a later call on the same
        // activity sees the next start, or null.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        // Compares class names, which catches a route that is mapped to the wrong screen before
        // any activity is built.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }

    /**
     * A bare Activity, set up through resume, that only serves as the source of a navigation.
     */
    static Activity caller() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Runs the paused main looper until condition holds; the stand-in answers on I/O threads. */
    static void waitUntil(String what, BooleanSupplier condition) {
        // Twenty seconds of wall-clock time, checked once per poll.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            // Advances the looper's clock too, so that posted frames (the list's layout) run.
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
        // A final idle runs whatever the satisfied condition left queued, without advancing the
        // clock any further.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void siteEditOpensThroughTheRouterAndListsTheStandInSites() {
        putSite("site-1", "Head Office");
        putSite("site-2", "Warehouse");
        Activity from = caller();
        // Navigates without idling, unlike open, and still expects the start to be recorded.
        Router.build("/location/site/edit").navigate(from);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(SiteEditActivity.class.getName(), started.getComponent().getClassName());

        SiteEditActivity screen = Robolectric.buildActivity(SiteEditActivity.class, started).setup().get();
        // Two items, one per stored site, with no header or loading row counted.
        waitUntil("the sites listed", () -> screen.controller.getAdapter().getItemCount() == 2);
        assertEquals(2, screen.controller.getAdapter().getItemCount());
    }

    @Test
    public void siteAddFormRefusesAnEmptyNameAndAddsTheTypedSite() {
        Intent started = open(Router.build("/location/site/edit"), SiteEditActivity.class);
        SiteEditActivity screen = Robolectric.buildActivity(SiteEditActivity.class, started).setup().get();
        screen.findViewById(ViewIds.tvAdd).performClick();
        ShadowLooper.idleMainLooper();
        androidx.fragment.app.Fragment form = screen.getSupportFragmentManager().findFragmentByTag("site add");
        assertNotNull(form);
        // The form's fields are bound once the timezone row is drawn; until then the name row used
        // below may not exist.
        waitUntil("the form's fields drawn", () -> form.getView() != null
                && row(form.getView().findViewById(ViewIds.rvList), screen.getString(R.string.timezone)) != null);
        // The form reads "Add site" when it is opened through tvAdd, that is, with no site given.
        assertEquals("Add site", ((TextView) form.getView().findViewById(ViewIds.tvName)).getText().toString());
        RecyclerView fields = form.getView().findViewById(ViewIds.rvList);
        // The name row is kept and written to only after the zone chooser has returned.
        View nameRow = row(fields, "Site name");
        // A new site's name field has to be editable.
        assertTrue(nameRow.findViewById(ViewIds.etValue).isEnabled());
        // a chosen field opens its chooser
        row(fields, screen.getString(R.string.timezone)).performClick();
        Intent zones = shadowOf(screen).getNextStartedActivity();
        assertNotNull(zones);
        assertEquals(com.ui.location.ui.timezone.TimeZoneActivity.class.getName(), zones.getComponent().getClassName());
        // the zone chooser lists the zones the app ships, finds a typed one and gives back the tapped one
        com.ui.location.ui.timezone.TimeZoneActivity chooser =
                Robolectric.buildActivity(com.ui.location.ui.timezone.TimeZoneActivity.class, zones).setup().get();
        ((TextView) chooser.findViewById(ViewIds.etSearch)).setText("Kabul");
        waitUntil("Kabul's row", () -> row(chooser.findViewById(ViewIds.rvList), "Asia/Kabul") != null);
        row(chooser.findViewById(ViewIds.rvList), "Asia/Kabul").performClick();
        // Only the chooser's own result, a TimeZoneBean under "DATA", is checked; it is never
        // delivered back to the form.
        assertEquals("Asia/Kabul", ((com.privovio.data.models.space.TimeZoneBean) shadowOf(chooser).getResultIntent()
                .getParcelableExtra("DATA")).getTimeZoneName());
        // Submitted while the name is still empty, so the rejection toast comes before any store
        // write.
        form.getView().findViewById(ViewIds.tvAdd).performClick();
        waitUntil("the empty name refused", () -> screen.getString(R.string.name_canot_be_empty)
                .equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));

        ((TextView) nameRow.findViewById(ViewIds.etValue)).setText("Branch");
        form.getView().findViewById(ViewIds.tvAdd).performClick();
        // Polls the store until a location named Branch exists, which shows the form's call
        // reached the server.
        waitUntil("the site stored", () -> standIn.server().store().all("locations").stream()
                .anyMatch(l -> "Branch".equals(l.get("name").getAsString())));
        waitUntil("the saved toast", () -> "Site saved".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void chooseLocationListsTheStandInSitesFloorsAndDoorsAndReturnsThePickedDoors() {
        // Two sites, each with one floor and one door, so that picks across sites can be checked.
        putSite("site-1", "Head Office");
        putChild("floor-1", "site-1", "Ground");
        putChild("door-1", "floor-1", "Front Door");
        putSite("site-2", "Warehouse");
        putChild("floor-2", "site-2", "Hall");
        putChild("door-2", "floor-2", "Dock Door");
        Intent started = open(Router.build("/choose_location/location")
                .withParcelable("mvrx:arg", new ChooseLocationArgument(Collections.emptyList())), ChooseLocationActivity.class);
        ChooseLocationActivity screen = Robolectric.buildActivity(ChooseLocationActivity.class, started).setup().get();
        // The first part of getDoors() holds the loaded sites; the test waits until it is not
        // empty.
        waitUntil("the sites listed", () -> !screen.controller.getDoors().getFirst().isEmpty());
        BuildingModel site = screen.controller.getDoors().getFirst().get(0);
        assertEquals("Head Office", site.getName());
        // Shows that the site arrives with its floors and doors nested inside it: floor 0, door 0.
        assertEquals("Front Door", site.getFloors().get(0).getDoors().get(0).getName());

        RecyclerView list = screen.findViewById(ViewIds.rvList);
        waitUntil("the sites' rows drawn", () -> row(list, "Head Office") != null && row(list, "Warehouse") != null);
        // Tapping both site rows expands them, so that their doors are added to the same list.
        row(list, "Head Office").performClick();
        row(list, "Warehouse").performClick();
        waitUntil("the sites' doors drawn", () -> {
            // The window is laid out on each poll, because the expanded rows are attached only
            // after layout.
            com.ui.uid.manager.Screens.layOut(screen.getWindow().getDecorView());
            return row(list, "Front Door") != null && row(list, "Dock Door") != null;
        });
        row(list, "Front Door").performClick();
        row(list, "Dock Door").performClick();
        TextView chosen = screen.findViewById(ViewIds.tvSelectContent);
        // The chosen bar must be shown and count both doors, across the two sites, as "2 Doors".
        waitUntil("the chosen doors counted", () -> chosen.isShown() && "2 Doors".equals(chosen.getText().toString()));
        TextView ok = screen.findViewById(ViewIds.btOk);
        assertEquals(screen.getString(R.string.uum_dialog_btn_ok), ok.getText().toString());
        ok.performClick();
        // Passes a method reference as the condition; the chooser finishes after OK.
        waitUntil("the chooser closed", screen::isFinishing);
        ArrayList<com.privovio.data.models.Location> result =
                shadowOf(screen).getResultIntent().getParcelableArrayListExtra("EXTRA_LOCATIONS");
        assertEquals(2, result.size());
        // The result keeps the order the doors were tapped in: door-1 first, then door-2.
        assertEquals("door-1 door-2", result.get(0).getId() + " " + result.get(1).getId());
    }

    @Test
    public void chooseLocationListsASiteMadeWithTheSiteFormWithItsFloorAndDoor() {
        // The site as the site form sends it (with its work time), its door as the door form does.
        com.ui.location.data.LocationApi api = App.getComponent(RuntimeEnvironment.getApplication()).retrofitManager()
                .getService(com.ui.location.data.LocationApi.class);
        // The same floors list is passed in both floor positions of EditSiteParam, as the site
        // form does.
        List<AddFloor> floors = List.of(new AddFloor("Ground", null));
        com.privovio.data.models.da.EditSiteParam site = new com.privovio.data.models.da.EditSiteParam(null, null, "Branch",
                null, "Europe/Berlin", floors, floors, null, List.of(new com.privovio.data.models.da.EditSiteWorkTimeParam("09:00:00", "18:00:00")), false);
        // The new floor's id is read from the addSite answer (first site, first floor), so the
        // door can be added under it.
        String floor = api.addSite(new com.privovio.data.models.da.AddSiteParam(List.of(site))).blockingFirst().data.get(0).getFloors().get(0).getId();
        // The door is added with up_id set to that floor's id, which is how it ends up listed
        // under the site.
        api.addLocation(com.privovio.data.models.da.ImmutableAddLocationParam.builder().name("Side Door").up_id(floor).build()).blockingFirst();
        ChooseLocationActivity screen = Robolectric.buildActivity(ChooseLocationActivity.class,
                open(Router.build("/choose_location/location").withParcelable("mvrx:arg",
                        new ChooseLocationArgument(Collections.emptyList())), ChooseLocationActivity.class)).setup().get();
        RecyclerView list = screen.findViewById(ViewIds.rvList);
        waitUntil("the site's row drawn", () -> {
            com.ui.uid.manager.Screens.layOut(screen.getWindow().getDecorView());
            return row(list, "Branch") != null;
        });
        // touch is used here instead of performClick on the site's row.
        com.ui.uid.manager.Screens.touch(row(list, "Branch"));
        // the site's doors, as its floors hold them
        waitUntil("the site's door drawn", () -> {
            com.ui.uid.manager.Screens.layOut(screen.getWindow().getDecorView());
            return row(list, "Side Door") != null;
        });
    }

    @Test
    public void chooseLocationSheetListsThePickedDoorAndUnpicksIt() {
        // A single site with one floor and one door.
        putSite("site-1", "Head Office");
        putChild("floor-1", "site-1", "Ground");
        putChild("door-1", "floor-1", "Front Door");
        ChooseLocationActivity screen = Robolectric.buildActivity(ChooseLocationActivity.class,
                open(Router.build("/choose_location/location").withParcelable("mvrx:arg",
                        new ChooseLocationArgument(Collections.emptyList())), ChooseLocationActivity.class)).setup().get();
        RecyclerView list = screen.findViewById(ViewIds.rvList);
        waitUntil("the site's row drawn", () -> row(list, "Head Office") != null);
        row(list, "Head Office").performClick();
        waitUntil("the site's door drawn", () -> row(list, "Front Door") != null);
        row(list, "Front Door").performClick();
        // llSelected is the bar that appears once something is picked.
        View chosenBar = screen.findViewById(ViewIds.llSelected);
        waitUntil("the chosen bar shown", chosenBar::isShown);

        // Tapping the bar opens the "selected" sheet; the idle commits its transaction so the
        // fragment can be found by tag.
        chosenBar.performClick();
        ShadowLooper.idleMainLooper();
        androidx.fragment.app.Fragment sheet = screen.getSupportFragmentManager().findFragmentByTag("selected");
        assertNotNull(sheet);
        waitUntil("the picked door drawn in the sheet", () -> sheet.getView() != null
                && row(sheet.getView().findViewById(ViewIds.rvList), "Front Door") != null);
        // Tapping the door in the sheet unpicks it; with nothing left picked, the chosen bar is
        // hidden.
        row(sheet.getView().findViewById(ViewIds.rvList), "Front Door").performClick();
        waitUntil("the chosen bar hidden", () -> !chosenBar.isShown());
    }

    @Test
    public void mainScreenSiteChooserListsTheStandInSitesAndSwitchesToThePickedOne() {
        putSite("site-1", "Head Office");
        putSite("site-2", "Warehouse");
        // The checked building is set before MainActivity opens, so tvSite starts out showing
        // site-1's name.
        App.getComponent(RuntimeEnvironment.getApplication()).locationPreferences()
                .setCheckedBuilding("site-1", "Head Office", "Europe/Berlin", 1);
        com.ui.android.ui.main.MainActivity main = Robolectric.buildActivity(com.ui.android.ui.main.MainActivity.class,
                open(Router.build("/main"), com.ui.android.ui.main.MainActivity.class)).setup().get();
        TextView site = main.findViewById(ViewIds.tvSite);
        waitUntil("the checked site shown", () -> site != null && "Head Office".equals(site.getText().toString()));
        site.performClick();
        ShadowLooper.idleMainLooper();
        // The chooser opens as a popup window; the application's shadow returns the most recent
        // one.
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        RecyclerView sites = popup.getContentView().findViewById(ViewIds.rvBuilding);
        waitUntil("the sites drawn", () -> row(sites, "Head Office") != null && row(sites, "Warehouse") != null);
        // The popup also offers flManageSites next to the list of sites.
        assertNotNull(popup.getContentView().findViewById(ViewIds.flManageSites));
        row(sites, "Warehouse").performClick();
        waitUntil("the picked site shown", () -> "Warehouse".equals(site.getText().toString()));
        // Picking a site updates the stored checked building id as well as the title.
        assertEquals("site-2", App.getComponent(RuntimeEnvironment.getApplication()).locationPreferences().getCheckedBuildingId());
    }

    @Test
    public void searchLocationListsTheMatchingDoors() {
        // Two floors with five doors; the search "door" is expected to match the four names that
        // contain "Door", whatever the case, and to leave out Gate.
        putSite("site-1", "Head Office");
        putChild("floor-1", "site-1", "Ground");
        putChild("floor-2", "site-1", "First");
        putChild("door-1", "floor-1", "Front Door");
        putChild("door-2", "floor-1", "Back Door");
        putChild("door-3", "floor-2", "Lab Door");
        putChild("door-4", "floor-2", "Store Door");
        putChild("door-5", "floor-2", "Gate");
        ChooseLocationActivity chooser = Robolectric.buildActivity(ChooseLocationActivity.class,
                open(Router.build("/choose_location/location").withParcelable("mvrx:arg",
                        new ChooseLocationArgument(Collections.emptyList())), ChooseLocationActivity.class)).setup().get();
        waitUntil("the sites listed", () -> !chooser.controller.getDoors().getFirst().isEmpty());
        // Tapping llSearch starts SearchLocationActivity, checked by its class.
        chooser.findViewById(ViewIds.llSearch).performClick();
        Intent started = shadowOf(chooser).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(SearchLocationActivity.class.getName(), started.getComponent().getClassName());

        SearchLocationActivity screen = Robolectric.buildActivity(SearchLocationActivity.class, started).setup().get();
        ((TextView) screen.findViewById(ViewIds.etSearch)).setText("door");
        RecyclerView rows = screen.findViewById(ViewIds.rvList);
        List<String> shown = new ArrayList<>();
        waitUntil("the four doors listed", () -> {
            View window = screen.getWindow().getDecorView();
            // The decor view is measured and laid out at 1080×1920 on every poll, so the
            // RecyclerView attaches its rows before they are read.
            window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            window.layout(0, 0, 1080, 1920);
            shown.clear();
            for (int i = 0; i < rows.getChildCount(); i++) {
                // Each row's tvName reads "door, floor", for example "Front Door, Ground".
                shown.add(((TextView) rows.getChildAt(i).findViewById(ViewIds.tvName)).getText().toString());
            }
            return shown.size() == 4;
        });
        // The order follows the floors, and within each floor the order the doors were stored in.
        assertEquals(List.of("Front Door, Ground", "Back Door, Ground", "Lab Door, First", "Store Door, First"), shown);
        // a door ticked stays picked through the next search
        touch(rows.getChildAt(0));
        ((TextView) screen.findViewById(ViewIds.etSearch)).setText("lab");
        // The list must show only the lab door, even though door-1 stays picked.
        waitUntil("the lab door listed", () -> row(rows, "Lab Door, First") != null && rows.getChildCount() == 1);
        touch(screen.findViewById(ViewIds.tvSearchCancel));
        // Cancelling returns EXTRA_DOOR_IDS holding door-1, which is no longer listed after the
        // second search.
        assertEquals(List.of("door-1"), shadowOf(screen).getResultIntent().getStringArrayListExtra("EXTRA_DOOR_IDS"));
    }

    @Test
    public void chooseFloorListsTheCheckedSiteFloorsFromTheStandInAndReturnsThePickedOne() {
        putSite("site-1", "Head Office");
        putChild("floor-1", "site-1", "Ground");
        putChild("floor-2", "site-1", "First");
        // The floors listed come from the checked building, so site-1 must be checked before the
        // screen opens.
        App.getComponent(RuntimeEnvironment.getApplication()).locationPreferences()
                .setCheckedBuilding("site-1", "Head Office", "Europe/Berlin", 1);
        Intent started = open(Router.build("/choose_location/floor")
                .withParcelable("mvrx:arg", new ChooseFloorArgs(new ArrayList<>(), null)), ChooseFloorActivity.class);
        ChooseFloorActivity screen = Robolectric.buildActivity(ChooseFloorActivity.class, started).setup().get();
        RecyclerView list = screen.findViewById(ViewIds.rvList);
        waitUntil("the floors drawn", () -> row(list, "Ground") != null && row(list, "First") != null);
        assertEquals(screen.getString(R.string.cl_edit_floors), ((TextView) screen.findViewById(ViewIds.tvEdit)).getText().toString());

        // The row's cbCheck is clicked, not the row itself.
        row(list, "Ground").findViewById(ViewIds.cbCheck).performClick();
        // the pick reaches the screen's state on its own thread
        waitUntil("the floor picked", () -> screen.controller.getCheckFloor() != null);
        androidx.appcompat.widget.Toolbar bar = screen.findViewById(ViewIds.toolbar);
        // Clicks every ImageButton child of the toolbar; the screen is expected to finish with the
        // picked floor afterwards.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof android.widget.ImageButton) bar.getChildAt(i).performClick();
        }
        assertTrue(screen.isFinishing());
        // The picked Floor comes back as a Parcelable under "EXTRA_DATA".
        com.privovio.data.models.da.Floor picked = shadowOf(screen).getResultIntent().getParcelableExtra("EXTRA_DATA");
        assertEquals("floor-1", picked.getId());
    }

    @Test
    public void editFloorShowsTheGivenFloorsAndReturnsTheNamedOnes() {
        // A mutable list, since the screen's arguments carry it as they are.
        List<AddFloor> floors = new ArrayList<>(List.of(new AddFloor("Ground", "floor-1")));
        Intent started = open(Router.build("/location/site/floor")
                .withParcelable("mvrx:arg", new EditFloorArgs("site-1", floors, false)), EditFloorActivity.class);
        EditFloorActivity screen = Robolectric.buildActivity(EditFloorActivity.class, started).setup().get();
        waitUntil("the floors shown", () -> screen.controller.getFloors().size() == 1);
        // The callback is called directly instead of through a drawn row.
        screen.controller.getCallback().onAddFloor();
        waitUntil("a floor row added", () -> screen.controller.getFloors().size() == 2);
        // Going back returns "VALUE"; the extra floor row has no name, so only "Ground" comes
        // back.
        screen.onBackPressed();
        ArrayList<AddFloor> result = shadowOf(screen).getResultIntent().getParcelableArrayListExtra("VALUE");
        assertEquals(1, result.size());
        assertEquals("Ground", result.get(0).getName());
    }

    @Test
    public void aUserWhoMayAddFloorsButNotDoorsIsOfferedTheAddFloorRow() {
        // Ann's profile at the stand-in lists every privilege of an administrator but adding doors
        stubs.backend.Accounts.Account ann = standIn.server().accounts().find(EMAIL);
        // Starts from the profile the server builds for the account, so that every other privilege
        // stays in place.
        JsonObject profile = standIn.server().accounts().profile(ann, null);
        com.google.gson.JsonArray privileges = profile.getAsJsonArray("privileges");
        // Walks the array backwards, so that removing an entry does not shift the ones still to be
        // checked.
        for (int i = privileges.size() - 1; i >= 0; i--) {
            if ("location.door.add".equals(privileges.get(i).getAsJsonObject().get("privilege_const_key").getAsString())) privileges.remove(i);
        }
        // The id is set to the account's id before the profile is stored in "account_profiles".
        profile.addProperty("id", ann.id);
        standIn.server().store().put("account_profiles", profile);
        // Signs in again after the profile has been stored.
        signInAs(EMAIL, PASSWORD);
        List<AddFloor> floors = new ArrayList<>(List.of(new AddFloor("Ground", "floor-1")));
        EditFloorActivity screen = Robolectric.buildActivity(EditFloorActivity.class, open(Router.build("/location/site/floor")
                .withParcelable("mvrx:arg", new EditFloorArgs("site-1", floors, false)), EditFloorActivity.class)).setup().get();
        View window = screen.getWindow().getDecorView();
        waitUntil("the floors shown", () -> { layOut(window); return shown(window, "Ground") != null; });
        // The add-floor row is found by its resource text, and it must be shown even though this
        // user lacks the door privilege.
        TextView add = shown(window, screen.getString(R.string.uum_building_add_floor));
        assertNotNull("no add floor row", add);
        touch(add);
        waitUntil("a floor row added", () -> screen.controller.getFloors().size() == 2);
    }

    @Test
    public void aFloorsDeleteConfirmStaysOpenWhenTheScreenIsBuiltAnew() {
        List<AddFloor> floors = new ArrayList<>(List.of(new AddFloor("Ground", "floor-1")));
        Intent started = open(Router.build("/location/site/floor")
                .withParcelable("mvrx:arg", new EditFloorArgs("site-1", floors, false)), EditFloorActivity.class);
        org.robolectric.android.controller.ActivityController<EditFloorActivity> screen =
                Robolectric.buildActivity(EditFloorActivity.class, started).setup();
        waitUntil("the floors shown", () -> screen.get().controller.getFloors().size() == 1);
        // Opens the "deleteFloor" confirm for row 0 by calling the callback directly.
        screen.get().controller.getCallback().onDeleteFloor(0);
        waitUntil("the delete confirm", () -> screen.get().getSupportFragmentManager().findFragmentByTag("deleteFloor") != null);
        // a turn of the phone builds the screen and its open sheet anew
        screen.recreate();
        waitUntil("the delete confirm again", () -> screen.get().getSupportFragmentManager().findFragmentByTag("deleteFloor") != null);
    }

    @Test
    public void categoryMarksThePickedSiteTypeAndReturnsIt() {
        Intent started = open(Router.build("/location/site/category"), CategoryActivity.class);
        CategoryActivity screen = Robolectric.buildActivity(CategoryActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        // The type rows are the direct children of the LinearLayout, four of them.
        LinearLayout rows = screen.findViewById(ViewIds.linearlayout);
        assertEquals(4, rows.getChildCount());
        // Row index 2 is expected to give SiteType.SCHOOL as its value.
        rows.getChildAt(2).performClick();
        waitUntil("the picked row marked", () -> checkVisibility(screen, 2) == View.VISIBLE);
        // Only the picked row shows its cbCheck; row 0 stays GONE.
        assertEquals(View.GONE, checkVisibility(screen, 0));
        // Leaving through onNavigationBack is what sets the "VALUE" result.
        screen.onNavigationBack();
        assertEquals(com.ui.location.ui.site.SiteTypes.SiteType.SCHOOL.getValue(), shadowOf(screen).getResultIntent().getStringExtra("VALUE"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theSiteScreensShowTheirTitlesAndTheToolbarsWayBackClosesTheTypes() {
        // The sites screen's toolbar has to show "All sites".
        Activity sites = Robolectric.buildActivity(SiteEditActivity.class, open(Router.build("/location/site/edit"), SiteEditActivity.class)).setup().get();
        com.ui.uid.manager.Screens.layOut(sites.getWindow().getDecorView());
        assertNotNull(com.ui.uid.manager.Screens.shown(sites.findViewById(com.ui.uid.manager.R.id.toolbar), "All sites"));
        CategoryActivity screen = Robolectric.buildActivity(CategoryActivity.class, open(Router.build("/location/site/category"), CategoryActivity.class)).setup().get();
        com.ui.uid.manager.Screens.layOut(screen.getWindow().getDecorView());
        androidx.appcompat.widget.Toolbar bar = screen.findViewById(com.ui.uid.manager.R.id.toolbar);
        assertNotNull(com.ui.uid.manager.Screens.shown(bar, "Door type"));
        // Touches every ImageButton in the toolbar; the screen must finish with RESULT_OK.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof android.widget.ImageButton) com.ui.uid.manager.Screens.touch(bar.getChildAt(i));
        }
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void chooseTypeShowsItsTitleAndChecksTheGivenDoorTypeAndTheNewPick() {
        // "double_door" is passed as the current type, so it starts out checked.
        Intent started = open(Router.build("/location/door/type").withString("EXTRA_DATA", "double_door"), ChooseTypeActivity.class);
        ChooseTypeActivity screen = Robolectric.buildActivity(ChooseTypeActivity.class, started).setup().get();
        layOut(screen.getWindow().getDecorView());
        assertNotNull(shown(screen.findViewById(com.ui.uid.manager.R.id.toolbar), "Door type"));
        ShadowLooper.idleMainLooper();
        // The idle before this lets the controller build its four type models.
        assertEquals(4, screen.mController.getAdapter().getItemCount());
        assertEquals("double_door", checkedType(screen));
        // Checking "fire_door" must move the single check away from "double_door".
        screen.onTypeChecked("fire_door", true);
        ShadowLooper.idleMainLooper();
        assertEquals("fire_door", checkedType(screen));
    }

    @Test
    public void doorsListsTheCheckedSiteDoorsFromTheStandIn() {
        putSite("site-1", "Head Office");
        putChild("floor-1", "site-1", "Ground");
        putChild("door-1", "floor-1", "Front Door");
        App.getComponent(RuntimeEnvironment.getApplication()).locationPreferences()
                .setCheckedBuilding("site-1", "Head Office", "Europe/Berlin", 1);
        Intent started = open(Router.build("/location/doors"), com.ui.location.ui.doors.DoorsActivity.class);
        com.ui.location.ui.doors.DoorsActivity screen =
                Robolectric.buildActivity(com.ui.location.ui.doors.DoorsActivity.class, started).setup().get();
        // Reads the Epoxy models of each LocationFragment's list instead of drawn views, so the
        // door counts even when its row is not laid out.
        waitUntil("the door listed", () -> {
            for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f instanceof com.ui.location.ui.LocationFragment && f.getView() != null) {
                    androidx.recyclerview.widget.RecyclerView list = f.getView().findViewById(ViewIds.rvList);
                    for (com.airbnb.epoxy.EpoxyModel<?> m : ((com.airbnb.epoxy.EpoxyControllerAdapter) list.getAdapter()).getCopyOfModels()) {
                        if (m instanceof com.ui.location.ui.GeneratedDoorModel
                                && "Front Door".equals(((com.ui.location.ui.GeneratedDoorModel) m).door.getName())) return true;
                    }
                }
            }
            return false;
        });
    }

    @Test
    public void aDoorIsAddedFromTheDoorsScreensMenu() {
        putSite("site-1", "Head Office");
        putChild("floor-1", "site-1", "Ground");
        App.getComponent(RuntimeEnvironment.getApplication()).locationPreferences()
                .setCheckedBuilding("site-1", "Head Office", "Europe/Berlin", 1);
        com.ui.location.ui.doors.DoorsActivity screen = Robolectric.buildActivity(com.ui.location.ui.doors.DoorsActivity.class,
                open(Router.build("/location/doors"), com.ui.location.ui.doors.DoorsActivity.class)).setup().get();
        View window = screen.getWindow().getDecorView();
        layOut(window);
        // the toolbar shows the site as its title and the menu behind its overflow button
        assertNotNull(shown(screen.findViewById(R.id.toolbar), "Head Office"));
        // Opens the toolbar's overflow menu; both "Add floor" and "Add door" are expected in it.
        View items = overflowMenu(screen);
        assertNotNull(shown(items, "Add floor"));
        touch(shown(items, "Add door"));
        // A one-element array, so the lambda below can read the sheet.
        View[] sheet = {sheetShowing(screen, "AddDoorFragment", "Ground")};
        ((android.widget.EditText) sheet[0].findViewById(ViewIds.etDoor)).setText("Side Door");
        // Add becomes enabled only after a name is typed; the sheet is laid out on every poll.
        waitUntil("Add enabled by the name", () -> { layOut(sheet[0]); return shown(sheet[0], "Add").isEnabled(); });
        touch(shown(sheet[0], "Add"));
        // The new door must be stored under floor-1, the floor the sheet offered.
        waitUntil("the door in the stand-in", () -> standIn.server().store().where("locations", "name", "Side Door").stream()
                .anyMatch(l -> l.has("up_id") && "floor-1".equals(l.get("up_id").getAsString())));
    }

    /** The sheet a fragment of the screen shows under tag, laid out once it shows text. */
    private static View sheetShowing(androidx.fragment.app.FragmentActivity screen, String tag, String text) {
        View[] sheet = new View[1];
        waitUntil("the sheet " + tag + " with " + text, () -> {
            androidx.fragment.app.Fragment f = screen.getSupportFragmentManager().findFragmentByTag(tag);
            if (f == null || f.getView() == null) return false;
            layOut(sheet[0] = f.getView().getRootView());
            return shown(sheet[0], text) != null;
        });
        return sheet[0];
    }

    /** Touches the toolbar's overflow button and answers the menu it opens, laid out. */
    private static View overflowMenu(Activity screen) {
        View toolbar = screen.findViewById(R.id.toolbar);
        androidx.appcompat.widget.ActionMenuView menu = null;
        // Looks for a touchable whose parent is an ActionMenuView; if there are several, the last
        // one found wins.
        for (View v : toolbar.getTouchables()) if (v.getParent() instanceof androidx.appcompat.widget.ActionMenuView) menu = (androidx.appcompat.widget.ActionMenuView) v.getParent();
        touch(menu.getChildAt(menu.getChildCount() - 1));
        View items = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().getRootView();
        layOut(items);
        return items;
    }

    @Test
    public void aFloorRenamedInTheAddFloorSheetKeepsItsDoorsUnderItsNewName() {
        putSite("site-1", "Head Office");
        putChild("floor-1", "site-1", "Ground");
        putChild("door-1", "floor-1", "Front Door");
        App.getComponent(RuntimeEnvironment.getApplication()).locationPreferences()
                .setCheckedBuilding("site-1", "Head Office", "Europe/Berlin", 1);
        com.ui.location.ui.doors.DoorsActivity screen = Robolectric.buildActivity(com.ui.location.ui.doors.DoorsActivity.class,
                open(Router.build("/location/doors"), com.ui.location.ui.doors.DoorsActivity.class)).setup().get();
        waitUntil("the doors loaded", () -> { layOut(screen.getWindow().getDecorView()); return shown(screen.getWindow().getDecorView(), "Front Door") != null; });
        // "Add floor" opens the "add floor" sheet, which lists the existing floor Ground.
        touch(shown(overflowMenu(screen), "Add floor"));
        View[] sheet = {sheetShowing(screen, "add floor", "Ground")};
        // shown returns the TextView that reads "Ground", and it is renamed in place to "Lobby".
        shown(sheet[0], "Ground").setText("Lobby");
        waitUntil("Save enabled by the new name", () -> { layOut(sheet[0]); return shown(sheet[0], "Save").isEnabled(); });
        touch(shown(sheet[0], "Save"));
        waitUntil("the sheet closed", () -> screen.getSupportFragmentManager().findFragmentByTag("add floor") == null);
        // A second DoorsActivity loads again from the store, so it shows the floor as stored after
        // the rename.
        com.ui.location.ui.doors.DoorsActivity again = Robolectric.buildActivity(com.ui.location.ui.doors.DoorsActivity.class,
                open(Router.build("/location/doors"), com.ui.location.ui.doors.DoorsActivity.class)).setup().get();
        View window = again.getWindow().getDecorView();
        waitUntil("the floor's door under its new name", () -> { layOut(window); return shown(window, "Lobby") != null && shown(window, "Front Door") != null; });
    }

    @Test
    public void doorShowsTheStandInDoorAndRenamesItThere() {
        putSite("site-1", "Head Office");
        putChild("floor-1", "site-1", "Ground");
        putChild("door-1", "floor-1", "Front Door");
        // Worker w-2 is linked to door-1 through "door_admins", so the door screen has someone to
        // show for it.
        standIn.server().store().put("workers", stubs.backend.UserEndpoints.worker("w-2", "u-2", "bob@example.com", "Bob", "Stone", "ACTIVE", false));
        JsonObject guard = new JsonObject();
        guard.addProperty("door_id", "door-1");
        guard.addProperty("worker_id", "w-2");
        standIn.server().store().create("door_admins", guard);
        App.getComponent(RuntimeEnvironment.getApplication()).locationPreferences()
                .setCheckedBuilding("site-1", "Head Office", "Europe/Berlin", 1);
        // The door as the site list hands it to the route (LocationFragment).
        com.privovio.data.models.da.Door door = App.getComponent(RuntimeEnvironment.getApplication()).retrofitManager()
                .getService(com.ui.location.data.LocationApi.class).getBuildingFloorListBySite("site-1")
                .blockingFirst().data.get(0).getFloors().get(0).getDoors().get(0);
        Intent started = open(Router.build("/door").with("EXTRA_DOOR", door), com.ui.location.ui.door.DoorActivity.class);
        com.ui.location.ui.door.DoorActivity screen =
                Robolectric.buildActivity(com.ui.location.ui.door.DoorActivity.class, started).setup().get();
        androidx.viewpager.widget.ViewPager pages = screen.findViewById(ViewIds.viewPager);
        waitUntil("the door's tabs", () -> pages.getAdapter() != null);
        // The last tab manages the door.
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        waitUntil("the door's name shown", () -> nameShown(screen) != null && "Front Door".equals(nameShown(screen).getText().toString()));
        // The activity title also follows the door's name.
        assertEquals("Front Door", screen.getTitle().toString());
        waitUntil("the door's guard shown", () -> screen.findViewById(ViewIds.tvStaffName) != null
                && "Bob Stone".equals(((TextView) screen.findViewById(ViewIds.tvStaffName)).getText().toString()));

        // Tapping the name starts InputContentActivity; its result is faked with receiveResult,
        // carrying "EXTRA_CONTENT".
        nameShown(screen).performClick();
        ShadowLooper.idleMainLooper();
        Intent input = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.privovio.basebusiness.ui.InputContentActivity", input.getComponent().getClassName());
        shadowOf(screen).receiveResult(input, Activity.RESULT_OK, new Intent().putExtra("EXTRA_CONTENT", "Main Door"));
        // The rename must reach the store before the title is checked.
        waitUntil("the new name stored", () -> "Main Door".equals(
                standIn.server().store().get("locations", "door-1").get("name").getAsString()));
        waitUntil("the new name shown", () -> "Main Door".equals(screen.getTitle().toString()));
    }

    @Test
    public void aDoorsTypeIsPickedSavedAndShownOnTheDoorScreen() {
        putSite("site-1", "Head Office");
        putChild("floor-1", "site-1", "Ground");
        putChild("door-1", "floor-1", "Front Door");
        com.ui.location.ui.door.DoorActivity screen = openFirstDoorOfSite1();
        androidx.viewpager.widget.ViewPager pages = screen.findViewById(ViewIds.viewPager);
        waitUntil("the door's tabs", () -> pages.getAdapter() != null);
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        waitUntil("the door's type row", () -> typeShown(screen) != null);

        typeShown(screen).performClick();
        ShadowLooper.idleMainLooper();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChooseTypeActivity.class.getName(), pick.getComponent().getClassName());
        ChooseTypeActivity types = Robolectric.buildActivity(ChooseTypeActivity.class, pick).setup().get();
        RecyclerView rows = types.findViewById(ViewIds.rvList);
        // ChooseTypeActivity lists four types when it is opened from the door screen.
        waitUntil("the four types listed", () -> rows.getChildCount() == 4);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if ("Fire Door".equals(((TextView) rows.getChildAt(i).findViewById(ViewIds.tvName)).getText().toString())) {
                // Clicks the cbCheck of the row whose tvName reads "Fire Door".
                rows.getChildAt(i).findViewById(ViewIds.cbCheck).performClick();
            }
        }
        ShadowLooper.idleMainLooper();
        android.view.Menu menu = ((androidx.appcompat.widget.Toolbar) types.findViewById(ViewIds.toolbar)).getMenu();
        // The check action is offered in the menu once a type is picked.
        assertTrue(menu.findItem(ViewIds.menu_check).isVisible());
        menu.performIdentifierAction(ViewIds.menu_check, 0);
        assertTrue(types.isFinishing());
        // Hands the chooser's result code and intent to the door screen, as a real return would.
        shadowOf(screen).receiveResult(pick, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());

        // The store keeps the value "fire_door", while the screen shows the label "Fire Door".
        waitUntil("the type stored", () -> standIn.server().store().get("locations", "door-1").has("door_type")
                && "fire_door".equals(standIn.server().store().get("locations", "door-1").get("door_type").getAsString()));
        waitUntil("the type shown on the door screen", () -> typeShown(screen) != null
                && "Fire Door".equals(typeShown(screen).getText().toString()));
    }

    /**
     * Returns null unless tvTypeValue exists and isShown, meaning it and all its ancestors are
     * visible.
     */
    private static TextView typeShown(Activity screen) {
        View type = screen.findViewById(ViewIds.tvTypeValue);
        return type != null && type.isShown() ? (TextView) type : null;
    }

    @Test
    public void doorDevicesTabListsTheStandInDevicesOfTheDoor() {
        putSite("site-1", "Head Office");
        putChild("floor-1", "site-1", "Ground");
        putChild("door-1", "floor-1", "Front Door");
        // The MAC is stored in lower case; the device row is expected to show it upper-cased.
        standIn.server().store().put("devices", com.google.gson.JsonParser.parseString("{\"unique_id\":\"dev-1\","
                + "\"name\":\"Front reader\",\"device_type\":\"UDA\",\"resource_type\":\"UDA\",\"revision\":\"1\",\"controller_id\":\"ctl-1\",\"mac\":\"aa:bb:cc:dd:ee:ff\",\"ip\":\"10.0.0.9\","
                + "\"firmware\":\"1.2.3\",\"location_id\":\"door-1\",\"is_online\":true,\"config\":[{\"key\":\"nfc\",\"value\":\"yes\",\"tag\":\"credential\"}]}").getAsJsonObject());
        com.ui.location.ui.door.DoorActivity screen = openFirstDoorOfSite1();
        androidx.viewpager.widget.ViewPager pages = screen.findViewById(ViewIds.viewPager);
        waitUntil("the door's tabs", () -> pages.getAdapter() != null);
        // the devices tab comes before the last (manage)
        pages.setCurrentItem(pages.getAdapter().getCount() - 2);
        waitUntil("the door's device drawn", () -> {
            // The list may not exist yet, so each poll looks for it again.
            RecyclerView list = devicesList(screen);
            View device = list == null ? null : row(list, "Front reader");
            return device != null && "AA:BB:CC:DD:EE:FF".equals(((TextView) device.findViewById(ViewIds.tvMac)).getText().toString());
        });
        // The stand-in holds it online: the Devices tab says so, and so does the Live view tab once touched.
        assertTrue(shows(row(devicesList(screen), "Front reader"), "Online, Entry"));
        View window = screen.getWindow().getDecorView();
        com.ui.uid.manager.Screens.layOut(window);
        com.ui.uid.manager.Screens.touch(com.ui.uid.manager.Screens.shown(window, "Live view"));
        waitUntil("the device online on the Live view tab", () -> {
            com.ui.uid.manager.Screens.layOut(window);
            // Reads the view of the fragment the adapter gives for the current page, that is, the
            // Live view tab.
            View live = ((androidx.fragment.app.FragmentPagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem()).getView();
            return live != null && shows(live, "Front reader") && com.ui.uid.manager.Screens.shown(live, "Online") != null;
        });
    }

    /**
     * Returns the list of the first DoorDevicesFragment that has a view, or null.
     */
    private static RecyclerView devicesList(Activity screen) {
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.ui.location.ui.door.devices.DoorDevicesFragment && f.getView() != null) {
                return f.getView().findViewById(ViewIds.rvList);
            }
        }
        return null;
    }

    /**
     * Same visibility rule as typeShown, applied to tvNameValue.
     */
    private static TextView nameShown(Activity screen) {
        View name = screen.findViewById(ViewIds.tvNameValue);
        return name != null && name.isShown() ? (TextView) name : null;
    }

    /**
     * Locale.ROOT keeps '.' as the decimal sign, and center is [longitude, latitude]; Berlin is
     * stored as center:[13.4,52.52].
     */
    private void putPlace(String id, String name, double lng, double lat) {
        standIn.server().store().put("places", com.google.gson.JsonParser.parseString(String.format(java.util.Locale.ROOT,
                "{id:'%s',text:'%s',place_name:'%s',center:[%s,%s],context:[{id:'country.x',short_code:'x',text:'',wikidata:''}]}",
                id, name, name, lng, lat)).getAsJsonObject());
    }

    /**
     * Reads tvPlace of the attached row at that index, or returns null when the row is not drawn.
     */
    private static String placeShown(RecyclerView list, int row) {
        View item = list.getChildAt(row);
        return item == null ? null : ((TextView) item.findViewById(ViewIds.tvPlace)).getText().toString();
    }

    @Test
    public void placePickerListsThePlacesNearTheDeviceFindsOneByNameAndReturnsIt() {
        // Berlin lies nearer to the simulated device at (13.38, 52.51) than Paris, and it is
        // expected to be listed first.
        putPlace("place.berlin", "Berlin", 13.40, 52.52);
        putPlace("place.paris", "Paris", 2.35, 48.86);
        android.app.Application app = RuntimeEnvironment.getApplication();
        // As Android does once the user allows it.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        android.location.Location here = new android.location.Location("gps");
        here.setLongitude(13.38);
        here.setLatitude(52.51);
        // Gives the LocationManager a fix, so the picker can list the places near the device.
        shadowOf(app.getSystemService(android.location.LocationManager.class)).simulateLocation(here);

        // The route's permission check asks from a FragmentActivity.
        Activity from = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        PlacePickerActivity screen = Robolectric.buildActivity(PlacePickerActivity.class, open(Router.build("/location/place_picker")
                .withString("VALUE", ""), PlacePickerActivity.class, from)).setup().get();
        RecyclerView list = screen.findViewById(ViewIds.rvList);
        waitUntil("the places near the device", () -> "Berlin".equals(placeShown(list, 0)) && "Paris".equals(placeShown(list, 1)));
        ((SearchView) screen.findViewById(ViewIds.searchView)).setQuery("par", false);
        waitUntil("the place found by name", () -> list.getChildCount() == 1 && "Paris".equals(placeShown(list, 0)));
        list.getChildAt(0).performClick();
        // Tapping a place finishes the picker with RESULT_OK and its name under "VENUE".
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("Paris", shadowOf(screen).getResultIntent().getStringExtra("VENUE"));
        assertTrue(screen.isFinishing());
    }

    /** The drawn row of the list that shows the text, or null. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * Exact, whole-text matching; a view that is not VISIBLE hides its whole subtree.
     */
    private static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Reads the visibility of the cbCheck in the given row of the category list.
     */
    private static int checkVisibility(CategoryActivity screen, int row) {
        LinearLayout rows = screen.findViewById(ViewIds.linearlayout);
        return rows.getChildAt(row).findViewById(ViewIds.cbCheck).getVisibility();
    }

    /**
     * Casts each model to DoorTypeModel; if more than one is checked the last wins, and if none
     * is, null is returned.
     */
    private static String checkedType(ChooseTypeActivity screen) {
        String checked = null;
        for (com.airbnb.epoxy.EpoxyModel<?> m : screen.mController.getAdapter().getCopyOfModels()) {
            com.ui.location.ui.door.settings.choosetype.DoorTypeModel type = (com.ui.location.ui.door.settings.choosetype.DoorTypeModel) m;
            if (type.isChecked()) checked = type.getTypeName();
        }
        return checked;
    }

    @Test
    public void theDoorScreenShowsTheDoorsNameAndItsWayBackClosesIt() {
        putSite("site-1", "Head Office");
        putChild("floor-1", "site-1", "Ground");
        putChild("door-1", "floor-1", "Front Door");
        com.ui.location.ui.door.DoorActivity screen = openFirstDoorOfSite1();
        View bar = screen.findViewById(com.ui.uid.manager.R.id.toolbar);
        layOut(screen.getWindow().getDecorView());
        assertNotNull(shown(bar, "Front Door"));
        // Screens.touchBack on the toolbar must finish the door screen.
        com.ui.uid.manager.Screens.touchBack(bar);
        assertTrue(screen.isFinishing());
    }

    /** /door for site-1's first door, as the site's door list hands it on, with site-1 checked. */
    private com.ui.location.ui.door.DoorActivity openFirstDoorOfSite1() {
        App.getComponent(RuntimeEnvironment.getApplication()).locationPreferences()
                .setCheckedBuilding("site-1", "Head Office", "Europe/Berlin", 1);
        com.privovio.data.models.da.Door door = App.getComponent(RuntimeEnvironment.getApplication()).retrofitManager()
                .getService(com.ui.location.data.LocationApi.class).getBuildingFloorListBySite("site-1")
                .blockingFirst().data.get(0).getFloors().get(0).getDoors().get(0);
        return Robolectric.buildActivity(com.ui.location.ui.door.DoorActivity.class,
                open(Router.build("/door").with("EXTRA_DOOR", door), com.ui.location.ui.door.DoorActivity.class)).setup().get();
    }
}
