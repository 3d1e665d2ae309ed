package com.garsalio.mpay.model;

import java.io.Serializable;

/**
 * One vehicle style offered for selection: its code (e.g. "SUV") and whether it is the chosen one.
 */
public class VehicleStyleAdapterModel implements Serializable {
    private final String id;
    private boolean selected;

    public VehicleStyleAdapterModel(String id, boolean selected) {
        this.id = id;
        this.selected = selected;
    }

    public String getId() {
        return id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
