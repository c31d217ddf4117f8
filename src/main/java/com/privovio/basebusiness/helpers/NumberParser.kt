/*
 * parseInteger returns whatever flagResourceFor yields for the given string.
 */
package com.privovio.basebusiness.helpers

import app.flags.CountryFlags.FlagResource.flagResourceFor

object NumberParser {

    fun parseInteger(string: String): Int? {
        return string.flagResourceFor()
    }
}
