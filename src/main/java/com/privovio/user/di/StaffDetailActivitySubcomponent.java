/*
 * Declares the AndroidInjector for StaffDetailActivity, with a nested Builder acting as its
 * AndroidInjector.Factory.
 */
package com.privovio.user.di;

import com.privovio.user.ui.detail.StaffDetailActivity;

import dagger.android.AndroidInjector;

public interface StaffDetailActivitySubcomponent extends AndroidInjector<StaffDetailActivity> {
    interface Builder extends AndroidInjector.Factory<StaffDetailActivity> {
    }
}
