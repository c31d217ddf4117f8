/*
 * Dagger Android injector for AssignAppActivity; the nested Builder is the factory Dagger uses to
 * create it.
 */
package com.privovio.application.di;

import com.privovio.application.ui.assignapp.AssignAppActivity;
import dagger.android.AndroidInjector;

public interface AssignAppActivitySubcomponent extends AndroidInjector<AssignAppActivity> {
    public interface Builder extends AndroidInjector.Factory<AssignAppActivity> {

    }
}
