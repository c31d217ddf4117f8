/*
 * Payload of a remote call request from a device. It carries a request id, the agora_channel
 * value, and the controller and device ids. It also carries the device name, door, in_or_out,
 * floor and building names for display. Gson fills the fields from same-named JSON keys, and the
 * Parcel form is nine strings in declaration order.
 */
package com.privovio.data.models.notification;

import android.os.Parcel;

public class RemoteCallPayloads extends MessagePayloads {

    public String request_id;
    public String agora_channel;
    public String controller_id;
    public String device_id;

    public String device_name;
    public String door_name;
    public String in_or_out;
    public String floor_name;
    public String building_name;

    public RemoteCallPayloads() {
    }

    public static final Creator<RemoteCallPayloads> CREATOR = new Creator<RemoteCallPayloads>() {
        @Override
        public RemoteCallPayloads createFromParcel(Parcel in) {
            return new RemoteCallPayloads(in);
        }

        @Override
        public RemoteCallPayloads[] newArray(int size) {
            return new RemoteCallPayloads[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(request_id);
        parcel.writeString(agora_channel);
        parcel.writeString(controller_id);
        parcel.writeString(device_id);
        parcel.writeString(device_name);
        parcel.writeString(door_name);
        parcel.writeString(in_or_out);
        parcel.writeString(floor_name);
        parcel.writeString(building_name);
    }

    /**
     * Reads the nine strings in the same order writeToParcel writes them. Inserting a field on one
     * side only would shift every later value.
     */
    protected RemoteCallPayloads(Parcel in) {
        request_id = in.readString();
        agora_channel = in.readString();
        controller_id = in.readString();
        device_id = in.readString();
        device_name = in.readString();
        door_name = in.readString();
        in_or_out = in.readString();
        floor_name = in.readString();
        building_name = in.readString();
    }
}
