/*
 * Declares the Dagger Android injector for DoorLogsActivity, with a nested factory that creates it
 * per instance.
 */
package com.ui.systemlog.di;

import com.ui.systemlog.ui.logs.door.DoorLogsActivity;
import dagger.android.AndroidInjector;

public interface DoorLogsActivitySubcomponent extends AndroidInjector<DoorLogsActivity> {
    public interface Factory extends AndroidInjector.Factory<DoorLogsActivity> {

    }
}
