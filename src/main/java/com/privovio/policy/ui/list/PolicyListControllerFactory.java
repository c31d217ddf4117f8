package com.privovio.policy.ui.list;

import android.content.Context;

/**
 * Creates a new PolicyListController for each access group list fragment.
 */
public final class PolicyListControllerFactory {
    public static PolicyListController create(Context context) {
        return new PolicyListController(context);
    }
}
