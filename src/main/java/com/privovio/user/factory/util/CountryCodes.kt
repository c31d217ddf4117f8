/*
 * Looks up a country's phone code by its ISO name code in the picker library's English country
 * list, and returns 0 when nothing matches.
 */
package com.privovio.user.factory.util

import android.content.Context
import com.hbb20.CCPCountry
import com.hbb20.CountryCodePicker

class CountryCodes {
    private object SingletonHolder {
        val countryCodes = CountryCodes()
    }

    companion object CountryIndexFinder {
        init {
            // Creates the shared instance together with the class.
            SingletonHolder.countryCodes
        }

        /**
         * The match ignores case. A null code matches nothing, and a phoneCode that is not numeric
         * also yields 0.
         */
        fun findCountryIndex(context: Context, countryCodeNumberISO: String?): Int {
            return CCPCountry.getLibraryMasterCountryList(context, CountryCodePicker.Language.ENGLISH)
                    .firstOrNull { item ->
                        item.nameCode
                                .toUpperCase() == countryCodeNumberISO?.toUpperCase()
                    }
                    ?.phoneCode?.toIntOrNull() ?: 0
        }
    }
}
