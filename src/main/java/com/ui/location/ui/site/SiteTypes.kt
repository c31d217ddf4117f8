package com.ui.location.ui.site

import com.airbnb.mvrx.MvRxState

/**
 * Site categories: the values the server stores in a site's site_type, and the state of the
 * category chooser (the selected value; its argument, when given, is the current one).
 */
class SiteTypes {

    enum class SiteType(val value: String) {
        OFFICE("office"),
        HOSPITALITY("hospitality"),
        SCHOOL("school"),
        OTHER("other")
    }

    data class TypeState(val selectedType: String? = null) : MvRxState
}

/** The site categories under the name the site screens import. */
typealias SiteType = SiteTypes.SiteType
