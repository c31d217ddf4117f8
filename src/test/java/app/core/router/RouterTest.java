/*
 * Tests the router against routes registered in a static block: a plain route, a route guarded by
 * an interceptor that adds an extra and continues, and a route whose second interceptor stops with
 * code 7. Each test starts a Robolectric activity, navigates from it with an Outcome callback, and
 * then reads the next started intent from the activity's shadow and checks the counts in Outcome.
 * RAN records interceptor calls in order and is shared static state, so the interceptor tests
 * clear it first.
 */
package app.core.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import app.common.route.registry.RouteRegistry;
import app.common.route.uri.UriRouteAnnotation;
import app.core.router.callback.RouteCallback;
import app.core.router.interceptor.InterceptorCallback;
import app.core.router.interceptor.RouteInterceptor;
import app.router.core.uri.RouteRegistrar;

/**
 * The router resolves a registered path to its activity, runs the route's interceptors in order
 * and starts the activity with the request's extras, flags and request code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RouterTest {

    /**
     * Static because the interceptor instances are built inside TestRoutes.register, which has no
     * reference to a test instance.
     */
    static final List<String> RAN = new ArrayList<>();

    /** Lets the route go on. */
    public static class PassingInterceptor implements RouteInterceptor {
        @Override
        public void intercept(RouteRequest request, InterceptorCallback callback) {
            RAN.add("pass:" + request.getPath());
            // Writing into getExtras checks that a change made by an interceptor reaches the
            // started intent, as the guarded test asserts.
            request.getExtras().putString("ADDED_BY_INTERCEPTOR", "yes");
            callback.onContinue();
        }
    }

    /** Stops the route with code 7. */
    public static class StoppingInterceptor implements RouteInterceptor {
        @Override
        public void intercept(RouteRequest request, InterceptorCallback callback) {
            RAN.add("stop:" + request.getPath());
            // Interrupts without calling onContinue; the blocked test expects no started activity
            // and the code 7 passed to onError.
            callback.onInterrupt(7);
        }
    }

    public static class TestRoutes implements RouteRegistrar {
        @Override
        public void register(app.router.core.uri.RouteRegistry registry) {
            // The target activity is named by a class-name string, which the test later compares
            // with the started intent's component.
            registry.addRoute("", "", "/test/plain", "app.core.router.PlainActivity", false);
            registry.addRoute("", "", "/test/guarded", "app.core.router.GuardedActivity", false,
                    new PassingInterceptor());
            // Order matters: the passing interceptor runs first, so RAN records pass and then
            // stop.
            registry.addRoute("", "", "/test/blocked", "app.core.router.BlockedActivity", false,
                    new PassingInterceptor(), new StoppingInterceptor());
        }
    }

    static {
        // Runs once when the class loads, so the routes are registered before any test calls
        // navigate.
        RouteRegistry.register(UriRouteAnnotation.class, "RouterTest", TestRoutes.class, false);
    }

    private static final class Outcome implements RouteCallback {
        int successes;
        /**
         * An Integer, so that null can mean onError was never called, which the success test
         * asserts.
         */
        Integer errorCode;

        @Override
        public void onSuccess(RouteRequest request) {
            successes++;
        }

        @Override
        public void onError(RouteRequest request, int code) {
            errorCode = code;
        }
    }

    private Activity startActivity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void startsTheRegisteredActivityWithExtrasFlagsAndRequestCode() {
        Activity from = startActivity();
        Outcome outcome = new Outcome();

        Router.build("/test/plain")
                .withString("EXTRA_NAME", "door 1")
                .withInt("EXTRA_COUNT", 3)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .withRequestCode(42)
                .navigate(from, outcome);

        // getNextStartedActivityForResult is used because a request code was set, and it also
        // returns that code for the check below.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals("app.core.router.PlainActivity", started.intent.getComponent().getClassName());
        assertEquals(42, started.requestCode);
        assertEquals("door 1", started.intent.getStringExtra("EXTRA_NAME"));
        assertEquals(3, started.intent.getIntExtra("EXTRA_COUNT", 0));
        // Tests only this bit, so other flags on the intent do not fail the test.
        assertTrue((started.intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals(1, outcome.successes);
        assertNull(outcome.errorCode);
    }

    @Test
    public void aPassingInterceptorRunsAndTheRouteGoesOn() {
        RAN.clear();
        Activity from = startActivity();
        Outcome outcome = new Outcome();

        Router.build("/test/guarded").navigate(from, outcome);

        assertEquals(1, RAN.size());
        assertEquals("pass:/test/guarded", RAN.get(0));
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals("app.core.router.GuardedActivity", started.getComponent().getClassName());
        assertEquals("yes", started.getStringExtra("ADDED_BY_INTERCEPTOR"));
        assertEquals(1, outcome.successes);
    }

    @Test
    public void aStoppingInterceptorEndsTheRouteWithItsCode() {
        RAN.clear();
        Activity from = startActivity();
        Outcome outcome = new Outcome();

        Router.build("/test/blocked").navigate(from, outcome);

        assertEquals(2, RAN.size());
        assertEquals("pass:/test/blocked", RAN.get(0));
        assertEquals("stop:/test/blocked", RAN.get(1));
        // Null means no intent was recorded, so the stopping interceptor kept the activity from
        // starting.
        assertNull(shadowOf(from).getNextStartedActivity());
        assertEquals(0, outcome.successes);
        assertEquals(Integer.valueOf(7), outcome.errorCode);
    }

    @Test
    public void anUnknownPathIsNotFound() {
        Activity from = startActivity();
        Outcome outcome = new Outcome();

        Router.build("/test/nowhere").navigate(from, outcome);

        assertNull(shadowOf(from).getNextStartedActivity());
        // RouteRequest.CODE_NOT_FOUND is the code expected for a path with no route; successes is
        // not checked here.
        assertEquals(Integer.valueOf(RouteRequest.CODE_NOT_FOUND), outcome.errorCode);
    }
}
