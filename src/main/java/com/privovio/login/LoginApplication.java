/*
 * Plugs the login feature into the app's module lifecycle. initDelegates adds this object to the
 * shared module list, and onCreate stores the Application, then sets up and injects through the
 * ChangePassSubcomponent singleton. The activity-callback and termination hooks do nothing here.
 */
package com.privovio.login;

import android.app.Application;
import android.content.Context;

import com.privovio.login.di.ChangePassSubcomponent;

import app.lifecycle.delegate.BaseModule;
import app.lifecycle.delegate.Module;
import app.lifecycle.delegate.ModuleRegistrar;

import java.util.List;

public class LoginApplication extends BaseModule implements ModuleRegistrar {

    /**
     * Registers this module.
     * @param context
     * @param modules
     */
    @Override
    public void initDelegates(Context context, List<Module> modules) {
        modules.add(this);
    }

    @Override
    public void initCallbacks(Context context, List<Application.ActivityLifecycleCallbacks> activityLifecycleCallbacks) {

    }

    @Override
    public void onTerminate(Application application) {

    }

    /**
     * Injects this module's dependencies.
     * @param app
     */
    @Override
    public void onCreate(Application app) {
        // The Application is stored first, so it is already held when this module is handed to
        // init and inject.
        super.setApplication(app);
        ChangePassSubcomponent.INSTANCE.init(this);
        ChangePassSubcomponent.INSTANCE.inject(this);
    }

}
