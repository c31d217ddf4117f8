/*
 * Immutables generates the value implementation of these door-policy accessors.
 */
package com.privovio.data.models.permission

import org.immutables.value.Value

@Value.Immutable
interface DoorPolicyParams {

    fun enable_first_person_in(): Boolean

    fun schedule_id(): String

    fun status(): String

}
