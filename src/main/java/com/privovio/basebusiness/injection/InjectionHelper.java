/*
 * Static helpers: one triggers an Injectable's injectMembers, and the other assigns its
 * DispatchingAndroidInjector field directly.
 */
package com.privovio.basebusiness.injection;

import app.common.base.core.BaseModel;

import dagger.android.DispatchingAndroidInjector;

public final class InjectionHelper {

    public static <T extends BaseModel> void inject(Injectable<T> injectable) {
        injectable.injectMembers();
    }

    public static <T extends BaseModel> void setInjector(Injectable<T> injectable,
    	    DispatchingAndroidInjector<Object> injector) {
        injectable.injector = injector;
    }

}
