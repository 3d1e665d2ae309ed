/*
 * Carries a single timeslot id, which Gson reads and writes under the "time_slot" key rather than
 * the field name timeslotId.
 */
package com.garsalio.mpay.library.network.message.model.alt;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SelectAltTimeSlot implements Serializable {

    @SerializedName("time_slot")
    private String timeslotId;

    public String getTimeslotId() {
        return timeslotId;
    }

    public void setTimeslotId(String timeslotId) {
        this.timeslotId = timeslotId;
    }
}
