/*
 * Opens the log detail screen and the event, activity and door filter screens through their router
 * routes, after signing in with the rule's server. The looper is paused, so main-thread work runs
 * only when a test idles it. Each test navigates from a throwaway activity, takes the intent
 * Robolectric recorded, builds the screen from it, then settles until the controller's models or
 * data reflect the server's answer. Private model fields such as key, value and click listener are
 * read by reflection.
 */
package com.ui.systemlog.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.airbnb.epoxy.EpoxyModel;
import com.google.gson.Gson;
import com.privovio.basebusiness.App;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.account.ImmutableLoginParams;
import com.privovio.data.models.account.LoginParams;
import com.privovio.data.models.account.UserInfo;
import com.privovio.data.models.log.LogSource;
import com.ui.systemlog.ui.detail.ExpandableLogItemModel;
import com.ui.systemlog.ui.detail.LogDetailActivity;
import com.ui.systemlog.ui.detail.LogKeyValueModel;
import com.ui.systemlog.ui.filter.activity.ActivityFilterActivity;
import com.ui.systemlog.ui.filter.event.EventFilterActivity;
import com.ui.systemlog.ui.filter.door.Direction;
import com.ui.systemlog.ui.filter.door.DoorFilterActivity;
import com.ui.systemlog.ui.filter.door.DoorLogFilter;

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

import java.util.ArrayList;
import java.util.List;

import app.core.router.Router;
import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import stubs.backend.StandInRule;

