/*
 * Marks GarmeBexAddBottomSheetFragment for dispatch injection; its builder returns a new injector
 * for each fragment it receives.
 */
package com.privovio.garmebex.di;

import com.privovio.garmebex.ui.add.GarmeBexAddBottomSheetFragment;

import dagger.android.AndroidInjector;

public interface GarmeBexAddFragmentSubcomponent extends AndroidInjector<GarmeBexAddBottomSheetFragment> {
  interface GarmeBexAddFragmentSubcomponentBuilder extends AndroidInjector.Factory<GarmeBexAddBottomSheetFragment> {
  }
}
