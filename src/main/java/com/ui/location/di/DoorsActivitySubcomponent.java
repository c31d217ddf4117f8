/*
 * Dagger Android injector for DoorsActivity; its nested Factory creates one per activity.
 */
package com.ui.location.di;

import com.ui.location.ui.doors.DoorsActivity;
import dagger.android.AndroidInjector;

public interface DoorsActivitySubcomponent extends AndroidInjector<DoorsActivity> {
  interface Factory extends AndroidInjector.Factory<DoorsActivity> {

  }
}
