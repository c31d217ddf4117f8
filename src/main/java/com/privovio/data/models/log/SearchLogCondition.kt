/*
 * Bundles log search parameters. Each field defaults to a string, except date_histgram, which
 * alone may be null.
 */
package com.privovio.data.models.log

class SearchLogCondition(
    val filter: String = "",
    val since: String = "",
    val until: String = "",
    val field: String = "target",
    val type: String ="device",
    val key: String = "platform",
    val distinct: String = "id",
    val site_id: String = "",
    val date_histgram: String? = null
)
