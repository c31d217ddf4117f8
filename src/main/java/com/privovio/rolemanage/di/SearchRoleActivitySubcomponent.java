/*
 * Dagger-Android injector for SearchRoleActivity, with a nested factory type that creates the
 * injector from an activity instance.
 */
package com.privovio.rolemanage.di;

import com.privovio.rolemanage.ui.role.searchrole.SearchRoleActivity;

import dagger.android.AndroidInjector;

public interface SearchRoleActivitySubcomponent extends AndroidInjector<SearchRoleActivity> {
    interface SearchRoleActivitySubcomponentBuilder extends AndroidInjector.Factory<SearchRoleActivity> {

    }
}
