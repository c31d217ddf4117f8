/*
 * Holds one integer count; AccessNumber uses it for doors, devices and users.
 */
package com.privovio.data.models.da

data class AccessCount(
    val count: Int
)
