/*
 * Dagger Android subcomponent whose inject method fills the injected members of an
 * AccessGroupCreateActivity.
 */
package com.privovio.policy.di;

import com.privovio.policy.ui.create.AccessGroupCreateActivity;
import dagger.android.AndroidInjector;

/**
 * Injector for {@link AccessGroupCreateActivity}.
 */
public interface AccessGroupCreateSubcomponent
        extends AndroidInjector<AccessGroupCreateActivity> {

    /**
     * create takes the activity and returns an injector for it.
     */
    interface Factory extends AndroidInjector.Factory<AccessGroupCreateActivity> {
    }
}
