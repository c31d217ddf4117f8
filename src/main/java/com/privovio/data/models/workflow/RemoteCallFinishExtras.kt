/*
 * Extras carrying one flag, serialized as "pick", false unless given.
 */
package com.privovio.data.models.workflow

import com.google.gson.annotations.SerializedName

data class RemoteCallFinishExtras(
    @SerializedName("pick") val pick: Boolean = false
)
