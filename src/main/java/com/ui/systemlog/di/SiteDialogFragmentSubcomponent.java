/*
 * Declares the Dagger Android injector for SiteDialogFragment, with a nested factory that creates
 * it per instance.
 */
package com.ui.systemlog.di;

import com.ui.systemlog.ui.filter.activity.SiteDialogFragment;
import dagger.android.AndroidInjector;

public interface SiteDialogFragmentSubcomponent extends AndroidInjector<SiteDialogFragment> {
    public interface Factory extends AndroidInjector.Factory<SiteDialogFragment> {
    }
}
