/*
 * Holds a device's status text and door id, both as required strings.
 */
package com.privovio.data.models.space

class DeviceDpsInfo(val status: String,val door_id:String){
}
