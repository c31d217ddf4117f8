/*
 * AndroidInjector for DepartmentInfoActivity, whose nested Builder is an AndroidInjector.Factory
 * producing injectors for that activity.
 */
package com.privovio.user.di;

import com.privovio.user.ui.department.info.DepartmentInfoActivity;

import dagger.android.AndroidInjector;

public interface DepartmentInfoActivitySubcomponent extends AndroidInjector<DepartmentInfoActivity> {
    interface Builder extends AndroidInjector.Factory<DepartmentInfoActivity> {
    }
}
