/*
 * Dagger Android injector for SiteDetailFragment, with a nested Factory that builds it per
 * fragment.
 */
package com.ui.location.di;

import com.ui.location.ui.site.detail.SiteDetailFragment;
import dagger.android.AndroidInjector;

public interface SiteDetailFragmentSubcomponent extends AndroidInjector<SiteDetailFragment> {
  interface Factory extends AndroidInjector.Factory<SiteDetailFragment> {

  }
}
