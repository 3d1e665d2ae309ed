package com.garsalio.mpay.utility;

/**
 * The states of a position-based landing (charging, parking) that the error fragments show: no
 * GPS, no position, no network, no station near, waiting for the first answer, localized, or a
 * station that is not enabled.
 */
public enum PositionError {
    NO_GPS,
    NO_POSITION,
    NO_NETWORK,
    NO_NEAR_ZONE,
    WAITING_FIRST_RESPONSE,
    LOCALIZED,
    NOT_ENABLED
}
