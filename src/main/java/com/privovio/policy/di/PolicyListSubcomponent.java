/*
 * Dagger Android subcomponent whose inject method fills a PolicyListFragment's injected members.
 */
package com.privovio.policy.di;

import com.privovio.policy.ui.list.PolicyListFragment;
import dagger.android.AndroidInjector;

/**
 * Injector for {@link PolicyListFragment}.
 */
public interface PolicyListSubcomponent extends AndroidInjector<PolicyListFragment> {
    /**
     * create returns an injector for the given fragment.
     */
    interface Factory extends AndroidInjector.Factory<PolicyListFragment> {
    }
}
