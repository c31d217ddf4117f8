/*
 * Dagger-Android injector for ChooseDepartmentActivity, with a nested factory interface that
 * creates the injector from a given activity instance.
 */
package com.privovio.rolemanage.di;

import com.privovio.rolemanage.ui.choosedepartment.ChooseDepartmentActivity;

import dagger.android.AndroidInjector;

public interface ChooseDepartmentActivitySubcomponent extends AndroidInjector<ChooseDepartmentActivity> {

    interface ChooseDepartmentActivitySubcomponentBuilder  extends AndroidInjector.Factory<ChooseDepartmentActivity> {

    }
}
