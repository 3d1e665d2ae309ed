/*
 * Extends EmporiumStation with a list of daytime timeslots that Gson reads from
 * "timeslot_daytime", plus a distance text and a selected timeslot that carry no @SerializedName
 * key.
 */
package com.garsalio.mpay.library.network.message.model.alt;

import com.garsalio.mpay.library.network.message.model.EmporiumStation;
import com.garsalio.mpay.library.network.message.model.Timeslot;
import com.garsalio.mpay.library.network.message.model.TimeslotDaytime;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AltStation extends EmporiumStation implements Serializable {

    private String pvDistanceText;
    /**
     * Holds a Timeslot set through setSelectedTimeSlot; like pvDistanceText it has no JSON key
     * annotation.
     */
    private Timeslot selectedTimeSlot;

    @SerializedName("timeslot_daytime")
    private List<TimeslotDaytime> timeslotDaytime;

    public String getPvDistanceText() {
        return pvDistanceText;
    }

    public Timeslot getSelectedTimeSlot() {
        return selectedTimeSlot;
    }

    public List<TimeslotDaytime> getTimeslotDaytime() {
        return timeslotDaytime;
    }


    public void setPvDistanceText(String pvDistanceText) {
        this.pvDistanceText = pvDistanceText;
    }

    public void setSelectedTimeSlot(Timeslot selectedTimeSlot) {
        this.selectedTimeSlot = selectedTimeSlot;
    }

    public void setTimeslotDaytime(List<TimeslotDaytime> timeslotDaytime) {
        this.timeslotDaytime = timeslotDaytime;
    }
}
