/*
 * Declares the Dagger Android injector for SystemLogActivity, plus the nested factory that creates
 * it per instance.
 */
package com.ui.systemlog.di;

import com.ui.systemlog.ui.main.SystemLogActivity;
import dagger.android.AndroidInjector;

public interface SystemLogActivitySubcomponent extends AndroidInjector<SystemLogActivity> {
    interface Factory extends AndroidInjector.Factory<SystemLogActivity> {
    }
}
