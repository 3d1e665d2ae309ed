package com.garsalio.mpay.library.util;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class ServiceTypeSet {
    /**
     * Membership checks are exact and case-sensitive, so "parking" does not match "PARKING".
     */
    public static final Set<String> allowedServices = new HashSet<>(Arrays.asList("RECHARGE", "PARKING", "HVO", "ALT"));

    /** Services whose own marker wins over the truck marker (HomeMapFragment). */
    public static final Set<String> notShowTruckService = allowedServices;
}
