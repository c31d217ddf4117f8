/*
 * Device record that Gson fills from JSON through the @SerializedName keys and that Android passes
 * between components as a Parcelable. writeToParcel flattens every field, including the nested
 * DeviceLocation and DeviceConfig objects, and the Parcel constructor rebuilds them in the same
 * order through CREATOR.
 */
package com.privovio.data.models.da;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.privovio.data.models.device.DeviceConfig;
import com.privovio.data.models.notification.DeviceLocation;

import java.util.ArrayList;

public class DA implements Parcelable {
    @SerializedName("id")
    public long id;

    @SerializedName("controller_id")
    public String controllerId;
    @SerializedName("company_id")
    public String companyId;

    @SerializedName("device_id")
    public String deviceId;
    @SerializedName("device_name")
    public String deviceName;
    @SerializedName("device_ip")
    public String deviceIp;
    @SerializedName("device_type")
    public String deviceType;
    @SerializedName("mac")
    public String mac;
    @SerializedName("location_id")
    public String locationId;
    @SerializedName("uah_id")
    public String uahId;
    @SerializedName("device_status")
    public int deviceStatus;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("locations")
    public ArrayList<DeviceLocation> locations;
    @SerializedName("location")
    public DeviceLocation location;
    public ArrayList<DeviceConfig> configs;

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or moving a field in
     * only one of the two shifts every later value.
     */
    protected DA(Parcel in) {
        id = in.readLong();
        controllerId = in.readString();
        companyId = in.readString();
        deviceId = in.readString();
        deviceName = in.readString();
        deviceIp = in.readString();
        deviceType = in.readString();
        mac = in.readString();
        locationId = in.readString();
        uahId = in.readString();
        deviceStatus = in.readInt();
        createTime = in.readString();
        // Lists are rebuilt through the element type's CREATOR; a list written as null comes back
        // null, not empty.
        locations = in.createTypedArrayList(DeviceLocation.CREATOR);
        // DeviceLocation's class loader lets the parcel resolve the nested object's class; a null
        // location round trips as null.
        location = in.readParcelable(DeviceLocation.class.getClassLoader());
        configs = in.createTypedArrayList(DeviceConfig.CREATOR);
    }

    /**
     * Mirrors the Parcel constructor field for field, using writeLong for id and writeInt for
     * deviceStatus to match their reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(controllerId);
        dest.writeString(companyId);
        dest.writeString(deviceId);
        dest.writeString(deviceName);
        dest.writeString(deviceIp);
        dest.writeString(deviceType);
        dest.writeString(mac);
        dest.writeString(locationId);
        dest.writeString(uahId);
        dest.writeInt(deviceStatus);
        dest.writeString(createTime);
        dest.writeTypedList(locations);
        dest.writeParcelable(location, flags);
        dest.writeTypedList(configs);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * DAInfo and DASetupOptions rebuild their DA entries and lists through this.
     */
    public static final Creator<DA> CREATOR = new Creator<DA>() {
        @Override
        public DA createFromParcel(Parcel in) {
            return new DA(in);
        }

        @Override
        public DA[] newArray(int size) {
            return new DA[size];
        }
    };
}
