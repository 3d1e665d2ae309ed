package com.sleepbot.datetimepicker.time;

import android.content.Context;
import android.widget.TimePicker;

/**
 * Stand-in for the sleepbot time picker library (not served): the view where the time is chosen,
 * here the platform's time picker.
 */
public class RadialPickerLayout extends TimePicker {

    public RadialPickerLayout(Context context) {
        super(context);
    }
}
