/*
 * Holds one time window of a day as two HH:mm:ss strings, which are what gets parcelled, plus hour
 * and minute fields derived from them. init parses the strings into the fields, and the setters go
 * the other way, storing the fields and reformatting the strings. The two stay in step only if one
 * of those paths runs after a change. Minutes since midnight, from getStartTime and getEndTime,
 * drive the duration and the minute-based setters.
 */
package com.privovio.data.models.permission;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.privovio.data.models.Draggable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DaySchedule implements Parcelable, Cloneable, Draggable {

    public String start_time;
    public String end_time;

    /**
     * Shared by every instance for both parsing and formatting; only the time of day is used, so
     * the Calendar's date does not matter.
     */
    private static SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
    /**
     * Filled from the strings by init or set by the setters; the Parcel constructor leaves them at
     * zero.
     */
    public transient int startHour;
    public transient int startMinute;
    public transient int endHour;
    public transient int endMinute;
    public transient int id;

    /**
     * Example: 08:30 to 17:00 gives 1020 - 510 = 510 minutes.
     */
    public int getDuration() {
        return getEndTime() - getStartTime();
    }

    @Override
    public int getEndTime() {
        return endHour * 60 + endMinute;
    }

    /**
     * An id of zero means none was assigned, so the object's hash code is returned instead.
     */
    public int getId() {
        return id == 0 ? hashCode() : id;
    }

    @Override
    public int getStartTime() {
        return startHour * 60 + startMinute;
    }

    /**
     * Must run after the strings are set, for example after unparcelling, and before the hour and
     * minute fields are read. A parse failure is only printed and leaves the fields as they were;
     * if only end_time fails, the new start values are kept.
     */
    public void init() {
        try {
            Calendar calendar = Calendar.getInstance();

            calendar.setTime(format.parse(start_time));
            startHour = calendar.get(Calendar.HOUR_OF_DAY);
            startMinute = calendar.get(Calendar.MINUTE);

            calendar.setTime(format.parse(end_time));
            endHour = calendar.get(Calendar.HOUR_OF_DAY);
            endMinute = calendar.get(Calendar.MINUTE);

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(start_time) || TextUtils.isEmpty(end_time);
    }

    public boolean isEndOfDay() {
        return endHour == 23 && endMinute == 59;
    }

    /**
     * Rewrites both strings from the current hour and minute fields, applying the same 24:00
     * clamp, after those fields were changed directly.
     */
    public void refresh() {
        setStartTime(startHour, startMinute);
        setEndTime(endHour, endMinute);
    }

    public void setEndTime(int hour, int minute) {
        Log.d("DaySchedule", "setEndTime " + hour + " , " + minute);
        endHour = hour;
        endMinute = minute;

        // End-of-day midnight, as from setEndTime(1440), is stored as 23:59 so the hour stays
        // within 0 to 23, and isEndOfDay then reports true.
        if (endHour == 24 && endMinute == 0) {
            endHour = 23;
            endMinute = 59;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, endHour);
        calendar.set(Calendar.MINUTE, endMinute);
        // End times always carry second 59, so 17:00 is stored as 17:00:59 and the whole last
        // minute is included.
        calendar.set(Calendar.SECOND, 59);

        end_time = format.format(calendar.getTime());
    }

    public void setStartTime(int hour, int minute) {
        startHour = hour;
        startMinute = minute;

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, startHour);
        calendar.set(Calendar.MINUTE, startMinute);
        // Start times carry second 0, so 10:15 is stored as 10:15:00.
        calendar.set(Calendar.SECOND, 0);
        start_time = format.format(calendar.getTime());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the two strings are written, in the order the Parcel constructor reads them back.
        // The copy's transient fields and id start at zero until init is called.
        dest.writeString(this.start_time);
        dest.writeString(this.end_time);
    }

    public DaySchedule() {
    }

    protected DaySchedule(Parcel in) {
        this.start_time = in.readString();
        this.end_time = in.readString();
    }

    public static final Creator<DaySchedule> CREATOR = new Creator<DaySchedule>() {
        @Override
        public DaySchedule createFromParcel(Parcel source) {
            return new DaySchedule(source);
        }

        @Override
        public DaySchedule[] newArray(int size) {
            return new DaySchedule[size];
        }
    };

    public void setStartTime(int startTime) {
        // Splits minutes since midnight; for example, 615 gives hour 10 and minute 15.
        startHour = startTime / 60;
        startMinute = startTime - (startHour * 60);
        setStartTime(startHour, startMinute);
    }

    public void setEndTime(int endTime) {
        Log.d("DaySchedule", "setEndTime " + endTime);
        endHour = endTime / 60;
        // 1440 gives hour 24 and minute 0, which the two-argument setter clamps to 23:59.
        endMinute = endTime - (endHour * 60);
        setEndTime(endHour, endMinute);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
