/*
 * Dagger Android injector for ChooseLocationActivity, with a nested Factory that builds one for
 * each activity.
 */
package com.ui.location.di;

import com.ui.location.ui.choose.location.ChooseLocationActivity;
import dagger.android.AndroidInjector;

public interface ChooseLocationActivitySubcomponent extends AndroidInjector<ChooseLocationActivity> {
  interface Factory extends AndroidInjector.Factory<ChooseLocationActivity> {

  }
}
