/*
 * Loads the time zones offered for selection. It fetches the company's building list from a routed
 * service, keeps the entries of a bundled JSON time-zone table that match a building's time zone,
 * and publishes them into SelectedTimeZoneViewState. Nothing loads until loadCompanyBuildings is
 * called, and state starts with isLoading true. A failed request sets isFail and clears items.
 */
package com.privovio.visitor.ui.select

import android.content.Context
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.basebusiness.rxjava.ErrorHandleSubscriber
import com.privovio.basebusiness.rxjava.ResultTransformer
import com.privovio.data.models.JsonResult
import com.privovio.data.models.da.Building
import com.privovio.visitor.R
import app.door.presenter.DoorFeedbackApi
import app.core.router.Router
import java.io.InputStreamReader
import java.util.Locale

class SelectTimeZoneViewModel(
    initialState: SelectedTimeZoneViewState, private val context: Context, val gson: Gson
) : BaseViewModel<SelectedTimeZoneViewState>(initialState) {

    /**
     * Assigned only inside loadCompanyBuildings, so using it before that call throws.
     */
    private lateinit var locationService: DoorFeedbackApi

    init {
        logStateChanges()
    }

    private fun parseTimeZones(context: Context, gson: Gson): List<CountryTimeZone> {
        // Any failure while opening or parsing the raw resource yields an empty list, which leaves
        // no time zone to show.
        return try {
            context.resources.openRawResource(R.raw.timezones).use { inputStream ->
                InputStreamReader(inputStream).use { reader ->
                    val onTimeZoneList: List<CountryTimeZone> = gson.fromJson<List<CountryTimeZone>>(
                        reader, object : TypeToken<List<CountryTimeZone?>?>() {}.type
                    )
                    onTimeZoneList
                }
            }
        } catch (e: Exception) {
            ArrayList()
        }

    }

    fun loadCompanyBuildings() {
        locationService =
            Router.getService(DoorFeedbackApi::class.java, "/singleton", context) as DoorFeedbackApi
        locationService.companyAllBuildingList.compose(ResultTransformer())
            .subscribe(object : ErrorHandleSubscriber<JsonResult<List<Building>>>(context) {
                override fun onError(t: Throwable) {
                    super.onError(t)
                    // Clears isLoading so the screen stops waiting, and empties items.
                    setState {
                        copy(
                            items = listOf(), isFail = true, isLoading = false
                        )
                    }
                    timber.log.Timber.d(t)
                }

                override fun onNext(t: JsonResult<List<Building>>) {
                    // A null data field gives an empty list, so every time zone is then filtered
                    // out.
                    val list = t.data?.map { it.timeZone } ?: listOf()
                    val timeZones = parseTimeZones(context, gson).map {
                        // apply returns the same entry after withUtcOffset runs on it, so the list
                        // keeps the parsed objects.
                        it.apply { withUtcOffset() }
                    }

                    // Entries with the ic_cn icon pass only when their country code is cn,
                    // ignoring case, and all other entries pass this check. Every entry must also
                    // name a building's time zone. For example, an ic_cn entry with code TW is
                    // dropped even if a building uses its zone.
                    val onTimeZones = timeZones.filter {
                        (if (it.iconRes == R.drawable.ic_cn) {
                            it.countryCode?.toLowerCase(Locale.ROOT) == "cn"
                        } else {
                            true
                        }) && list.contains(it.timeZoneName)
                    }

                    setState {
                        copy(items = onTimeZones, isLoading = false)
                    }
                }

            })

    }

    companion object :

        MvRxViewModelFactory<SelectTimeZoneViewModel, SelectedTimeZoneViewState> {

        override fun create(
            viewModelContext: ViewModelContext, state: SelectedTimeZoneViewState
        ): SelectTimeZoneViewModel {
            // Throws ClassCastException if the hosting activity is not SelectTimeZoneActivity, and
            // instances are built by that activity's assisted factory.
            val fragment: SelectTimeZoneActivity = viewModelContext.activity as SelectTimeZoneActivity
            return fragment.viewModelFactory.create(state)
        }
    }

    interface AssistedFactory {
        fun create(state: SelectedTimeZoneViewState): SelectTimeZoneViewModel
    }


}
