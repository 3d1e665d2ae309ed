/*
 * Serializable Gson model that groups a named list of Timeslot objects read from the "timeslots"
 * key, plus a transient selection flag that is not part of the wire data.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings({"UnusedDeclaration", "unused"})
public class TimeslotDaytime implements Serializable {

    @SerializedName("name") private String name;
    @SerializedName("description") private String description;
    @SerializedName("timeslots") private List<Timeslot> timeslots;

    // Transient, so it is never serialized and reads false after deserialization.
    private transient boolean selected;
    private transient boolean enabled;

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public List<Timeslot> getTimeslots() {
        return timeslots;
    }

    // Derived from the timeslots, not from the enabled field: true when at least one Timeslot has
    // enabled == 1, false for an empty list, and a NullPointerException when the list is null, as
    // when the key was absent.
    public boolean isEnabled() {
        return timeslots.stream().anyMatch(Timeslot::isEnabled);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTimeslots(List<Timeslot> timeslots) {
        this.timeslots = timeslots;
    }
}
