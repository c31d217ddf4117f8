/*
 * Declares the Dagger Android injector for RemoteViewActivity and the nested factory that creates
 * that injector for each activity instance.
 */
package com.ui.access.di;

import com.ui.access.ui.remoteview.RemoteViewActivity;

import dagger.android.AndroidInjector;

public interface RemoteViewActivitySubcomponent extends AndroidInjector<RemoteViewActivity> {
    interface RemoteViewActivitySubcomponentBuilder extends AndroidInjector.Factory<RemoteViewActivity> {

    }
}
