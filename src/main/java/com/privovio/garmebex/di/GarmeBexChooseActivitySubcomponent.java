/*
 * Injector type for GarmeBexChooseActivity; its builder's create returns a new injector for each
 * activity it receives.
 */
package com.privovio.garmebex.di;

import com.privovio.garmebex.ui.choose.GarmeBexChooseActivity;

import dagger.android.AndroidInjector;

public interface GarmeBexChooseActivitySubcomponent extends AndroidInjector<GarmeBexChooseActivity> {
  interface GarmeBexChooseActivitySubcomponentBuilder extends AndroidInjector.Factory<GarmeBexChooseActivity> {
  }
}
