/*
 * Callbacks through which a place search source hands back loaded places, search results or a load
 * failure.
 */
package com.ui.location.ui.placepicker;

import com.privovio.data.models.space.PoiData;

import java.util.List;

public interface PlaceDataView {
    void onLoadFailed(Throwable error);

    void onPlacesLoaded(List<PoiData> places);

    void onPlacesSearched(List<PoiData> places);
}
