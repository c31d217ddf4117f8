/*
 * Constructor gathers modules and activity lifecycle callbacks from the registrars into two lists,
 * then appends one more callback. Later, onCreate hands each module the application before any
 * module's onCreate, then registers every callback. onTerminate undoes this in reverse order.
 */
package app.lifecycle.delegate;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.lifecycle.RxActivityLifecycleCallbacks;

/**
 * Drives the modules from the application: asks every registrar for its modules and activity
 * lifecycle callbacks, then passes each application lifecycle call on to every module.
 */
public class ModuleDelegate {
    private final List<Module> modules = new ArrayList<>();
    private final List<Application.ActivityLifecycleCallbacks> callbacks = new ArrayList<>();

    public ModuleDelegate(Context context, List<? extends ModuleRegistrar> registrars) {
        for (ModuleRegistrar registrar : registrars) {
            // Each registrar appends to the shared lists, so the order of registrars fixes the
            // order in which modules receive every later call.
            registrar.initDelegates(context, modules);
            registrar.initCallbacks(context, callbacks);
        }
        // Feeds the lifecycle subjects of BaseActivity/BaseFragment that RxLifecycleUtils binds to.
        callbacks.add(new RxActivityLifecycleCallbacks());
    }

    public void attachBaseContext(Context base) {
        for (Module module : modules) {
            module.attachBaseContext(base);
        }
    }

    public void onCreate(Application application) {
        // All modules are given the application before any onCreate runs, so one module's onCreate
        // never meets another module without it.
        for (Module module : modules) {
            module.setApplication(application);
        }
        for (Module module : modules) {
            module.onCreate(application);
        }
        for (Application.ActivityLifecycleCallbacks callback : callbacks) {
            application.registerActivityLifecycleCallbacks(callback);
        }
    }

    public void onTerminate(Application application) {
        // Callbacks are removed before modules terminate, the reverse of their order in onCreate.
        for (Application.ActivityLifecycleCallbacks callback : callbacks) {
            application.unregisterActivityLifecycleCallbacks(callback);
        }
        for (Module module : modules) {
            module.onTerminate(application);
        }
    }

    public List<Module> getModules() {
        // Read-only view; adding through it throws UnsupportedOperationException.
        return Collections.unmodifiableList(modules);
    }
}
