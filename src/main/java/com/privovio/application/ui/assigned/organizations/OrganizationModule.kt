package com.privovio.application.ui.assigned.organizations

import dagger.Module

/**
 * The organizations list's bindings: the fragment is the view, and its app id (argument
 * "EXTRA_APP_ID") is the presenter's appId.
 */
@Module
class OrganizationModule {

    fun provideView(fragment: AssignedOrganizationsFragment): AssignedOrganizationsView = fragment

    /**
     * Falls back to an empty id when arguments are missing or lack the key.
     */
    fun getName(fragment: AssignedOrganizationsFragment): String {
        return fragment.arguments?.getString("EXTRA_APP_ID", "") ?: ""
    }
}
