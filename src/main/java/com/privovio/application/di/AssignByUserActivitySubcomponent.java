/*
 * Dagger Android injector for AssignByUserActivity; the nested Builder is the factory that creates
 * it.
 */
package com.privovio.application.di;

import com.privovio.application.ui.assignbyuser.AssignByUserActivity;
import dagger.android.AndroidInjector;

public interface AssignByUserActivitySubcomponent extends AndroidInjector<AssignByUserActivity> {
    public interface Builder extends AndroidInjector.Factory<AssignByUserActivity> {
    }
}
