/*
 * Dagger Android injector for DoorDevicesFragment, with a nested Factory that builds it per
 * fragment.
 */
package com.ui.location.di;

import com.ui.location.ui.door.devices.DoorDevicesFragment;
import dagger.android.AndroidInjector;

public interface DoorDevicesFragmentSubcomponent extends AndroidInjector<DoorDevicesFragment> {
  interface Factory extends AndroidInjector.Factory<DoorDevicesFragment> {

  }
}
