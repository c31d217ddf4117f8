/*
 * Dagger-Android injector for RoleGroupListFragment, with a nested factory type that creates the
 * injector from a fragment instance.
 */
package com.privovio.rolemanage.di;

import com.privovio.rolemanage.ui.rolegroup.rolegrouplist.RoleGroupListFragment;

import dagger.android.AndroidInjector;

public interface RoleGroupListFragmentSubcomponent extends AndroidInjector<RoleGroupListFragment> {
    interface RoleGroupListFragmentSubcomponentBuilder extends AndroidInjector.Factory<RoleGroupListFragment> { }
}
