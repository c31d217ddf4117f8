/*
 * Dagger-Android injector for ChooseRoleMemberActivity, with a nested factory interface that
 * creates the injector from a given activity instance.
 */
package com.privovio.rolemanage.di;

import com.privovio.rolemanage.ui.chooserolemember.ChooseRoleMemberActivity;

import dagger.android.AndroidInjector;

public interface ChooseRoleMemberActivitySubcomponent extends AndroidInjector<ChooseRoleMemberActivity> {
    interface ChooseRoleMemberActivitySubcomponentBuilder  extends AndroidInjector.Factory<ChooseRoleMemberActivity> {
    }
}
