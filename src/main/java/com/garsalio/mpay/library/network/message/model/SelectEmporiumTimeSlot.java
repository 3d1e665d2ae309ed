/*
 * Serializable holder for one selected time slot id, exchanged as JSON under the key time_slot.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SelectEmporiumTimeSlot implements Serializable {

    /**
     * Stays null until set, because the empty constructor assigns nothing.
     */
    @SerializedName("time_slot")
    private String timeslotId;

    public SelectEmporiumTimeSlot() {
    }

    public String getTimeslotId() {
        return timeslotId;
    }

    public void setTimeslotId(String timeslotId) {
        this.timeslotId = timeslotId;
    }
}
