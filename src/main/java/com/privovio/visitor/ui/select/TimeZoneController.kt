/*
 * Builds the time zone rows from selectedList and holds the single selected city and zone that the
 * activity returns. A non-empty searchKey limits the rows to entries whose zone id or city name
 * contains it, ignoring case. sysTimezone preselects the entry that matches the caller's defaults.
 */
package com.privovio.visitor.ui.select

import android.text.TextUtils
import com.privovio.library.epoxy.MultiStatusController

class TimeZoneController(): MultiStatusController() {
    var selectedTimeZone=""
    var selectedCity=""
    var selectedList:List<CountryTimeZone> = emptyList()
     lateinit var defaultTimeZone:String
    lateinit var defaultTimeZoneCity:String
    var searchKey:String = ""


    override fun buildContentModels() {
        if (!TextUtils.isEmpty(searchKey)){
            val list = mutableListOf<CountryTimeZone>()

            selectedList.forEach {
                if (it.timeZoneName.contains(searchKey, ignoreCase = true) || it.name.contains(searchKey, ignoreCase = true)){
                    list.add(it)
                }
            }
            list.forEach {
                addSelectModel(it,SearchResultSelectListener(it,this))
            }

        }else{
            selectedList.forEach {
                addSelectModel(it,ItemSelectListener(it,this))
            }
        }

    }
    /**
     * When both defaults are set, only the city name is matched, with no fallback to the zone id.
     * When only the zone is set, the zone id is matched. The first match wins, and without a match
     * the selection stays as it was.
     */
    fun  sysTimezone(){
        if (selectedList.isNotEmpty()){
            if (!TextUtils.isEmpty(defaultTimeZone)&&!TextUtils.isEmpty(defaultTimeZoneCity)){
               selectedList.forEach {
                   if (it.name == defaultTimeZoneCity){
                       //同步时区
                       selectedTimeZone=it.timeZoneName
                       selectedCity=it.name
                       return
                   }
               }

            }else if(!TextUtils.isEmpty(defaultTimeZone)){
               selectedList.forEach {
                   if (it.timeZoneName == defaultTimeZone){
                       //同步时区
                       selectedTimeZone=it.timeZoneName
                       selectedCity=it.name
                       return
                   }
               }
            }

        }
    }
    private fun addSelectModel(countryTimeZone: CountryTimeZone,listener: SelectItemModel.CheckedChangeListener){
        TimeZoneModel().apply {
            // The city name is the row id. The row is checked when its name equals selectedCity,
            // so a rebuild after a listener change moves the check mark.
            id(countryTimeZone.name)
            name(countryTimeZone.displayName())
            countryTimeZone.iconRes?.let {
                iconRes(it)
            }
            checked(countryTimeZone.name==selectedCity)
            checkedChangeListener(listener)
        }.addTo(this)
    }


}
