/*
 * Dagger Android injector for SearchUserActivity, with a nested Builder serving as its injector
 * factory.
 */
package com.privovio.application.di;

import com.privovio.application.ui.search.user.SearchUserActivity;
import dagger.android.AndroidInjector;

public interface SearchUserActivitySubcomponent extends AndroidInjector<SearchUserActivity> {
  interface Builder extends AndroidInjector.Factory<SearchUserActivity> {
  }
}
