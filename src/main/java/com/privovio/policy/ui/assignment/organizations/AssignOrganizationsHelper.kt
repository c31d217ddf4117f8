/*
 * Reads the fragment's EXTRA_ID argument, null if absent, and returns the fragment typed as its
 * presenter view.
 */
package com.privovio.policy.ui.assignment.organizations

class AssignOrganizationsHelper constructor() {
    fun getExtraId(fragment: AssignOrganizationsFragment): String? {
        return fragment.arguments?.getString("EXTRA_ID")
    }

    fun asPresenterView(fragment: AssignOrganizationsFragment): OrganizationPresenter {
        return fragment
    }
}
