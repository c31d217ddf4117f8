/*
 * Dagger Android subcomponent whose inject method fills the injected members of a
 * ChoosePolicyActivity.
 */
package com.privovio.policy.di;

import com.privovio.policy.ui.choosepolicy.ChoosePolicyActivity;
import dagger.android.AndroidInjector;

/**
 * Injector for {@link ChoosePolicyActivity}.
 */
public interface ChoosePolicySubcomponent extends AndroidInjector<ChoosePolicyActivity> {

    /**
     * create returns an injector for the given activity.
     */
    interface Factory extends AndroidInjector.Factory<ChoosePolicyActivity> {
    }
}
