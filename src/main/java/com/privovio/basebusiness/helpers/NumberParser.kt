package com.privovio.basebusiness.helpers

import app.flags.CountryFlags

object NumberParser {

    /**
     * Returns whatever the flag lookup gives for the string.
     */
    fun parseInteger(string: String): Int? {
        return CountryFlags.getFlagResource(string)
    }
}
