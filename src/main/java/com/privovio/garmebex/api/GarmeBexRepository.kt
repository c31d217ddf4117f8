/*
 * Exposes door-group calls as Observables for the rest of the module. Only the list query goes
 * through applySchedulers and RxCache: the api call is scheduled, cached under a key built from
 * its filters and locationPreference.checkedBuildingId, then unwrapped by CacheResultExtractor.
 * Add, update, delete, door assignment and detail calls return the api Observable directly, with
 * no caching or scheduling. The lateinit fields are filled by injection, so calling any method
 * before injection throws UninitializedPropertyAccessException.
 */
package com.privovio.garmebex.api

import com.google.gson.reflect.TypeToken
import com.privovio.basebusiness.preferences.LocationPreferences
import com.privovio.basebusiness.repo.RetrofitManager
import com.privovio.basebusiness.result.applySchedulers
import com.privovio.data.models.Id
import com.privovio.data.models.JsonResult
import com.privovio.data.models.building.AddOrUpdateGarmeBexParams
import com.privovio.data.models.building.AddOrUpdateMultiGarmeBexParams
import com.privovio.data.models.building.GarmeBex
import com.privovio.data.models.building.GarmeBexDetail
import com.zchu.rxcache.RxCache
import com.zchu.rxcache.data.CacheResult
import app.cache.strategy.CacheStrategy
import javax.inject.Inject
import io.reactivex.functions.Function
import io.reactivex.Observable

class GarmeBexRepository {

    @Inject
    lateinit var serviceManager: RetrofitManager

    @Inject
    lateinit var api: GarmeBexApi

    @Inject
    lateinit var locationPreference: LocationPreferences


    /**
     * Leaves ids and exclude_door null and showPolicy false, so it shares cache entries with
     * getDoorGroupsCached calls that use the same defaults.
     */
    fun getDoorGroups(includesGroupDoors: Boolean, strategy: CacheStrategy) = getDoorGroupsCached(includesGroupDoors, strategy = strategy)

    /**
     * Null filters enter the key as the text "null", so includesGroupDoors=true, no ids, no
     * exclusions, showPolicy=false and building b1 gives "getDoorGroupstruenullnullfalseb1".
     */
    fun getDoorGroupsCached(
        includesGroupDoors: Boolean,
        ids: String? = null, exclude_door: String? = null,
        showPolicy: Boolean = false,
        strategy: CacheStrategy
    ): Observable<JsonResult<List<GarmeBex>>> =
        api.getDoorGroups(includesGroupDoors, ids, exclude_door, showPolicy).applySchedulers()
            .compose(
                // the cache key covers every filter and the selected building
                RxCache.getDefault().transformObservable(
                    "getDoorGroups" + includesGroupDoors + ids + exclude_door + showPolicy + locationPreference.checkedBuildingId,
                    GarmeBexListType().type,
                    strategy)
            ).map(CacheResultExtractor)

    fun addGarmeBex(param: AddOrUpdateGarmeBexParams): Observable<JsonResult<Id>> =
        api.addGarmeBex(param)

    fun updateGarmeBex(id: String, param: AddOrUpdateGarmeBexParams): Observable<JsonResult<Void>> =
        api.updateGarmeBex(id, param)

    fun deleteGarmeBex(id: String): Observable<JsonResult<Void>> =
        api.deleteGarmeBex(id)

    /**
     * Maps onto the api's updateDoorsInGroup endpoint, which takes the multi-door params rather
     * than a single id.
     */
    fun addDoorToGarmeBex(param: AddOrUpdateMultiGarmeBexParams): Observable<JsonResult<Void>> {
        return api.updateDoorsInGroup(param)
    }
    fun getGarmeBex(id: String, type: String, showPolicy: Boolean): Observable<JsonResult<GarmeBexDetail>> {
        return api.getGarmeBexDetail(id, type, showPolicy)
    }


    /**
     * Keeps only the payload and drops the rest of the CacheResult wrapper, so callers cannot tell
     * cached data from fresh data.
     */
    private object CacheResultExtractor : Function<CacheResult<JsonResult<List<GarmeBex>>>, JsonResult<List<GarmeBex>>> {
        override fun apply(it: CacheResult<JsonResult<List<GarmeBex>>>): JsonResult<List<GarmeBex>> {
            return it.data
        }
    }

    /**
     * A subclass keeps the full generic type at runtime; a bare List type would lose GarmeBex to
     * erasure.
     */
    private class GarmeBexListType : TypeToken<JsonResult<List<GarmeBex>>>()

}
