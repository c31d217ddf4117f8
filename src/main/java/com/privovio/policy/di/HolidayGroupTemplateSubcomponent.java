/*
 * Dagger Android subcomponent whose inject method fills the injected members of a
 * TemplateDialogFragment.
 */
package com.privovio.policy.di;

import com.privovio.policy.ui.holidaygroup.detail.template.TemplateDialogFragment;
import dagger.android.AndroidInjector;

/**
 * Injector for {@link TemplateDialogFragment}.
 */
public interface HolidayGroupTemplateSubcomponent extends AndroidInjector<TemplateDialogFragment> {

    /**
     * create takes that dialog fragment and returns an injector for it.
     */
    interface Factory extends AndroidInjector.Factory<TemplateDialogFragment> {
    }
}
