/*
 * Turns a WeeklyScheduling into an ordered list of LabelValue pairs, each joining a day name from
 * string resources with that day's schedule. Days run from Monday to Sunday, and a day whose
 * schedule is null is left out, so the list holds between zero and seven entries.
 */
package com.garsalio.mpay.utility;

import android.content.Context;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.LabelValue;
import com.garsalio.mpay.library.network.message.model.WeeklyScheduling;

import java.util.ArrayList;
import java.util.List;

public class ScheduleLabelMapper {
    /**
     * Used only to resolve the day-name strings, so the labels follow this Context's locale.
     */
    private final Context context;

    public ScheduleLabelMapper(Context context) {
        this.context = context;
    }

    /**
     * weeklyScheduling must be non-null. For example, if only the Monday and Saturday schedules
     * are set, the result has two entries: Monday first, then Saturday.
     */
    public List<LabelValue> getScheduleLabels(WeeklyScheduling weeklyScheduling) {
        List<LabelValue> result = new ArrayList<>();

        if (weeklyScheduling.getLunediSchedule() != null)
            result.add(new LabelValue(context.getString(R.string.monday), weeklyScheduling.getLunediSchedule()));
        if (weeklyScheduling.getMartediSchedule() != null)
            result.add(new LabelValue(context.getString(R.string.tuesday), weeklyScheduling.getMartediSchedule()));
        if (weeklyScheduling.getMercolediSchedule() != null)
            result.add(new LabelValue(context.getString(R.string.wednesday), weeklyScheduling.getMercolediSchedule()));
        if (weeklyScheduling.getGiovediSchedule() != null)
            result.add(new LabelValue(context.getString(R.string.thursday), weeklyScheduling.getGiovediSchedule()));
        if (weeklyScheduling.getVenerdiSchedule() != null)
            result.add(new LabelValue(context.getString(R.string.friday), weeklyScheduling.getVenerdiSchedule()));
        if (weeklyScheduling.getSabatoSchedule() != null)
            result.add(new LabelValue(context.getString(R.string.saturday), weeklyScheduling.getSabatoSchedule()));
        if (weeklyScheduling.getDomenicaSchedule() != null)
            result.add(new LabelValue(context.getString(R.string.sunday), weeklyScheduling.getDomenicaSchedule()));

        return result;
    }
}
