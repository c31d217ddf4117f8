/*
 * Declares an AndroidInjector for DepartmentSearchFragment, with a nested Builder that extends
 * AndroidInjector.Factory for that fragment type.
 */
package com.privovio.user.di;

import com.privovio.user.ui.selectuser.department.search.DepartmentSearchFragment;

import dagger.android.AndroidInjector;

public interface DepartmentSearchFragmentSubcomponent extends AndroidInjector<DepartmentSearchFragment> {
    interface Builder extends AndroidInjector.Factory<DepartmentSearchFragment> {
    }
}
