/*
 * Maps a service id string to the colour, drawable, label and filter string used for a service
 * history item. Each getter switches on the id, so a null id makes any of them throw
 * NullPointerException.
 */
package com.garsalio.mpay.model;

import com.garsalio.enilive.R;

import java.io.Serializable;

/**
 * Model used for various history types. Used to identify the single history element inside a List of service history
 * elements.
 */

public class ServiceAdapterModel implements Serializable {

    private String id;


    /**
     * Leaves id null; every getter that switches on it throws until setId supplies a value.
     */
    public ServiceAdapterModel() {}

    public ServiceAdapterModel(String id) {
        this.id = id;
    }

    /**
     * Any id other than PARKING or RECHARGE, FUEL included, falls back to the yellow colour
     * instead of 0.
     */
    public int getColorResourceFromServiceId() {
        switch(id){
            case "PARKING":
                return R.color.blue_parking;
            case "RECHARGE":
                return R.color.green_recharge;
            default: return R.color.ds_yellow_eni;
        }
    }

    /**
     * FUEL maps to the filter string REFUEL, while RECHARGE and PARKING map to themselves; any
     * other id yields null.
     */
    public String getFilterStringFromServiceId() {
        switch (id) {
            case "RECHARGE":
                return "RECHARGE";
            case "FUEL":
                return "REFUEL";
            case "PARKING":
                return "PARKING";
            default:
                return null;
        }
    }

    public String getId() {
        return id;
    }

    /**
     * Unknown ids give 0, meaning no matching drawable, and getStringResourceFromServiceId follows
     * the same rule.
     */
    public int getImageResourceFromServiceId() {
        switch(id){
            case "PARKING":
                return R.drawable.ic_eni_parking_history;
            case "RECHARGE":
                return R.drawable.ic_enicharge_black;
            case "FUEL":
                return R.drawable.ic_refuel_services;
            default: return 0;
        }
    }

    public int getStringResourceFromServiceId() {
        switch(id){
            case "PARKING":
                return R.string.parking_service;
            case "RECHARGE":
                return R.string.eni_charge;
            case "FUEL":
                return R.string.refuel_service;
            default: return 0;
        }
    }

    public void setId(String id) {
        this.id = id;
    }
}
