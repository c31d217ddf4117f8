/*
 * Declares the Dagger Android injector for DoorFilterActivity, with a nested factory that creates
 * it per instance.
 */
package com.ui.systemlog.di;

import com.ui.systemlog.ui.filter.door.DoorFilterActivity;
import dagger.android.AndroidInjector;

public interface DoorFilterActivitySubcomponent extends AndroidInjector<DoorFilterActivity> {
    public interface Factory extends AndroidInjector.Factory<DoorFilterActivity> {
    }
}
