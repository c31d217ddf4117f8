/*
 * Declares a Dagger Android injector for VisitorListFragment, whose nested Builder factory creates
 * one per instance.
 */
package com.privovio.visitor.di;

import com.privovio.visitor.ui.list.VisitorListFragment;

import dagger.android.AndroidInjector;

public interface VisitorListFragmentSubcomponent extends AndroidInjector<VisitorListFragment> {

    interface Builder extends AndroidInjector.Factory<VisitorListFragment> {}
}
