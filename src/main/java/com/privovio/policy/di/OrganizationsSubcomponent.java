/*
 * Dagger Android subcomponent whose inject method fills the injected members of an
 * AssignOrganizationsFragment.
 */
package com.privovio.policy.di;

import com.privovio.policy.ui.assignment.organizations.AssignOrganizationsFragment;
import dagger.android.AndroidInjector;

/**
 * Injector for {@link AssignOrganizationsFragment}.
 */
public interface OrganizationsSubcomponent extends AndroidInjector<AssignOrganizationsFragment> {
    /**
     * create takes that fragment and returns an injector for it.
     */
    interface Factory extends AndroidInjector.Factory<AssignOrganizationsFragment> {
    }
}
