/*
 * Declares a Dagger Android injector for VisitorEditFragment, whose nested Builder factory creates
 * one per instance.
 */
package com.privovio.visitor.di;

import com.privovio.visitor.ui.edit.VisitorEditFragment;

import dagger.android.AndroidInjector;

public interface EditVisitorActivitySubcomponent extends AndroidInjector<VisitorEditFragment> {

    interface Builder extends AndroidInjector.Factory<VisitorEditFragment> {}
}
