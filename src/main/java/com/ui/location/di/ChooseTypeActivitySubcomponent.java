/*
 * Dagger Android injector for ChooseTypeActivity, with a nested Factory that builds it per
 * activity.
 */
package com.ui.location.di;

import com.ui.location.ui.door.settings.choosetype.ChooseTypeActivity;
import dagger.android.AndroidInjector;

public interface ChooseTypeActivitySubcomponent extends AndroidInjector<ChooseTypeActivity> {
  interface Factory extends AndroidInjector.Factory<ChooseTypeActivity> {

  }
}
