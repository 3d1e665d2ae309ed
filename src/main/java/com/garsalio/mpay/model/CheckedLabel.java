package com.garsalio.mpay.model;

/**
 * POJO to use to implement a label holding both a boolean value and a string value.
 */

public class CheckedLabel {

    /**
     * Both fields are final, so a label cannot change after construction.
     */
    public final boolean checked;
    public final String label;

    public CheckedLabel(boolean checked, String label) {
        this.checked = checked;
        this.label = label;
    }
}
