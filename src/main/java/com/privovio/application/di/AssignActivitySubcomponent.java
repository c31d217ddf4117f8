/*
 * Dagger Android injector for AssignActivity, with a nested Builder serving as its injector
 * factory.
 */
package com.privovio.application.di;

import com.privovio.application.ui.assign.AssignActivity;
import dagger.android.AndroidInjector;

public interface AssignActivitySubcomponent extends AndroidInjector<AssignActivity> {
    public interface Builder extends AndroidInjector.Factory<AssignActivity> {
    }
}
