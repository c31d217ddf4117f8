/*
 * Declares the Dagger Android injector for RemoteCallDialogActivity and the nested factory that
 * creates that injector for each activity instance.
 */
package com.ui.access.di;

import com.ui.access.ui.remotecall.RemoteCallDialogActivity;

import dagger.android.AndroidInjector;

public interface RemoteCallDialogActivitySubcomponent extends AndroidInjector<RemoteCallDialogActivity> {
    interface RemoteCallDialogActivitySubcomponentBuilder extends AndroidInjector.Factory<RemoteCallDialogActivity> {

    }
}
