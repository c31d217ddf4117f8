/*
 * Declares the injector for FloorListActivity and its factory type; DaggerAppComponent registers
 * that factory by activity class.
 */
package com.ui.bridgeimpl.di;

import com.ui.bridgeimpl.ui.floorlist.FloorListActivity;

public interface FloorListActivitySubcomponent extends dagger.android.AndroidInjector<FloorListActivity> {
  interface Builder extends dagger.android.AndroidInjector.Factory<FloorListActivity> {
  }
}
