/*
 * Checks the program's start under Robolectric. The launcher intent must resolve to
 * SplashActivity. With no session, SplashActivity finishes and starts the sign-in activity. With a
 * session, it starts MainActivity marked as a launch, and that screen's view pager opens on the
 * dashboard. The signed-in test registers proxy doubles for the service apis MainActivity
 * dereferences, then signs in, and only then builds the splash, because the splash decides its
 * target from the session.
 */
package com.ui.android;

import static com.ui.android.ShellTestSupport.ACCOUNTS;
import static com.ui.android.ShellTestSupport.EMAIL;
import static com.ui.android.ShellTestSupport.PASSWORD;
import static com.ui.android.ShellTestSupport.WORKSPACE;
import static com.ui.android.ShellTestSupport.app;
import static com.ui.android.ShellTestSupport.doublesForAbsentParts;
import static com.ui.android.ShellTestSupport.signIn;
import static com.ui.android.ShellTestSupport.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import app.door.presenter.DoorFeedbackApi;
import app.logs.LogApi;
import app.notification.NotificationApi;
import app.role.RoleApi;
import app.user.UserApi;
import com.ui.android.ui.dashboard.DashboardFragment;
import com.ui.android.ui.main.MainActivity;
import com.ui.android.ui.splash.SplashActivity;
import com.ui.uid.manager.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.backend.StandInRule;

/**
 * The program's start: the launcher (SplashActivity) sends a signed-out user to the sign-in screen
 * and a signed-in one, after the profile refresh, to /main, whose first page is the dashboard.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ShellStartTest {

    /**
     * Starts the test backend for each test with one account and its workspace; backend.server()
     * is where signIn posts.
     */
    @Rule
    public final StandInRule backend = new StandInRule(ACCOUNTS, WORKSPACE);

    private static Intent launcher() {
        // Asks the package manager for the launcher intent, so the assertion below ties the
        // manifest's launcher entry to SplashActivity.
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void signedOutTheLauncherGoesToTheSignIn() {
        // setup() runs create, start and resume; with no session the splash is expected to have
        // finished itself by then.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher()).setup().get();
        assertTrue(splash.isFinishing());
        // waitForStarted consumes the next started intent, so the sign-in activity must be the
        // first one started.
        waitForStarted("com.privovio.login.ui.LoginActivity");
    }

    @Test
    public void signedInTheLauncherOpensTheMainScreenOnItsDashboard() throws Exception {
        // Must run before MainActivity is built, since its start dereferences these services.
        doublesForAbsentParts(DoorFeedbackApi.class, UserApi.class, NotificationApi.class, LogApi.class, RoleApi.class);
        signIn(backend.server(), EMAIL, PASSWORD);
        // Built after signIn so the splash sees a session; the wait below idles the main looper
        // until the splash moves on.
        Robolectric.buildActivity(SplashActivity.class, launcher()).setup();
        Intent main = waitForStarted(MainActivity.class.getName());
        // The default is false, so a missing extra fails here.
        assertTrue(main.getBooleanExtra("EXTRA_IS_LAUNCH", false));
        MainActivity screen = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        ViewPager pages = screen.findViewById(R.id.vpMain);
        assertEquals(0, pages.getCurrentItem());
        // Relies on the dashboard being the first fragment the screen adds.
        assertTrue(screen.getSupportFragmentManager().getFragments().get(0) instanceof DashboardFragment);
    }
}
