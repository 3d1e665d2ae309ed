package mapcluster;

import com.garsalio.mpay.library.network.message.model.LocationData;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

/**
 * A station on the map as a cluster item: its station data, the marker type chosen for its
 * services, its position and the user's position when known.
 */
public class MapItem implements ClusterItem {

    private LocationData locationData;
    private int markerType;
    private LatLng position;
    private LatLng userPosition;

    public LocationData getLocationData() {
        return locationData;
    }

    public void setLocationData(LocationData locationData) {
        this.locationData = locationData;
    }

    public void setMarkerType(int markerType) {
        this.markerType = markerType;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setUserPosition(LatLng userPosition) {
        this.userPosition = userPosition;
    }

    @Override
    public String getTitle() {
        return locationData != null ? locationData.getCompleteAddress() : null;
    }

    @Override
    public String getSnippet() {
        return null;
    }

    @Override
    public Float getZIndex() {
        return null;
    }
}
