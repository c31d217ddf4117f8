package com.privovio.garmebex.di;

import com.privovio.garmebex.ui.add.GarmeBexAddActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for the add activity; the implementation in GarmeBexComponent injects nothing.
 */
public interface GarmeBexAddActivitySubcomponent extends AndroidInjector<GarmeBexAddActivity> {
  interface GarmeBexAddActivitySubcomponentBuilder extends AndroidInjector.Factory<GarmeBexAddActivity> {
  }
}
