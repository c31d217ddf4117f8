/*
 * Site entry holding selection and enabled flags, id and time zone.
 */
package com.privovio.basebusiness.model

class SiteInfo(
    val selected: Boolean = false,
    val enabled: Boolean = false,
    val siteId: String = "",
    val siteTimeZone: String = ""
)
