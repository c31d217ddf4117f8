/*
 * Dagger-Android injector for RoleManageApplication; its nested factory is an abstract class
 * rather than an interface.
 */
package com.privovio.rolemanage.di;

import com.privovio.rolemanage.RoleManageApplication;

import dagger.android.AndroidInjector;

public interface RoleManageApplicationSubcomponent extends AndroidInjector<RoleManageApplication> {

    abstract class RoleManageApplicationSubcomponentBuilder implements AndroidInjector.Factory<RoleManageApplication> {
    }
}
