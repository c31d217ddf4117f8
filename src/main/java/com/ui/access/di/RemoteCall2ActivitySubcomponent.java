/*
 * Declares the Dagger Android injector for RemoteCall2Activity and the nested factory that creates
 * that injector for each activity instance.
 */
package com.ui.access.di;

import com.ui.access.ui.remotecall.twilio.RemoteCall2Activity;

import dagger.android.AndroidInjector;

public interface RemoteCall2ActivitySubcomponent extends AndroidInjector<RemoteCall2Activity> {
    interface RemoteCall2ActivitySubcomponentBuilder extends AndroidInjector.Factory<RemoteCall2Activity> {

    }
}
