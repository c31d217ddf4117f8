/*
 * Declares a Dagger Android injector for VisitorListLogsFragment, with a nested Builder factory
 * through which it is created.
 */
package com.privovio.visitor.di;

import com.privovio.visitor.ui.list.VisitorListLogsFragment;

import dagger.android.AndroidInjector;

public interface VisitorSearchFragmentSubcomponent extends AndroidInjector<VisitorListLogsFragment> {

    interface Builder extends AndroidInjector.Factory<VisitorListLogsFragment> {}
}
