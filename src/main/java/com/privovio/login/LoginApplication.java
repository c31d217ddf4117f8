package com.privovio.login;

import android.app.Application;
import android.content.Context;

import com.privovio.login.di.ChangePassSubcomponent;

import app.module.core.BaseModule;
import app.module.core.Module;
import app.module.core.ModuleRegistrar;

import java.util.List;

public class LoginApplication extends BaseModule implements ModuleRegistrar {

    /**
     * Registers this module.
     * @param context
     * @param modules
     */
    @Override
    public void registerModules(Context context, List<Module> modules) {
        // Each call appends this instance again, so calling it twice registers the module twice.
        modules.add(this);
    }

    @Override
    public void registerActivityLifecycleCallbacks(Context context, List<Application.ActivityLifecycleCallbacks> activityLifecycleCallbacks) {

    }

    @Override
    public void initialize(Application application) {

    }

    /**
     * Injects this module's dependencies.
     * @param app
     */
    @Override
    public void onCreate(Application app) {
        // The superclass setup runs before injection, so this module's injected fields are unset
        // during super.onCreate.
        super.onCreate(app);
        ChangePassSubcomponent.injector.inject(this);
    }

}
