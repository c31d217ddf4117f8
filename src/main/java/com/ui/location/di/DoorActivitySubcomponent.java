/*
 * Dagger Android injector for DoorActivity; its nested Factory creates one per activity.
 */
package com.ui.location.di;

import com.ui.location.ui.door.DoorActivity;
import dagger.android.AndroidInjector;

public interface DoorActivitySubcomponent extends AndroidInjector<DoorActivity> {
  interface Factory extends AndroidInjector.Factory<DoorActivity> {

  }
}
