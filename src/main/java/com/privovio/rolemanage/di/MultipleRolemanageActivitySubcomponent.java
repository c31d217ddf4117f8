/*
 * Dagger-Android injector for MultipleRolemanageActivity, with a nested factory interface that
 * creates the injector from a given activity instance.
 */
package com.privovio.rolemanage.di;

import com.privovio.rolemanage.ui.role.multiple.MultipleRolemanageActivity;

import dagger.android.AndroidInjector;

public interface MultipleRolemanageActivitySubcomponent extends AndroidInjector<MultipleRolemanageActivity> {

    interface MultipleRolemanageActivitySubcomponentBuilder extends AndroidInjector.Factory<MultipleRolemanageActivity> {

    }
}
