package com.garsalio.mpay.library.network.message;

/**
 * Reply to retrieveParkingZoneByCity: the parking zones of the city, in the same shape as the
 * reply to retrieveParkingZone.
 */
public class RetrieveParkingZoneByCityResponse extends RetrieveParkingZoneResponse {
}
