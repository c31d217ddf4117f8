package com.privovio.login.di;

import com.privovio.login.ui.pass.expired.PassExpiredFragment;

import dagger.android.AndroidInjector;

/**
 * Injects a PassExpiredFragment; LoginComponent makes one per instance through its Builder.
 */
public interface ExpiredPassSubcomponent extends AndroidInjector<PassExpiredFragment> {
    interface Builder extends AndroidInjector.Factory<PassExpiredFragment> {
    }
}
