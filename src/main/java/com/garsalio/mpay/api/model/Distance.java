package com.garsalio.mpay.api.model;

import java.io.Serializable;

/**
 * A leg's or step's distance, as shown (e.g. "3.2 km").
 */
public class Distance implements Serializable {
    private String text;

    public String getText() {
        return text;
    }
}
