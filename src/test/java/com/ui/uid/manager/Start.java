/*
 * Runs the app under Robolectric as one test: it starts a BackendServer from settings, points the
 * app at it, opens the launcher activity and then follows each activity the screens start,
 * printing every screen's visible texts. The optional system properties "login" and "route" drive
 * a sign-in and a router navigation, and each is followed by the same chase of started activities.
 * Every activity is opened through open, which builds it and settles the main looper before
 * reading its texts. The finally block stops the backend whatever the outcome.
 */
package com.ui.uid.manager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.core.router.Router;
import stubs.backend.BackendServer;

/**
 * The program's start in Robolectric, its host here (README, "Start the program"). Starts the
 * backend stand-in with the accounts of -Dstubs.backend.accounts and points the app at it, boots
 * the manifest's Application, launches the launcher activity and follows the activities that the
 * screens start, printing each one reached and the texts its screen shows. -Dlogin=EMAIL:PASSWORD
 * types those into the sign-in screen and presses its button; -Droute=/path then opens that path
 * through the router from the last screen reached.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /**
     * Caps how many chained activity starts one followStarted call opens, so screens that keep
     * starting one another stop after 12.
     */
    private static final int MAX_SCREENS = 12;

    @Test
    public void start() throws Exception {
        // Started before the try, so the finally only stops a server that actually came up.
        BackendServer backend = BackendServer.fromSettings().start().pointApp();
        System.out.println("backend stand-in: " + backend.baseUrl());
        try {
            Application app = RuntimeEnvironment.getApplication();
            System.out.println("application: " + app.getClass().getName());
            // getLaunchIntentForPackage answers null when no activity is declared as launcher;
            // screen then stays null and the login and route steps are skipped.
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity screen = launcher == null ? null : follow(app, launcher);
            String login = System.getProperty("login");
            // followStarted runs only when signIn pressed a button; screen becomes the last
            // activity that press led to, or stays the sign-in screen when nothing was started.
            if (screen != null && login != null && signIn(screen, login)) {
                screen = followStarted(app, screen);
            }
            String route = System.getProperty("route");
            if (screen != null && route != null && !route.isEmpty()) {
                System.out.println("route: " + route);
                // Any activity the navigation starts is recorded on the application, so the
                // followStarted below finds and opens it.
                Router.build(route).navigate(screen);
                screen = followStarted(app, screen);
            }
        } finally {
            backend.stop();
        }
    }

    /** Opens the activity of the intent, then each one the screens start in turn. */
    private static Activity follow(Application app, Intent intent) throws Exception {
        Activity activity = open(intent);
        return followStarted(app, activity);
    }

    /**
     * Each round settles the looper, then takes the next intent the shadow application recorded;
     * an intent without a component ends the chase like an empty queue. Example: if splash starts
     * sign-in, round one opens sign-in, round two finds nothing and answers sign-in.
     */
    private static Activity followStarted(Application app, Activity last) throws Exception {
        for (int i = 0; i < MAX_SCREENS; i++) {
            settle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                return last;
            }
            last = open(next);
        }
        return last;
    }

    private static Activity open(Intent intent) throws Exception {
        ComponentName component = intent.getComponent();
        // asSubclass throws ClassCastException when the named class is not an Activity; setup()
        // drives the activity through create, start, resume and visible.
        Class<? extends Activity> type = Class.forName(component.getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        System.out.println("screen: " + type.getName());
        for (String text : texts(activity.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
        return activity;
    }

    /** Lets the main looper run what background work (network calls, Rx) and the screens' delays post to it. */
    private static void settle() throws InterruptedException {
        // Twenty rounds of 50 ms give about one second of looper time and one second of wall time,
        // so work on other threads can post back before the final idle runs what is due.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE is skipped with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // Text wins over hint; an empty field with hint "Email" is printed as "[Email]".
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            } else if (hint != null && hint.length() > 0) {
                out.add("[" + hint + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Fills the sign-in screen's email and password fields and presses its sign-in button. */
    private static boolean signIn(Activity screen, String login) throws InterruptedException {
        int colon = login.indexOf(':');
        List<EditText> fields = new ArrayList<>();
        List<TextView> buttons = new ArrayList<>();
        views(screen.getWindow().getDecorView(), fields, buttons);
        EditText email = null;
        EditText password = null;
        for (EditText field : fields) {
            // A password field is known by its input-type variation; the first other EditText in
            // tree order is taken as the email field.
            int variation = field.getInputType() & InputType.TYPE_MASK_VARIATION;
            if (variation == InputType.TYPE_TEXT_VARIATION_PASSWORD
                    || variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD) {
                password = field;
            } else if (email == null) {
                email = field;
            }
        }
        // One text field with no password field, plus a Next or Continue button, is read as the
        // workspace step; this first pressed call passes null so it only checks. After pressing,
        // the same activity's views are read again, since the press may change its fields.
        if (email != null && password == null && pressed(buttons, "next", "continue", null)) {
            // The workspace step comes first: the stand-in's workspace (-Dstubs.backend.workspace).
            email.setText(System.getProperty("stubs.backend.workspace", "stub"));
            settle();
            pressed(buttons, "next", "continue", "workspace");
            settle();
            return signIn(screen, login);
        }
        // colon < 0 means the login value had no colon to split on.
        if (email == null || password == null || colon < 0) {
            System.out.println("sign-in: no email and password fields on " + screen.getClass().getName());
            return false;
        }
        email.setText(login.substring(0, colon));
        password.setText(login.substring(colon + 1));
        settle();
        for (TextView button : buttons) {
            // Case-insensitive substring matching, so "Sign In" and "LOGIN" both count; the first
            // enabled, clickable match in tree order is pressed.
            String text = button.getText().toString().toLowerCase();
            if (button.isClickable() && button.isEnabled() && (text.contains("log in") || text.contains("login")
                    || text.contains("sign in"))) {
                System.out.println("sign-in: pressing \"" + button.getText() + "\"");
                button.performClick();
                return true;
            }
        }
        System.out.println("sign-in: no enabled sign-in button on " + screen.getClass().getName());
        return false;
    }

    /** Finds an enabled button whose text has one of the two words; presses it when told what for. */
    private static boolean pressed(List<TextView> buttons, String word, String other, String what) {
        // The first match wins; with what null nothing is clicked and the result only says a match
        // exists.
        for (TextView button : buttons) {
            String text = button.getText().toString().toLowerCase();
            if (button.isClickable() && button.isEnabled() && (text.contains(word) || text.contains(other))) {
                if (what != null) {
                    System.out.println("sign-in: " + what + ", pressing \"" + button.getText() + "\"");
                    button.performClick();
                }
                return true;
            }
        }
        return false;
    }

    private static void views(View view, List<EditText> fields, List<TextView> buttons) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditText extends TextView, so the else keeps fields out of buttons; every other visible
        // TextView, labels included, becomes a button candidate.
        if (view instanceof EditText) {
            fields.add((EditText) view);
        } else if (view instanceof TextView) {
            buttons.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                views(group.getChildAt(i), fields, buttons);
            }
        }
    }
}
