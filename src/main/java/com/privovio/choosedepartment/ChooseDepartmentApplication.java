/*
 * Registers itself as a module in the list it is given, and passes the Application to the base
 * class when its onCreate runs. It adds no activity lifecycle callbacks and does no teardown.
 */
package com.privovio.choosedepartment;

import android.app.Application;
import android.content.Context;

import app.lifecycle.delegate.BaseModule;
import app.lifecycle.delegate.Module;
import app.lifecycle.delegate.ModuleRegistrar;

import java.util.List;

public class ChooseDepartmentApplication extends BaseModule implements ModuleRegistrar {
    @Override
    public void initDelegates(Context context, List<Module> modules) {
        // Each call appends this same object again, so two calls on one list leave it there twice.
        modules.add(this);
    }

    @Override
    public void onCreate(Application application) {
        super.setApplication(application);
    }

    @Override
    public void initCallbacks(Context context, List<Application.ActivityLifecycleCallbacks> callbacks) {
    }

    /**
     * Nothing is needed at teardown. All setup happens in onCreate.
     */
    @Override
    public void onTerminate(Application application) {
    }
}
