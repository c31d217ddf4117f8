/*
 * Dagger Android subcomponent whose inject method fills an AssignmentActivity's injected members.
 */
package com.privovio.policy.di;

import com.privovio.policy.ui.assignment.AssignmentActivity;
import dagger.android.AndroidInjector;

/**
 * Injector for {@link AssignmentActivity}.
 */
public interface AssignmentSubcomponent extends AndroidInjector<AssignmentActivity> {
    /**
     * create returns an injector for the given activity.
     */
    interface Factory extends AndroidInjector.Factory<AssignmentActivity> {
    }
}
