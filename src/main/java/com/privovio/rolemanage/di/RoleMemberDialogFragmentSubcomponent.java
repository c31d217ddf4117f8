/*
 * Dagger-Android injector for RoleMemberDialogFragment, with a nested factory type that creates
 * the injector from a fragment instance.
 */
package com.privovio.rolemanage.di;

import com.privovio.rolemanage.ui.role.dialog.RoleMemberDialogFragment;

import dagger.android.AndroidInjector;

public interface RoleMemberDialogFragmentSubcomponent extends AndroidInjector<RoleMemberDialogFragment> {
    interface RoleMemberDialogFragmentSubcomponentBuilder extends AndroidInjector.Factory<RoleMemberDialogFragment> { }
}
