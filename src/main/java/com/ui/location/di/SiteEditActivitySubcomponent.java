/*
 * Dagger Android injector for SiteEditActivity; its nested Factory creates one per activity
 * instance.
 */
package com.ui.location.di;

import com.ui.location.ui.site.edit.SiteEditActivity;
import dagger.android.AndroidInjector;

public interface SiteEditActivitySubcomponent extends AndroidInjector<SiteEditActivity> {
  interface Factory extends AndroidInjector.Factory<SiteEditActivity> {

  }
}
