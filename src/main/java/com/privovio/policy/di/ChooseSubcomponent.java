/*
 * Dagger Android subcomponent whose inject method fills a PolicyChooseFragment's injected members.
 */
package com.privovio.policy.di;

import com.privovio.policy.ui.choose.PolicyChooseFragment;
import dagger.android.AndroidInjector;

/**
 * Injector for {@link PolicyChooseFragment}.
 */
public interface ChooseSubcomponent extends AndroidInjector<PolicyChooseFragment> {
    /**
     * create returns an injector for the given fragment.
     */
    interface Factory extends AndroidInjector.Factory<PolicyChooseFragment> {
    }

}
