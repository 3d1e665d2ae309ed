package mapcluster;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.collections.MarkerManager;

/**
 * The map's marker manager: a marker that no collection (cluster or station) takes goes to the
 * listener that is set.
 */
public class ClusterMarkerManager extends MarkerManager {

    private GoogleMap.OnMarkerClickListener markerClickListener;

    public ClusterMarkerManager(GoogleMap map) {
        super(map);
    }

    public void setMarkerClickListener(GoogleMap.OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return super.onMarkerClick(marker) || (markerClickListener != null && markerClickListener.onMarkerClick(marker));
    }
}
