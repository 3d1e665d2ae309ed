package com.garsalio.mpay.library.util;

public class LibMacros {

    /**
     * Names such as REFUEL and PARKING equal the service strings in LibConstants.
     */
    public enum EniServices {
        REFUEL,
        ALT,
        PARKING,
        RECHARGE,
        TELEPASS,
        MULTICARD
    }
}
