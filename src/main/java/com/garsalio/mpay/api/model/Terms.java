package com.garsalio.mpay.api.model;

import java.io.Serializable;

/**
 * One term of a place prediction: its text ("value").
 */
public class Terms implements Serializable {
    private String value;

    public String getValue() {
        return value;
    }
}
