/*
 * Plain holder with public fields: a boolean flag and a device resource name.
 */
package com.privovio.data.models.da;

public class CheckDoorAccessManagerResult {
    public boolean is_door_access_manager;
    public String device_resource_name;

}
