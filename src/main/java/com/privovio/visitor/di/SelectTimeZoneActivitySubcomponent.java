/*
 * Declares a Dagger Android injector for SelectTimeZoneActivity, with a nested Builder factory
 * through which it is created.
 */
package com.privovio.visitor.di;

import com.privovio.visitor.ui.select.SelectTimeZoneActivity;

import dagger.android.AndroidInjector;

public interface SelectTimeZoneActivitySubcomponent extends AndroidInjector<SelectTimeZoneActivity> {

    interface Builder extends AndroidInjector.Factory<SelectTimeZoneActivity> {}
}
