/*
 * Dagger-Android injector for RoleMemberFragment, with a nested factory type that creates the
 * injector from a fragment instance.
 */
package com.privovio.rolemanage.di;

import com.privovio.rolemanage.ui.role.RoleMemberFragment;

import dagger.android.AndroidInjector;

public interface RoleMemberFragmentSubcomponent extends AndroidInjector<RoleMemberFragment> {
    interface RoleMemberFragmentSubcomponentBuilder extends AndroidInjector.Factory<RoleMemberFragment> {
    }
}
