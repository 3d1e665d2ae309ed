/*
 * Drives the car app's service choice from a LocationTracker. The tracker is created once, started
 * on resume and stopped on pause, and each fix is copied into location. onGetTemplate returns one
 * of three templates: a permission message, a loading list until the first fix, or three service
 * rows. Each row opens the stations list at the last stored position.
 */
package services;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;

import androidx.annotation.NonNull;
import androidx.car.app.CarContext;
import androidx.car.app.model.CarLocation;
import androidx.car.app.model.ItemList;
import androidx.car.app.model.ListTemplate;
import androidx.car.app.model.MessageTemplate;
import androidx.car.app.model.Place;
import androidx.car.app.model.Row;
import androidx.car.app.model.Template;
import androidx.core.content.ContextCompat;

import com.garsalio.enilive.R;
import com.garsalio.mpay.automotive.utils.AutomotiveMacros.EniServices;

import app.automotive.checkout.StationsListScreen;
import app.automotive2.BaseCarScreen;
import app.payment.LocationTracker;

/**
 * The car app's home: the choice of refuel, recharge or parking, whose stations around the car's
 * position are then listed. The choice is offered once the position is known; without a location
 * permission the screen says so.
 */
public class ServiceSelectionScreen extends BaseCarScreen implements LocationTracker.LocationListener {

    private LocationTracker locationTracker;
    /**
     * Own copy of the latest fix. It is null until the first fix, which switches the template from
     * loading to the list.
     */
    private Location location;

    public ServiceSelectionScreen(@NonNull CarContext carContext) {
        super(carContext);
    }

    @Override
    protected void onScreenCreated() {
        super.onScreenCreated();
        // Created here so it already exists when onScreenResumed starts it.
        locationTracker = new LocationTracker(getCarContext());
        locationTracker.setListener(this);
    }

    @Override
    protected void onScreenResumed() {
        super.onScreenResumed();
        // Tracking runs from here until onScreenPaused stops it.
        locationTracker.start();
    }

    @Override
    protected void onScreenPaused() {
        super.onScreenPaused();
        locationTracker.stop();
    }

    @Override
    public void onLocationChanged() {
        // Only the first fix redraws, turning loading into the list. Later fixes just refresh the
        // stored copy that a tapped row reads.
        boolean first = location == null;
        // The copy keeps later changes to the tracker's object from moving the stored position.
        location = new Location(locationTracker.getLocation());
        if (first) {
            invalidate();
        }
    }

    private boolean hasLocationPermission() {
        // Either fine or coarse permission is enough.
        return ContextCompat.checkSelfPermission(getCarContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getCarContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private void openService(EniServices service) {
        // Reached only from rows, which exist once location is set, so location is non-null here.
        // The stations screen gets its own copy.
        Place place = new Place.Builder(CarLocation.create(location)).build();
        getScreenManager().push(new StationsListScreen(getCarContext(), new Location(location), place, service));
    }

    private Row serviceRow(int title, EniServices service) {
        return new Row.Builder()
                .setTitle(getResourceString(title))
                .setBrowsable(true)
                .setOnClickListener(() -> openService(service))
                .build();
    }

    @NonNull
    @Override
    public Template onGetTemplate() {
        // The base template is discarded; the template returned is built below.
        super.onGetTemplate();
        // Checked on every build before the location, so a missing permission shows the message
        // even after a fix.
        if (!hasLocationPermission()) {
            return new MessageTemplate.Builder(getResourceString(R.string.location_permission_needed_aa))
                    .setTitle(getResourceString(R.string.services_title_aa))
                    .build();
        }
        ListTemplate.Builder builder = new ListTemplate.Builder().setTitle(getResourceString(R.string.services_title_aa));
        if (location == null) {
            return builder.setLoading(true).build();
        }
        return builder.setSingleList(new ItemList.Builder()
                        .addItem(serviceRow(R.string.refuel_title_aa, EniServices.REFUEL))
                        .addItem(serviceRow(R.string.recharge_title_aa, EniServices.RECHARGE))
                        .addItem(serviceRow(R.string.park_title_aa, EniServices.PARKING))
                        .build())
                .build();
    }
}
