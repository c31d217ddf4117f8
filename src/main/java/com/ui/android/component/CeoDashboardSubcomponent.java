/*
 * Declares the Dagger-Android injector for CeoDashboardFragment, with a nested factory type that
 * creates it.
 */
package com.ui.android.component;

import com.ui.android.ui.dashboard.ceo.CeoDashboardFragment;

import dagger.android.AndroidInjector;

public interface CeoDashboardSubcomponent extends AndroidInjector<CeoDashboardFragment> {

    interface Builder extends AndroidInjector.Factory<CeoDashboardFragment> {
    }
}
