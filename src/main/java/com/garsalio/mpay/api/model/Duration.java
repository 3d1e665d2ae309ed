package com.garsalio.mpay.api.model;

import java.io.Serializable;

/**
 * A leg's or step's duration, as shown (e.g. "12 mins").
 */
public class Duration implements Serializable {
    private String text;

    public String getText() {
        return text;
    }
}
