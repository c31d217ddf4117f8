/*
 * AndroidInjector for DepartmentListFragment; its Builder is an AndroidInjector.Factory that
 * creates injectors for that fragment.
 */
package com.privovio.user.di;

import com.privovio.user.ui.department.list.DepartmentListFragment;

import dagger.android.AndroidInjector;

public interface DepartmentListFragmentSubcomponent extends AndroidInjector<DepartmentListFragment> {
    interface Builder extends AndroidInjector.Factory<DepartmentListFragment> {
    }
}
