/*
 * Measures distances between positions and filters lists of service locations. distanceBetween
 * converts two Android Location objects to GeoPoints and hands them to AppUtils.distanceKm.
 * filterNearby keeps the targets whose distance from the current location is within
 * AutomotiveMacros.distanceThreshold. filterServicesByDistance keeps the targets offering one
 * service, records each one's distance on it, and sorts the result.
 */
package com.garsalio.mpay.automotive.utils;

import android.location.Location;

import app.geo.GeoPoint;

import com.garsalio.mpay.library.network.message.model.LocationData;
import com.garsalio.mpay.utility.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocationUtils {
    public static final double distanceBetween(Location fromLocation, Location toLocation) {
        return AppUtils.distanceKm(new GeoPoint(fromLocation.getLatitude(), fromLocation.getLongitude()),
                new GeoPoint(toLocation.getLatitude(), toLocation.getLongitude()));
    }

    public static final List<LocationData> filterNearby(Location currentLocation, List<LocationData> possibleFastDestinations) {
        List<LocationData> filteredList = new ArrayList<>();
        for (LocationData target : possibleFastDestinations) {
            // A throwaway Location is built so that distanceBetween can be reused; its provider
            // name serves only as a label.
            Location possibleFastDestination = new Location("possibleFastDestination");
            possibleFastDestination.setLatitude(target.getLatitude());
            possibleFastDestination.setLongitude(target.getLongitude());

            final double distance = distanceBetween(currentLocation, possibleFastDestination);

            // Inclusive: a target exactly at the threshold is kept. Input order is preserved, and
            // an empty input gives an empty list.
            if (distance <= AutomotiveMacros.distanceThreshold) {
                filteredList.add(target);
            }
        }
        return filteredList;
    }

    /**
     * Mutates every matching LocationData by setting its distance, so callers see the new value on
     * the shared objects. Only REFUEL, RECHARGE and PARKING select anything; the reservation kinds
     * return an empty list.
     */
    public static final List<LocationData> filterServicesByDistance(List<LocationData> target, double latitude, double longitude, AutomotiveMacros.EniServices service) {
        List<LocationData> filteredServices = new ArrayList<>();
        GeoPoint currentLocation = new GeoPoint(latitude, longitude);
        if (service == AutomotiveMacros.EniServices.REFUEL) {
            for (LocationData locationData : target) {
                if (locationData.hasRefuelService()) {
                    locationData.setDistance(AppUtils.distanceKm(new GeoPoint(locationData.getLatitude(), locationData.getLongitude()), currentLocation));
                    filteredServices.add(locationData);
                }
            }
        } else if (service == AutomotiveMacros.EniServices.RECHARGE) {
            for (LocationData locationData : target) {
                if (locationData.hasRechargeService()) {
                    locationData.setDistance(AppUtils.distanceKm(new GeoPoint(locationData.getLatitude(), locationData.getLongitude()), currentLocation));
                    filteredServices.add(locationData);
                }
            }
        } else if (service == AutomotiveMacros.EniServices.PARKING) {
            for (LocationData locationData : target) {
                if (locationData.hasParkingService()) {
                    locationData.setDistance(AppUtils.distanceKm(new GeoPoint(locationData.getLatitude(), locationData.getLongitude()), currentLocation));
                    filteredServices.add(locationData);
                }
            }
        }
        // Orders by the natural ordering of LocationData; the sort is stable, so equal elements
        // keep their input order.
        Collections.sort(filteredServices);
        return filteredServices;
    }
}
