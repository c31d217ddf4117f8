/*
 * AndroidInjector for StaffListFragment whose nested Builder extends AndroidInjector.Factory for
 * that fragment type.
 */
package com.privovio.user.di;

import com.privovio.user.ui.list.StaffListFragment;

import dagger.android.AndroidInjector;

public interface StaffListFragmentSubcomponent extends AndroidInjector<StaffListFragment> {
    interface Builder extends AndroidInjector.Factory<StaffListFragment> {
    }
}
