/*
 * Dagger Android injector for TimeZoneActivity; its nested Factory creates one per activity
 * instance.
 */
package com.ui.location.di;

import com.ui.location.ui.timezone.TimeZoneActivity;
import dagger.android.AndroidInjector;

public interface TimeZoneActivitySubcomponent extends AndroidInjector<TimeZoneActivity> {
  interface Factory extends AndroidInjector.Factory<TimeZoneActivity> {

  }
}
