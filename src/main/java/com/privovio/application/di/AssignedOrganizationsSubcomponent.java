package com.privovio.application.di;

import com.privovio.application.ui.assigned.organizations.AssignedOrganizationsFragment;
import dagger.android.AndroidInjector;

/**
 * Subcomponent whose injection target is AssignedOrganizationsFragment, despite its name.
 */
public interface AssignedOrganizationsSubcomponent extends AndroidInjector<AssignedOrganizationsFragment> {
    interface Builder extends AndroidInjector.Factory<AssignedOrganizationsFragment> {
    }
}
