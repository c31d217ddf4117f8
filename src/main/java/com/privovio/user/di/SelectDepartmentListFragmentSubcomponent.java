/*
 * AndroidInjector targeting SelectUserMainFragment; the nested Builder extends
 * AndroidInjector.Factory to create injectors for it.
 */
package com.privovio.user.di;

import com.privovio.user.ui.selectuser.department.SelectUserMainFragment;

import dagger.android.AndroidInjector;

public interface SelectDepartmentListFragmentSubcomponent extends AndroidInjector<SelectUserMainFragment> {
    interface Builder extends AndroidInjector.Factory<SelectUserMainFragment> {
    }
}
