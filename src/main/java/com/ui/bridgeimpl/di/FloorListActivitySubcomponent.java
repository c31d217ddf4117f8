package com.ui.bridgeimpl.di;

import com.ui.bridgeimpl.ui.floorlist.FloorListActivity;

/**
 * Gives a FloorListActivity its members through the generic Android injector.
 */
public interface FloorListActivitySubcomponent extends dagger.android.b<FloorListActivity> {
  interface Builder extends dagger.android.b.a<FloorListActivity> {
  }
}
