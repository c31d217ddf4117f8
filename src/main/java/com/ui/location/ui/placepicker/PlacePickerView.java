/*
 * Callbacks a place-picker screen offers so a presenter can show loading, a list of places, or an
 * empty state.
 */
package com.ui.location.ui.placepicker;

import app.resources.LifecycleMarker;

import com.privovio.data.models.space.PoiData;

import java.util.List;

public interface PlacePickerView extends LifecycleMarker {

  void showLoading();

  void hideLoading();

  void showPlaces(List<PoiData> poiList);

  void showEmpty();
}
