/*
 * Adds this object to the module list passed to initDelegates; the other overrides either forward
 * setApplication to BaseModule or leave the given list and application untouched.
 */
package com.privovio.garmebex;

import android.app.Application;
import android.content.Context;

import app.lifecycle.delegate.BaseModule;
import app.lifecycle.delegate.Module;
import app.lifecycle.delegate.ModuleRegistrar;

import java.util.List;

public class GarmeBexApplication extends BaseModule implements ModuleRegistrar {

    @Override
    public void initDelegates(Context context, List<Module> list) {
        // List.add appends this same instance to the caller's list, and nothing checks whether it
        // is already there.
        list.add(this);
    }

    @Override
    public void setApplication(Application application) {
        super.setApplication(application);
    }

    @Override
    public void initCallbacks(Context context, List<Application.ActivityLifecycleCallbacks> list) {
    }

    @Override
    public void onCreate(Application application) {
    }
}
