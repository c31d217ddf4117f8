/*
 * Builds a LocationViewModel from only the LocationViewState it is given, and returns a new
 * instance on each createViewModel call.
 */
package com.ui.location.ui;

public final class SelectNavComponentFactory implements LocationViewModel.Factory {


    public SelectNavComponentFactory() {
    }


    @Override
    public LocationViewModel createViewModel(LocationViewState locationViewState) {
        return new LocationViewModel(locationViewState);
    }
}
