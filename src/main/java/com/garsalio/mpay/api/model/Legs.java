package com.garsalio.mpay.api.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One leg of a Directions route, with its distance and steps.
 */
public class Legs implements Serializable {
    private Distance distance;
    private List<Step> steps = new ArrayList<>();

    public Distance getDistance() {
        return distance;
    }

    public List<Step> getSteps() {
        return steps;
    }
}
