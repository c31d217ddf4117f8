/*
 * Dagger Android injector for AddFloorFragment; its nested Factory creates one per fragment
 * instance.
 */
package com.ui.location.di;

import com.ui.location.ui.addfloor.AddFloorFragment;
import dagger.android.AndroidInjector;

public interface AddFloorFragmentSubcomponent extends AndroidInjector<AddFloorFragment> {
  interface Factory extends AndroidInjector.Factory<AddFloorFragment> {

  }
}
