/*
 * Declares the Dagger-Android injector for LoginAuthorizationActivity, with a nested factory type
 * that creates it for each activity.
 */
package com.ui.android.component;

import com.ui.android.ui.qr.loginauthorization.LoginAuthorizationActivity;

import dagger.android.AndroidInjector;

public interface LoginAuthorizationSubcomponent extends AndroidInjector<LoginAuthorizationActivity> {

    interface Builder extends AndroidInjector.Factory<LoginAuthorizationActivity> {
    }
}
