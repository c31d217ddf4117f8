/*
 * Injector type for GarmeBexListFragment; its builder's create returns a new injector for each
 * fragment it receives.
 */
package com.privovio.garmebex.di;

import com.privovio.garmebex.ui.list.GarmeBexListFragment;

import dagger.android.AndroidInjector;

public interface GarmeBexListFragmentSubcomponent extends AndroidInjector<GarmeBexListFragment> {
  interface GarmeBexListFragmentSubcomponentBuilder extends AndroidInjector.Factory<GarmeBexListFragment> {
  }
}