/**
 * The system log screens SystemLogScreensTest leaves out, each opened from the program's start through
 * its route against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class SystemLogOtherScreensTest {

    /**
     * These credentials match the rule's account spec, so sign-in succeeds.
     */
    private static final String EMAIL = "ann@example.com";
    private static final String PASSWORD = "Right-pass-1";

    /**
     * The account spec is EMAIL and PASSWORD joined by a colon, and its domain matches the
     * second_domain sent at sign-in.
     */
    @Rule
    public final StandInRule standIn = new StandInRule(EMAIL + ":" + PASSWORD, "acme");

    public interface SignInCalls {
        @POST("eot/api/account/login")
        @Headers({"host_fix:base_host"})
        Observable<JsonResult<UserInfo>> login(@Body LoginParams params);
    }

    /**
     * Runs before every test; the session manager gets the signed-in user before any screen loads.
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

    private static Activity caller() {
        // A set-up activity to navigate from, so that shadowOf(from) records the intent the router
        // starts.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void settle() {
        // Sixty rounds of idling with 50 ms sleeps, about three seconds; an interrupt restores the
        // flag and the loop carries on.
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
        long end = System.currentTimeMillis() + 20_000;
        // The do-while runs at least one full settle even when the condition already holds; it
        // stops after 20 seconds without failing, and the caller's assertion then reports the
        // problem.
        do settle(); while (!until.getAsBoolean() && System.currentTimeMillis() < end);
    }

    private static Object field(Object target, String name) {
        try {
            // getDeclaredField searches only the runtime class itself, so an inherited field
            // raises an AssertionError.
            java.lang.reflect.Field f = target.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static String namesOf(List<? extends EpoxyModel<?>> models) {
        // Joins model class names for failure messages, so a missing model shows what the adapter
        // held instead.
        StringBuilder b = new StringBuilder();
        for (EpoxyModel<?> model : models) b.append(model.getClass().getSimpleName()).append(' ');
        return b.toString();
    }

    @Test
    public void theLogDetailScreenShowsTheLogAndTurnsATappedFieldIntoAFilter() {
        // The log has an actor, an event with message, result, epoch-millisecond published time
        // and a typed category, and an empty target list.
        LogSource log = new Gson().fromJson("{\"actor\":{\"id\":\"u-1\",\"type\":\"user\",\"display_name\":\"Ann\"},"
                + "\"event\":{\"display_message\":\"Front door unlocked\",\"result\":\"SUCCESS\",\"published\":1700000000000,"
                + "\"type\":{\"unique_key\":\"access.door.unlock\",\"category\":\"ACCESS\"}},\"target\":[]}", LogSource.class);
        Activity from = caller();
        Router.build("/systemlog/detail").with("EXTRA_DATA", log).withInt("EXTRA_LOG_TYPE", 1).navigate(from);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(LogDetailActivity.class.getName(), started.getComponent().getClassName());

        LogDetailActivity screen = Robolectric.buildActivity(LogDetailActivity.class, started).setup().get();
        // Waits until the controller has built the collapsed "event" section.
        settle(() -> screen.controller.getAdapter().getCopyOfModels().stream().anyMatch(m -> m instanceof ExpandableLogItemModel
                && "event".equals(((ExpandableLogItemModel) m).getTitle())));
        List<EpoxyModel<?>> models = screen.controller.getAdapter().getCopyOfModels();
        ExpandableLogItemModel event = null;
        // Keeps the last matching model if more than one exists.
        for (EpoxyModel<?> model : models) {
            if (model instanceof ExpandableLogItemModel && "event".equals(((ExpandableLogItemModel) model).getTitle())) {
                event = (ExpandableLogItemModel) model;
            }
        }
        assertNotNull("models: " + namesOf(models), event);
        // Calling the click handler expands the section, which adds key/value models for the
        // event's fields.
        event.getClickHandler().handleClick(event);
        settle(() -> screen.controller.getAdapter().getCopyOfModels().stream().anyMatch(m -> m instanceof LogKeyValueModel
                && "display_message".equals(field(m, "key"))));
        LogKeyValueModel message = null;
        for (EpoxyModel<?> model : screen.controller.getAdapter().getCopyOfModels()) {
            if (model instanceof LogKeyValueModel && "display_message".equals(field(model, "key"))) {
                message = (LogKeyValueModel) model;
            }
        }
        assertNotNull("models: " + namesOf(screen.controller.getAdapter().getCopyOfModels()), message);
        // The field's value is the event's display_message from the log.
        assertEquals("Front door unlocked", field(message, "value"));
        // the event's type opens too, and a tapped type field filters by its event.type path
        for (EpoxyModel<?> model : screen.controller.getAdapter().getCopyOfModels()) {
            if (model instanceof ExpandableLogItemModel && "type".equals(((ExpandableLogItemModel) model).getTitle())) {
                ((ExpandableLogItemModel) model).getClickHandler().handleClick((ExpandableLogItemModel) model);
            }
        }
        settle(() -> screen.controller.getAdapter().getCopyOfModels().stream().anyMatch(m -> m instanceof LogKeyValueModel && "category".equals(field(m, "key"))));
        // Taps the category field so that it also becomes a checked filter before the screen
        // closes.
        screen.controller.getAdapter().getCopyOfModels().stream().filter(m -> m instanceof LogKeyValueModel && "category".equals(field(m, "key")))
                .forEach(m -> ((android.view.View.OnClickListener) field(m, "clickListener")).onClick(null));

        // Tapping the field makes it a checked filter and closes the screen.
        ((android.view.View.OnClickListener) field(message, "clickListener")).onClick(null);
        // Checked filters are keyed by the field's full path, so display_message under event
        // becomes event.display_message and category under event.type becomes event.type.category.
        assertTrue(screen.isFinishing());
        List<String> checked = new ArrayList<>();
        for (com.privovio.data.models.log.FilterItem item : screen.filterManager.getCheckedItems()) {
            checked.add(item.getKey() + "=" + item.getValue());
        }
        assertTrue("checked: " + checked, checked.contains("event.display_message=Front door unlocked") && checked.contains("event.type.category=ACCESS"));
    }

    @Test
    public void theEventFilterScreenOpensThroughItsRouteWithTheFixedFilters() {
        Activity from = caller();
        // This route has no leading slash, unlike the detail route.
        Router.build("systemlog/filter/event").navigate(from);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(EventFilterActivity.class.getName(), started.getComponent().getClassName());

        EventFilterActivity screen = Robolectric.buildActivity(EventFilterActivity.class, started).setup().get();
        // Waits for both the "all" entry and a fixed map that includes SSO, so the assertions
        // below see loaded data.
        settle(() -> screen.controller.getAll() != null && screen.controller.getListFixed() != null
                && screen.controller.getListFixed().containsKey("SSO"));
        assertNotNull(screen.controller.getAll());
        // The "all" entry's key is "No Filter".
        assertEquals("No Filter", screen.controller.getAll().getKey());
        assertNotNull(screen.controller.getListFixed());
        assertTrue("fixed: " + screen.controller.getListFixed().keySet(), screen.controller.getListFixed().containsKey("SSO"));
    }

    @Test
    public void theActivityFilterScreenListsTheStandInTopics() {
        // A topic record for the server to list; its privilege_category holds "all".
        com.google.gson.JsonObject topic = new com.google.gson.JsonObject();
        topic.addProperty("topic", "access");
        topic.addProperty("label", "Door access");
        topic.addProperty("filter", "event.type.category eq \"ACCESS\"");
        com.google.gson.JsonArray categories = new com.google.gson.JsonArray();
        categories.add("all");
        topic.add("privilege_category", categories);
        standIn.server().store().put("log_topics", topic);
        Activity from = caller();
        Router.build("systemlog/filter/activity").navigate(from);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(ActivityFilterActivity.class.getName(), started.getComponent().getClassName());

        ActivityFilterActivity screen = Robolectric.buildActivity(ActivityFilterActivity.class, started).setup().get();
        settle(() -> screen.controller.getCategories() != null
                && screen.controller.getCategories().stream().anyMatch(t -> "Door access".equals(t.getLabel())));
        List<String> labels = new ArrayList<>();
        if (screen.controller.getCategories() != null) {
            for (com.privovio.data.models.log.TopicData t : screen.controller.getCategories()) labels.add(t.getLabel());
        }
        // The failure message adds the server's request log, which shows whether the topics were
        // asked for at all.
        assertTrue("topics: " + labels + " requests: " + standIn.server().requestLog(), labels.contains("Door access"));
    }

    @Test
    public void aUserPickedForTheFiltersKeepsItsNameAndDisplayName() {
        // The constructor takes the worker name as its second argument and the show name as its
        // third.
        com.privovio.data.models.user.SimpleWorkerInfo user =
                new com.privovio.data.models.user.SimpleWorkerInfo("w-1", "grace", "Grace H.", "Grace", "Hopper", "");
        assertEquals("grace", user.getWorkerName());
        assertEquals("Grace H.", user.getShowName());
    }

    @Test
    public void theDoorFilterScreenKeepsTheGivenDirectionAndAppliesIt() {
        List<com.privovio.data.models.log.FilterItem> entry = new ArrayList<>();
        // A direction filter whose value is "entry"; DoorLogFilter's third argument holds it, as
        // getDirectionFilter reads it back below.
        entry.add(new com.privovio.data.models.log.FilterItem("target.display_name", "eq", "entry", false, false, 0L, "event_type"));
        DoorLogFilter given = new DoorLogFilter(new ArrayList<>(), new ArrayList<>(), new com.privovio.data.models.log.FilterItems(entry));
        Activity from = caller();
        Router.build("systemlog/filter/door").with("EXTRA_FILTER", given).navigate(from);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(DoorFilterActivity.class.getName(), started.getComponent().getClassName());

        DoorFilterActivity screen = Robolectric.buildActivity(DoorFilterActivity.class, started).setup().get();
        // The controller must turn the given "entry" filter into Direction.ENTRY.
        settle(() -> screen.controller.getDirection() == Direction.ENTRY);
        assertEquals(Direction.ENTRY, screen.controller.getDirection());
        // Apply finishes the screen with RESULT_OK and returns the filter under the same
        // EXTRA_FILTER key.
        screen.findViewById(com.ui.systemlog.ViewIds.tvApply).performClick();
        settle(screen::isFinishing);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        DoorLogFilter applied = shadowOf(screen).getResultIntent().getParcelableExtra("EXTRA_FILTER");
        assertNotNull(applied);
        // The returned direction filter still holds "entry" as its first value.
        assertEquals("entry", applied.getDirectionFilter().getFilters().get(0).getValue());
    }
}
