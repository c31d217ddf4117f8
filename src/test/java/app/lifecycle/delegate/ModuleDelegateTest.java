/*
 * Tests that ModuleDelegate passes each application lifecycle call to its modules in list order
 * and wires up the activity callbacks that the registrars return. RecordingModule plays both
 * roles: initDelegates adds the module itself, and initCallbacks adds its CountingCallbacks. The
 * first test checks call order across two modules through one attach, create and terminate cycle.
 * The second test starts activities before and after onTerminate and counts how many creations
 * each module's callbacks saw.
 */
package app.lifecycle.delegate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every registered module gets each lifecycle call, and the activity callbacks the registrars
 * give are registered with the application until it terminates.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ModuleDelegateTest {

    /** A registrar that offers itself as module, as the parts' *Application classes do. */
    static class RecordingModule extends BaseModule implements ModuleRegistrar {
        final String name;
        final List<String> calls;
        /**
         * One per module, so the second test can check that each registrar's callbacks saw the
         * activity.
         */
        final CountingCallbacks callbacks = new CountingCallbacks();

        RecordingModule(String name, List<String> calls) {
            this.name = name;
            this.calls = calls;
        }

        @Override
        public void initDelegates(Context context, List<Module> list) {
            // Because each registrar adds itself, the delegate's modules are the registrars
            // themselves, which the getModules assertion confirms.
            list.add(this);
        }

        @Override
        public void initCallbacks(Context context, List<Application.ActivityLifecycleCallbacks> list) {
            list.add(callbacks);
        }

        @Override
        public void attachBaseContext(Context base) {
            calls.add(name + ".attachBaseContext");
        }

        @Override
        public void setApplication(Application app) {
            // Calling super keeps BaseModule's handling of the application, which the first test
            // expects getApplicationContext to return.
            super.setApplication(app);
            calls.add(name + ".setApplication");
        }

        @Override
        public void onCreate(Application app) {
            calls.add(name + ".onCreate");
        }

        @Override
        public void onTerminate(Application app) {
            calls.add(name + ".onTerminate");
        }
    }

    static class CountingCallbacks implements Application.ActivityLifecycleCallbacks {
        int created;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            created++;
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    @Test
    public void lifecycleCallsReachEveryRegisteredModule() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> calls = new ArrayList<>();
        RecordingModule user = new RecordingModule("user", calls);
        RecordingModule policy = new RecordingModule("policy", calls);
        ModuleDelegate delegate = new ModuleDelegate(app, Arrays.asList(user, policy));

        delegate.attachBaseContext(app);
        delegate.onCreate(app);
        delegate.onTerminate(app);

        // Each phase covers every module, user before policy, and setApplication runs for both
        // modules after both attachBaseContext calls and before either onCreate.
        assertEquals(Arrays.asList(
                "user.attachBaseContext", "policy.attachBaseContext",
                "user.setApplication", "policy.setApplication",
                "user.onCreate", "policy.onCreate",
                "user.onTerminate", "policy.onTerminate"), calls);
        assertSame(app, user.getApplicationContext());
        assertSame(app, policy.getApplicationContext());
        // getModules keeps the order of the registrar list passed to the constructor.
        assertEquals(Arrays.<Module>asList(user, policy), delegate.getModules());
    }

    @Test
    public void registrarCallbacksSeeActivitiesUntilTerminate() {
        Application app = RuntimeEnvironment.getApplication();
        RecordingModule user = new RecordingModule("user", new ArrayList<String>());
        RecordingModule policy = new RecordingModule("policy", new ArrayList<String>());
        ModuleDelegate delegate = new ModuleDelegate(app, Arrays.asList(user, policy));

        // attachBaseContext is skipped here, because the test needs only create and terminate
        // around the activity launches.
        delegate.onCreate(app);
        // setup drives the activity through creation, which should reach each registered callbacks
        // object once.
        Robolectric.buildActivity(Activity.class).setup();
        delegate.onTerminate(app);
        // Launched after onTerminate; a count still at 1 shows that the callbacks were
        // unregistered by then.
        Robolectric.buildActivity(Activity.class).setup();

        assertEquals(1, user.callbacks.created);
        assertEquals(1, policy.callbacks.created);
    }
}
