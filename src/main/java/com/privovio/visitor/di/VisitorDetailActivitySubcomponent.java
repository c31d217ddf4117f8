/*
 * Declares a Dagger Android injector for VisitorDetailActivity, with a nested Builder factory that
 * creates it.
 */
package com.privovio.visitor.di;

import com.privovio.visitor.ui.detail.VisitorDetailActivity;

import dagger.android.AndroidInjector;

public interface VisitorDetailActivitySubcomponent extends AndroidInjector<VisitorDetailActivity> {

    interface Builder extends AndroidInjector.Factory<VisitorDetailActivity> {}
}
