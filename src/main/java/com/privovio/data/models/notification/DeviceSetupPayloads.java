/*
 * Payload of a device setup message. It holds the device's id, type, name and IP, its controller,
 * the candidate locations and the chosen one, and whether the linked uah is already set up. Gson
 * fills the fields from same-named JSON keys. In a Parcel they are stored as strings, a typed list
 * of DeviceLocation and one byte for the boolean.
 */
package com.privovio.data.models.notification;

import android.os.Parcel;

import java.util.ArrayList;

public class DeviceSetupPayloads extends MessagePayloads {
    public String ref_id;
    public String device_type;
    public String device_id;
    public String device_name;
    public String controller_id;
    public String message_id;
    public ArrayList<DeviceLocation> locations;
    public String location_id;
    public String location_name;
    public String uah_id;
    public boolean uah_is_setup;
    public String device_ip;


    public static final Creator<DeviceSetupPayloads> CREATOR = new Creator<DeviceSetupPayloads>() {
        @Override
        public DeviceSetupPayloads createFromParcel(Parcel in) {
            return new DeviceSetupPayloads(in);
        }

        @Override
        public DeviceSetupPayloads[] newArray(int size) {
            return new DeviceSetupPayloads[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(ref_id);
        parcel.writeString(device_type);
        parcel.writeString(device_id);
        parcel.writeString(device_name);
        parcel.writeString(controller_id);
        parcel.writeString(message_id);
        // Each DeviceLocation is written by its own writeToParcel and rebuilt through
        // DeviceLocation.CREATOR.
        parcel.writeTypedList(locations);
        parcel.writeString(location_id);
        parcel.writeString(location_name);
        parcel.writeString(uah_id);
        // The boolean travels as a byte, 1 for true and 0 for false. The reader treats any
        // non-zero byte as true.
        parcel.writeByte((byte) (uah_is_setup ? 1 : 0));
        parcel.writeString(device_ip);
    }

    /**
     * Reads the fields in the exact order of writeToParcel. A field added to one side must be
     * added at the same position on the other, or every later value shifts.
     */
    protected DeviceSetupPayloads(Parcel in) {
        ref_id = in.readString();
        device_type = in.readString();
        device_id = in.readString();
        device_name = in.readString();
        controller_id = in.readString();
        message_id = in.readString();
        locations = in.createTypedArrayList(DeviceLocation.CREATOR);
        location_id = in.readString();
        location_name = in.readString();
        uah_id = in.readString();
        uah_is_setup = in.readByte() != 0;
        device_ip = in.readString();
    }

    public DeviceSetupPayloads() {
    }
}
