/*
 * Holds a saved vehicle plate with its id, description and default flag, read from JSON, and
 * orders plates so that the default one sorts first.
 */
package com.garsalio.mpay.library.network.message.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CarPlate implements Serializable, Comparable<CarPlate> {

    @SerializedName("defaultPlateNumber")
    private boolean defaultPlateNumber;
    @SerializedName("id")
    private String id;
    @SerializedName("plateNumber")
    private String plateNumber;
    @SerializedName("description")
    private String description;

    /**
     * Leaves id null and defaultPlateNumber false until they are set, so a plate built here is not
     * the default.
     */
    public CarPlate(String plateNumber, String description){
        this.plateNumber = plateNumber;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public boolean isDefaultPlateNumber() {
        return defaultPlateNumber;
    }

    public void setDefaultPlateNumber(boolean defaultPlateNumber) {
        this.defaultPlateNumber = defaultPlateNumber;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    /**
     * The text form is the description, not the plate number, and is null when no description was
     * given.
     */
    @Override
    public String toString() {
        return description;
    }

    /**
     * Only the default flag counts: a default plate precedes a non-default one, and any other
     * pair, including two defaults, compares as 0. A stable sort therefore keeps the remaining
     * plates in input order.
     */
    @Override
    public int compareTo(@NonNull CarPlate o) {
        if(o != null) {
            if(isDefaultPlateNumber() && !o.isDefaultPlateNumber()){
                return -1;
            } else if(!isDefaultPlateNumber() && o.isDefaultPlateNumber()){
                return 1;
            }
        }
        return 0;
    }
}
