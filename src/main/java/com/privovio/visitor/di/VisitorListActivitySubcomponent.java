/*
 * Declares a Dagger Android injector for VisitorListActivity, with a nested Builder factory that
 * creates it.
 */
package com.privovio.visitor.di;

import com.privovio.visitor.ui.list.VisitorListActivity;

import dagger.android.AndroidInjector;

public interface VisitorListActivitySubcomponent extends AndroidInjector<VisitorListActivity> {

    interface Builder extends AndroidInjector.Factory<VisitorListActivity> {}
}
