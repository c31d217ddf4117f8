/*
 * Dagger Android subcomponent whose inject method fills the injected members of a
 * FirstPersonInActivity.
 */
package com.privovio.policy.di;

import com.privovio.policy.ui.permission.firstpersonin.FirstPersonInActivity;
import dagger.android.AndroidInjector;

/**
 * Injector for {@link FirstPersonInActivity}.
 */
public interface FirstPersonInSubcomponent extends AndroidInjector<FirstPersonInActivity> {
    /**
     * create returns an injector for the given activity.
     */
    interface Factory extends AndroidInjector.Factory<FirstPersonInActivity> {
    }
}
