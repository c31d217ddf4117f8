/*
 * Holds a point of interest with an id, a name, latitude and longitude, and an optional country
 * code, and passes it between Android components as a Parcelable. The parcel constructor reads the
 * fields in the same order that writeToParcel writes them: id, name, country code, latitude,
 * longitude.
 */
package com.privovio.data.models.space;

import android.os.Parcel;
import android.os.Parcelable;

public final class PoiData implements Parcelable {
    private String name;
    private String id;
    private String countCode;
    private double lat;
    private double lng;

    public PoiData(String id, String name, double lat, double lng) {
        this.name = name;
        this.id = id;
        this.lat = lat;
        this.lng = lng;
    }

    /**
     * This is the only constructor that sets the country code. The four-argument constructor
     * leaves it null until setCountCode is called.
     */
    public PoiData(String id, String name, double lat, double lng, String countCode) {
        this.name = name;
        this.id = id;
        this.countCode = countCode;
        this.lat = lat;
        this.lng = lng;
    }

    public String getCountCode() {
        // A null code, whether it came from the shorter constructor or from a parcel that carried
        // null, is returned as an empty string, so callers need no null check.
        return countCode == null ? "" : countCode;
    }

    public void setCountCode(String countCode) {
        this.countCode = countCode;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        // The raw field is written, not the getter's value, so a null code is still null after the
        // parcel round trip.
        dest.writeString(this.countCode);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lng);
    }

    protected PoiData(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.countCode = in.readString();
        this.lat = in.readDouble();
        this.lng = in.readDouble();
    }

    public static final Creator<PoiData> CREATOR = new Creator<PoiData>() {
        @Override
        public PoiData createFromParcel(Parcel source) {
            return new PoiData(source);
        }

        @Override
        public PoiData[] newArray(int size) {
            return new PoiData[size];
        }
    };
}
