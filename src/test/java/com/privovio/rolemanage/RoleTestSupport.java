/*
 * Shared helpers for the role screens' Robolectric tests. signIn logs in through the app's own
 * Retrofit setup and session manager, put seeds the backend's store, and open navigates a router
 * path from the application and builds the activity it starts. waitUntil polls a condition while
 * running the main looper, and waitFor, checkRow and texts read the visible text of a window or a
 * list row. Tests call signIn after their rule has started the backend and before opening any
 * screen.
 */
package com.privovio.rolemanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.privovio.basebusiness.App;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.account.ImmutableLoginParams;
import com.privovio.data.models.account.LoginParams;
import com.privovio.data.models.account.UserInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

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

/** Sign-in, test data and screen helpers of the role screens' tests (through the start and the router). */
public final class RoleTestSupport {

    /**
     * The tests also give these credentials to StandInRule as "email:password", so signIn matches
     * the account the backend holds.
     */
    public static final String EMAIL = "ann@example.com";
    public static final String PASSWORD = "Right-pass-1";
    public static final String WORKSPACE = "acme";

    /**
     * A Retrofit service for the login call only, so that signIn can reach it through the app's
     * retrofit manager.
     */
    public interface SignInCalls {
        @POST("eot/api/account/login")
        @Headers({"host_fix:base_host"})
        Observable<JsonResult<UserInfo>> login(@Body LoginParams params);
    }

    private RoleTestSupport() {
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
        // Hands the returned user data to the app's session manager after a successful answer; a
        // refused answer has already thrown with its code and message.
        App.getComponent(app()).sessionManager().handleLogin(result.data);
    }

    public static JsonObject put(BackendServer server, String collection, String json) {
        return server.store().create(collection, new Gson().fromJson(json, JsonObject.class));
    }

    /** Opens the path through the router from the application and builds the activity it starts. */
    public static <T extends Activity> ActivityController<T> open(String path, Bundle extras, Class<T> type) {
        // Navigation starts from the application context, and Android lets that context start an
        // activity only with FLAG_ACTIVITY_NEW_TASK.
        RouteRequest request = Router.build(path).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (extras != null) {
            request.withExtras(extras);
        }
        request.navigate(app());
        // A one-slot array lets the lambda keep the intent it found; navigation may finish later,
        // so the started activity is polled for.
        Intent[] started = new Intent[1];
        waitUntil("an activity started", () -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null);
        assertNotNull(started[0].getComponent());
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        // Built from the very intent the router started, so the screen gets its extras; setup
        // takes the activity through to resumed.
        return Robolectric.buildActivity(type, started[0]).setup();
    }

    public static void waitUntil(String what, BooleanSupplier condition) {
        // The deadline is twenty seconds from now; the condition is tested before each idle, so a
        // condition that is already true costs no wait.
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
        // One more run, so work posted by the change that made the condition true is done before
        // the caller goes on.
        ShadowLooper.idleMainLooper();
    }

    public static void waitFor(Activity activity, String text) {
        // The description is built once, at the call, so a timeout lists the texts shown at the
        // start of the wait, not at its end.
        waitUntil("\"" + text + "\" shown, shown: " + texts(activity.getWindow().getDecorView()),
                () -> texts(activity.getWindow().getDecorView()).contains(text));
    }

    /** Checks the check box of the list row that shows the text. */
    public static void checkRow(Activity activity, String text) {
        RecyclerView rows = activity.findViewById(ViewIds.rvList);
        // Only rows the RecyclerView has laid out are its children, so a row that is not yet bound
        // is not found.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(text)) {
                ((CheckBox) rows.getChildAt(i).findViewById(ViewIds.cbCheck)).setChecked(true);
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so hidden text
        // never matches.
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
}
