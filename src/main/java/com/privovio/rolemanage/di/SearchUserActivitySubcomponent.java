/*
 * Dagger-Android injector for SearchUserActivity, with a nested factory type that creates the
 * injector from an activity instance.
 */
package com.privovio.rolemanage.di;

import com.privovio.rolemanage.ui.searchrolemember.SearchUserActivity;

import dagger.android.AndroidInjector;

public interface SearchUserActivitySubcomponent extends AndroidInjector<SearchUserActivity> {

    interface SearchUserActivitySubcomponentBuilder extends AndroidInjector.Factory<SearchUserActivity> {}
}
