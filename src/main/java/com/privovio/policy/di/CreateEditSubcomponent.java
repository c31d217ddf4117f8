/*
 * Dagger Android subcomponent whose inject method fills a SetDoorFragment's injected members.
 */
package com.privovio.policy.di;

import com.privovio.policy.ui.create.door.SetDoorFragment;
import dagger.android.AndroidInjector;

/**
 * Injector for {@link SetDoorFragment}.
 */
public interface CreateEditSubcomponent extends AndroidInjector<SetDoorFragment> {
    /**
     * create returns an injector for the given fragment.
     */
    interface Factory extends AndroidInjector.Factory<SetDoorFragment> {
    }

}
