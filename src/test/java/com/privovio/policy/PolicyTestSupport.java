package com.privovio.policy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.privovio.basebusiness.App;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.account.ImmutableLoginParams;
import com.privovio.data.models.account.LoginParams;
import com.privovio.data.models.account.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.core.router.RouteRequest;
import app.core.router.Router;
import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import stubs.backend.BackendServer;

/**
 * What the policy screen tests share: the stand-in's account and test data, signing in with the
 * app's own networking, opening a path through the router from the program's start, and waiting
 * for the stand-in's answers (they arrive on I/O threads).
 */
public final class PolicyTestSupport {

    public static final String EMAIL = "ann@example.com";
    public static final String PASSWORD = "Right-pass-1";
    public static final String WORKSPACE = "acme";

    /** The sign-in call as the stand-in serves it. */
    public interface SignInCalls {
        @POST("eot/api/account/login")
        @Headers({"host_fix:base_host"})
        Observable<JsonResult<UserInfo>> login(@Body LoginParams params);
    }

    private PolicyTestSupport() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static void signIn() {
        LoginParams params = ImmutableLoginParams.builder()
                .username(EMAIL).password(PASSWORD).second_domain(WORKSPACE).build();
        JsonResult<UserInfo> result = App.getComponent(app()).retrofitManager().getService(SignInCalls.class)
                .login(params).blockingFirst();
        if (!result.isSuccess()) {
            throw new AssertionError("sign-in refused: " + result.code + " " + result.msg);
        }
        App.getComponent(app()).sessionManager().handleLogin(result.data);
    }

    public static JsonObject put(BackendServer server, String collection, String json) {
        return server.store().create(collection, new Gson().fromJson(json, JsonObject.class));
    }

    /** A site "HQ" with floor "1F" and door "Lobby" (door1), a schedule and an access group on the door. */
    public static String putGroupOnDoor(BackendServer server) {
        put(server, "locations", "{\"id\":\"site1\",\"name\":\"HQ\",\"level\":\"building\"}");
        put(server, "locations", "{\"id\":\"floor1\",\"name\":\"1F\",\"level\":\"floor\",\"up_id\":\"site1\"}");
        put(server, "locations", "{\"id\":\"door1\",\"name\":\"Lobby\",\"level\":\"door\",\"up_id\":\"floor1\"}");
        put(server, "schedules", "{\"unique_id\":\"sch1\",\"name\":\"Office hours\",\"user_timezone\":{\"week_schedule\":"
                + "{\"1\":[{\"start_time\":\"09:00:00\",\"end_time\":\"17:00:00\"}]}},\"holiday_timezone\":{\"day_schedule\":[]}}");
        return put(server, "permission_groups", "{\"name\":\"Staff\",\"activated\":true,\"permission_type\":\"door_access\","
                + "\"schedule_id\":\"sch1\",\"permission_items\":[{\"item_id\":\"door1\",\"item_type\":\"door\","
                + "\"permission_name\":\"in_and_out_permission\"}],\"permission_users\":{\"by_workers\":[]}}")
                .get("id").getAsString();
    }

    /** Routes path (with its "mvrx:arg", if any) from the application and builds the activity the router started. */
    public static <T extends Activity> ActivityController<T> open(String path, Parcelable arg, Class<T> type) {
        return open(path, "mvrx:arg", arg, type);
    }

    /** Routes path with one extra (none when value is null) and builds the activity the router started. */
    public static <T extends Activity> ActivityController<T> open(String path, String key, Object value, Class<T> type) {
        RouteRequest request = Router.build(path).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (value != null) {
            request.with(key, value);
        }
        request.navigate(app());
        Intent[] started = new Intent[1];
        waitUntil("an activity started", () -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null);
        assertNotNull(started[0].getComponent());
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, started[0]).setup();
    }

    /** Runs the main looper until condition holds; the stand-in answers on other threads. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            // Advances the looper's clock too, so that posted frames (layout of the lists) run.
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Every text shown under a view (TextViews, depth first). */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** Waits until the activity shows text (the failure lists what it shows). */
    public static void waitFor(Activity activity, String text) {
        try {
            waitUntil("\"" + text + "\" shown", () -> shows(activity, text));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; shown: " + texts(activity.getWindow().getDecorView()));
        }
    }

    /** The list row (the RecyclerView's child) that shows text. */
    public static View rowShowing(Activity activity, String text) {
        View[] found = new View[1];
        waitUntil("a row showing \"" + text + "\"", () -> (found[0] = findRow(activity.getWindow().getDecorView(), text)) != null);
        return found[0];
    }

    private static View findRow(View v, String text) {
        if (v.getParent() instanceof androidx.recyclerview.widget.RecyclerView && texts(v).contains(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View row = findRow(g.getChildAt(i), text);
                if (row != null) return row;
            }
        }
        return null;
    }

    /** Whether a text shown in the activity holds text (rows may add to the name they show). */
    public static boolean shows(Activity activity, String text) {
        return texts(activity.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text));
    }
}
