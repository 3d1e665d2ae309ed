package mapcluster;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

/**
 * Renders the stations and their clusters; a group of at least minClusterSize stations shows as
 * a cluster.
 */
public class ClusterRenderer extends DefaultClusterRenderer<MapItem> {

    public ClusterRenderer(Context context, GoogleMap map, ClusterManager<MapItem> clusterManager, int minClusterSize) {
        super(context, map, clusterManager);
        setMinClusterSize(minClusterSize);
    }
}
