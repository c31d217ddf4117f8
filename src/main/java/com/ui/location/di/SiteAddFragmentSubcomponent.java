/*
 * Dagger Android injector for SiteAddFragment; its nested Factory creates one per fragment
 * instance.
 */
package com.ui.location.di;

import com.ui.location.ui.site.add.SiteAddFragment;
import dagger.android.AndroidInjector;

public interface SiteAddFragmentSubcomponent extends AndroidInjector<SiteAddFragment> {
  interface Factory extends AndroidInjector.Factory<SiteAddFragment> {

  }
}
