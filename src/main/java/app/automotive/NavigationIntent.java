/*
 * Builds intents that ask Google Maps to navigate to a coordinate, using the car app's navigate
 * action with a geo: URI, and launches them through the car host.
 */
package app.automotive;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;

import androidx.car.app.CarContext;

import com.garsalio.mpay.automotive.utils.AutomotiveMacros;

public class NavigationIntent extends Intent {

    /**
     * Both AutomotiveMacros flags are set before startCarApp is called.
     */
    public static void startNavigation(CarContext carContext, Location location) {
        AutomotiveMacros.navigationInProgress = true;
        AutomotiveMacros.navigationJustStarted = true;
        carContext.startCarApp(new NavigationIntent().buildNavigationIntent(location));
    }

    /**
     * A location at 45.5, 9.2 yields geo:45.5,9.2; buildNavigationIntentAt builds the same intent
     * from raw numbers.
     */
    public Intent buildNavigationIntent(Location location) {
        Uri gmmIntentUri =
                Uri.parse("geo:" + location.getLatitude() + "," + location.getLongitude());
        Intent intent = new Intent(CarContext.ACTION_NAVIGATE, gmmIntentUri);
        intent.setPackage("com.google.android.apps.maps");
        return intent;
    }

    public Intent buildNavigationIntentAt(double latitude, double longitude) {
        Uri gmmIntentUri =
                Uri.parse("geo:" + latitude + "," + longitude);
        Intent intent = new Intent(CarContext.ACTION_NAVIGATE, gmmIntentUri);
        intent.setPackage("com.google.android.apps.maps");
        return intent;
    }

}
