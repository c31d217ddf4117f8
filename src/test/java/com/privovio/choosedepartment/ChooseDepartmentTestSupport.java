/*
 * Helpers shared by the department chooser's screen tests. signIn sends the login through the
 * app's own Retrofit setup and passes the reply to the session manager. open routes a path from
 * the application and builds the activity that the route started. The text and row finders walk
 * the visible view tree, and every wait goes through waitUntil, which keeps the main looper
 * running while replies arrive on other threads.
 */
package com.privovio.choosedepartment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privovio.basebusiness.App;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.account.ImmutableLoginParams;
import com.privovio.data.models.account.LoginParams;
import com.privovio.data.models.account.UserInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.core.router.RouteRequest;
import app.core.router.Router;
import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * What the chooser's screen tests share: signing in to the stand-in with the app's own networking,
 * opening a path through the router from the program's start, waiting for the stand-in's answers
 * and finding what the screens show.
 */
final class ChooseDepartmentTestSupport {

    /**
     * User name and password joined by a colon; signIn splits on the colon, so the password must
     * not contain one.
     */
    static final String ACCOUNT = "ann@example.com:Right-pass-1";
    static final String WORKSPACE = "acme";

    /**
     * This login call is built by the app's retrofitManager, so the request goes through the same
     * Retrofit setup the app uses.
     */
    interface SignInCalls {
        @POST("eot/api/account/login")
        @Headers({"host_fix:base_host"})
        Observable<JsonResult<UserInfo>> login(@Body LoginParams params);
    }

    private ChooseDepartmentTestSupport() {
    }

    /**
     * Blocks on the first reply. A refused login fails the test with the reply's code, and an
     * accepted one goes to handleLogin so the app holds a signed-in session.
     */
    static void signIn() {
        String[] account = ACCOUNT.split(":");
        LoginParams params = ImmutableLoginParams.builder()
                .username(account[0]).password(account[1]).second_domain(WORKSPACE).build();
        App app = (App) RuntimeEnvironment.getApplication();
        JsonResult<UserInfo> result = App.getComponent(app).retrofitManager().getService(SignInCalls.class)
                .login(params).blockingFirst();
        if (!result.isSuccess()) throw new AssertionError("sign-in refused: " + result.code);
        App.getComponent(app).sessionManager().handleLogin(result.data);
    }

    /** Routes path with one extra (none when value is null) and builds the activity the router started. */
    static <T extends Activity> T open(String path, String key, Object value, Class<T> type) {
        // The application is not an activity, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        RouteRequest request = Router.build(path).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (value != null) request.with(key, value);
        request.navigate(RuntimeEnvironment.getApplication());
        // The one-element array lets the lambda hand out the intent it polled.
        // getNextStartedActivity removes each intent it returns, so the first one seen is the one
        // used.
        Intent[] started = new Intent[1];
        waitUntil("an activity started",
                () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // Fails when the router started a different activity than type, naming the component it
        // did start.
        if (!type.getName().equals(started[0].getComponent().getClassName())) {
            throw new AssertionError("started " + started[0].getComponent());
        }
        // setup takes the activity through create, start and resume, so its views exist before the
        // caller looks at them.
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** Runs the main looper (and its clock) until condition holds; the stand-in answers on other threads. */
    static void waitUntil(String what, BooleanSupplier condition) {
        // The deadline is 20 seconds of real time, because replies come from other threads rather
        // than from the looper's clock.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            // Moves the main looper's clock on by 10 ms, so tasks posted with short delays also
            // come due.
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag before failing, so the interrupt is not lost.
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
        // One last pass runs whatever the change that met the condition posted next.
        ShadowLooper.idleMainLooper();
    }

    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // A view that is GONE or INVISIBLE hides its whole subtree, and texts are gathered depth
        // first.
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    static boolean shows(Activity activity, String text) {
        // Only whole texts match; a text that is part of a longer one does not count.
        return texts(activity.getWindow().getDecorView()).contains(text);
    }

    static void waitFor(Activity activity, String text) {
        waitUntil("\"" + text + "\" shown", () -> shows(activity, text));
    }

    /** The list row (the RecyclerView's child) that shows text. */
    static View rowShowing(Activity activity, String text) {
        return rowShowing(activity.getWindow().getDecorView(), text);
    }

    static View rowShowing(View root, String text) {
        View[] found = new View[1];
        // Polls until a row turns up and fails after the waitUntil deadline. It returns the row
        // itself, not the text view inside it.
        waitUntil("a row showing \"" + text + "\"", () -> (found[0] = findRow(root, text)) != null);
        return found[0];
    }

    private static View findRow(View v, String text) {
        // A row is any direct child of a RecyclerView whose visible texts include text. The first
        // match in depth-first order wins, and nested lists are searched too.
        if (v.getParent() instanceof RecyclerView && texts(v).contains(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View row = findRow(((ViewGroup) v).getChildAt(i), text);
                if (row != null) return row;
            }
        }
        return null;
    }
}
