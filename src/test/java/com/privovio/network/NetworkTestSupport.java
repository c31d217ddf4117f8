package com.privovio.network;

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
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import stubs.backend.BackendServer;

/**
 * What the network screen tests share: the stand-in's test data (a Wi-Fi with its three channels,
 * a VPN, workers), signing in with the app's own networking, opening a path through the router
 * from the program's start, and waiting for the stand-in's answers (they arrive on I/O threads).
 */
public final class NetworkTestSupport {

    /** Test data: the account the stand-in is started with, and its workspace. */
    public static final String EMAIL = "ann@example.com";
    public static final String PASSWORD = "Right-pass-1";
    public static final String WORKSPACE = "acme";
    public static final String ACCOUNTS = EMAIL + ":" + PASSWORD;

    /** The sign-in call as the stand-in serves it (the login part's own interface is not needed here). */
    public interface SignInCalls {
        @POST("eot/api/account/login")
        @Headers({"host_fix:base_host"})
        Observable<JsonResult<UserInfo>> login(@Body LoginParams params);
    }

    private NetworkTestSupport() {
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

    public static JsonObject channel(String id, String name, String systemKey) {
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("name", name);
        c.addProperty("system_key", systemKey);
        return c;
    }

    /** A Wi-Fi "wifi-1" (SSID "Office") with a default, a VIP and a blocked channel. */
    public static JsonObject putWifi(BackendServer server) {
        JsonObject wifi = new JsonObject();
        wifi.addProperty("id", "wifi-1");
        wifi.addProperty("ssid", "Office");
        wifi.addProperty("name", "Office");
        wifi.addProperty("site_id", "site-1");
        wifi.addProperty("site_name", "Head Office");
        wifi.addProperty("enable", true);
        wifi.addProperty("hide_ssid", false);
        wifi.addProperty("enable_vip", true);
        JsonArray channels = new JsonArray();
        channels.add(channel("ch-default", "Default", "default"));
        channels.add(channel("ch-vip", "VIP", "vip"));
        channels.add(channel("ch-blocked", "Blocked", "blocked"));
        wifi.add("channels", channels);
        return server.store().put("wifis", wifi);
    }

    /** A worker of the user part's "workers" collection (the name the user rows show). */
    public static void putWorker(BackendServer server, String id, String name, String email) {
        JsonObject w = new JsonObject();
        w.addProperty("worker_id", id);
        w.addProperty("name", name);
        w.addProperty("email", email);
        server.store().put("workers", w);
    }

    /** A user of a Wi-Fi, on one of its channels. */
    public static void putWifiUser(BackendServer server, String wifiId, String userId, String name, JsonObject channel) {
        JsonObject u = new JsonObject();
        u.addProperty("wifi_id", wifiId);
        u.addProperty("user_id", userId);
        u.addProperty("user_type", "worker");
        u.add("channel_info", channel);
        JsonObject detail = new JsonObject();
        detail.addProperty("worker_name", name);
        detail.addProperty("worker_email", userId + "@example.com");
        u.add("detail", detail);
        server.store().create("wifi_users", u);
    }

    /** A VPN "vpn-1" named "Remote", with the given users. */
    public static void putVpn(BackendServer server, String... userIds) {
        JsonObject vpn = new JsonObject();
        vpn.addProperty("id", "vpn-1");
        vpn.addProperty("name", "Remote");
        vpn.addProperty("enable", true);
        vpn.addProperty("ip", "10.8.0.1");
        vpn.addProperty("host_device_id", "host-1");
        server.store().put("vpns", vpn);
        for (String userId : userIds) {
            JsonObject u = new JsonObject();
            u.addProperty("vpn_id", "vpn-1");
            u.addProperty("user_id", userId);
            u.addProperty("user_type", "worker");
            JsonObject detail = new JsonObject();
            detail.addProperty("worker_name", "Worker " + userId);
            detail.addProperty("worker_email", userId + "@example.com");
            u.add("detail", detail);
            server.store().create("vpn_users", u);
        }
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

    /**
     * The first value of a call whose answer comes on the main thread (scheduler()): blocking on
     * the test's thread, which is the main looper's, would never see it.
     */
    public static <T> T await(Observable<T> call) {
        TestObserver<T> observer = call.test();
        waitUntil("an answer", () -> observer.valueCount() > 0 || observer.errorCount() > 0);
        if (observer.errorCount() > 0) {
            throw new AssertionError(observer.errors().get(0));
        }
        return observer.values().get(0);
    }

    /** The error a main-thread Completable ends with, or null when it completes. */
    public static Throwable awaitError(Completable call) {
        TestObserver<Void> observer = call.test();
        waitUntil("an answer", () -> observer.completions() > 0 || observer.errorCount() > 0);
        return observer.errorCount() > 0 ? observer.errors().get(0) : null;
    }

    /** Every text shown under a view (TextViews, depth first). */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    /** The shown TextView under root whose text is text, or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && root.getVisibility() == View.VISIBLE
                && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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

    /** Waits until the activity shows text; the failure lists what it shows instead. */
    public static void waitShows(Activity activity, String text) {
        try {
            waitUntil("\"" + text + "\"", () -> shows(activity, text));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " on " + activity.getClass().getSimpleName() + "; shown: "
                    + texts(activity.getWindow().getDecorView()));
        }
    }

    public static boolean shows(Activity activity, String text) {
        return texts(activity.getWindow().getDecorView()).contains(text);
    }
}
