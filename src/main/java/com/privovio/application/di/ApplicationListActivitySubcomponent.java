/*
 * Dagger Android injector for ApplicationListActivity; its nested Builder is the factory that
 * creates that injector.
 */
package com.privovio.application.di;

import com.privovio.application.ui.list.ApplicationListActivity;
import dagger.android.AndroidInjector;

public interface ApplicationListActivitySubcomponent extends AndroidInjector<ApplicationListActivity> {
    public interface Builder extends AndroidInjector.Factory<ApplicationListActivity> {

    }
}
