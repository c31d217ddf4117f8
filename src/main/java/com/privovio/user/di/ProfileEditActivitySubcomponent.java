/*
 * Declares the injector for ProfileEditActivity; its nested Builder extends
 * AndroidInjector.Factory for the same activity.
 */
package com.privovio.user.di;

import com.privovio.user.ui.profile.profileedit.ProfileEditActivity;

import dagger.android.AndroidInjector;

public interface ProfileEditActivitySubcomponent extends AndroidInjector<ProfileEditActivity> {
    interface Builder extends AndroidInjector.Factory<ProfileEditActivity> {
    }
}
