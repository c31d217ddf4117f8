/*
 * Dagger Android injector for DoorLiveFragment; its nested Factory creates one per fragment
 * instance.
 */
package com.ui.location.di;

import com.ui.location.ui.door.live.DoorLiveFragment;
import dagger.android.AndroidInjector;

public interface DoorLiveFragmentSubcomponent extends AndroidInjector<DoorLiveFragment> {
  interface Factory extends AndroidInjector.Factory<DoorLiveFragment> {

  }
}
