/*
 * Converts between a calendar day and the year, month and day values used in JSON and in parcels.
 * Constructors take a Calendar, epoch milliseconds or a Parcel, and getCalendar rebuilds a
 * Calendar at that day's local midnight. The parcel is written and read in the fixed order year,
 * month, day, and DateTime appends its own fields after these.
 */
package com.garsalio.mpay.library.network.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Calendar;

/**
 * A calendar day as the backend sends it: year, month (1 to 12) and day of the month.
 */
public class DateDay implements Serializable, Parcelable {

    @SerializedName("year")
    private int year;

    @SerializedName("month")
    private int month;

    @SerializedName("day")
    private int day;

    public DateDay(Calendar calendar) {
        year = calendar.get(Calendar.YEAR);
        // Calendar months run from 0 to 11, so one is added here: Calendar.JANUARY (0) is stored
        // as 1.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    public DateDay(long timeInMillis) {
        // The milliseconds are read in the device's default time zone. The same instant can
        // therefore give different days on devices set to different zones.
        this(calendarAt(timeInMillis));
    }

    /**
     * Reads the three ints in the same order that writeToParcel writes them. Changing one order
     * without the other would shift every field.
     */
    protected DateDay(Parcel in) {
        year = in.readInt();
        month = in.readInt();
        day = in.readInt();
    }

    private static Calendar calendarAt(long timeInMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        return calendar;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /**
     * The day at midnight, local time.
     */
    public Calendar getCalendar() {
        Calendar calendar = Calendar.getInstance();
        // clear() resets the fields that getInstance filled with the current time, so the day set
        // next starts at midnight.
        calendar.clear();
        // One is taken off the month again, so a stored 12 becomes Calendar.DECEMBER (11). Values
        // out of range are not checked: the default lenient Calendar rolls them over, so day 32 of
        // month 1 gives February 1.
        calendar.set(year, month - 1, day);
        return calendar;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(year);
        dest.writeInt(month);
        dest.writeInt(day);
    }

    public static final Creator<DateDay> CREATOR = new Creator<DateDay>() {
        @Override
        public DateDay createFromParcel(Parcel in) {
            return new DateDay(in);
        }

        @Override
        public DateDay[] newArray(int size) {
            return new DateDay[size];
        }
    };
}
