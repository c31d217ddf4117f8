/*
 * Carries a door id and user ids, defaulting to null and empty.
 */
package com.privovio.data.models.building

data class UpdateDoorGuardParam(val door_id: String? = null,val user_ids: List<String> = listOf())
