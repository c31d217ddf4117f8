package com.privovio.application.ui.assigned.organizations

import dagger.Module
import dagger.Provides

/**
 * The organizations list's bindings: the fragment is the view, and its app id (argument
 * "EXTRA_APP_ID") is the presenter's appId.
 */
@Module
class OrganizationModule {

    @Provides
    fun provideView(fragment: AssignedOrganizationsFragment): AssignedOrganizationsView = fragment

    /**
     * Falls back to an empty id when arguments are missing or lack the key.
     */
    @Provides
    fun getName(fragment: AssignedOrganizationsFragment): String {
        return fragment.arguments?.getString("EXTRA_APP_ID", "") ?: ""
    }
}
