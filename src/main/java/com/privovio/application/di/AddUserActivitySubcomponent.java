/*
 * Dagger Android injector for AddUserActivity, with a nested Builder acting as its factory.
 */
package com.privovio.application.di;

import com.privovio.application.ui.adduser.AddUserActivity;
import dagger.android.AndroidInjector;

public interface AddUserActivitySubcomponent extends AndroidInjector<AddUserActivity> {
    public interface Builder extends AndroidInjector.Factory<AddUserActivity> {

    }
}
