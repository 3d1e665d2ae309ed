/*
 * Carries one step of a route: its distance, duration, start and end points, instruction text,
 * maneuver, travel mode and encoded path, all exposed through getters and setters.
 */
package com.garsalio.mpay.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * POJO to map JSON Objects
 *
 */
public class Step implements Serializable {
    private Distance distance;
    private Duration duration;
    /**
     * Gson reads the JSON key end_location into this camelCase field; fields without the
     * annotation are matched by their own names.
     */
    @SerializedName("end_location")
    private LatLngPoint endLocation;
    private String html_instructions;
    private String maneuver;
    private EncodedPolyline polyline;
    @SerializedName("start_location")
    private LatLngPoint startLocation;
    private String travel_mode;

    /**
     * Returns html_instructions unchanged, so it is null when that field was never set.
     */
    @Override
    public String toString() {
        return this.html_instructions;
    }

    public Distance getDistance() {
        return distance;
    }

    public Duration getDuration() {
        return duration;
    }

    /**
     * The getter and setter names keep the snake_case form even though the field is endLocation.
     */
    public LatLngPoint getEnd_location() {
        return endLocation;
    }

    public String getHtml_instructions() {
        return html_instructions;
    }

    public String getManeuver() {
        return maneuver;
    }

    /**
     * Call decodePolyline on the result to get the step's path as points.
     */
    public EncodedPolyline getPolyline() {
        return polyline;
    }

    public LatLngPoint getStart_location() {
        return startLocation;
    }

    public String getTravel_mode() {
        return travel_mode;
    }

    public void setDistance(Distance distance) {
        this.distance = distance;
    }

    public void setDuration(Duration duration) {
        this.duration = duration;
    }

    public void setEnd_location(LatLngPoint end_location) {
        this.endLocation = end_location;
    }

    public void setHtml_instructions(String html_instructions) {
        this.html_instructions = html_instructions;
    }

    public void setManeuver(String maneuver) {
        this.maneuver = maneuver;
    }

    public void setPolyline(EncodedPolyline polyline) {
        this.polyline = polyline;
    }

    public void setStart_location(LatLngPoint start_location) {
        this.startLocation = start_location;
    }

    public void setTravel_mode(String travel_mode) {
        this.travel_mode = travel_mode;
    }


}
