/*
 * Mutable parameters: the user id may be null, the controller and device ids are required, and
 * reset defaults to null.
 */
package com.privovio.data.models.nfc

data class NfcSessionParam(var user_id: String?,
                           var controller_id:String, var device_id: String, var reset: Boolean? = null)
