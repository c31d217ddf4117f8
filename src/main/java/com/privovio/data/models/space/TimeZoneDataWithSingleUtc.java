/*
 * Holds the same time zone record as TimeZoneData, but with one UTC string in place of a list. It
 * can be built through setters or by copying a TimeZoneData with from. Its parcel layout matches
 * TimeZoneData for the first five fields. The last field is written as a plain string rather than
 * a string list, so the two layouts are not interchangeable.
 */
package com.privovio.data.models.space;

import android.os.Parcel;
import android.os.Parcelable;

public class TimeZoneDataWithSingleUtc implements Parcelable {
    private String value;
    private String abbr;
    private String offset;
    private boolean isdst;
    private String text;
    private String utc;

    public TimeZoneDataWithSingleUtc() {
    }

    /**
     * Copies the five scalar fields from data, ignores data's utc list, and stores the given utc
     * instead. For example, copying a record whose list has two entries and passing one of them
     * yields a record that carries only that entry. data must not be null, because its getters are
     * called at once.
     */
    public static TimeZoneDataWithSingleUtc from(TimeZoneData data, String utc) {
        TimeZoneDataWithSingleUtc result = new TimeZoneDataWithSingleUtc();
        result.setValue(data.getValue());
        result.setAbbr(data.getAbbr());
        result.setIsdst(data.isIsdst());
        result.setOffset(data.getOffset());
        result.setText(data.getText());
        // A null utc argument is stored as null; nothing here checks it.
        result.setUtc(utc);
        return result;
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

    public String getUtc() {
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

    public void setUtc(String utc) {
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
        dest.writeByte(this.isdst ? (byte) 1 : (byte) 0);
        dest.writeString(this.text);
        dest.writeString(this.utc);
    }

    protected TimeZoneDataWithSingleUtc(Parcel in) {
        this.value = in.readString();
        this.abbr = in.readString();
        this.offset = in.readString();
        this.isdst = in.readByte() != 0;
        this.text = in.readString();
        // This read must match the single writeString of utc, the last write in writeToParcel.
        this.utc = in.readString();
    }

    public static final Parcelable.Creator<TimeZoneDataWithSingleUtc> CREATOR = new Parcelable.Creator<TimeZoneDataWithSingleUtc>() {
        @Override
        public TimeZoneDataWithSingleUtc createFromParcel(Parcel source) {
            return new TimeZoneDataWithSingleUtc(source);
        }

        @Override
        public TimeZoneDataWithSingleUtc[] newArray(int size) {
            return new TimeZoneDataWithSingleUtc[size];
        }
    };
}
