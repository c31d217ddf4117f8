/*
 * Dagger Android subcomponent whose inject method fills a SetNameFragment's injected members.
 */
package com.privovio.policy.di;

import com.privovio.policy.ui.create.presenter.SetNameFragment;
import dagger.android.AndroidInjector;

/**
 * Injector for {@link SetNameFragment}.
 */
public interface CreateFormSubcomponent extends AndroidInjector<SetNameFragment> {

    /**
     * create returns an injector for the given fragment.
     */
    interface Factory extends AndroidInjector.Factory<SetNameFragment> {
    }

}
