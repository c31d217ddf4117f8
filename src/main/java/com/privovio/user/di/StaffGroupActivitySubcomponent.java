/*
 * AndroidInjector for StaffGroupActivity; its Builder extends AndroidInjector.Factory to create
 * injectors of that type.
 */
package com.privovio.user.di;

import com.privovio.user.ui.staffgroup.StaffGroupActivity;

import dagger.android.AndroidInjector;

public interface StaffGroupActivitySubcomponent extends AndroidInjector<StaffGroupActivity> {
    interface Builder extends AndroidInjector.Factory<StaffGroupActivity> {
    }
}
