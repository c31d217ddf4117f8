/*
 * Dagger Android injector for AddDoorFragment; its nested Factory creates one per fragment
 * instance.
 */
package com.ui.location.di;

import com.ui.location.ui.door.add.AddDoorFragment;
import dagger.android.AndroidInjector;

public interface DoorInjectorSubcomponent extends AndroidInjector<AddDoorFragment> {
  interface Factory extends AndroidInjector.Factory<AddDoorFragment> {

  }
}
