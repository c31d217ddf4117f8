/*
 * Exercises the system log, capture, door-log, filter and main-screen activity screens in
 * Robolectric against the server held by StandInRule. Tests seed log hits built by logHit into the
 * server's activity_log store, open a screen through Router from a throwaway caller activity, and
 * poll the paused main looper with settle or waitFor until Epoxy models or laid-out views match.
 * The Screens helpers (layOut, shown, touch) and the local rowTexts, rowWithText and sheet read
 * and press what is on screen. middleColour draws a view into a bitmap under native graphics so
 * that marks and avatars can be compared by colour. The @Before signIn must run first; tests that
 * need a checked site set it themselves.
 */
package com.ui.systemlog.ui.logs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.ui.uid.manager.Screens.layOut;
import static com.ui.uid.manager.Screens.shown;
import static com.ui.uid.manager.Screens.touch;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.epoxy.EpoxyModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.privovio.basebusiness.App;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.account.ImmutableLoginParams;
import com.privovio.data.models.account.LoginParams;
import com.privovio.data.models.account.UserInfo;
import com.ui.android.ui.main.ActivitiesMainFragment;
import com.ui.android.ui.main.MainActivity;
import com.ui.systemlog.R;
import com.ui.systemlog.ViewIds;
import com.ui.systemlog.provider.SystemLogProvider;
import com.ui.systemlog.ui.addfilter.AddFilterActivity;
import com.ui.systemlog.ui.filter.FilterActivity;
import com.ui.systemlog.ui.filter.activity.ActivityFilterActivity;
import com.ui.systemlog.ui.filter.door.Direction;
import com.ui.systemlog.ui.filter.door.DoorFilterActivity;
import com.ui.systemlog.ui.main.SystemLogActivity;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.core.router.Router;
import app.logs.LogApi;
import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import stubs.backend.StandInRule;
import stubs.backend.UserEndpoints;

