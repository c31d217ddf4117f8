/*
 * Dagger Android subcomponent whose inject method fills a DetailActivity's injected members.
 */
package com.privovio.policy.di;

import com.privovio.policy.ui.detail.DetailActivity;
import dagger.android.AndroidInjector;

/**
 * Injector for {@link DetailActivity}.
 */
public interface PolicyDetailSubcomponent extends AndroidInjector<DetailActivity> {
    /**
     * create returns an injector for the given activity.
     */
    interface Factory extends AndroidInjector.Factory<DetailActivity> {
    }

}
