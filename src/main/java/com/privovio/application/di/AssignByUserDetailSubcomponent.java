/*
 * Dagger Android injector whose target is AssignFilteredAppListFragment; the nested Builder is its
 * factory.
 */
package com.privovio.application.di;

import com.privovio.application.ui.assignbyuser.search.AssignFilteredAppListFragment;
import dagger.android.AndroidInjector;

public interface AssignByUserDetailSubcomponent extends AndroidInjector<AssignFilteredAppListFragment> {
    interface Builder extends AndroidInjector.Factory<AssignFilteredAppListFragment> {
    }
}
