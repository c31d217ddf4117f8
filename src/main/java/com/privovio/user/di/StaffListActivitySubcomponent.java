/*
 * Declares the injector for StaffListActivity, with a Builder serving as its
 * AndroidInjector.Factory.
 */
package com.privovio.user.di;

import com.privovio.user.ui.list.StaffListActivity;

import dagger.android.AndroidInjector;

public interface StaffListActivitySubcomponent extends AndroidInjector<StaffListActivity> {
    interface Builder extends AndroidInjector.Factory<StaffListActivity> {
    }
}
