/*
 * Reports whether a timestamp string in yyyy-MM-dd'T'HH:mm:ss form, read in the device's default
 * time zone, is earlier than the current time.
 */
package com.garsalio.mpay.utility;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateExpiryChecker {

    public static boolean isExpired(String expirationDateString) {
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ITALY);
        try {
            // Text that won't parse is logged and falls through to false, so a malformed date
            // never counts as expired.
            Date expirationDate = formatter.parse(expirationDateString);
            Date currentDate = Calendar.getInstance().getTime();
            if (expirationDate != null) {
                return currentDate.after(expirationDate);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }
}