/**
 * System log screens opened from the program's start through the router, against the backend
 * stand-in's logs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class SystemLogScreensTest {

    private static final String EMAIL = "ann@example.com";
    private static final String PASSWORD = "Right-pass-1";

    @Rule
    public final StandInRule standIn = new StandInRule(EMAIL + ":" + PASSWORD, "acme");

    /**
     * A local Retrofit interface for the login endpoint, built through the app's own
     * retrofitManager.
     */
    public interface SignInCalls {
        @POST("eot/api/account/login")
        @Headers({"host_fix:base_host"})
        Observable<JsonResult<UserInfo>> login(@Body LoginParams params);
    }

    /**
     * Public, and it uses only the application's component, not this instance's rule. This lets
     * LogsRulesTest call it on a fresh instance.
     */
    @Before
    public void signIn() {
        LoginParams params = ImmutableLoginParams.builder()
                .username(EMAIL).password(PASSWORD).second_domain("acme").build();
        // blockingFirst makes the sign-in synchronous, so the session is in place before the test
        // body runs.
        JsonResult<UserInfo> result = App.getComponent(RuntimeEnvironment.getApplication()).retrofitManager()
                .getService(SignInCalls.class).login(params).blockingFirst();
        assertTrue("sign-in refused: " + result.msg, result.isSuccess());
        // Hands the returned user to the session manager; later log calls go out with this
        // session.
        App.getComponent(RuntimeEnvironment.getApplication()).sessionManager().handleLogin(result.data);
    }

    /**
     * A log hit in the app's form (not yet stored): who, an actor of actorType, did uniqueKey of category at site
     * (none when null), with the event's message and result (none when null), at publishedMillis.
     */
    public static JsonObject logHit(String id, String actorType, String who, String uniqueKey, String category,
            String site, String message, String result, long publishedMillis) {
        // Builds the hit as nested objects: actor and event.type inside event, both under _source,
        // which is wrapped with id and _id. A null site or result leaves that key out, e.g. site
        // null yields a workspace-wide log with no site key.
        JsonObject actor = new JsonObject();
        actor.addProperty("id", "actor-" + id);
        actor.addProperty("type", actorType);
        actor.addProperty("display_name", who);
        JsonObject type = new JsonObject();
        type.addProperty("unique_key", uniqueKey);
        type.addProperty("category", category);
        if (site != null) type.addProperty("site", site);
        JsonObject event = new JsonObject();
        event.add("type", type);
        event.addProperty("display_message", message);
        if (result != null) event.addProperty("result", result);
        event.addProperty("published", publishedMillis);
        JsonObject source = new JsonObject();
        source.add("actor", actor);
        source.add("event", event);
        // Always an empty array; callers such as putWifiConnection append targets to it after
        // building.
        source.add("target", new JsonArray());
        JsonObject hit = new JsonObject();
        hit.addProperty("id", id);
        hit.addProperty("_id", id);
        hit.add("_source", source);
        return hit;
    }

    /**
     * Every log from here has category ACCESS, no site, result SUCCESS and the actor name "Actor
     * <id>", e.g. "Actor log-1".
     */
    private void putLog(String id, String actorType, String uniqueKey, String message, long publishedMillis) {
        standIn.server().store().put("activity_log",
                logHit(id, actorType, "Actor " + id, uniqueKey, "ACCESS", null, message, "SUCCESS", publishedMillis));
    }

    /**
     * A bare, set-up activity used only as the navigation origin; the router's start request is
     * then read from its shadow.
     */
    private static Activity caller() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * About 3 s: 60 rounds of draining the main looper and sleeping 50 ms. After an interrupt the
     * flag is set again, so later sleeps throw at once and the remaining rounds only drain the
     * looper.
     */
    private static void settle() {
        for (int i = 0; i < 60; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Settles until the stand-in's answer has brought what until checks (up to 20 s), not a fixed time that a loaded machine outlasts. */
    private static void settle(java.util.function.BooleanSupplier until) {
        // At least one full settle() round always runs, and the condition is checked only between
        // rounds. A timeout here does not fail; the assertion after it reports.
        long end = System.currentTimeMillis() + 20_000;
        do settle(); while (!until.getAsBoolean() && System.currentTimeMillis() < end);
    }

    /**
     * Only SystemLogsModel rows count, in adapter order, so index comparisons reflect the order
     * shown.
     */
    private static List<String> shownMessages(LogsController controller) {
        List<String> messages = new ArrayList<>();
        for (EpoxyModel<?> model : controller.getAdapter().getCopyOfModels()) {
            if (model instanceof SystemLogsModel) {
                messages.add(((SystemLogsModel) model).logSource.getEvent().getDisplayMessage());
            }
        }
        return messages;
    }

    /**
     * Class names of all models, including status ones, for failure messages.
     */
    private static String modelsOf(LogsController controller) {
        StringBuilder b = new StringBuilder();
        for (EpoxyModel<?> model : controller.getAdapter().getCopyOfModels()) b.append(model.getClass().getSimpleName()).append(' ');
        return b.toString();
    }

    /**
     * The presenter is a private field declared on MvpFragment, so it is looked up on that class
     * and made accessible. A reflection failure returns the exception text, so the diagnostic
     * string still builds.
     */
    private static String filterOf(LogsFragment fragment) {
        try {
            java.lang.reflect.Field f = app.mvp.MvpFragment.class.getDeclaredField("presenter");
            f.setAccessible(true);
            return ((LogsPresenter) f.get(fragment)).buildFilterQuery();
        } catch (ReflectiveOperationException e) {
            return e.toString();
        }
    }

    @Test
    public void theLogAndCaptureScreensShowTheirTitlesAndFilterInTheToolbarAndItsWayBackClosesThem() {
        Activity from = caller();
        Router.build("/systemlog").navigate(from);
        // Building the activity from the recorded intent gives it the extras the route put there.
        Activity logs = Robolectric.buildActivity(SystemLogActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        View bar = logs.findViewById(R.id.toolbar);
        // Lays the window out before shown() searches for texts and touch() presses views.
        layOut(logs.getWindow().getDecorView());
        assertNotNull(shown(bar, "All"));
        touch(bar.findViewById(ViewIds.ivFilter));
        assertEquals(FilterActivity.class.getName(), shadowOf(logs).getNextStartedActivity().getComponent().getClassName());
        // Pressing the toolbar's back affordance is expected to finish the screen, not just pop a
        // fragment.
        com.ui.uid.manager.Screens.touchBack(bar);
        assertTrue(logs.isFinishing());

        // The same caller is reused; its next recorded start is now the capture list.
        Router.build("/systemlog/capture").navigate(from);
        Activity captures = Robolectric.buildActivity(com.ui.systemlog.ui.capture.CaptureListActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        layOut(captures.getWindow().getDecorView());
        assertNotNull(shown(captures.findViewById(R.id.toolbar), "Captures"));
        com.ui.uid.manager.Screens.touchBack(captures.findViewById(R.id.toolbar));
        assertTrue(captures.isFinishing());
    }

    @Test
    public void theActivityAndEventFiltersReadTopToBottomTheirBarThenTheListThenApplyAndCancel() {
        Activity from = caller();
        // Both routes have no leading slash; the suffix chooses which filter activity class the
        // intent must build.
        for (String path : new String[] {"systemlog/filter/activity", "systemlog/filter/event"}) {
            Router.build(path).navigate(from);
            Intent started = shadowOf(from).getNextStartedActivity();
            Class<? extends Activity> screen = path.endsWith("activity") ? ActivityFilterActivity.class
                    : com.ui.systemlog.ui.filter.event.EventFilterActivity.class;
            Activity filter = Robolectric.buildActivity(screen, started).setup().get();
            layOut(filter.getWindow().getDecorView());
            assertNotNull(path, shown(filter.findViewById(R.id.toolbar), "Filter"));
            View[] order = {filter.findViewById(R.id.toolbar), filter.findViewById(R.id.rvList),
                    filter.findViewById(R.id.tvApply), filter.findViewById(R.id.tvCancel)};
            // For each neighbouring pair, the upper view's bottom must not pass the lower view's
            // top, and the lower view must have height. E.g. a toolbar at y 0 with height 56 needs
            // the list at y ≥ 56.
            for (int i = 1; i < order.length; i++) {
                int[] above = new int[2];
                int[] below = new int[2];
                order[i - 1].getLocationOnScreen(above);
                order[i].getLocationOnScreen(below);
                assertTrue(path + " view " + i, order[i].getHeight() > 0 && above[1] + order[i - 1].getHeight() <= below[1]);
            }
        }
    }

    @Test
    public void theMainScreensLogServiceComesThroughTheRouter() {
        // The log service is looked up under the path "/singleton" and must be the module's
        // SystemLogProvider, giving both fragments.
        LogApi api = Router.getService(LogApi.class, "/singleton", RuntimeEnvironment.getApplication());
        assertTrue(api instanceof SystemLogProvider);
        assertNotNull(api.getSystemLogFragment());
        assertNotNull(api.getUsersLogFragment());
    }

    @Test
    public void theSystemLogScreenListsTheStandInLogsNewestFirst() {
        long now = System.currentTimeMillis();
        // Two logs, 60 s and 30 s old, so "Profile changed" is the newer one.
        putLog("log-1", "user", "access.door.unlock", "Door unlocked", now - 60_000);
        putLog("log-2", "user", "user.profile.update", "Profile changed", now - 30_000);
        Activity from = caller();
        Router.build("/systemlog").navigate(from);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(SystemLogActivity.class.getName(), started.getComponent().getClassName());

        SystemLogActivity screen = Robolectric.buildActivity(SystemLogActivity.class, started).setup().get();
        // Waits both for the fragment in flContent to exist and for its list to hold the older
        // log. That way the fragment lookup below cannot be null from a late commit.
        settle(() -> screen.getSupportFragmentManager().findFragmentById(ViewIds.flContent) != null && shownMessages(((LogsFragment)
                screen.getSupportFragmentManager().findFragmentById(ViewIds.flContent)).logsController).contains("Door unlocked"));
        LogsFragment logs = (LogsFragment) screen.getSupportFragmentManager().findFragmentById(ViewIds.flContent);
        assertNotNull(logs);
        List<String> shown = shownMessages(logs.logsController);
        // The server's request log is part of the message, so a failure shows which calls were
        // made.
        String why = "shown: " + shown + " models: " + modelsOf(logs.logsController) + " requests: " + standIn.server().requestLog();
        // The stand-in also logs the calls the sign-in made (newer); the two put here follow, newest first.
        assertTrue(why, shown.contains("Profile changed") && shown.contains("Door unlocked"));
        // Newest first: the 30-s-old log must come before the 60-s-old one.
        assertTrue(why, shown.indexOf("Profile changed") < shown.indexOf("Door unlocked"));
    }

    @Test
    public void theMainScreensActivitiesTabListsOnlyUserAndVisitorLogs() {
        long now = System.currentTimeMillis();
        // User at 90 s, device at 60 s, visitor at 30 s; the tab should show the visitor, then the
        // user, and leave out the device.
        putLog("log-1", "user", "access.door.unlock", "Door unlocked by a user", now - 90_000);
        putLog("log-2", "device", "device.reboot", "Hub restarted", now - 60_000);
        putLog("log-3", "visitor", "access.door.unlock", "Door unlocked by a visitor", now - 30_000);
        LogApi api = Router.getService(LogApi.class, "/singleton", RuntimeEnvironment.getApplication());
        LogsFragment tab = (LogsFragment) api.getUsersLogFragment();
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its controller exists before the wait
        // below polls it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        settle(() -> tab.logsController.getAdapter().getCopyOfModels().stream().filter(m -> m instanceof UserLogsModel).count() >= 2);
        List<String> shown = new ArrayList<>();
        for (EpoxyModel<?> model : tab.logsController.getAdapter().getCopyOfModels()) {
            if (model instanceof UserLogsModel) shown.add(((UserLogsModel) model).source.getEvent().getDisplayMessage());
        }
        // filterOf adds the presenter's query to the message, showing which actor types the tab
        // asked for.
        String why = "shown: " + shown + " models: " + modelsOf(tab.logsController) + " filter: " + filterOf(tab);
        // The tab's filter keeps user and visitor logs (newest first) and leaves the device's out.
        assertTrue(why, shown.indexOf("Door unlocked by a visitor") >= 0
                && shown.indexOf("Door unlocked by a visitor") < shown.indexOf("Door unlocked by a user"));
        assertTrue(why, !shown.contains("Hub restarted"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // marks read as drawn
    public void theFilterScreenOpensThroughItsRouteWithTheNoFilterChoice() {
        Activity from = caller();
        Router.build("/systemlog/filter").navigate(from);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(com.ui.systemlog.ui.filter.FilterActivity.class.getName(), started.getComponent().getClassName());

        com.ui.systemlog.ui.filter.FilterActivity screen =
                Robolectric.buildActivity(com.ui.systemlog.ui.filter.FilterActivity.class, started).setup().get();
        // The info controller's "all" entry is set once the filter list loads; it must be the No
        // Filter choice.
        settle(() -> screen.getInfoController().getAll() != null);
        assertNotNull(screen.getInfoController().getAll());
        assertEquals("No Filter", screen.getInfoController().getAll().getKey());
        // the filter in use (none: No Filter) is marked apart from one not in use, and the marks follow a touch
        View window = screen.getWindow().getDecorView();
        waitFor("the filters", () -> { layOut(window); return shown(window, "SSO") != null; });
        // With no filter in use, No Filter's mark and SSO's mark must be drawn in different
        // colours.
        int inUse = mark(window, "No Filter"), notInUse = mark(window, "SSO");
        assertNotEquals(inUse, notInUse);
        touch(shown(window, "SSO"));
        // After SSO is touched the colours must swap: SSO takes the in-use colour and No Filter
        // the other.
        waitFor("SSO in use", () -> { layOut(window); return mark(window, "SSO") == inUse && mark(window, "No Filter") == notInUse; });
    }

    /** The colour at the middle of the check mark beside the filter named filter, as drawn. */
    private static int mark(View window, String filter) {
        // The check box is a sibling of the filter's text, found through the text's parent row.
        return middleColour(((View) shown(window, filter).getParent()).findViewById(R.id.cbCheck));
    }

    /** The colour at the middle of view, as drawn. */
    private static int middleColour(View view) {
        // The bitmap has the view's own size and the centre pixel is read, e.g. (24, 24) for a
        // 48×48 view. A view with zero width or height cannot be drawn this way, since
        // createBitmap refuses zero sizes.
        android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(drawn));
        return drawn.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    @Test
    public void theFilterScreensAddFilterPicksAnAttributeAndAnOperationAndTheFilterIsDeleted() {
        Activity from = caller();
        Router.build("/systemlog/filter").navigate(from);
        FilterActivity panel = Robolectric.buildActivity(FilterActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        View window = panel.getWindow().getDecorView();
        layOut(window);
        touch(shown(window, "Add Filter"));
        AddFilterActivity add = Robolectric.buildActivity(AddFilterActivity.class, shadowOf(panel).getNextStartedActivity()).setup().get();
        View form = add.getWindow().getDecorView();
        // Picks actor.type as the attribute and "not equal" as the operation, each from the list
        // its row opens.
        pick(form, "Attribute", "actor.type", R.id.tvAttr);
        pick(form, "Operation", "not equal", R.id.tvOperation);
        // the choices opened again mark the one picked
        touch(shown(form, "Operation"));
        waitFor("the pick marked", () -> { layOut(form); View row = (View) shown(form, "not equal").getParent();
            return row.findViewById(R.id.ivChecked) != null && row.findViewById(R.id.ivChecked).getHeight() > 0; });
        touch(shown(form, "not equal"));
        waitFor("the form", () -> { layOut(form); return shown(form, "Add") != null; });
        ((EditText) add.findViewById(R.id.etValue)).setText("device");
        touch(shown(form, "Add"));
        // Adding finishes the form, so the filter is stored before the log screen opens.
        assertTrue(add.isFinishing());
        // the log screen shows the new filter over its logs; its delete area takes it off
        String filter = "actor.type ne \"device\"";
        Router.build("/systemlog").navigate(from);
        SystemLogActivity logs = Robolectric.buildActivity(SystemLogActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        View logWindow = logs.getWindow().getDecorView();
        waitFor("the filter over the logs", () -> { layOut(logWindow); return shown(logWindow, filter) != null; });
        // The delete area is a sibling of the filter's text in the same row.
        touch(((View) shown(logWindow, filter).getParent()).findViewById(R.id.flDel));
        waitFor("the filter off the logs", () -> { layOut(logWindow); return shown(logWindow, filter) == null; });
        // the filter screen keeps it until it is deleted there
        Router.build("/systemlog/filter").navigate(from);
        FilterActivity again = Robolectric.buildActivity(FilterActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        View panelWindow = again.getWindow().getDecorView();
        waitFor("the added filter", () -> { layOut(panelWindow); return shown(panelWindow, filter) != null; });
        touch(((View) shown(panelWindow, filter).getParent()).findViewById(R.id.flDel));
        waitFor("the filter deleted", () -> { layOut(panelWindow); return shown(panelWindow, filter) == null; });
        // Touching the background closes the filter panel.
        touch(again.findViewById(R.id.clbg));
        assertTrue(again.isFinishing());
    }

    @Test
    public void theFilterScreensAddFilterWithNoAttributePickedAddsTheShownActorIdFilter() {
        Activity from = caller();
        Router.build("/systemlog/filter").navigate(from);
        FilterActivity panel = Robolectric.buildActivity(FilterActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        View window = panel.getWindow().getDecorView();
        layOut(window);
        touch(shown(window, "Add Filter"));
        AddFilterActivity add = Robolectric.buildActivity(AddFilterActivity.class, shadowOf(panel).getNextStartedActivity()).setup().get();
        View form = add.getWindow().getDecorView();
        // Only a value is typed; with no attribute or operation picked, the added filter is
        // actor.id eq "gate".
        waitFor("the form", () -> { layOut(form); return shown(form, "Add") != null; });
        ((EditText) add.findViewById(R.id.etValue)).setText("gate");
        touch(shown(form, "Add"));
        assertTrue(add.isFinishing());
        Router.build("/systemlog/filter").navigate(from);
        FilterActivity again = Robolectric.buildActivity(FilterActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        View panelWindow = again.getWindow().getDecorView();
        // settle rather than waitFor, so a timeout falls through to the assertion, which prints
        // the texts shown.
        settle(() -> { layOut(panelWindow); return shown(panelWindow, "actor.id eq \"gate\"") != null; });
        assertTrue(rowTexts(panelWindow).toString(), rowTexts(panelWindow).contains("actor.id eq \"gate\""));
    }

    /** On the Add Filter sheet form: touches the row labelled row and, on the choose sheet, choice; the row then shows it. */
    private static void choose(View form, androidx.fragment.app.FragmentManager fragments, String row, String choice) {
        // The choose sheet lives in the given fragment manager (the add sheet's child manager),
        // not in the activity's.
        layOut(form.getRootView());
        touch(shown(form, row));
        View choices = sheet(fragments, "ChooseAttributeDialogFragment");
        waitFor(choice, () -> { layOut(choices.getRootView()); return shown(choices, choice) != null; });
        touch(shown(choices, choice));
        waitFor(choice + " picked", () -> { layOut(form.getRootView()); return shown(form, choice) != null; });
    }

    /** On the Add filter screen: touches the row labelled row and, in the list it opens, choice; the row's value then shows it. */
    private static void pick(View form, String row, String choice, int value) {
        // Each step waits for the view it needs, so late layouts do not make touch miss.
        waitFor(row, () -> { layOut(form); return shown(form, row) != null; });
        touch(shown(form, row));
        waitFor(choice, () -> { layOut(form); return shown(form, choice) != null; });
        touch(shown(form, choice));
        // The value view must be shown and carry the choice, not only the closed list's text.
        waitFor(choice + " picked", () -> { layOut(form); return form.findViewById(value).isShown() && shown(form, choice) != null; });
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // marks read as drawn
    public void theDoorLogsScreenListsOnlyDoorUnlocksTwentyAtATimeAndNamesTheFailedOnes() {
        long now = System.currentTimeMillis();
        // a Day's 30 unlocks, the oldest two failed: an unknown credential and an unanswered call
        for (int i = 1; i <= 30; i++) {
            JsonObject hit = logHit("log-" + i, "user", "Actor " + i, "access.door.unlock", "ACCESS", null,
                    "Front door unlocked", i > 28 ? "BLOCKED" : "SUCCESS", now - i * 60_000L);
            if (i > 28) hit.getAsJsonObject("_source").getAsJsonObject("event").addProperty("reason", i == 29 ? "NOT_FOUND" : "CALL_ADMIN_TIMEOUT");
            standIn.server().store().put("activity_log", hit);
        }
        // A profile change 30 s ago, the newest log but not a door unlock, which must never be
        // listed.
        putLog("log-31", "user", "user.profile.update", "Profile changed", now - 30_000);
        Activity from = caller();
        Router.build("/systemlog/door").navigate(from);
        com.ui.systemlog.ui.logs.door.DoorLogsActivity screen = Robolectric.buildActivity(
                com.ui.systemlog.ui.logs.door.DoorLogsActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        LogsFragment logs = (LogsFragment) screen.getSupportFragmentManager().findFragmentById(ViewIds.flContent);
        View window = screen.getWindow().getDecorView();
        // A sorted set of distinct row labels, so rows seen again while scrolling count once.
        java.util.Set<String> rows = new java.util.TreeSet<>();
        waitFor("the first page", () -> {
            layOut(window);
            rows.clear();
            // Counts row labels that are actor names or the failed labels. The first page holds
            // the 20 newest unlocks, log-1 to log-20.
            rowTexts(logs.rvList).forEach(t -> { if (t.startsWith("Actor ") || t.equals("Unrecognized") || t.equals("Missed")) rows.add(t); });
            return rows.size() == 20;
        });
        // An extra settle so that a stray second page or the profile log would have time to show
        // before the check.
        settle();
        layOut(window);
        assertFalse(rows.toString(), rowTexts(logs.rvList).contains("Profile changed") || rows.contains("Unrecognized"));
        // pulled up at the list's end, the next page follows
        logs.rvList.scrollToPosition(logs.rvList.getAdapter().getItemCount() - 1);
        layOut(window);
        assertTrue(logs.refreshLayout.autoLoadMore());
        waitFor("all 30", () -> {
            layOut(window);
            rowTexts(logs.rvList).forEach(t -> { if (t.startsWith("Actor ") || t.equals("Unrecognized") || t.equals("Missed")) rows.add(t); });
            return rows.size() == 30;
        });
        // Log 29 is labelled Unrecognized instead of its actor name, and log 30 is labelled
        // Missed.
        assertTrue(rows.toString(), rows.contains("Unrecognized") && rows.contains("Missed") && !rows.contains("Actor 29"));
        // an unlock's mark and a failed one's both show, in colours of their own
        layOut(window);
        // The success row's type mark and the failed row's mark must be drawn in different
        // colours.
        assertNotEquals(middleColour(rowWithText(logs.rvList, "Actor 28").findViewById(ViewIds.ivType)),
                middleColour(rowWithText(logs.rvList, "Missed").findViewById(ViewIds.ivType)));
    }

    @Test
    public void theDoorLogsScreenRecreatedHoldsOneLogList() {
        Activity from = caller();
        Router.build("/systemlog/door").navigate(from);
        androidx.fragment.app.FragmentActivity screen = Robolectric.buildActivity(com.ui.systemlog.ui.logs.door.DoorLogsActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().recreate().get();
        settle();
        assertEquals(1, screen.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof LogsFragment).count());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // avatars read as drawn
    public void theDoorLogsAndTheAccessLogsRowsShowThePersonsAvatar() {
        // The site is checked with no time zone, and both screens must show the log's row with a
        // drawn avatar.
        putSiteWithALog("site-1", "HQ", "access.door.unlock", "ACCESS", "Front door unlocked");
        App.getComponent(RuntimeEnvironment.getApplication()).locationPreferences().setCheckedBuilding("site-1", "HQ", null, 0);
        Object[][] screens = {{"/systemlog/door", com.ui.systemlog.ui.logs.door.DoorLogsActivity.class},
                {"/access/activities", com.ui.access.ui.activities.AccessActivitiesActivity.class}};
        for (Object[] s : screens) {
            Activity from = caller();
            Router.build((String) s[0]).navigate(from);
            @SuppressWarnings("unchecked")
            View window = Robolectric.buildActivity((Class<Activity>) s[1], shadowOf(from).getNextStartedActivity()).setup().get().getWindow().getDecorView();
            waitFor("Ann's row", () -> { layOut(window); return shown(window, "Ann") != null; });
            View avatar = ((View) shown(window, "Ann").getParent()).findViewById(ViewIds.ivAvatar);
            // an avatar's size (not a 1 px line), drawn
            assertTrue((String) s[0], Math.min(avatar.getWidth(), avatar.getHeight()) >= 24 * avatar.getResources().getDisplayMetrics().density
                    && android.graphics.Color.alpha(middleColour(avatar)) > 0);
        }
    }

    /** A site (a building) and one log of Ann's there a minute ago. */
    private void putSiteWithALog(String id, String name, String key, String category, String text) {
        // A location of level building in the locations store, plus one log at that site id, one
        // minute old.
        JsonObject building = new JsonObject();
        building.addProperty("id", id);
        building.addProperty("level", "building");
        building.addProperty("name", name);
        standIn.server().store().put("locations", building);
        standIn.server().store().put("activity_log", logHit("log-" + id, "user", "Ann", key, category,
                id, text, "SUCCESS", System.currentTimeMillis() - 60_000));
    }

    @Test
    public void theSystemLogScreensSiteChooserListsBothSitesForAnOwnerWithNoneStored() {
        putSiteWithALog("site-1", "HQ", "access.door.unlock", "ACCESS", "Unlocked at HQ");
        putSiteWithALog("site-2", "Branch", "access.door.unlock", "ACCESS", "Unlocked at Branch");
        Activity from = caller();
        Router.build("/systemlog").navigate(from);
        SystemLogActivity screen = Robolectric.buildActivity(SystemLogActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        View window = screen.getWindow().getDecorView();
        waitFor("both sites' logs", () -> {
            layOut(window);
            return rowTexts(window).containsAll(List.of("Unlocked at HQ", "Unlocked at Branch"));
        });
        // an owner with nothing stored: the chooser says All, reads all sites, and its list holds both
        touch(shown(window, "All"));
        // The site chooser opens as a popup window; its root is searched for the site names.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().getRootView();
        waitFor("both sites", () -> {
            layOut(popup);
            return shown(popup, "HQ") != null && shown(popup, "Branch") != null;
        });
        touch(shown(popup, "Branch"));
        // The chooser's label changes to the picked site's name.
        waitFor("Branch picked", () -> "Branch".contentEquals(((TextView) screen.findViewById(ViewIds.tvSite)).getText()));
        // the list then holds Branch's log only, asked for by the site's id
        waitFor("Branch's log only", () -> {
            layOut(window);
            return rowTexts(window).contains("Unlocked at Branch") && !rowTexts(window).contains("Unlocked at HQ");
        });
        // The list's request names the site by its id, site-2, not by its name.
        assertTrue(standIn.server().requestLog().stream().anyMatch(r -> r.contains("/logs?") && r.contains("site_id=site-2")));
    }

    @Test
    @Config(qualifiers = "w400dp-h2400dp")
    public void theActivityFilterNarrowsTheActivitiesToThePickedUserAndTheyStayNarrowed() {
        // Only Bob has a worker record, so only Bob can be picked in the user chooser; Cat's log
        // exists only to be filtered out.
        standIn.server().store().create("workers", UserEndpoints.worker("w-bob", "u-bob", "bob@example.com", "Bob", "Stone", "ACTIVE", false));
        putWifiConnection("log-1", "w-bob", "Bob");
        putWifiConnection("log-2", "w-cat", "Cat");
        MainActivity main = openMain();
        ViewPager pager = main.findViewById(com.ui.uid.manager.R.id.vpMain);
        // The activities page's index is found by type, since the main pager's page order is not
        // fixed here.
        int page = activitiesPageOf(pager);
        pager.setCurrentItem(page, false);
        ActivitiesMainFragment activitiesPage = (ActivitiesMainFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(page);
        // the page's first tab, the users' activities (the second, the events, is not filtered here)
        Fragment activities = activitiesPage.getFragments().get(0);
        waitFor("both users' activities", () -> rowTexts(activities.getView()).containsAll(List.of("Bob connected to Office", "Cat connected to Office")));

        assertTrue("the filter icon shows", activitiesPage.getView().findViewById(R.id.ivFilter).getHeight() > 0);
        activitiesPage.getView().findViewById(R.id.ivFilter).performClick();
        // The filter is started for a result; its intent both builds the filter screen and later
        // routes the result back.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ActivityFilterActivity.class.getName(), request.intent.getComponent().getClassName());
        ActivityFilterActivity filter = Robolectric.buildActivity(ActivityFilterActivity.class, request.intent).setup().get();
        waitFor("the Users option", () -> rowTexts(filter.getWindow().getDecorView()).contains("All Users"));
        assertFalse("the filter closed as it opened", filter.isFinishing());
        rowWithText(filter.findViewById(R.id.rvList), "All Users").performClick();
        Fragment[] chooser = new Fragment[1];
        // A one-slot array, so the lambda can keep the fragment it found.
        waitFor("Bob in the chooser", () -> (chooser[0] = filter.getSupportFragmentManager().findFragmentByTag("choose user")) != null
                && chooser[0].getView() != null && rowTexts(chooser[0].getView()).contains("Bob Stone"));
        ((CheckBox) rowWithText(chooser[0].getView().findViewById(R.id.rvList), "Bob Stone").findViewById(R.id.cbCheck)).performClick();
        // tvRight confirms the chooser and hands the picked user to the filter.
        chooser[0].getView().findViewById(R.id.tvRight).performClick();
        waitFor("Apply enabled", () -> filter.findViewById(R.id.tvApply).isEnabled());
        filter.findViewById(R.id.tvApply).performClick();
        waitFor("the filter applied", filter::isFinishing);
        // Robolectric does not deliver results on its own; this passes the filter's result code
        // and intent to the main screen.
        shadowOf(main).receiveResult(request.intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());

        waitFor("only Bob's activity", () -> rowTexts(activities.getView()).contains("Bob connected to Office")
                && !rowTexts(activities.getView()).contains("Cat connected to Office"));
        // A further settle, then a recheck, so a later reload that brought Cat back would fail the
        // test.
        settle();
        assertFalse(rowTexts(activities.getView()).toString(), rowTexts(activities.getView()).contains("Cat connected to Office"));
    }

    @Test
    @Config(qualifiers = "w400dp-h2400dp")
    public void theActivityFiltersAddFilterSheetAddsTheTypedFilter() {
        Activity from = caller();
        Router.build("systemlog/filter/activity").navigate(from);
        ActivityFilterActivity filter = Robolectric.buildActivity(ActivityFilterActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        waitFor("the Add Filter row", () -> rowTexts(filter.getWindow().getDecorView()).contains("Add Filter"));
        rowWithText(filter.findViewById(R.id.rvList), "Add Filter").findViewById(R.id.tvAdd).performClick();
        View view = sheet(filter, "AddFilterDialogFragment");
        // The add sheet opens with the event key attribute and the contains operation already
        // chosen, and an empty value.
        assertEquals(List.of("Add Filter", "", "Attribute", "event.type.unique_key", "Operation", "contains", "Add", "Cancel"), rowTexts(view));
        // the attribute and the operation are picked on the choose sheet; its Cancel closes it
        androidx.fragment.app.FragmentManager inner = filter.getSupportFragmentManager().findFragmentByTag("AddFilterDialogFragment").getChildFragmentManager();
        choose(view, inner, "Attribute", "actor.type");
        choose(view, inner, "Operation", "not equal");
        // Reopens the operation choices only to check that Cancel closes the choose sheet without
        // changing the pick.
        touch(shown(view, "Operation"));
        View choices = sheet(inner, "ChooseAttributeDialogFragment");
        layOut(choices.getRootView());
        touch(shown(choices, "Cancel"));
        waitFor("the choose sheet closed", () -> inner.findFragmentByTag("ChooseAttributeDialogFragment") == null);
        ((EditText) view.findViewById(R.id.etValue)).setText("wifi");
        layOut(view.getRootView());
        touch(view.findViewById(R.id.tvAdd));
        // The added filter's row must mention both the chosen attribute and the typed value.
        waitFor("the added filter", () -> rowTexts(filter.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("actor.type") && t.contains("wifi")));
    }

    @Test
    @Config(qualifiers = "w400dp-h2400dp")
    public void theDoorFiltersDirectionSheetListsTheDirectionsOneUnderAnotherAndPicksOne() {
        Activity from = caller();
        Router.build("systemlog/filter/door").navigate(from);
        DoorFilterActivity filter = Robolectric.buildActivity(DoorFilterActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        waitFor("the direction option", () -> rowTexts(filter.getWindow().getDecorView()).contains("Both"));
        rowWithText(filter.findViewById(R.id.rvList), "Both").performClick();
        RecyclerView directions = sheet(filter, "direction").findViewById(R.id.rvList);
        // Three direction rows.
        waitFor("three directions", () -> directions.getChildCount() == 3);
        // Same left edge and a lower top for the third row mean the rows are stacked, not side by
        // side.
        assertEquals(directions.getChildAt(0).getLeft(), directions.getChildAt(2).getLeft());
        assertTrue(directions.getChildAt(2).getTop() > directions.getChildAt(1).getTop());
        assertTrue(rowWithText(directions, "Both").findViewById(R.id.ivChecked).getHeight() > 0); // the picked one's tick shows
        rowWithText(directions, "Exit").performClick();
        // Picking Exit sets the controller's direction.
        waitFor("Exit picked", () -> filter.controller.getDirection() == Direction.EXIT);
    }

    @Test
    public void theActivitiesListOnlyTheLogsOfTheChosenSite() {
        putSiteWithALog("site-1", "Head Office", "network.wifi.connect", "NETWORK", "connected at Head Office");
        putSiteWithALog("site-2", "Branch", "network.wifi.connect", "NETWORK", "connected at Branch");
        // Head Office is the chosen site: the Activities list its log only; Branch chosen on the dashboard: its log only.
        App.getComponent(RuntimeEnvironment.getApplication()).locationPreferences().setCheckedBuilding("site-1", "Head Office", null, 0);
        MainActivity main = openMain();
        ViewPager pager = main.findViewById(com.ui.uid.manager.R.id.vpMain);
        int page = activitiesPageOf(pager);
        ActivitiesMainFragment activitiesPage = (ActivitiesMainFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(page);
        // The view of the page's first tab is held, so it can be read again after the pager moves.
        View activities = activitiesPage.getFragments().get(0).getView();
        pager.setCurrentItem(page, false);
        waitFor("Head Office's log only", () -> onlyLogOf(activities, "Head Office", "Branch"));
        View window = main.getWindow().getDecorView();
        layOut(window);
        assertNotNull("the page's site chooser names the site", shown(activitiesPage.getView(), "Head Office"));
        // Page 0 carries a site chooser showing the checked site; picking Branch there must change
        // what the activities page lists.
        pager.setCurrentItem(0, false);
        com.ui.uid.manager.Screens.layOut(window);
        com.ui.uid.manager.Screens.touch(com.ui.uid.manager.Screens.shown(window, "Head Office"));
        View sites = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitFor("Branch in the sites", () -> {
            com.ui.uid.manager.Screens.layOut(sites.getRootView());
            return com.ui.uid.manager.Screens.shown(sites, "Branch") != null;
        });
        com.ui.uid.manager.Screens.touch(com.ui.uid.manager.Screens.shown(sites, "Branch"));
        pager.setCurrentItem(page, false);
        waitFor("Branch's log only", () -> onlyLogOf(activities, "Branch", "Head Office"));
    }

    /** The main screen as the router opens it. */
    private static MainActivity openMain() {
        // Starting from the application context needs FLAG_ACTIVITY_NEW_TASK, as Android requires
        // for starts outside an activity.
        Router.build("/main").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigate(RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(MainActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    }

    private static int activitiesPageOf(ViewPager pager) {
        int page = 0;
        while (!(((FragmentPagerAdapter) pager.getAdapter()).getItem(page) instanceof ActivitiesMainFragment)) page++;
        return page;
    }

    private static boolean onlyLogOf(View list, String site, String other) {
        // The texts are joined into one string, so a site's log counts as shown if its text
        // appears anywhere in it.
        String shown = rowTexts(list).toString();
        return shown.contains("connected at " + site) && !shown.contains("connected at " + other);
    }

    /** The view of the sheet shown under tag, once it shows. */
    private static View sheet(androidx.fragment.app.FragmentActivity screen, String tag) {
        return sheet(screen.getSupportFragmentManager(), tag);
    }

    private static View sheet(androidx.fragment.app.FragmentManager fragments, String tag) {
        // A one-slot array lets the wait's lambda keep the fragment it found.
        androidx.fragment.app.Fragment[] sheet = new androidx.fragment.app.Fragment[1];
        waitFor("the sheet " + tag, () -> (sheet[0] = fragments.findFragmentByTag(tag)) != null
                && sheet[0].getView() != null);
        return sheet[0].getView();
    }

    /** A Wi-Fi connection of the worker workerId (the users' activities show who connected where). */
    private void putWifiConnection(String id, String workerId, String who) {
        JsonObject hit = logHit(id, "user", who, "network.wifi.connect", "NETWORK", null, "connected to Office", "SUCCESS",
                System.currentTimeMillis() - 60_000);
        hit.getAsJsonObject("_source").getAsJsonObject("actor").addProperty("id", workerId);
        JsonObject target = new JsonObject();
        target.addProperty("type", "user");
        target.addProperty("display_name", who);
        hit.getAsJsonObject("_source").getAsJsonArray("target").add(target);
        standIn.server().store().put("activity_log", hit);
    }

    /**
     * Checks before waiting, so a condition that is already true returns at once. It drains the
     * looper every 20 ms and, unlike settle, fails with "timed out waiting for <what>" after 20 s.
     */
    private static void waitFor(String what, java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The texts a view shows, each list's rows laid out in turn. */
    private static List<String> rowTexts(View view) {
        List<String> out = new ArrayList<>();
        // A null or not-visible view yields nothing, and so does its whole subtree.
        if (view == null || view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        // A list with width and an adapter is scrolled to each position and re-laid out at its
        // current size, so the rows for every position get bound and read. A row on screen across
        // several positions is read each time, so texts can repeat.
        if (view instanceof RecyclerView && view.getWidth() > 0 && ((RecyclerView) view).getAdapter() != null) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
                for (int c = 0; c < list.getChildCount(); c++) out.addAll(rowTexts(list.getChildAt(c)));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(rowTexts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /**
     * Only the rows attached now are searched, with no scrolling. A missing row fails with the
     * texts that are shown.
     */
    private static View rowWithText(View listView, String text) {
        RecyclerView list = (RecyclerView) listView;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (rowTexts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text + " in " + rowTexts(list));
    }
}
