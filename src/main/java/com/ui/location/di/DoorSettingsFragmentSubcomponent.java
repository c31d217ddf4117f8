/*
 * Dagger Android injector for DoorSettingsFragment, with a nested Factory that builds it per
 * fragment.
 */
package com.ui.location.di;

import com.ui.location.ui.door.settings.DoorSettingsFragment;
import dagger.android.AndroidInjector;

public interface DoorSettingsFragmentSubcomponent extends AndroidInjector<DoorSettingsFragment> {
  interface Factory extends AndroidInjector.Factory<DoorSettingsFragment> {

  }
}
