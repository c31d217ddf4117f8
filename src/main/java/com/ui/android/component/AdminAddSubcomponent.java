/*
 * Declares the Dagger-Android injector for AdminAddFragment, with a nested factory type that
 * creates it.
 */
package com.ui.android.component;

import com.ui.android.ui.dashboard.hostdevice.admin.add.AdminAddFragment;

import dagger.android.AndroidInjector;

public interface AdminAddSubcomponent extends AndroidInjector<AdminAddFragment> {

    interface Builder extends AndroidInjector.Factory<AdminAddFragment> {
    }
}
