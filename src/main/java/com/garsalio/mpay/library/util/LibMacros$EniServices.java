package com.garsalio.mpay.library.util;

/**
 * Names such as REFUEL and PARKING equal the service strings in Constants2.
 */
public enum LibMacros$EniServices {
    REFUEL,
    ALT,
    PARKING,
    RECHARGE,
    TELEPASS,
    MULTICARD
}
