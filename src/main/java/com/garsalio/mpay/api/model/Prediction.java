package com.garsalio.mpay.api.model;

import java.io.Serializable;
import java.util.List;

/**
 * One place autocomplete prediction: the text shown, the reference that fetches its details, and
 * its terms.
 */
public class Prediction implements Serializable {
    private String description;
    private String reference;
    private List<Terms> terms;

    public String getDescription() {
        return description;
    }

    public String getReference() {
        return reference;
    }

    public List<Terms> getTerms() {
        return terms;
    }
}
