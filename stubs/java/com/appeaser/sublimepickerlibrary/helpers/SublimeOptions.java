// Stand-in for com.appeaser.sublimepickerlibrary (not served here): what the picker shows and starts at.
package com.appeaser.sublimepickerlibrary.helpers;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

public class SublimeOptions implements Parcelable {
    public static final int ACTIVATE_DATE_PICKER = 0x01;
    public static final int ACTIVATE_TIME_PICKER = 0x02;
    public static final int ACTIVATE_RECURRENCE_PICKER = 0x04;

    public enum Picker { DATE_PICKER, TIME_PICKER, REPEAT_OPTION_PICKER, INVALID }

    private Picker pickerToShow = Picker.DATE_PICKER;
    private int displayOptions = ACTIVATE_DATE_PICKER | ACTIVATE_TIME_PICKER;
    private long minDate = Long.MIN_VALUE;
    private long maxDate = Long.MIN_VALUE;
    private Calendar dateParams;
    private int hourOfDay = -1;
    private int minute = -1;
    private boolean is24HourView;

    public SublimeOptions() {
    }

    public SublimeOptions setPickerToShow(Picker picker) {
        this.pickerToShow = picker;
        return this;
    }

    public Picker getPickerToShow() {
        return pickerToShow;
    }

    public SublimeOptions setDisplayOptions(int displayOptions) {
        this.displayOptions = displayOptions;
        return this;
    }

    public int getDisplayOptions() {
        return displayOptions;
    }

    public SublimeOptions setDateRange(long minDate, long maxDate) {
        this.minDate = minDate;
        this.maxDate = maxDate;
        return this;
    }

    public long getMinDate() {
        return minDate;
    }

    public SublimeOptions setDateParams(Calendar calendar) {
        this.dateParams = calendar;
        return this;
    }

    public Calendar getDateParams() {
        return dateParams;
    }

    public SublimeOptions setTimeParams(int hourOfDay, int minute, boolean is24HourView) {
        this.hourOfDay = hourOfDay;
        this.minute = minute;
        this.is24HourView = is24HourView;
        return this;
    }

    public int getHourOfDay() {
        return hourOfDay;
    }

    public int getMinute() {
        return minute;
    }

    protected SublimeOptions(Parcel in) {
        pickerToShow = Picker.valueOf(in.readString());
        displayOptions = in.readInt();
        minDate = in.readLong();
        maxDate = in.readLong();
        long date = in.readLong();
        if (date != Long.MIN_VALUE) {
            dateParams = Calendar.getInstance();
            dateParams.setTimeInMillis(date);
        }
        hourOfDay = in.readInt();
        minute = in.readInt();
        is24HourView = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pickerToShow.name());
        dest.writeInt(displayOptions);
        dest.writeLong(minDate);
        dest.writeLong(maxDate);
        dest.writeLong(dateParams == null ? Long.MIN_VALUE : dateParams.getTimeInMillis());
        dest.writeInt(hourOfDay);
        dest.writeInt(minute);
        dest.writeInt(is24HourView ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SublimeOptions> CREATOR = new Creator<SublimeOptions>() {
        @Override
        public SublimeOptions createFromParcel(Parcel in) {
            return new SublimeOptions(in);
        }

        @Override
        public SublimeOptions[] newArray(int size) {
            return new SublimeOptions[size];
        }
    };
}
