/*
 * AndroidInjector for UnConfigStaffActivity; the nested Builder extends AndroidInjector.Factory
 * for the same activity.
 */
package com.privovio.user.di;

import com.privovio.user.ui.unconfig.UnConfigStaffActivity;

import dagger.android.AndroidInjector;

public interface UnConfigStaffActivitySubcomponent extends AndroidInjector<UnConfigStaffActivity> {
    interface Builder extends AndroidInjector.Factory<UnConfigStaffActivity> {
    }
}
