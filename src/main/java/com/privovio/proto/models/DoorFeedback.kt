/*
 * Holds the free-text note sent as feedback about a door.
 */
package com.privovio.proto.models

data class DoorFeedback(
    var note: String
)
