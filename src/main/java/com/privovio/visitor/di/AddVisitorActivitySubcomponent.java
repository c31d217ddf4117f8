/*
 * Declares a Dagger Android injector for VisitorAddFragment, whose nested Builder factory creates
 * one per instance.
 */
package com.privovio.visitor.di;

import com.privovio.visitor.ui.add.VisitorAddFragment;

import dagger.android.AndroidInjector;

public interface AddVisitorActivitySubcomponent extends AndroidInjector<VisitorAddFragment> {

    interface Builder extends AndroidInjector.Factory<VisitorAddFragment> {}
}
