/*
 * Declares the Dagger Android injector for DetailActivity and the nested factory that creates it
 * for each activity instance.
 */
package com.ui.access.di;

import com.ui.access.ui.device.detail.DetailActivity;

import dagger.android.AndroidInjector;

public interface DetailActivitySubcomponent extends AndroidInjector<DetailActivity> {
    interface DetailActivitySubcomponentBuilder extends AndroidInjector.Factory<DetailActivity> {
    }
}
