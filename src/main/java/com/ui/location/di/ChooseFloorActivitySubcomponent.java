/*
 * Dagger Android injector for ChooseFloorActivity, with a nested Factory that builds it per
 * activity.
 */
package com.ui.location.di;

import com.ui.location.ui.choose.floor.ChooseFloorActivity;
import dagger.android.AndroidInjector;

public interface ChooseFloorActivitySubcomponent extends AndroidInjector<ChooseFloorActivity> {
  interface Factory extends AndroidInjector.Factory<ChooseFloorActivity> {

  }
}
