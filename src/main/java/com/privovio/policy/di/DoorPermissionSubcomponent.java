/*
 * Dagger Android subcomponent whose inject method fills the injected members of a
 * DoorPermissionFragment.
 */
package com.privovio.policy.di;

import com.privovio.policy.ui.permission.DoorPermissionFragment;
import dagger.android.AndroidInjector;

/**
 * Injector for {@link DoorPermissionFragment}.
 */
public interface DoorPermissionSubcomponent extends AndroidInjector<DoorPermissionFragment> {
    /**
     * create returns an injector for the given fragment.
     */
    interface Factory extends AndroidInjector.Factory<DoorPermissionFragment> {
    }
}
