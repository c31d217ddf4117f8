/*
 * Dagger Android subcomponent whose inject method fills the injected members of a
 * FirstInPersonAssignmentActivity.
 */
package com.privovio.policy.di;

import com.privovio.policy.ui.permission.assignment.FirstInPersonAssignmentActivity;
import dagger.android.AndroidInjector;

/**
 * Injector for {@link FirstInPersonAssignmentActivity}.
 */
public interface FirstInPersonAssignmentSubcomponent
        extends AndroidInjector<FirstInPersonAssignmentActivity> {

    /**
     * create takes that activity and returns an injector bound to it.
     */
    interface Factory extends AndroidInjector.Factory<FirstInPersonAssignmentActivity> {
    }
}
