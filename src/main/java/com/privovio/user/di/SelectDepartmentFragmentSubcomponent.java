/*
 * Declares an AndroidInjector for DepartmentSelectUserFragment, together with a Builder that
 * extends AndroidInjector.Factory of that fragment type.
 */
package com.privovio.user.di;

import com.privovio.user.ui.selectuser.department.DepartmentSelectUserFragment;

import dagger.android.AndroidInjector;

public interface SelectDepartmentFragmentSubcomponent extends AndroidInjector<DepartmentSelectUserFragment> {
    interface Builder extends AndroidInjector.Factory<DepartmentSelectUserFragment> {
    }
}
