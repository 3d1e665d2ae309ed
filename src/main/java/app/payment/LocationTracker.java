/*
 * Tracks the device position for a car app through the fused location provider. start() sets the
 * tracking flag and returns early unless fine or coarse location permission is granted; otherwise
 * it requests high-accuracy updates on the main looper. Each update copies the first reported
 * coordinates into one reused Location and then notifies the listener. stop() clears the flag and
 * removes the updates only if a client was created, and getLocation() returns null until start()
 * has passed the permission check.
 */
package app.payment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Looper;

import androidx.car.app.CarContext;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

public class LocationTracker {
    private final CarContext carContext;

    private boolean tracking;
    private LocationListener listener;


    private Location location;
    private FusedLocationProviderClient fusedClient;
    private LocationCallback locationCallback;

    public LocationTracker(CarContext carContext) {
        this.carContext = carContext;
    }

    public Location getLocation() {
        return location;
    }

    public boolean isTracking() {
        return tracking;
    }

    public void setListener(LocationListener listener) {
        this.listener = listener;
    }

    public void start() {
        // The flag is set before the permission check, so isTracking() reports true even when no
        // updates were requested.
        tracking = true;


        if (ContextCompat.checkSelfPermission(carContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(carContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // Each start() creates one Location that every later update changes in place, so a
        // reference taken from getLocation() shows the newest coordinates.
        location = new Location("RetrievedPosition");

        fusedClient = LocationServices.getFusedLocationProviderClient(carContext);

        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult != null) {
                    location.setLatitude(locationResult.getLocations().get(0).getLatitude());
                    location.setLongitude(locationResult.getLocations().get(0).getLongitude());
                    // A listener must be set before the first update arrives, because it is called
                    // without a null check.
                    listener.onLocationChanged();
                }
            }
        };

        // Updates are asked for about every 10 seconds and accepted no more often than every 6
        // seconds.
        LocationRequest locationRequest = new LocationRequest()
                .setFastestInterval(6000)
                .setInterval(10000)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        fusedClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
    }

    public void stop() {
        tracking = false;
        // updates were never requested when the permissions were missing
        if (fusedClient != null) {
            fusedClient.removeLocationUpdates(locationCallback);
        }
    }

    public interface LocationListener {
        void onLocationChanged();
    }
}
