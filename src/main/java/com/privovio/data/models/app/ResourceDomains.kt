/*
 * Holds one nullable domain string per service; property names double as JSON keys.
 */
package com.privovio.data.models.app

data class ResourceDomains(
    val cloud: String?,
    val login: String?,
    val portal: String?,
    val web_icons: String?,
    val web_file: String?
)
