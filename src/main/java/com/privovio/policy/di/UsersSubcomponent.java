/*
 * Dagger Android subcomponent whose inject method fills an AssignUsersFragment's injected members.
 */
package com.privovio.policy.di;

import com.privovio.policy.ui.assignment.users.AssignUsersFragment;
import dagger.android.AndroidInjector;

/**
 * Injector for {@link AssignUsersFragment}.
 */
public interface UsersSubcomponent extends AndroidInjector<AssignUsersFragment> {
    /**
     * create returns an injector for the given fragment.
     */
    interface Factory extends AndroidInjector.Factory<AssignUsersFragment> {
    }
}
