/*
 * Dagger Android injector for ChooseDoorFragment, with a nested Factory that builds it per
 * fragment.
 */
package com.ui.location.di;

import com.ui.location.ui.choose.door.ChooseDoorFragment;
import dagger.android.AndroidInjector;

public interface ChooseDoorFragmentSubcomponent extends AndroidInjector<ChooseDoorFragment> {
  interface Factory extends AndroidInjector.Factory<ChooseDoorFragment> {

  }
}
