/*
 * Dagger-Android injector for RoleAddActivity, with a nested factory type that creates the
 * injector from an activity instance.
 */
package com.privovio.rolemanage.di;

import com.privovio.rolemanage.ui.rolegroup.rolegrouplist.RoleAddActivity;

import dagger.android.AndroidInjector;

public interface RoleAddActivitySubcomponent extends AndroidInjector<RoleAddActivity> {
    interface RoleAddActivitySubcomponentBuilder extends AndroidInjector.Factory<RoleAddActivity> { }
}
