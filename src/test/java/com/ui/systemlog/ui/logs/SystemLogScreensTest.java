package com.ui.systemlog.ui.logs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.airbnb.epoxy.EpoxyModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.privovio.basebusiness.App;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.account.ImmutableLoginParams;
import com.privovio.data.models.account.LoginParams;
import com.privovio.data.models.account.UserInfo;
import com.ui.systemlog.ViewIds;
import com.ui.systemlog.provider.SystemLogProvider;
import com.ui.systemlog.ui.main.SystemLogActivity;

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
import app.logs.LogApi;
import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import stubs.backend.StandInRule;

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

    public interface SignInCalls {
        @POST("eot/api/account/login")
        @Headers({"host_fix:base_host"})
        Observable<JsonResult<UserInfo>> login(@Body LoginParams params);
    }

    @Before
    public void signIn() {
        LoginParams params = ImmutableLoginParams.builder()
                .username(EMAIL).password(PASSWORD).second_domain("acme").build();
        JsonResult<UserInfo> result = App.getComponent(RuntimeEnvironment.getApplication()).retrofitManager()
                .getService(SignInCalls.class).login(params).blockingFirst();
        assertTrue("sign-in refused: " + result.msg, result.isSuccess());
        App.getComponent(RuntimeEnvironment.getApplication()).sessionManager().handleLogin(result.data);
    }

    /**
     * A log hit in the app's form (not yet stored): who, an actor of actorType, did uniqueKey of category at site
     * (none when null), with the event's message and result (none when null), at publishedMillis.
     */
    public static JsonObject logHit(String id, String actorType, String who, String uniqueKey, String category,
            String site, String message, String result, long publishedMillis) {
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
        source.add("target", new JsonArray());
        JsonObject hit = new JsonObject();
        hit.addProperty("id", id);
        hit.addProperty("_id", id);
        hit.add("_source", source);
        return hit;
    }

    private void putLog(String id, String actorType, String uniqueKey, String message, long publishedMillis) {
        standIn.server().store().put("activity_log",
                logHit(id, actorType, "Actor " + id, uniqueKey, "ACCESS", null, message, "SUCCESS", publishedMillis));
    }

    private static Activity caller() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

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

    private static List<String> shownMessages(LogsController controller) {
        List<String> messages = new ArrayList<>();
        for (EpoxyModel<?> model : controller.getAdapter().getCopyOfModels()) {
            if (model instanceof SystemLogsModel) {
                messages.add(((SystemLogsModel) model).logSource.getEvent().getDisplayMessage());
            }
        }
        return messages;
    }

    private static String modelsOf(LogsController controller) {
        StringBuilder b = new StringBuilder();
        for (EpoxyModel<?> model : controller.getAdapter().getCopyOfModels()) b.append(model.getClass().getSimpleName()).append(' ');
        return b.toString();
    }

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
    public void theMainScreensLogServiceComesThroughTheRouter() {
        LogApi api = Router.getService(LogApi.class, "/singleton", RuntimeEnvironment.getApplication());
        assertTrue(api instanceof SystemLogProvider);
        assertNotNull(api.getSystemLogFragment());
        assertNotNull(api.getUsersLogFragment());
    }

    @Test
    public void theSystemLogScreenListsTheStandInLogsNewestFirst() {
        long now = System.currentTimeMillis();
        putLog("log-1", "user", "access.door.unlock", "Door unlocked", now - 60_000);
        putLog("log-2", "user", "user.profile.update", "Profile changed", now - 30_000);
        Activity from = caller();
        Router.build("/systemlog").navigate(from);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(SystemLogActivity.class.getName(), started.getComponent().getClassName());

        SystemLogActivity screen = Robolectric.buildActivity(SystemLogActivity.class, started).setup().get();
        settle();
        LogsFragment logs = (LogsFragment) screen.getSupportFragmentManager().findFragmentById(ViewIds.flContent);
        assertNotNull(logs);
        List<String> shown = shownMessages(logs.logsController);
        String why = "shown: " + shown + " models: " + modelsOf(logs.logsController) + " requests: " + standIn.server().requestLog();
        // The stand-in also logs the calls the sign-in made (newer); the two put here follow, newest first.
        assertTrue(why, shown.contains("Profile changed") && shown.contains("Door unlocked"));
        assertTrue(why, shown.indexOf("Profile changed") < shown.indexOf("Door unlocked"));
    }

    @Test
    public void theMainScreensActivitiesTabListsOnlyUserAndVisitorLogs() {
        long now = System.currentTimeMillis();
        putLog("log-1", "user", "access.door.unlock", "Door unlocked by a user", now - 90_000);
        putLog("log-2", "device", "device.reboot", "Hub restarted", now - 60_000);
        putLog("log-3", "visitor", "access.door.unlock", "Door unlocked by a visitor", now - 30_000);
        LogApi api = Router.getService(LogApi.class, "/singleton", RuntimeEnvironment.getApplication());
        LogsFragment tab = (LogsFragment) api.getUsersLogFragment();
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        settle();
        List<String> shown = new ArrayList<>();
        for (EpoxyModel<?> model : tab.logsController.getAdapter().getCopyOfModels()) {
            if (model instanceof UserLogsModel) shown.add(((UserLogsModel) model).source.getEvent().getDisplayMessage());
        }
        String why = "shown: " + shown + " models: " + modelsOf(tab.logsController) + " filter: " + filterOf(tab);
        // The tab's filter keeps user and visitor logs (newest first) and leaves the device's out.
        assertTrue(why, shown.indexOf("Door unlocked by a visitor") >= 0
                && shown.indexOf("Door unlocked by a visitor") < shown.indexOf("Door unlocked by a user"));
        assertTrue(why, !shown.contains("Hub restarted"));
    }

    @Test
    public void theFilterScreenOpensThroughItsRouteWithTheNoFilterChoice() {
        Activity from = caller();
        Router.build("/systemlog/filter").navigate(from);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(com.ui.systemlog.ui.filter.FilterActivity.class.getName(), started.getComponent().getClassName());

        com.ui.systemlog.ui.filter.FilterActivity screen =
                Robolectric.buildActivity(com.ui.systemlog.ui.filter.FilterActivity.class, started).setup().get();
        settle();
        assertNotNull(screen.getInfoController().getAll());
        assertEquals("No Filter", screen.getInfoController().getAll().getKey());
    }

    @Test
    public void theDoorLogsScreenListsOnlyDoorUnlocks() {
        long now = System.currentTimeMillis();
        putLog("log-1", "user", "access.door.unlock", "Front door unlocked", now - 60_000);
        putLog("log-2", "user", "user.profile.update", "Profile changed", now - 30_000);
        Activity from = caller();
        Router.build("/systemlog/door").navigate(from);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(com.ui.systemlog.ui.logs.door.DoorLogsActivity.class.getName(), started.getComponent().getClassName());

        com.ui.systemlog.ui.logs.door.DoorLogsActivity screen =
                Robolectric.buildActivity(com.ui.systemlog.ui.logs.door.DoorLogsActivity.class, started).setup().get();
        settle();
        LogsFragment logs = (LogsFragment) screen.getSupportFragmentManager().findFragmentById(ViewIds.flContent);
        assertNotNull(logs);
        List<String> shown = new ArrayList<>();
        for (EpoxyModel<?> model : logs.logsController.getAdapter().getCopyOfModels()) {
            if (model instanceof AccessLogsModel) shown.add(((AccessLogsModel) model).log.getEvent().getDisplayMessage());
        }
        List<String> expected = new ArrayList<>();
        expected.add("Front door unlocked");
        assertEquals("models: " + modelsOf(logs.logsController) + " filter: " + filterOf(logs), expected, shown);
    }
}
