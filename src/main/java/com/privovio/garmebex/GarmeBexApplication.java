package com.privovio.garmebex;

import android.app.Application;
import android.content.Context;

import modular.core.api.BaseModule;
import modular.core.api.Module;
import modular.core.api.ModuleRegistrar;

import java.util.List;

/**
 * Registers itself as its own module, so a single instance serves as both the registrar and the
 * module it registers.
 */
public class GarmeBexApplication extends BaseModule implements ModuleRegistrar {

    /**
     * Appends rather than replaces, so modules that other registrars put in the same list are
     * kept. Calling this twice with the same list adds this instance twice.
     */
    @Override
    public void registerModules(Context context, List<Module> list) {
        list.add(this);
    }

    /**
     * Only forwards to the base class. Any module-specific setup added here should go after the
     * super call so the base state is already in place.
     */
    @Override
    public void attachApplication(Application application) {
        super.attachApplication(application);
    }

    /**
     * Adds no lifecycle callbacks. The list is left exactly as received.
     */
    @Override
    public void registerActivityLifecycleCallbacks(Context context, List<Application.ActivityLifecycleCallbacks> list) {
    }

    /**
     * Does nothing on purpose. All setup for this module currently happens in the base class
     * during attach.
     */
    @Override
    public void initApplication(Application application) {
    }
}
