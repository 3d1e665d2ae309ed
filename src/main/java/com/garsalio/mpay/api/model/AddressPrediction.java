package com.garsalio.mpay.api.model;

import java.io.Serializable;
import java.util.List;

/**
 * The place autocomplete web service's answer: its "predictions".
 */
public class AddressPrediction implements Serializable {
    private List<Prediction> predictions;

    public List<Prediction> getPredictions() {
        return predictions;
    }
}
