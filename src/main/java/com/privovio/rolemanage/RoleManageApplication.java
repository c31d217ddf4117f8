/*
 * Acts as a lifecycle module that registers itself with the module framework. Its attach, create
 * and terminate hooks are empty, and it adds no activity callbacks.
 */
package com.privovio.rolemanage;

import android.app.Application;
import android.content.Context;

import java.util.List;

import app.lifecycle.delegate.BaseModule;
import app.lifecycle.delegate.Module;
import app.lifecycle.delegate.ModuleRegistrar;

public class RoleManageApplication extends BaseModule implements ModuleRegistrar {

    @Override
    public void initDelegates(Context applicationContext, List<Module> results) {
        // Adds this same object to the caller's list as its only module.
        results.add(this);
    }

    @Override
    public void initCallbacks(Context applicationContext, List<Application.ActivityLifecycleCallbacks> results) {

    }

    @Override
    public void attachBaseContext(Context base) {

    }

    @Override
    public void onCreate(Application application) {

    }

    @Override
    public void onTerminate(Application application) {

    }
}
