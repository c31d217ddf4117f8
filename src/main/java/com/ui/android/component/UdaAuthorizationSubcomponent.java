/*
 * Declares the Dagger-Android injector for UdaAuthorizationActivity, with a nested factory type
 * that creates it per instance.
 */
package com.ui.android.component;

import com.ui.android.ui.qr.udaauthorization.UdaAuthorizationActivity;

import dagger.android.AndroidInjector;

public interface UdaAuthorizationSubcomponent extends AndroidInjector<UdaAuthorizationActivity> {

    interface Builder extends AndroidInjector.Factory<UdaAuthorizationActivity> {
    }
}
