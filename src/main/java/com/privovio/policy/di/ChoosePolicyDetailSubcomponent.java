/*
 * Dagger Android subcomponent whose inject method fills the injected members of a
 * SitePolicyFragment.
 */
package com.privovio.policy.di;

import com.privovio.policy.ui.choosepolicy.sites.SitePolicyFragment;
import dagger.android.AndroidInjector;

/**
 * Injector for {@link SitePolicyFragment}.
 */
public interface ChoosePolicyDetailSubcomponent extends AndroidInjector<SitePolicyFragment> {

    /**
     * create returns an injector for the given fragment.
     */
    interface Factory extends AndroidInjector.Factory<SitePolicyFragment> {
    }
}
