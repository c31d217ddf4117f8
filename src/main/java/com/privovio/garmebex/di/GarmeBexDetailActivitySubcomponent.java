/*
 * Injector type for GarmeBexDetailActivity; its builder's create returns a new injector for each
 * activity it receives.
 */
package com.privovio.garmebex.di;

import com.privovio.garmebex.ui.detail.GarmeBexDetailActivity;

import dagger.android.AndroidInjector;

public interface GarmeBexDetailActivitySubcomponent extends AndroidInjector<GarmeBexDetailActivity> {
  interface GarmeBexDetailActivitySubcomponentBuilder extends AndroidInjector.Factory<GarmeBexDetailActivity> {
  }
}
