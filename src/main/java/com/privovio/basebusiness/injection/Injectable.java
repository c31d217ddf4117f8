package com.privovio.basebusiness.injection;

import app.common.base.core.BaseModel;

import dagger.android.DispatchingAndroidInjector;

/**
 * Something a generated component injects: the component hands it the injector of every class it
 * can inject (InjectionHelper.setInjector), then lets it inject its own members
 * (InjectionHelper.inject). The feature parts' component holders are Injectables.
 */
public abstract class Injectable<T extends BaseModel> {

    public DispatchingAndroidInjector<Object> injector;

    /** Injects the holder's own members once the injector is set; nothing by default. */
    public void injectMembers() {
    }
}
