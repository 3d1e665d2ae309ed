/*
 * Extends DateDay with hour, minute and second. A moment is rebuilt by letting DateDay set the day
 * at midnight and then setting the time of day on top. compareTo and getDate both go through
 * getCalendar, so both use the default time zone. A parcel carries the DateDay fields first and
 * the three time fields after them.
 */
package com.garsalio.mpay.library.network.message.model;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.Date;

/**
 * A moment as the backend sends it: the day of DateDay plus hour (0 to 23), minute and second,
 * local time. Later moments compare greater.
 */
public class DateTime extends DateDay implements Comparable<DateTime> {

    @SerializedName("hour")
    private int hour;

    @SerializedName("minute")
    private int minute;

    @SerializedName("second")
    private int second;

    public DateTime(Calendar calendar) {
        super(calendar);
        // HOUR_OF_DAY uses the 24-hour clock, so 3 PM is stored as 15.
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        second = calendar.get(Calendar.SECOND);
    }

    protected DateTime(Parcel in) {
        // Reads the day fields through DateDay first, to match writeToParcel, which writes them
        // first.
        super(in);
        hour = in.readInt();
        minute = in.readInt();
        second = in.readInt();
    }

    @Override
    public Calendar getCalendar() {
        Calendar calendar = super.getCalendar();
        // Sets the time on the midnight calendar from DateDay, leaving milliseconds at 0.
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        return calendar;
    }

    public Date getDate() {
        return getCalendar().getTime();
    }

    @Override
    public int compareTo(DateTime other) {
        // Compares the instants the two calendars stand for, so 10:00 ranks below 10:01 on the
        // same day. A null other throws NullPointerException.
        return getCalendar().compareTo(other.getCalendar());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(hour);
        dest.writeInt(minute);
        dest.writeInt(second);
    }

    public static final Creator<DateTime> CREATOR = new Creator<DateTime>() {
        @Override
        public DateTime createFromParcel(Parcel in) {
            return new DateTime(in);
        }

        @Override
        public DateTime[] newArray(int size) {
            return new DateTime[size];
        }
    };
}
