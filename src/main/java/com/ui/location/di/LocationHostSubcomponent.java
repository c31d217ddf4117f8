/*
 * Dagger Android injector for LocationFragment; its nested Factory creates one per fragment
 * instance.
 */
package com.ui.location.di;

import com.ui.location.ui.LocationFragment;
import dagger.android.AndroidInjector;

public interface LocationHostSubcomponent extends AndroidInjector<LocationFragment> {
  interface Factory extends AndroidInjector.Factory<LocationFragment> {

  }
}
