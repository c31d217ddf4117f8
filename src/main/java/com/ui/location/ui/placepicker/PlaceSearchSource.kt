/*
 * Supplies place-picker results by building geocoding request URLs, fetching them through
 * LocationRepository and handing mapped PoiData lists to the bound PlaceDataView. Blank search
 * text goes through onSearchCleared, which either reverse-geocodes the stored coordinates or first
 * asks the location engine for a fix. When that fix arrives, onSuccess stores it and runs the
 * reverse geocode. Non-blank text runs a forward query capped at ten results. bindView must be
 * called for any result to be delivered, and destroy drops the view and stops location updates.
 */
package com.ui.location.ui.placepicker

import android.content.Context
import android.net.Uri
import android.os.Looper
import android.text.TextUtils
import app.core.base.rx.SchedulerTransformer
import com.mapbox.android.core.location.LocationEngine
import com.mapbox.android.core.location.LocationEngineCallback
import com.mapbox.android.core.location.LocationEngineProvider
import com.mapbox.android.core.location.LocationEngineRequest
import com.mapbox.android.core.location.LocationEngineResult
import com.privovio.basebusiness.DomainConstants
import com.ui.location.data.LocationRepository
import com.ui.location.di.LocationComponentProvider
import com.privovio.data.models.space.MapBoxLocationParam
import com.privovio.data.models.space.PoiData
import io.reactivex.functions.Consumer

/**
 * Search source for the place picker: empty search reverse-geocodes the device location, non-empty
 * text runs a forward geocode, and results go to the bound view.
 */
class PlaceSearchSource(context: Context) : PlaceSearchListener, LocationEngineCallback<LocationEngineResult> {

    /**
     * Set only through bindView and cleared by destroy; every callback reaches it through view?.,
     * so results arriving after destroy are dropped.
     */
    var view: PlaceDataView? = null
        private set
    private val locationService: LocationRepository = LocationComponentProvider.getComponent(context).getLocationRepository()
    private val locationEngine: LocationEngine = LocationEngineProvider.getBestLocationEngine(context)

    // Mapbox's geocoding service, or the backend stand-in while this machine's setting
    // (DomainConstants.customGateway) points the app at one, so that no call leaves it then.
    private val geocodingBase: Uri = Uri.parse(DomainConstants.customGateway() ?: "https://api.mapbox.com")


    // Current location
    private var latitude = 0.0
    /**
     * Latitude and longitude both at 0.0 is read by onSearchCleared as no stored fix, which
     * triggers a location request instead of a lookup.
     */
    private var longitude = 0.0

    /**
     * Puts longitude before latitude in the path, so longitude 2.35 and latitude 48.85 give
     * geocoding/v5/mapbox.places/2.35,48.85.json, and sends no limit parameter.
     */
    private fun reverseGeocode() {
        val uri = geocodingBase.buildUpon()
                .path("geocoding/v5/mapbox.places/" + longitude + "," + latitude + ".json")
                .appendQueryParameter("access_token", "YOUR_MAPBOX_ACCESS_TOKEN").build()
        val geoCodeUrl = uri.toString()
        locationService.getMapBoxLocation(geoCodeUrl)
                .compose(SchedulerTransformer<MapBoxLocationParam>())
                .subscribe(Consumer { mapBoxLocationParam ->
                    val places = ArrayList<PoiData>()
                    // Each feature's country code is the short_code of the last context entry
                    // whose id contains "country"; it stays "" when context is null or has no such
                    // entry.
                    mapBoxLocationParam.features.forEach {
                        var countryCode = ""
                        it.context?.forEachIndexed { i, locationContext ->
                            if (locationContext.id.contains("country")) {
                                countryCode = locationContext.short_code
                            }
                        }
                        places.add(PoiData(it.id, it.text, it.center[0].toDouble(), it.center[1].toDouble(), countryCode))
                    }
                    // Reverse-geocode results go to onPlacesLoaded, while forward searches report
                    // through onPlacesSearched, so the view can tell them apart.
                    view?.onPlacesLoaded(places)
                },
                        Consumer<Throwable> { throwable ->
                            throwable?.printStackTrace()
                            view?.onLoadFailed(throwable)
                        })
    }

    override fun onSearchCleared() {
        // Drops any pending update request for this callback before deciding whether a new one is
        // needed.
        locationEngine.removeLocationUpdates(this)

        if (latitude == 0.0 && longitude == 0.0) {
            // Asks for high-accuracy updates every 1000 ms, batched for at most 5000 ms, delivered
            // on the main looper. getLastLocation answers through the same onSuccess, so a cached
            // fix can arrive before the first update.
            val requestBuilder: LocationEngineRequest.Builder = LocationEngineRequest.Builder(1000L)
            requestBuilder.setPriority(LocationEngineRequest.PRIORITY_HIGH_ACCURACY)
            requestBuilder.setMaxWaitTime(5000L)
            val request: LocationEngineRequest = requestBuilder.build()
            locationEngine.requestLocationUpdates(request, this, Looper.getMainLooper())
            locationEngine.getLastLocation(this)
        } else {
            reverseGeocode()
        }
    }

    override fun bindView(view: PlaceDataView) {
        this.view = view
    }

    /**
     * TextUtils.isEmpty is true only for zero-length text here, so a string of spaces still runs a
     * forward search.
     */
    override fun searchPlaces(address: String) {
        if (TextUtils.isEmpty(address)) {
            onSearchCleared()
        } else {
            // The search text becomes the path segment before .json, and the limit parameter caps
            // the response at 10 features.
            val uri = geocodingBase.buildUpon()
                    .path("geocoding/v5/mapbox.places/$address.json")
                    .appendQueryParameter("access_token", "YOUR_MAPBOX_ACCESS_TOKEN")
                    .appendQueryParameter("limit", "10").build()
            val geoCodeUrl: String = uri.toString()
            locationService.getMapBoxLocation(geoCodeUrl)
                    .compose(SchedulerTransformer<MapBoxLocationParam>())
                    .subscribe(Consumer { mapBoxLocationParam ->
                        val places = ArrayList<PoiData>()
                        mapBoxLocationParam.features.forEach {
                            var countryCode = ""
                            it.context?.forEachIndexed { i, locationContext ->
                                if (locationContext.id.contains("country")) {
                                    countryCode = locationContext.short_code
                                }
                            }
                            places.add(PoiData(it.id, it.text, it.center[0].toDouble(), it.center[1].toDouble(), countryCode))
                        }
                        view?.onPlacesSearched(places)
                    },
                            Consumer<Throwable> { throwable ->
                                throwable?.printStackTrace()
                                view?.onLoadFailed(throwable)
                            })
        }
    }

    override fun destroy() {
        view = null
        locationEngine.removeLocationUpdates(this)
    }

    /**
     * A result without lastLocation is ignored and updates stay registered. Otherwise the fix is
     * stored and updates are removed, so later clears reuse these coordinates without asking for a
     * new fix.
     */
    override fun onSuccess(result: LocationEngineResult) {
        result.lastLocation?.let {
            latitude = it.latitude
            longitude = it.longitude
            reverseGeocode()
            locationEngine.removeLocationUpdates(this)
        }
    }

    override fun onFailure(exception: Exception) {
        // A location failure is reported as an empty place list, not through onLoadFailed.
        view?.onPlacesLoaded(ArrayList())
    }
}
