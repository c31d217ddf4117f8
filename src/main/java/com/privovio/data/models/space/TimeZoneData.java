/*
 * Holds a mutable time zone record: a name value, abbreviation, offset, daylight-saving flag,
 * display text and a list of UTC strings. It is filled through setters and passed as a Parcelable.
 * writeToParcel and the parcel constructor must keep the same field order, value through utc. If
 * they don't, each later read lands on the wrong field.
 */
package com.privovio.data.models.space;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TimeZoneData implements Parcelable {
    private String value;
    private String abbr;
    private String offset;
    private boolean isdst;
    private String text;
    private List<String> utc;

    public TimeZoneData() {
    }

    public String getAbbr() {
        return abbr;
    }

    public String getOffset() {
        return offset;
    }

    public String getText() {
        return text;
    }

    public List<String> getUtc() {
        // Returns the stored list itself, so changes the caller makes to it show in this object
        // and in any later parcel.
        return utc;
    }

    public String getValue() {
        return value;
    }

    public boolean isIsdst() {
        return isdst;
    }

    public void setAbbr(String abbr) {
        this.abbr = abbr;
    }

    public void setIsdst(boolean isdst) {
        this.isdst = isdst;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUtc(List<String> utc) {
        this.utc = utc;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.value);
        dest.writeString(this.abbr);
        dest.writeString(this.offset);
        // The flag is written as one byte, 1 for true and 0 for false. The reader treats any
        // nonzero byte as true.
        dest.writeByte(this.isdst ? (byte) 1 : (byte) 0);
        dest.writeString(this.text);
        dest.writeStringList(this.utc);
    }

    protected TimeZoneData(Parcel in) {
        this.value = in.readString();
        this.abbr = in.readString();
        this.offset = in.readString();
        this.isdst = in.readByte() != 0;
        this.text = in.readString();
        // Rebuilds the list as a new ArrayList. A list that was written as null comes back as
        // null.
        this.utc = in.createStringArrayList();
    }

    public static final Parcelable.Creator<TimeZoneData> CREATOR = new Parcelable.Creator<TimeZoneData>() {
        @Override
        public TimeZoneData createFromParcel(Parcel source) {
            return new TimeZoneData(source);
        }

        @Override
        public TimeZoneData[] newArray(int size) {
            return new TimeZoneData[size];
        }
    };
}
