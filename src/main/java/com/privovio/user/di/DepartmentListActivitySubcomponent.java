/*
 * Declares the injector for DepartmentListActivity together with a Builder extending
 * AndroidInjector.Factory of the same type.
 */
package com.privovio.user.di;

import com.privovio.user.ui.department.list.DepartmentListActivity;

import dagger.android.AndroidInjector;

public interface DepartmentListActivitySubcomponent extends AndroidInjector<DepartmentListActivity> {
    interface Builder extends AndroidInjector.Factory<DepartmentListActivity> {
    }
}
