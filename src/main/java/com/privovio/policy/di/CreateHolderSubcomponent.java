/*
 * Dagger Android subcomponent whose inject method fills a SetUserFragment's injected members.
 */
package com.privovio.policy.di;

import com.privovio.policy.ui.create.module.SetUserFragment;
import dagger.android.AndroidInjector;

/**
 * Injector for {@link SetUserFragment}.
 */
public interface CreateHolderSubcomponent extends AndroidInjector<SetUserFragment> {
    /**
     * create returns an injector for the given fragment.
     */
    interface Factory extends AndroidInjector.Factory<SetUserFragment> {
    }

}
