/*
 * Contract for a place search source that reports its results to a bound PlaceDataView.
 */
package com.ui.location.ui.placepicker;

public interface PlaceSearchListener {
    void bindView(PlaceDataView view);

    void destroy();

    void onSearchCleared();

    void searchPlaces(String query);
}
