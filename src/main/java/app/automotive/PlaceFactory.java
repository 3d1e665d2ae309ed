/*
 * Wraps a coordinate, given either as a LatLng or as a raw latitude and longitude, in a car-app
 * Place that carries a marker built with no settings.
 */
package app.automotive;

import androidx.car.app.model.CarLocation;
import androidx.car.app.model.Place;
import androidx.car.app.model.PlaceMarker;

import com.google.android.gms.maps.model.LatLng;

public class PlaceFactory {

    public Place createPlace(LatLng latLng) {
        return new Place.Builder(CarLocation.create(latLng.latitude, latLng.longitude))
                .setMarker(new PlaceMarker.Builder().build())
                .build();
    }

    public Place createPlaceAt(double latitude, double longitude) {
        return new Place.Builder(CarLocation.create(latitude, longitude))
                .setMarker(new PlaceMarker.Builder().build())
                .build();
    }

}
