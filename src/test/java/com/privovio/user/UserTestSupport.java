package com.privovio.user;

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

import androidx.recyclerview.widget.RecyclerView;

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
import stubs.backend.UserEndpoints;

/**
 * What the user screen tests share: the stand-in's test data (a team with a member), signing in
 * with the app's own networking, opening a path through the router from the program's start and
 * waiting for the stand-in's answers (they arrive on I/O threads).
 */
public final class UserTestSupport {

    public static final String EMAIL = "ann@example.com";
    public static final String PASSWORD = "Right-pass-1";
    public static final String WORKSPACE = "acme";
    public static final String ACCOUNTS = EMAIL + ":" + PASSWORD;

    /** The sign-in call as the stand-in serves it. */
    public interface SignInCalls {
        @POST("eot/api/account/login")
        @Headers({"host_fix:base_host"})
        Observable<JsonResult<UserInfo>> login(@Body LoginParams params);
    }

    private UserTestSupport() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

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

    /** A team "Sales" (id team-1) under the company's root department, with the worker w-2 "Bob Stone" in it. */
    public static void putTeamWithMember(BackendServer server) {
        JsonObject team = new JsonObject();
        team.addProperty("id", "team-1");
        team.addProperty("name", "Sales");
        team.addProperty("type", "TEAM");
        team.addProperty("up_id", server.store().where("departments", "up_id", "").get(0).get("id").getAsString());
        server.store().put("departments", team);
        JsonObject w = UserEndpoints.worker("w-2", "u-2", "bob@example.com", "Bob", "Stone", "ACTIVE", false);
        server.store().put("workers", w);
        JsonObject m = new JsonObject();
        m.addProperty("department_id", "team-1");
        m.addProperty("worker_id", "w-2");
        server.store().create("department_members", m);
    }

    /** Routes path (with extras) from the application and builds the activity the router started. */
    public static <T extends Activity> T open(String path, Bundle extras, Class<T> type) {
        RouteRequest request = Router.build(path).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (extras != null) {
            request.withExtras(extras);
        }
        request.navigate(app());
        return started(type);
    }

    /** The activity the app started last, built and set up; it must be of the given type. */
    public static <T extends Activity> T started(Class<T> type) {
        Intent[] started = new Intent[1];
        waitUntil(type.getSimpleName() + " started", () -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /**
     * Waits until the window, laid out at a phone's size, shows text, scrolling its lists down
     * (and back to the top at their end) as a user looks for a row; answers the window.
     */
    public static View waitShown(Activity activity, String text) {
        View window = activity.getWindow().getDecorView();
        try {
            waitUntil("\"" + text + "\"", () -> {
                layOut(window);
                if (shown(window, text) != null) {
                    return true;
                }
                scroll(window);
                return false;
            });
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " on " + activity.getClass().getSimpleName() + "; shown: " + texts(window));
        }
        return window;
    }

    private static void scroll(View v) {
        if (v instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) v;
            if (list.canScrollVertically(1)) {
                list.scrollBy(0, list.getHeight() / 2);
            } else {
                list.scrollToPosition(0);
            }
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            scroll(((ViewGroup) v).getChildAt(i));
        }
    }

    /** The list row that shows text. */
    public static View row(Activity activity, String text) {
        View v = shown(waitShown(activity, text), text);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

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

    /** Waits until the activity shows text; the failure lists what it shows instead. */
    public static void waitShows(Activity activity, String text) {
        try {
            waitUntil("\"" + text + "\"", () -> texts(activity.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text)));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " on " + activity.getClass().getSimpleName() + "; shown: "
                    + texts(activity.getWindow().getDecorView()));
        }
    }

    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
