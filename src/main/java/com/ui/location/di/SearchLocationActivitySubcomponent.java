/*
 * Dagger Android injector for SearchLocationActivity, with a nested Factory that builds one for
 * each activity.
 */
package com.ui.location.di;

import com.ui.location.ui.choose.location.search.SearchLocationActivity;
import dagger.android.AndroidInjector;

public interface SearchLocationActivitySubcomponent extends AndroidInjector<SearchLocationActivity> {
  interface Factory extends AndroidInjector.Factory<SearchLocationActivity> {

  }
}
