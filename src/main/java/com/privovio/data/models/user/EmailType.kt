/*
 * Gives the kind of an email; value holds the uppercase string, which differs from the constant
 * name.
 */
package com.privovio.data.models.user

enum class EmailType(val value: String) {
    pRIMARY("PRIMARY"),
    sECONDARY("SECONDARY");
}
