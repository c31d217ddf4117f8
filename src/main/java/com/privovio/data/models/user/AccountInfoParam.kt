/*
 * Mutable holder of account name and phone fields; each defaults to null, so any subset may be
 * set.
 */
package com.privovio.data.models.user

data class AccountInfoParam(
    var first_name : String? = null,
    var last_name : String? = null,
    var area_code: String? = null,
    var phone: String? = null,
)
