/*
 * Declares the Dagger Android injector for RemoteCallActivity and the nested factory that creates
 * that injector for each activity instance.
 */
package com.ui.access.di;

import com.ui.access.ui.remotecall.RemoteCallActivity;

import dagger.android.AndroidInjector;

public interface RemoteCallActivitySubcomponent extends AndroidInjector<RemoteCallActivity> {
    interface RemoteCallActivitySubcomponentBuilder extends AndroidInjector.Factory<RemoteCallActivity> {

    }
}
