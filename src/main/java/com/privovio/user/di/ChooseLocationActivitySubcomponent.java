/*
 * AndroidInjector for ChooseLocationActivity; the nested Builder extends AndroidInjector.Factory
 * for the same activity type.
 */
package com.privovio.user.di;

import com.privovio.user.ui.chooselocation.ChooseLocationActivity;

import dagger.android.AndroidInjector;

public interface ChooseLocationActivitySubcomponent extends AndroidInjector<ChooseLocationActivity> {
    interface Builder extends AndroidInjector.Factory<ChooseLocationActivity> {
    }
}
