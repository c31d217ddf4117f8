/*
 * Injector for StaffInfoFragment, paired with a Builder that extends AndroidInjector.Factory for
 * the same fragment.
 */
package com.privovio.user.di;

import com.privovio.user.ui.detail.info.StaffInfoFragment;

import dagger.android.AndroidInjector;

public interface StaffInfoFragmentSubcomponent extends AndroidInjector<StaffInfoFragment> {
    interface Builder extends AndroidInjector.Factory<StaffInfoFragment> {
    }
}
