/*
 * Dagger Android injector for EditFloorActivity; its nested Factory creates one per activity
 * instance.
 */
package com.ui.location.di;

import com.ui.location.ui.site.floor.EditFloorActivity;
import dagger.android.AndroidInjector;

public interface EditFloorActivitySubcomponent extends AndroidInjector<EditFloorActivity> {
  interface Factory extends AndroidInjector.Factory<EditFloorActivity> {

  }
}
