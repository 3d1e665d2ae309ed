/*
 * Serializable data holder for one timeslot, filled by Gson from the JSON keys named in
 * @SerializedName; description, startTime, endTime and name have no annotation, so Gson matches
 * them under its field naming rules. The raw initialTime and finalTime strings sit beside the Date
 * fields startTime and endTime, and nothing here converts one into the other. Selection state
 * lives in a transient flag that is kept apart from the wire data.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

@SuppressWarnings({"UnusedDeclaration", "unused"})
public class Timeslot implements Serializable {

    @SerializedName("date") private String date;
    private String description;
    // Kept as an int from the JSON; a missing key leaves 0, which isEnabled reads as disabled.
    @SerializedName("enabled") private int enabled;
    private Date startTime;
    private Date endTime;
    @SerializedName("initial_time") private String initialTime;
    @SerializedName("final_time") private String finalTime;
    @SerializedName("id") private String id;
    private String name;
    @SerializedName("station_id") private String stationId;
    @SerializedName("last_update_timestamp") private String lastUpdateTimestamp;

    // Transient, so both Gson and Java serialization skip it; after any deserialization it is
    // false until setSelected is called.
    private transient boolean selected;

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public Date getEndTime() {
        return endTime;
    }

    public String getFinalTime() {
        return finalTime;
    }

    public String getId() {
        return id;
    }

    public String getInitialTime() {
        return initialTime;
    }

    public String getLastUpdateTimestamp() {
        return lastUpdateTimestamp;
    }

    public String getName() {
        return name;
    }

    public Date getStartTime() {
        return startTime;
    }

    public String getStationId() {
        return stationId;
    }

    // Only exactly 1 counts as enabled; for example 0, 2 and -1 all return false.
    public boolean isEnabled() {
        return enabled == 1;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public void setFinalTime(String finalTime) {
        this.finalTime = finalTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInitialTime(String initialTime) {
        this.initialTime = initialTime;
    }

    public void setLastUpdateTimestamp(String lastUpdateTimestamp) {
        this.lastUpdateTimestamp = lastUpdateTimestamp;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }
}
