/*
 * Dagger Android subcomponent whose inject method fills a PolicyMainActivity's injected members.
 */
package com.privovio.policy.di;

import com.privovio.policy.ui.main.PolicyMainActivity;
import dagger.android.AndroidInjector;

/**
 * Injector for {@link PolicyMainActivity}.
 */
public interface PolicyMainSubcomponent extends AndroidInjector<PolicyMainActivity> {
    /**
     * create returns an injector for the given activity.
     */
    interface Factory extends AndroidInjector.Factory<PolicyMainActivity> {
    }
}
