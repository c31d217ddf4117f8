package com.privovio.visitor;

import static com.ui.uid.manager.Screens.layOut;
import static com.ui.uid.manager.Screens.shown;
import static com.ui.uid.manager.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.privovio.basebusiness.App;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.account.ImmutableLoginParams;
import com.privovio.data.models.account.LoginParams;
import com.privovio.data.models.account.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.core.router.RouteRequest;
import app.core.router.Router;
import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import stubs.backend.BackendServer;

/**
 * What the visitor tests share: the stand-in's test data (visitors, their records, workers),
 * signing in with the app's own networking, opening a path through the router from the program's
 * start, and waiting for the stand-in's answers (they arrive on I/O threads).
 */
public final class VisitorTestSupport {

    public static final String EMAIL = "ann@example.com";
    public static final String PASSWORD = "Right-pass-1";
    public static final String WORKSPACE = "acme";
    public static final String ACCOUNTS = EMAIL + ":" + PASSWORD;

    /** A day, in seconds. */
    public static final long DAY = 24 * 60 * 60;

    /** The sign-in call as the stand-in serves it. */
    public interface SignInCalls {
        @POST("eot/api/account/login")
        @Headers({"host_fix:base_host"})
        Observable<JsonResult<UserInfo>> login(@Body LoginParams params);
    }

    private VisitorTestSupport() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Signs in and keeps the session as sign-in does. */
    public static UserInfo signIn() {
        LoginParams params = ImmutableLoginParams.builder()
                .username(EMAIL).password(PASSWORD).second_domain(WORKSPACE).build();
        JsonResult<UserInfo> result = App.getComponent(app()).retrofitManager().getService(SignInCalls.class)
                .login(params).blockingFirst();
        if (!result.isSuccess()) {
            throw new AssertionError("sign-in refused: " + result.code + " " + result.msg);
        }
        App.getComponent(app()).sessionManager().handleLogin(result.data);
        return result.data;
    }

    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** A visitor as the add form stores it (status 1, upcoming), added by the given worker. */
    public static JsonObject putVisitor(BackendServer server, String id, String first, String last,
            long start, long end, String inviterId) {
        JsonObject v = new JsonObject();
        v.addProperty("unique_id", id);
        v.addProperty("first_name", first);
        v.addProperty("last_name", last);
        v.addProperty("mobile_phone", "+1 555 0100");
        v.addProperty("visitor_company", "Globex");
        v.addProperty("visit_reason", "Interview");
        v.addProperty("start_time", start);
        v.addProperty("end_time", end);
        v.addProperty("status", 1);
        v.addProperty("inviter_id", inviterId);
        v.add("spot_details", new JsonArray());
        v.add("inform_user_ids", new JsonArray());
        return server.store().put("visitors", v);
    }

    /** An entry (out false) or exit of a visitor at the given time (seconds). */
    public static void putRecord(BackendServer server, String visitorId, String name, boolean out, long time) {
        JsonObject r = new JsonObject();
        r.addProperty("visitor_id", visitorId);
        r.addProperty("name", name);
        r.addProperty("out", out);
        r.addProperty("time", String.valueOf(time));
        r.addProperty("time_stamp", time);
        server.store().create("visit_records", r);
    }

    /** Routes path (with extras) from the application and builds the activity the router started. */
    public static <T extends Activity> T open(String path, Bundle extras, Class<T> type) {
        RouteRequest request = Router.build(path).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (extras != null) {
            request.withExtras(extras);
        }
        request.navigate(app());
        Intent started = waitForStarted(type);
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** The next activity started anywhere, which must be of the given type. */
    public static Intent waitForStarted(Class<? extends Activity> type) {
        Intent[] started = new Intent[1];
        waitUntil("an activity started", () -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null);
        assertNotNull(started[0].getComponent());
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    /** Runs the main looper until condition holds; the stand-in answers on other threads. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            ShadowLooper.idleMainLooper();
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

    /** Every text shown under a view (visible TextViews, depth first). */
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

    public static boolean shows(View root, String text) {
        return texts(root).contains(text);
    }

    public static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }
}
