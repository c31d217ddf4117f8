/*
 * Gson root model. Client has no annotation, so Gson matches it by its own field name.
 */
package com.privovio.data.models.notification

import com.google.gson.annotations.SerializedName

data class GoogleServices (
    @SerializedName("project_info"         ) val projectInfo          : ProjectInfo,
    val client               : List<Client>,
    @SerializedName("configuration_version") val configurationVersion : String
)
