/*
 * Dagger Android injector for PlacePickerActivity, with a nested Factory that builds it per
 * activity.
 */
package com.ui.location.di;

import com.ui.location.ui.placepicker.PlacePickerActivity;
import dagger.android.AndroidInjector;

public interface PlacePickerActivitySubcomponent extends AndroidInjector<PlacePickerActivity> {
  interface Factory extends AndroidInjector.Factory<PlacePickerActivity> {

  }
}
