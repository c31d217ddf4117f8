package com.ui.android;

import static com.ui.uid.manager.Screens.layOut;
import static com.ui.uid.manager.Screens.shown;
import static com.ui.uid.manager.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.privovio.basebusiness.App;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.account.UserInfo;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.core.router.RouteRequest;
import app.core.router.Router;
import app.router.core.uri.RouteRegistry;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubs.backend.BackendServer;

/**
 * What the shell's screen tests share: the program's start (the application Robolectric boots from
 * the manifest), signing in against the backend stand-in the way the sign-in screen does, opening a
 * path through the router and waiting for the stand-in's answers (they arrive on I/O threads).
 */
public final class ShellTestSupport {

    /** Test data: the account the stand-in is started with, and its workspace. */
    public static final String EMAIL = "ann@example.com";
    public static final String PASSWORD = "Right-pass-1";
    public static final String WORKSPACE = "acme";
    public static final String ACCOUNTS = EMAIL + ":" + PASSWORD;

    private ShellTestSupport() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Signs in with the stand-in's sign-in call and keeps the session as the sign-in screen does
     * (SessionManager.handleLogin).
     */
    public static UserInfo signIn(BackendServer server, String email, String password) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("username", email);
        body.addProperty("password", password);
        body.addProperty("second_domain", server.accounts().workspace);
        Request request = new Request.Builder()
                .url(server.baseUrl() + "/eot/api/account/login")
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString()))
                .build();
        String answer;
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            answer = response.body().string();
        }
        JsonResult<UserInfo> result = App.getComponent(app()).gson()
                .fromJson(answer, new TypeToken<JsonResult<UserInfo>>() { }.getType());
        if (!result.isSuccess()) {
            throw new AssertionError("sign-in refused: " + result.code + " " + result.msg);
        }
        App.getComponent(app()).sessionManager().handleLogin(result.data);
        waitUntil("the session", () -> App.getComponent(app()).sessionManager().isLoggedIn());
        return result.data;
    }

    /** The activity class the router's table names for a path ("" when no part registered it). */
    public static String routeTarget(String path) {
        Uri uri = Uri.parse(path);
        RouteRegistry.Route route = Router.routes().find(uri.getScheme(), uri.getHost(), uri.getPath());
        return route == null ? "" : route.activityClassName;
    }

    /** Routes path (with extras) from the application and builds the activity the router started. */
    public static <T extends Activity> T open(String path, Bundle extras, Class<T> type) {
        RouteRequest request = Router.build(path).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (extras != null) {
            request.withExtras(extras);
        }
        request.navigate(app());
        Intent started = waitForStarted(type.getName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** The next activity started anywhere, which must be of the given class. */
    public static Intent waitForStarted(String className) {
        Intent[] started = new Intent[1];
        waitUntil("an activity started", () -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null);
        assertNotNull(started[0].getComponent());
        assertEquals(className, started[0].getComponent().getClassName());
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
     * Parts not in the build yet answer the router's service lookups with null, and MainActivity's
     * start dereferences some of them without a check (location's DoorFeedbackApi for the building
     * chooser it injects, user's UserApi). For each api given that no part registered, this
     * registers a test double under "/singleton": a proxy that answers interfaces with doubles,
     * fragments with an empty page, streams with empty ones, primitives with zero and the rest with null.
     */
    public static void doublesForAbsentParts(Class<?>... apis) throws Exception {
        for (Class<?> api : apis) {
            if (Router.getService(api, "/singleton") != null) {
                continue;
            }
            Object service = proxy(api);
            app.common.route.registry.RouteRegistry.register(api, "/singleton", service.getClass(), true);
            java.lang.reflect.Field singletons =
                    app.common.route.registry.RouteRegistry.class.getDeclaredField("SINGLETONS");
            singletons.setAccessible(true);
            @SuppressWarnings("unchecked")
            java.util.Map<Class<?>, Object> shared = (java.util.Map<Class<?>, Object>) singletons.get(null);
            shared.put(service.getClass(), service);
        }
    }

    private static Object proxy(Class<?> api) {
        return java.lang.reflect.Proxy.newProxyInstance(api.getClassLoader(), new Class<?>[] {api},
                (self, method, args) -> {
                    Class<?> type = method.getReturnType();
                    if (method.getDeclaringClass() == Object.class) {
                        return method.getName().equals("equals") ? self == args[0]
                                : method.getName().equals("hashCode") ? System.identityHashCode(self) : api.getName();
                    }
                    if (type == io.reactivex.Observable.class) return io.reactivex.Observable.empty();
                    if (type == boolean.class) return false;
                    if (type == int.class || type == long.class) return type == int.class ? (Object) 0 : (Object) 0L;
                    if (type == androidx.lifecycle.Lifecycle.class) return new androidx.lifecycle.LifecycleRegistry((androidx.lifecycle.LifecycleOwner) self);
                    if (type.isInterface()) return proxy(type);
                    if (type.isAssignableFrom(EmptyPage.class)) return new EmptyPage();
                    if (type.isAssignableFrom(androidx.fragment.app.DialogFragment.class)) {
                        return new androidx.fragment.app.DialogFragment();
                    }
                    return null;
                });
    }

    /** The page a test double hands out for a part's fragment. */
    public static final class EmptyPage extends app.resources.BaseFragment {
        @Override
        public int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }
    }

    public static Bundle extras(Object... keysAndValues) {
        Bundle b = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            String key = (String) keysAndValues[i];
            Object v = keysAndValues[i + 1];
            if (v instanceof String) b.putString(key, (String) v);
            else if (v instanceof Boolean) b.putBoolean(key, (Boolean) v);
            else if (v instanceof Integer) b.putInt(key, (Integer) v);
            else if (v instanceof android.os.Parcelable) b.putParcelable(key, (android.os.Parcelable) v);
        }
        return b;
    }
}
