/*
 * Declares the Dagger Android injector for RemoteView2Activity and the nested factory that creates
 * that injector for each activity instance.
 */
package com.ui.access.di;

import com.ui.access.ui.remoteview.twilio.RemoteView2Activity;

import dagger.android.AndroidInjector;

public interface RemoteView2ActivitySubcomponent extends AndroidInjector<RemoteView2Activity> {
    interface RemoteView2ActivitySubcomponentBuilder extends AndroidInjector.Factory<RemoteView2Activity> {

    }
}
