/*
 * Dagger Android injector whose target is AssignAppListFragment; the nested Builder is the factory
 * that creates it.
 */
package com.privovio.application.di;

import com.privovio.application.ui.assignbyuser.applist.AssignAppListFragment;
import dagger.android.AndroidInjector;

public interface AssignByUserFragmentSubcomponent extends AndroidInjector<AssignAppListFragment> {
    interface Builder extends AndroidInjector.Factory<AssignAppListFragment> {
    }
}
