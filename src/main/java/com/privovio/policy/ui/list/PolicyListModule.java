package com.privovio.policy.ui.list;

/**
 * Exposes the access group list fragment as its presenter's view.
 */
public class PolicyListModule {

    PolicyListView provideView(PolicyListFragment fragment) {
        return fragment;
    }
}
