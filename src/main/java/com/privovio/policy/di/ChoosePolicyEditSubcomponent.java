/*
 * Dagger Android subcomponent whose inject method fills the injected members of a
 * GroupPolicyFragment.
 */
package com.privovio.policy.di;

import com.privovio.policy.ui.choosepolicy.groups.GroupPolicyFragment;
import dagger.android.AndroidInjector;

/**
 * Injector for {@link GroupPolicyFragment}.
 */
public interface ChoosePolicyEditSubcomponent extends AndroidInjector<GroupPolicyFragment> {

    /**
     * create returns an injector for the given fragment.
     */
    interface Factory extends AndroidInjector.Factory<GroupPolicyFragment> {
    }
}
