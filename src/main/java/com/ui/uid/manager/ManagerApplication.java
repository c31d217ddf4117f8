package com.ui.uid.manager;

import android.app.Application;
import android.content.Context;

import java.util.Arrays;

import app.lifecycle.delegate.ModuleDelegate;
import app.lifecycle.delegate.ModuleRegistrar;

/**
 * The program's start: creates the module registrars of the parts in the build, drives their
 * modules' lifecycle (ModuleDelegate also registers RxActivityLifecycleCallbacks) and lets the
 * router know every path of those parts.
 */
public class ManagerApplication extends Application {

    private ModuleDelegate modules;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        modules = new ModuleDelegate(base, Arrays.<ModuleRegistrar>asList());
        modules.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerRoutes();
        modules.onCreate(this);
    }

    @Override
    public void onTerminate() {
        modules.onTerminate(this);
        super.onTerminate();
    }

    /** Runs the route inits of app/route/init of the parts in the build. */
    private static void registerRoutes() {
    }

    public ModuleDelegate getModules() {
        return modules;
    }
}
