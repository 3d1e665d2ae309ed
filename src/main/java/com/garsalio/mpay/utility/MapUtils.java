package com.garsalio.mpay.utility;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

import mapcluster.MapItem;

/**
 * Utility methods for Google Maps operations.
 */
public class MapUtils {

    /**
     * Creates a LatLngBounds object that includes two LatLng points.
     *
     * @param p1 The first point.
     * @param p2 The second point.
     * @return A LatLngBounds instance, or null if either point is null.
     */
    public static LatLngBounds createBounds(LatLng p1, LatLng p2) {
        // Either point missing yields null rather than a one-point bounds, so callers must handle
        // null.
        if (p1 == null || p2 == null) {
            return null;
        }
        // The builder works out the corners itself, so p1 and p2 may come in any order; equal
        // points give zero-size bounds.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(p1);
        builder.include(p2);
        return builder.build();
    }

    /**
     * Finds the item in a list that is the closest to a user's location.
     *
     * @param userLocation The user's current geographic location (latitude and longitude).
     * @param items        A list of map items, each with a position.
     * @return The item closest to the user, or null if the list is empty or userLocation is null.
     */
    public static MapItem findNearest(final LatLng userLocation, final List<MapItem> items) {
        if (userLocation == null || items == null || items.isEmpty()) {
            return null;
        }

        MapItem nearest = null;
        // Starting at Float.MAX_VALUE lets any finite distance replace it on the first comparison.
        float nearestDistanceMeters = Float.MAX_VALUE;

        // Crea l'oggetto Location per l'utente
        final Location userLocationObj = new Location("");
        userLocationObj.setLatitude(userLocation.latitude);
        userLocationObj.setLongitude(userLocation.longitude);

        for (MapItem item : items) {
            // Crea l'oggetto Location per il marker (POI)
            final Location markerLocation = new Location("");
            markerLocation.setLatitude(item.getPosition().latitude);
            markerLocation.setLongitude(item.getPosition().longitude);
            final float distanceMeters = userLocationObj.distanceTo(markerLocation);

            // The strict comparison keeps the earliest item when two are equally distant.
            if (distanceMeters < nearestDistanceMeters) {
                nearestDistanceMeters = distanceMeters;
                nearest = item;
            }
        }
        return nearest;
    }

}
