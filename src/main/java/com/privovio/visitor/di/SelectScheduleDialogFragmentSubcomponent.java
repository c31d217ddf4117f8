/*
 * Declares a Dagger Android injector for SelectScheduleDialogFragment, whose nested Builder
 * factory creates the injector for each dialog instance.
 */
package com.privovio.visitor.di;

import com.privovio.visitor.ui.dialog.SelectScheduleDialogFragment;

import dagger.android.AndroidInjector;

public interface SelectScheduleDialogFragmentSubcomponent extends AndroidInjector<SelectScheduleDialogFragment> {
    interface Builder extends AndroidInjector.Factory<SelectScheduleDialogFragment> {}
}
