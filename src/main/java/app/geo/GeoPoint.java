/*
 * Holds a position as plain latitude and longitude fields and also as a Maps LatLng, so callers
 * can use either form; both constructors fill all three fields from their argument.
 */
package app.geo;

import com.google.android.gms.maps.model.LatLng;

public class GeoPoint {

    LatLng latLng;
    public double latitude;
    public double longitude;

    public GeoPoint(double latitude, double longitude) {
        latLng = new LatLng(latitude, longitude);
        this.latitude = latitude;
        this.longitude = longitude;

    }

    public LatLng getLatLng() {
        return latLng;
    }

    public GeoPoint(LatLng latLng) {
        this.latitude = latLng.latitude;
        this.longitude = latLng.longitude;
        this.latLng = latLng;
    }
}
