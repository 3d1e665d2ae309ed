package com.garsalio.mpay.api.model;

import java.io.Serializable;
import java.util.List;

/**
 * The Directions web service's answer: its "routes", best first.
 */
public class Directions implements Serializable {
    private List<Route> routes;

    public List<Route> getRoutes() {
        return routes;
    }
}
