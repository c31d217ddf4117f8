/*
 * Dagger-Android injector for RoleActivity, with a nested factory type that builds it from an
 * activity instance.
 */
package com.privovio.rolemanage.di;

import com.privovio.rolemanage.ui.role.RoleActivity;

import dagger.android.AndroidInjector;

public interface RoleActivitySubcomponent extends AndroidInjector<RoleActivity> {

    interface RoleActivitySubcomponentBuilder extends AndroidInjector.Factory<RoleActivity> {

    }
}
