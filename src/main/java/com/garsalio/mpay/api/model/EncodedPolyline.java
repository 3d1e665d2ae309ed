/*
 * Decodes an encoded polyline string into map coordinates using the standard polyline format: each
 * point is a pair of offsets from the previous point, read in 5-bit chunks and scaled by 1E5.
 */
package com.garsalio.mpay.api.model;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EncodedPolyline implements Serializable {
    private String points;

    public List<LatLng> decodePolyline() {
        List<LatLng> path = new ArrayList<>();
        int index = 0;
        int len = points.length();
        int lat = 0;
        int lng = 0;

        // lat and lng are running sums, because each pair holds only the change since the previous
        // point.
        while (index < len) {
            int result = 0, shift = 0, b;
            do {
                b = points.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            // A set low bit means negative: result 3 yields ~1 = -2, and result 4 yields 2.
            int dlat = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            lat += dlat;

            result = 0;
            shift = 0;
            do {
                b = points.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            int dlng = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            lng += dlng;

            path.add(new LatLng((((double) lat / 1E5)),
                    (((double) lng / 1E5))));
        }

        return path;
    }
}
