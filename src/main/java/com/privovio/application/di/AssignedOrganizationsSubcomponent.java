package com.privovio.application.di;

import com.privovio.application.ui.assigned.organizations.OrganizationRepository;
import dagger.android.AndroidInjector;

/**
 * Subcomponent whose injection target is OrganizationRepository, despite its name.
 */
public interface AssignedOrganizationsSubcomponent extends AndroidInjector<OrganizationRepository> {
    interface Builder extends AndroidInjector.Factory<OrganizationRepository> {
    }
}
