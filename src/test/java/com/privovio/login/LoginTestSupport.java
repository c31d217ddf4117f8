package com.privovio.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.privovio.basebusiness.App;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.account.ImmutableLoginParams;
import com.privovio.data.models.account.UserInfo;
import com.privovio.login.di.ChangePassSubcomponent;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.core.router.Router;

/**
 * What the login and watchdog screen tests share: opening a path through the router from the
 * program's start, waiting for the stand-in's answers (they arrive on I/O threads) and signing
 * in with the app's own sign-in call.
 */
public final class LoginTestSupport {

    /** Test data: the account the stand-in is started with, and its workspace. */
    public static final String EMAIL = "ann@example.com";
    public static final String PASSWORD = "Right-pass-1";
    public static final String WORKSPACE = "acme";

    private LoginTestSupport() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Routes path (with extras) from the application and builds the activity the router started. */
    public static <T extends Activity> T open(String path, Bundle extras, Class<T> type) {
        app.core.router.RouteRequest request = Router.build(path).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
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

    /** Builds and resumes the activity an intent names. */
    public static <T extends Activity> ActivityController<T> build(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup();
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

    /** Signs in through the login part's repository and keeps the session as sign-in does. */
    public static UserInfo signIn(String email, String password) {
        JsonResult<UserInfo> result = ChangePassSubcomponent.INSTANCE.getComponent(app()).loginRepository()
                .login(ImmutableLoginParams.builder().username(email).password(password).second_domain(WORKSPACE).build())
                .blockingFirst();
        if (!result.isSuccess()) {
            throw new AssertionError("sign-in refused: " + result.code + " " + result.msg);
        }
        App.getComponent(app()).sessionManager().handleLogin(result.data);
        return result.data;
    }

    public static boolean signedIn() {
        return App.getComponent(app()).sessionManager().isLoggedIn();
    }
}
