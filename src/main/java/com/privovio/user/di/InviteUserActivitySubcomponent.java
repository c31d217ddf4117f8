/*
 * AndroidInjector for InviteUserActivity, with a Builder serving as the AndroidInjector.Factory
 * that creates it.
 */
package com.privovio.user.di;

import com.privovio.user.ui.invite.InviteUserActivity;

import dagger.android.AndroidInjector;

public interface InviteUserActivitySubcomponent extends AndroidInjector<InviteUserActivity> {
    interface Builder extends AndroidInjector.Factory<InviteUserActivity> {
    }
}
