/*
 * Each test starts the backend server through StandInRule, seeds a site, doors and two door groups
 * into its store, and signs in. It then opens a door group screen through the router, or adds the
 * list fragment to a bare host, and taps views. It waits on shown texts, the status view or the
 * server's store. open, started and waitUntil are the shared path: route from the application,
 * wait for the started intent, build the activity, then run the main looper until the expected
 * state appears.
 */
package com.privovio.garmebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.privovio.basebusiness.App;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.account.ImmutableLoginParams;
import com.privovio.data.models.account.LoginParams;
import com.privovio.data.models.account.UserInfo;
import com.privovio.data.models.building.GarmeBex;
import com.privovio.data.models.da.Door;
import com.privovio.garmebex.ui.add.GarmeBexAddActivity;
import com.privovio.garmebex.ui.choose.GarmeBexChooseActivity;
import com.privovio.garmebex.ui.detail.GarmeBexDetailActivity;
import com.ui.location.data.LocationApi;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.core.router.RouteRequest;
import app.core.router.Router;
import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import stubs.backend.BackendServer;
import stubs.backend.StandInRule;

/** The door group screens open from the start through their routes and work against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class GarmeBexScreensTest {

    static final String EMAIL = "ann@example.com";
    static final String PASSWORD = "Right-pass-1";

    public interface SignInCalls {
        @POST("eot/api/account/login")
        @Headers({"host_fix:base_host"})
        Observable<JsonResult<UserInfo>> login(@Body LoginParams params);
    }

    /**
     * Given the account as email and password joined by a colon, plus the workspace. Its server()
     * exposes the store the tests seed and read back.
     */
    @Rule
    public final StandInRule backend = new StandInRule(EMAIL + ":" + PASSWORD, "acme");

    @Before
    public void doorsAndGroups() {
        put("locations", "{\"id\":\"site1\",\"name\":\"HQ\",\"level\":\"building\"}");
        put("locations", "{\"id\":\"door1\",\"name\":\"Front door\",\"level\":\"door\",\"up_id\":\"site1\"}");
        put("locations", "{\"id\":\"door2\",\"name\":\"Back door\",\"level\":\"door\",\"up_id\":\"site1\"}");
        put("door_groups", "{\"id\":\"g1\",\"name\":\"Lobby\",\"type\":\"door_group\",\"door_ids\":[\"door1\"]}");
        put("door_groups", "{\"id\":\"g2\",\"name\":\"Garage\",\"type\":\"door_group\",\"door_ids\":[]}");
        LoginParams params = ImmutableLoginParams.builder().username(EMAIL).password(PASSWORD).second_domain("acme").build();
        // Makes the same login the app makes, through its own Retrofit setup. handleLogin then
        // keeps the returned user as the session the screens use.
        JsonResult<UserInfo> result = App.getComponent(app()).retrofitManager().getService(SignInCalls.class).login(params).blockingFirst();
        assertTrue("signed in", result.isSuccess());
        App.getComponent(app()).sessionManager().handleLogin(result.data);
    }

    @Test
    public void detailShowsTheGroupAndItsDoors() {
        Bundle extras = new Bundle();
        extras.putString("EXTRA_DOOR_GROUP_ID", "g1");
        extras.putString("EXTRA_DOOR_GROUP_NAME", "Lobby");
        extras.putString("EXTRA_DOOR_GROUP_TYPE", "door_group");
        Activity activity = open("/door_group/detail", extras, GarmeBexDetailActivity.class);
        // Door rows show the site name and door name joined by a slash. The group name is checked
        // once the doors have loaded.
        waitFor(activity, "HQ/Front door");
        assertTrue(texts(activity.getWindow().getDecorView()).contains("Lobby"));
    }

    @Test
    public void addDoorOpensTheDoorChooserThatListsTheFloorsDoorsAndAddsThePickedOne() {
        // Adds a floor under the site and a door on that floor, so the chooser has a floor header
        // and a door below it to pick.
        put("locations", "{\"id\":\"floor1\",\"name\":\"Ground\",\"level\":\"floor\",\"up_id\":\"site1\"}");
        put("locations", "{\"id\":\"door3\",\"name\":\"Side door\",\"level\":\"door\",\"up_id\":\"floor1\"}");
        Bundle extras = new Bundle();
        extras.putString("EXTRA_DOOR_GROUP_ID", "g2");
        extras.putString("EXTRA_DOOR_GROUP_NAME", "Garage");
        extras.putString("EXTRA_DOOR_GROUP_TYPE", "door_group");
        Activity activity = open("/door_group/detail", extras, GarmeBexDetailActivity.class);
        // The add row's text is read from the string resource, so the test matches whatever text
        // the screen shows.
        String addDoor = activity.getString(R.string.dg_detail_add_door);
        waitFor(activity, addDoor);
        RecyclerView detail = activity.findViewById(ViewIds.rvList);
        rowWithText(detail, addDoor).performClick();
        // Lets the click's posted work run, which shows the chooser fragment under the tag "choose
        // door".
        ShadowLooper.idleMainLooper();

        androidx.fragment.app.Fragment chooser = ((androidx.fragment.app.FragmentActivity) activity)
                .getSupportFragmentManager().findFragmentByTag("choose door");
        assertNotNull(chooser);
        // The fragment's view is null until the fragment is created, so that is checked before its
        // texts. The floor header reads floor name, comma, site name.
        waitUntil("the floor and its door drawn", () -> chooser.getView() != null
                && texts(chooser.getView()).contains("Ground, HQ") && texts(chooser.getView()).contains("Side door"));
        RecyclerView doors = chooser.getView().findViewById(ViewIds.rvList);
        rowWithText(doors, "Side door").performClick();
        ShadowLooper.idleMainLooper();
        // tvAction confirms the pick, and the detail then lists the door with its full site, floor
        // and door path.
        chooser.getView().findViewById(R.id.tvAction).performClick();
        waitFor(activity, "HQ/Ground/Side door");
    }

    @Test
    public void detailRefusesAnEmptyNameAndSavesANewGroup() {
        // Null extras mean no group id, so the detail opens for a new group.
        Activity activity = open("/door_group/detail", null, GarmeBexDetailActivity.class);
        TextView save = activity.findViewById(ViewIds.tvSave);
        waitUntil("save shown", () -> save.getVisibility() == View.VISIBLE);
        save.performClick();
        ShadowLooper.idleMainLooper();
        // An empty name is refused with a toast, and the screen stays open.
        assertEquals("Please enter a name", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        EditText name = activity.findViewById(ViewIds.etName);
        name.setText("Server room");
        // Lets the text change reach the screen before save is tapped again.
        ShadowLooper.idleMainLooper();
        save.performClick();
        waitUntil("saved and closed", activity::isFinishing);
        // A saved new group closes the screen with RESULT_OK and must now be in the server's
        // door_groups collection.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(backend.server().store().all("door_groups").stream()
                .anyMatch(g -> "Server room".equals(g.get("name").getAsString())));
    }

    @Test
    public void detailOfAGroupTheStandInLacksShowsTheLoadError() {
        Bundle extras = new Bundle();
        // nope is not in the store, so the load fails and the status view must reach its error
        // state.
        extras.putString("EXTRA_DOOR_GROUP_ID", "nope");
        extras.putString("EXTRA_DOOR_GROUP_TYPE", "door_group");
        Activity activity = open("/door_group/detail", extras, GarmeBexDetailActivity.class);
        com.classic.common.MultipleStatusView status = activity.findViewById(ViewIds.statusView);
        waitUntil("error shown", () -> status.getViewStatus() == com.classic.common.MultipleStatusView.STATUS_ERROR);
    }

    @Test
    public void chooseListsTheGroupsAndHandsBackTheCheckedOnes() {
        Bundle extras = new Bundle();
        // g1 arrives already checked; tapping Garage checks g2 as well.
        extras.putStringArrayList(GarmeBexChooseActivity.EXTRA_DOOR_GROUP_IDS, new ArrayList<>(List.of("g1")));
        Activity activity = open("/door_group/choose", extras, GarmeBexChooseActivity.class);
        waitFor(activity, "Garage");
        RecyclerView list = activity.findViewById(ViewIds.rvList);
        rowWithText(list, "Garage").performClick();
        ShadowLooper.idleMainLooper();
        // Finds the Garage row again on each poll before reading its checkbox.
        waitUntil("Garage shown checked", () -> ((android.widget.CheckBox) rowWithText(list, "Garage").findViewById(ViewIds.cbCheck)).isChecked());
        ((TextView) activity.findViewById(ViewIds.tvSave)).performClick();
        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        ArrayList<GarmeBex> chosen = result.getParcelableArrayListExtra(GarmeBexChooseActivity.EXTRA_CHOOSE_DOOR_GROUP);
        List<String> ids = new ArrayList<>();
        for (GarmeBex g : chosen) ids.add(g.getId());
        // Both groups come back in list order, g1 then g2, as parcelable GarmeBex values in the
        // result intent.
        assertEquals(List.of("g1", "g2"), ids);
    }

    @Test
    public void theChooserAGroupAndANewGroupShowTheirTitles() {
        Bundle extras = new Bundle();
        extras.putStringArrayList(GarmeBexChooseActivity.EXTRA_DOOR_GROUP_IDS, new ArrayList<>());
        extras.putString("EXTRA_DOOR_GROUP_ID", "g1");
        extras.putString("EXTRA_DOOR_GROUP_NAME", "Lobby");
        extras.putString("EXTRA_DOOR_GROUP_TYPE", "door_group");
        // List.of opens all three screens before the loop starts, each through started, which
        // takes the next started intent in turn.
        for (Activity screen : List.of(open("/door_group/choose", extras, GarmeBexChooseActivity.class),
                open("/door_group/detail", extras, GarmeBexDetailActivity.class), open("/door_group/detail", null, GarmeBexDetailActivity.class))) {
            // The chooser keeps its own title even though it gets a group's extras. The detail
            // shows the group name when it has a group id and a generic title when it has none.
            String title = screen instanceof GarmeBexChooseActivity ? "Choose Door Groups" : screen.getIntent().hasExtra("EXTRA_DOOR_GROUP_ID") ? "Lobby" : "Door Group";
            // Each poll lays the window out before looking for the title in the toolbar.
            waitUntil(title, () -> { com.ui.uid.manager.Screens.layOut(screen.getWindow().getDecorView());
                return com.ui.uid.manager.Screens.shown(screen.findViewById(com.ui.uid.manager.R.id.toolbar), title) != null; });
        }
    }

    @Test
    public void addPutsTheDoorIntoTheTappedGroup() {
        Bundle extras = new Bundle();
        // The door is built from JSON with only an id and a name, then passed as a parcelable
        // extra to the add screen.
        extras.putParcelable("EXTRA_DOOR", new Gson().fromJson("{\"id\":\"door2\",\"name\":\"Back door\"}", Door.class));
        extras.putStringArrayList("EXTRA_DOOR_GROUP_IDS", new ArrayList<>());
        Activity activity = open("/door_group/add", extras, GarmeBexAddActivity.class);
        androidx.fragment.app.Fragment sheet = ((androidx.fragment.app.FragmentActivity) activity)
                .getSupportFragmentManager().findFragmentByTag("GarmeBex");
        assertNotNull(sheet);
        // The sheet's view appears only after its fragment is created, hence the null check inside
        // the wait.
        waitUntil("groups listed", () -> sheet.getView() != null && texts(sheet.getView()).contains("Garage"));
        View row = rowWithText(sheet.getView().findViewById(ViewIds.rvList), "Garage");
        row.findViewById(ViewIds.ivAdd).performClick();
        // Polls the server's copy of g2 until its door_ids array, read as JSON text, contains
        // door2.
        waitUntil("door added to Garage", () -> backend.server().store().get("door_groups", "g2")
                .getAsJsonArray("door_ids").toString().contains("door2"));
    }

    @Test
    public void newGroupFromADoorOfTheSiteListHoldsTheDoor() {
        put("locations", "{\"id\":\"f1\",\"name\":\"1F\",\"level\":\"floor\",\"up_id\":\"site1\"}");
        put("locations", "{\"id\":\"door3\",\"name\":\"Side door\",\"level\":\"door\",\"up_id\":\"f1\"}");
        // the door as the app reads it from the site's floor list
        Door door = App.getComponent(app()).retrofitManager().getService(LocationApi.class).getFloorList("site1")
                .blockingFirst().data.stream().filter(f -> f.getId().equals("f1")).findFirst().get().getDoors().get(0);
        Bundle extras = new Bundle();
        extras.putParcelable("EXTRA_DOOR", door);
        extras.putStringArrayList("EXTRA_DOOR_GROUP_IDS", new ArrayList<>());
        Activity add = open("/door_group/add", extras, GarmeBexAddActivity.class);
        androidx.fragment.app.Fragment sheet = ((androidx.fragment.app.FragmentActivity) add)
                .getSupportFragmentManager().findFragmentByTag("GarmeBex");
        waitUntil("groups listed", () -> sheet.getView() != null && texts(sheet.getView()).contains("Garage"));

        // tvNew starts the detail screen for a new group holding this door, and started builds it
        // next.
        sheet.getView().findViewById(ViewIds.tvNew).performClick();
        Activity detail = started(GarmeBexDetailActivity.class);
        // The door's path through its floor must show before the name is typed.
        waitFor(detail, "HQ/1F/Side door");
        ((EditText) detail.findViewById(ViewIds.etName)).setText("Side");
        ShadowLooper.idleMainLooper();
        detail.findViewById(ViewIds.tvSave).performClick();

        waitUntil("saved and closed", detail::isFinishing);
        // The saved group must list door3 among its door_ids.
        assertTrue(backend.server().store().all("door_groups").stream().anyMatch(g -> "Side".equals(g.get("name").getAsString())
                && g.getAsJsonArray("door_ids").toString().contains("door3")));
    }

    @Test
    public void theListShowsTheErrorPageWhenAConnectedLoadFails() {
        // Stops the server before the fragment is added, so its first load fails.
        backend.server().stop();
        com.privovio.garmebex.ui.list.GarmeBexListFragment tab = new com.privovio.garmebex.ui.list.GarmeBexListFragment();
        androidx.appcompat.app.AppCompatActivity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment at once, so requireView works on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        com.classic.common.MultipleStatusView status = tab.requireView().findViewById(ViewIds.statusView);
        waitUntil("error shown", () -> status.getViewStatus() == com.classic.common.MultipleStatusView.STATUS_ERROR);
    }

    @Test
    public void aPullDownThatFindsNoGroupsStopsItsSpinner() {
        com.privovio.garmebex.ui.list.GarmeBexListFragment tab = new com.privovio.garmebex.ui.list.GarmeBexListFragment();
        androidx.appcompat.app.AppCompatActivity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        waitUntil("groups listed", () -> texts(tab.requireView()).contains("Garage"));
        // Empties the store after the first load, so the pull-down finds no groups.
        backend.server().store().delete("door_groups", "g1");
        backend.server().store().delete("door_groups", "g2");
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = tab.requireView().findViewById(ViewIds.refreshLayout);
        // The call must report that a refresh started, so the spinner is running before the waits
        // below.
        assertTrue(refresh.autoRefresh());
        com.classic.common.MultipleStatusView status = tab.requireView().findViewById(ViewIds.statusView);
        waitUntil("empty shown", () -> status.getViewStatus() == com.classic.common.MultipleStatusView.STATUS_EMPTY);
        waitUntil("spinner stopped", () -> !refresh.isRefreshing());
    }

    // ------------------------------------------------------------------ helpers

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    JsonObject put(String collection, String json) {
        BackendServer s = backend.server();
        // Creates the parsed object in the named collection and returns what the store created.
        return s.store().create(collection, new Gson().fromJson(json, JsonObject.class));
    }

    /** Opens the path through the router from the application and builds the activity it starts. */
    static <T extends Activity> T open(String path, Bundle extras, Class<T> type) {
        // The application is not an activity, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        RouteRequest request = Router.build(path).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Null extras add nothing to the route.
        if (extras != null) request.withExtras(extras);
        request.navigate(app());
        return started(type);
    }

    /** Builds the activity that was started last, which must be of the given type. */
    static <T extends Activity> T started(Class<T> type) {
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes each intent it returns, so each call to started consumes
        // one start. The array lets the lambda hand the intent out.
        waitUntil("an activity started", () -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        // setup runs create, start and resume, so the views exist when the test looks at them.
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    static View rowWithText(RecyclerView list, String text) {
        // Looks only at the rows the list has laid out, and fails at once instead of waiting.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    static void waitUntil(String what, BooleanSupplier condition) {
        // The deadline is 20 seconds of real time, because replies arrive from other threads.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            // Runs the main looper's tasks that are due now, without moving its clock on.
            ShadowLooper.idleMainLooper();
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag before failing.
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
        // One more pass runs whatever the change that met the condition posted.
        ShadowLooper.idleMainLooper();
    }

    static void waitFor(Activity activity, String text) {
        // The texts in the failure message are gathered once, when the wait begins, not at the
        // timeout.
        waitUntil("\"" + text + "\" shown, shown: " + texts(activity.getWindow().getDecorView()),
                () -> texts(activity.getWindow().getDecorView()).contains(text));
    }

    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A view that is not VISIBLE hides its whole subtree. An EditText is a TextView, so its
        // typed text is collected too.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
