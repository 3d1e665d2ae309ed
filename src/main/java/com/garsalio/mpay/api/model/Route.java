package com.garsalio.mpay.api.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One route of a Directions answer; its legs run from the origin to the destination.
 */
public class Route implements Serializable {
    private List<Legs> legs = new ArrayList<>();

    public List<Legs> getLegs() {
        return legs;
    }
}
