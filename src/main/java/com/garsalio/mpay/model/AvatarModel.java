/*
 * Holds one avatar entry as an id, an int source and a selection flag; all three are set in the
 * constructor and can be changed later through setters that return the same instance.
 */
package com.garsalio.mpay.model;

import java.io.Serializable;

/**
 * <p>
 * A POJO to handle a single avatar item.
 */

public class AvatarModel implements Serializable {

    private int id;
    private int source;
    private boolean isSelected;

    public AvatarModel(int id, int source, boolean isSelected) {
        this.id = id;
        this.source = source;
        this.isSelected = isSelected;
    }

    public int getId() {
        return id;
    }

    public int getSource() {
        return source;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Returns this so setId, setSelected and setSource can be chained on one instance.
     */
    public AvatarModel setId(int id) {
        this.id = id;
        return this;
    }

    public AvatarModel setSelected(boolean selected) {
        isSelected = selected;
        return this;
    }

    public AvatarModel setSource(int source) {
        this.source = source;
        return this;
    }
}
