/*
 * Shows stations on a Google map as clustered markers and reports taps and visible stations to a
 * host through MapCallback. getMapAsync in onCreate leads to onMapReady, which sets up the map,
 * the marker and cluster managers and the renderer; until then map and clusterManager are null, so
 * showStations, moveCamera, drawRoute and drawRadius must wait for it. showStations turns each
 * LocationData into a MapItem with a marker type, moves the camera to a search point, the user or
 * all stations, and then refreshClusters hands the items to the cluster manager. Each camera idle
 * reclusters and then reports visible recharge stations. cameraFixed links moveCamera to the
 * deferred bounds animation in animateToBounds.
 */
package com.garsalio.mpay.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.session.SessionManager;
import app.session2.AppSession;

import com.garsalio.enilive.R;
import com.garsalio.mpay.api.model.Directions;
import com.garsalio.mpay.api.model.Legs;
import com.garsalio.mpay.api.model.Route;
import com.garsalio.mpay.api.model.Step;
import com.garsalio.mpay.library.network.message.model.Filter;
import com.garsalio.mpay.library.network.message.model.LocationData;
import com.garsalio.mpay.library.util.Log;
import com.garsalio.mpay.library.util.ServiceTypeSet;
import com.garsalio.mpay.model.IconTextFilter;
import com.garsalio.mpay.utility.MapUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import mapcluster.ClusterMarkerManager;
import mapcluster.ClusterRenderer;
import mapcluster.MapItem;

import java.util.ArrayList;
import java.util.List;

import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;

import com.google.maps.android.clustering.algo.NonHierarchicalViewBasedAlgorithm;

import com.google.maps.android.collections.MarkerManager;

public class HomeMapFragment extends MapFragment implements OnMapReadyCallback, ClusterManager.OnClusterClickListener<MapItem>, ClusterManager.OnClusterItemClickListener<MapItem>, GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener {

    public interface MapCallback {
        void onStationSelected(LocationData location);
        void onClusterTapped(List<LocationData> locations);
        void onVisibleStationsChanged(List<LocationData> locations);

        void onMapLoaded();
    }

    /**
     * Host listener set by setMapCallback; it may be null, and every use in this class checks for
     * that first.
     */
    private MapCallback callback;

    private GoogleMap map;
    private ClusterManager<MapItem> clusterManager;
    private MarkerManager markerManager;
    private Circle searchCircle;
    private Marker searchMarker;
    private List<LocationData> locations;
    /**
     * Read only in onMapReady when the renderer is built, so setMinClusterSize takes effect only
     * if called before the map is ready.
     */
    private int minClusterSize = 0;

    /**
     * Rebuilt on each showStations call and read by refreshClusters and onCameraIdle; null until
     * the first call.
     */
    private List<MapItem> clusterItems;
    /**
     * When true, the deferred animation queued by animateToBounds is skipped; moveCamera sets it
     * and showStations clears it before it moves the camera.
     */
    private boolean cameraFixed = false;
    private ArrayList<Polyline> routePolylines;
    /**
     * Lets the branch of showStations with no search point and no zoom call onCameraIdle by hand
     * only once.
     */
    private boolean firstLoad = true;
    /**
     * Compared to "HVO" ignoring case in showStations and to exactly "RECHARGE" in onCameraIdle.
     */
    private String serviceFilter;

    public void setMinClusterSize(int minClusterSize) {
        this.minClusterSize = minClusterSize;
    }

    /**
     * Returns without change unless fine or coarse location is granted; it dereferences map and
     * getActivity, so it is only valid once the map is ready and the fragment is attached.
     */
    public void enableMyLocation() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        map.setMyLocationEnabled(true);
    }

    public void setServiceFilter(String serviceFilter) {
        this.serviceFilter = serviceFilter;
    }

    /**
     * currentLocLat/currentLocLon mark a searched point; when both are set they take precedence
     * over zoom. radius is the circle size in metres, and filters counts only when it holds
     * exactly one entry.
     */
    public void showStations(List<LocationData> locations, boolean zoom, Double currentLocLat, Double currentLocLon, int radius, List<IconTextFilter> filters, List<Filter> servicesApi) {
        this.locations = locations;
        clusterItems = new ArrayList<>();
        boolean showTruckService = false;
        // Used only to stamp the user's position on each item; when null, the items get none.
        Location currentLocation = SessionManager.getInstance().getFreshLocation();
        IconTextFilter filter = null;
        // With zero or several filters, filter stays null, so the HVO and ALT filter tests below
        // are false.
        if (filters != null && filters.size() == 1) {
            filter = filters.get(0);
        }

        // True when any named service matches an entry of ServiceTypeSet.notShowTruckService
        // ignoring case; it then blocks the truck marker branch even when TRUCK is also listed.
        boolean notShowTruckService = servicesApi != null && !servicesApi.isEmpty() && servicesApi.stream()
                .filter(java.util.Objects::nonNull)
                .filter(serviceInfo -> serviceInfo.getName() != null)
                .anyMatch(serviceInfo -> ServiceTypeSet.notShowTruckService.stream()
                        .anyMatch(value -> value.equalsIgnoreCase(serviceInfo.getName())));

        if (servicesApi != null && !servicesApi.isEmpty() && servicesApi.stream()
                .filter(java.util.Objects::nonNull)
                .filter(serviceInfo -> serviceInfo.getName() != null)
                .anyMatch(serviceInfo -> serviceInfo.getName().equalsIgnoreCase("TRUCK"))) {
            showTruckService = true;
        }

        if (this.locations != null && !this.locations.isEmpty()) {

            for (LocationData location : this.locations) {

                // Items with a zero or negative latitude or longitude are skipped, so they never
                // reach the clusters, the bounds or the visible-station reports.
                if (location.getLatitude() <= 0 || location.getLongitude() <= 0) continue;

                MapItem m = new MapItem();
                m.setLocationData(location);

                // Branches are tried in order and the first match sets the type. For example,
                // parking only gets 10002 here, while parking plus refuel with no HVO or truck
                // case falls through to the parking-without-recharge branch and, with no alt
                // service, gets 10004.
                if (location.hasRefuelService() == false &&
                    location.hasParkingService() == true &&
                    location.hasRechargeService() == false &&
                    location.hasAltService() == false) {
                    m.setMarkerType(10002);
                }
                else if (location.hasRefuelService() == false &&
                    location.hasParkingService() == false &&
                    location.hasRechargeService() == true &&
                    location.hasAltService() == false) {
                    // A recharge-only location that also lists both COLONNINABECHARGE and
                    // NOSERVICESTATION gets 10007; other recharge-only locations get 10003.
                    if (location.hasService("COLONNINABECHARGE") &&
                        location.hasService("NOSERVICESTATION")) {
                        m.setMarkerType(10007);
                    }
                    else {
                        m.setMarkerType(10003);
                    }
                }
                else if (
                        location.hasHvoService() == true &&
                                (
                                        location.hasRefuelService() == true ||
                                                location.hasAltService() == false
                                ) &&
                                (
                                        serviceFilter != null &&
                                                serviceFilter.equalsIgnoreCase("HVO") ||
                                                filter != null && filter.isServiceByName("HVO")
                                )) {
                    m.setMarkerType(10009);
                }
                else if (showTruckService &&
                        location.hasTruckPointService() == true &&
                        !notShowTruckService &&
                        (
                                location.hasRefuelService() == true ||
                                        location.hasAltService() == false
                        )
                ) {
                    m.setMarkerType(10016);
                }
                else if (location.hasParkingService() == true &&
                        location.hasRechargeService() == false) {
                    // The same alt test appears in each remaining branch: an alt service wins when
                    // there is no refuel service or the single filter is ALT.
                    if (location.hasAltService() == true &&
                        (location.hasRefuelService() == false || isAltFilter(filter))) {
                        m.setMarkerType(10013);
                    }
                    else {
                        m.setMarkerType(10004);
                    }
                }
                else if (location.hasParkingService() == false &&
                    location.hasRechargeService() == true) {
                    if (location.hasAltService() == true &&
                            (location.hasRefuelService() == false || isAltFilter(filter))) {
                        m.setMarkerType(10014);
                    }
                    else {
                        m.setMarkerType(10005);
                    }
                }
                else if (location.hasParkingService() == true &&
                        location.hasRechargeService() == true) {
                    if (location.hasAltService() == true &&
                            (location.hasRefuelService() == false || isAltFilter(filter))) {
                        m.setMarkerType(10015);
                    }
                    else {
                        m.setMarkerType(10006);
                    }
                }
                else {
                    if (location.hasAltService() == true &&
                        (location.hasRefuelService() == false || isAltFilter(filter))) {
                        m.setMarkerType(10012);
                    }
                    else {
                        m.setMarkerType(10001);
                    }
                }

                m.setPosition(new LatLng(location.getLatitude(), location.getLongitude()));
                if (currentLocation != null) {
                    m.setUserPosition(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()));
                }
                clusterItems.add(m);
            }
        }

        LatLngBounds bounds = null;
        if (currentLocLat != null && currentLocLon != null) {
            if (!clusterItems.isEmpty()) {
                // The bounds span the search point and the first kept item in list order, not the
                // nearest one.
                bounds = buildBounds(new LatLng(currentLocLat, currentLocLon), clusterItems.get(0));
            }

            LatLng searchedLocationPos = new LatLng(currentLocLat, currentLocLon);
            cameraFixed = false;
            // Removes the previous search marker and circle before new ones are added, so only one
            // pair shows.
            clearSearchMarkers();

            // Search position marker
            searchMarker = map.addMarker(new MarkerOptions()
                    .position(searchedLocationPos)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_search_address_marker)));

            // Draw circle
            drawRadius(searchedLocationPos, radius);

            // Fit bounds
            if (radius > 0 && searchCircle != null) {
                // A drawn circle sets the zoom from its radius; otherwise the bounds are used, and
                // they are null and ignored when no item was kept.
                animateToCircle(searchCircle);
            }
            else {
                animateToBounds(bounds);
            }
        }
        else if (zoom) {
            if (SessionManager.getInstance().getLocation() != null) {
                if (!clusterItems.isEmpty()) {
                    // With a known session location, the camera frames the user and the item that
                    // MapUtils.findNearest returns; with no items, bounds stay null and the camera
                    // does not move.
                    MapItem nearest = MapUtils.findNearest(new LatLng(SessionManager.getInstance().getLocation().getLatitude(), SessionManager.getInstance().getLocation().getLongitude()), clusterItems);
                    bounds = MapUtils.createBounds(new LatLng(SessionManager.getInstance().getLocation().getLatitude(), SessionManager.getInstance().getLocation().getLongitude()),
                            nearest.getPosition());
                }
                cameraFixed = false;
                animateToBounds(bounds);
            }
            else {
                cameraFixed = false;
                // buildBoundsOf returns null for an empty list, and animateToBounds then does
                // nothing.
                bounds = buildBoundsOf(clusterItems);
                animateToBounds(bounds);
            }
        }
        else {
            if (firstLoad) {
                firstLoad = false;
                // Runs before refreshClusters but after clusterItems has been rebuilt, so it
                // reports the new items against the current viewport.
                onCameraIdle();
            }
        }

        refreshClusters();
    }

    private boolean isAltFilter(IconTextFilter filter) {
        return filter != null && filter.isServiceByName("ALT");
    }

    /**
     * Sizes the clustering grid to the screen in dp. For example, 1080×1920 px at density 3.0
     * gives 360×640, the same as the fallback used when the fragment is detached. It then replaces
     * all items and reclusters, logging any exception.
     */
    private void refreshClusters() {
        int width;
        int height;
        DisplayMetrics displayMetrics;
        // Screen size in dp, with a fallback when the fragment isn't attached
        if (getActivity() != null && isAdded() && getResources() != null
                && (displayMetrics = getResources().getDisplayMetrics()) != null) {
            width = (int) (displayMetrics.widthPixels / displayMetrics.density);
            height = (int) (displayMetrics.heightPixels / displayMetrics.density);
        }
        else {
            width = 360;
            height = 640;
        }

        if (clusterManager != null) {
            clusterManager.setAlgorithm(new NonHierarchicalViewBasedAlgorithm<>(width, height));
        }

        try {
            if (clusterItems != null && clusterManager != null) {
                // Clearing first stops items from an earlier showStations call from staying in the
                // clusters.
                clusterManager.clearItems();
                for (MapItem item : clusterItems) {
                    clusterManager.addItem(item);
                }
            }
            if (clusterManager != null) {
                clusterManager.cluster();
            }
        }
        catch (Exception e) {
            Log.logException(e);
        }
    }

    /**
     * Uses 300 px padding. newLatLngBounds throws if the map view has no size yet; in that case
     * the animation is retried once at the next global layout, unless moveCamera has set
     * cameraFixed in between.
     */
    private void animateToBounds(LatLngBounds bounds) {

        if (bounds == null) return;

        try {
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 300));
        }
        catch (Exception e) {
            final View view = getView();
            if (view != null && view.getViewTreeObserver().isAlive()) {
                view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @SuppressLint("NewApi")
                    @Override
                    public void onGlobalLayout() {
                        try {
                            // The listener is removed first so it runs only on the first layout
                            // pass; errors in the retry are ignored.
                            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                            if (!cameraFixed) {
                                map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 300));
                            }
                        } catch (Exception e) {}
                    }
                });
            }
        }
    }

    private void animateToCircle(Circle circle) {
        // Centres on the circle at the zoom that zoomForRadius derives from its radius.
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(circle.getCenter(), zoomForRadius(circle)));
    }

    /**
     * Notifies the host, then centres on the item at zoom 16 with cameraFixed cleared, and returns
     * true to consume the tap. Without a callback it returns false, so the map's default marker
     * handling applies.
     */
    @Override
    public boolean onClusterItemClick(MapItem item) {
        if (callback != null) {

            List<LocationData> locs = new ArrayList<>();
            locs.add(item.getLocationData());

            callback.onStationSelected(item.getLocationData());
            moveCamera(new LatLng(locs.get(0).getLatitude(), locs.get(0).getLongitude()), false);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Below the maximum zoom, the camera zooms two levels in on the cluster over 800 ms, e.g. from
     * 12 to 14. Once zoom equals the maximum, all items of the cluster are passed to the host.
     */
    @Override
    public boolean onClusterClick(Cluster<MapItem> cluster) {
        float currentZoom = map.getCameraPosition().zoom;
        if (currentZoom != map.getMaxZoomLevel()) {
            map.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(cluster.getPosition(), currentZoom + 2, 0, 0)), 800, null);
            return true;
        }
        else if (callback != null) {
            List<LocationData> locationData = new ArrayList<>();
            for (MapItem item : cluster.getItems()) {
                locationData.add(item.getLocationData());
            }

            callback.onClusterTapped(locationData);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Collects items inside the visible region: all of them when serviceFilter is exactly
     * "RECHARGE", otherwise only those with a recharge service. The list is reported only when it
     * is non-empty and no larger than maxEvseStatusNumber; e.g. with a limit of 20 and 25 visible,
     * nothing is sent.
     */
    @Override
    public void onCameraIdle() {
        if (map == null) {
            return;
        }

        if (serviceFilter != null && serviceFilter.equals("RECHARGE")) {
            List<LocationData> locs = new ArrayList<>();
            LatLngBounds visibleMapBounds = map.getProjection().getVisibleRegion().latLngBounds;
            if (clusterItems != null && !clusterItems.isEmpty()) {
                for (MapItem marker : clusterItems) {
                    // Tests the LocationData coordinates, which are the same values showStations
                    // used for the item position.
                    if (visibleMapBounds.contains(new LatLng(marker.getLocationData().getLatitude(), marker.getLocationData().getLongitude()))) {
                        Log.logDebug("MARKER VISIBLE");
                        locs.add(marker.getLocationData());
                    }
                }
            }
            if (!locs.isEmpty() && locs.size() <= AppSession.getInstance().getApplicationSettings().getRecharge().getMaxEvseStatusNumber() && callback != null) {
                callback.onVisibleStationsChanged(locs);
            }
        } else {
            List<LocationData> locs = new ArrayList<>();
            LatLngBounds visibleMapBounds = map.getProjection().getVisibleRegion().latLngBounds;
            if (clusterItems != null && !clusterItems.isEmpty()) {
                for (MapItem marker : clusterItems) {
                    if (marker.getLocationData().hasRechargeService() && visibleMapBounds.contains(new LatLng(marker.getLocationData().getLatitude(), marker.getLocationData().getLongitude()))) {
                        Log.logDebug("MARKER VISIBLE");
                        locs.add(marker.getLocationData());
                    }
                }
            }
            if (!locs.isEmpty() && locs.size() <= AppSession.getInstance().getApplicationSettings().getRecharge().getMaxEvseStatusNumber() && callback != null) {
                callback.onVisibleStationsChanged(locs);
            }
        }
    }

    /**
     * Returns null if either argument is null; otherwise the smallest box holding both points.
     */
    public LatLngBounds buildBounds(LatLng searchPos, MapItem stationMarker) {
        if (searchPos == null || stationMarker == null) {
            return null;
        }

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(stationMarker.getPosition());
        builder.include(searchPos);

        return builder.build();
    }

    /**
     * Returns null for an empty list; the list itself must not be null.
     */
    public LatLngBounds buildBoundsOf(List<MapItem> stationMarkers) {

        LatLngBounds bounds = null;
        if (!stationMarkers.isEmpty()) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();

            for (MapItem station : stationMarkers) {
                builder.include(station.getPosition());
            }

            bounds = builder.build();
        }

        return bounds;
    }

    /**
     * Used by onMapReady as the first camera target.
     */
    public LatLngBounds defaultBounds() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // Coordinates of the bounds for Italy
        builder.include(new LatLng(45.83, 6.25));
        builder.include(new LatLng(37.00, 20.87));

        return builder.build();
    }

    /**
     * Animates to zoom 16 with no tilt or bearing over 800 ms. fixed=true cancels any pending
     * deferred bounds animation.
     */
    public void moveCamera(LatLng pos, boolean fixed) {
        cameraFixed = fixed;
        map.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(pos, 16f, 0, 0)), 800, null);
    }

    private void setupClusterManager() {
        clusterManager.setOnClusterClickListener(this);

        // The cluster manager reclusters for the new viewport first, then visible stations are
        // reported from the current items.
        map.setOnCameraIdleListener(() -> {
            clusterManager.onCameraIdle();
            onCameraIdle();
        });
        // Map marker taps go to the shared marker manager, which holds the cluster manager's
        // markers.
        map.setOnMarkerClickListener(markerManager);

        clusterManager.setOnClusterItemClickListener(this);
        // Needs clusterManager and markerManager set, so it is called from onMapReady only after
        // both exist.
        clusterManager.cluster();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onMapReady runs later; until then map stays null.
        getMapAsync(this);
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {

        // Must be assigned first, since every later step and enableMyLocation use map.
        map = googleMap;

        UiSettings settings = map.getUiSettings();
        settings.setCompassEnabled(true);
        settings.setRotateGesturesEnabled(false);
        settings.setScrollGesturesEnabled(true);
        settings.setTiltGesturesEnabled(true);
        settings.setZoomControlsEnabled(false);
        settings.setMapToolbarEnabled(false);
        settings.setZoomGesturesEnabled(true);
        settings.setMyLocationButtonEnabled(false);

        enableMyLocation();

        // One ClusterMarkerManager is both the map's marker click target and the marker store of
        // the ClusterManager, with this fragment as its click listener.
        ClusterMarkerManager clusterMarkerManager = new ClusterMarkerManager(map);
        markerManager = clusterMarkerManager;
        clusterMarkerManager.setMarkerClickListener(this);
        clusterManager = new ClusterManager<>(getActivity(), map, markerManager);
        // minClusterSize is read here once; later setMinClusterSize calls do not reach this
        // renderer.
        clusterManager.setRenderer(new ClusterRenderer(getActivity(), map, clusterManager, minClusterSize));
        setupClusterManager();

        // If the map has no size yet, animateToBounds defers this move to the next layout.
        animateToBounds(defaultBounds());

        if (callback != null) {
            callback.onMapLoaded();
        }
    }

    /**
     * Returning false keeps the map's default marker behaviour.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    public void drawRadius(LatLng position, int radius) {

        // Skips a non-positive radius, a null position, or a latitude or longitude of exactly 0;
        // searchCircle changes only when a circle is drawn.
        if (radius <= 0 || position == null || position.latitude == 0 || position.longitude == 0) return;

        try {
            searchCircle = map.addCircle(new CircleOptions()
                    .center(position)
                    .radius(radius)
                    .strokeWidth(3f)
                    .strokeColor(Color.argb(255, 58, 86, 194))
                    .fillColor(Color.argb(26, 58, 86, 194))
                    .clickable(false));
            }
            catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * Computes zoom = 16 − log2(1.5·r/500), truncated toward zero. For example, r=1000 gives 16 −
     * log2 3 ≈ 14.4, so 14; r=500 gives 15; r=100 gives 17. A null circle gives 11.
     */
    public int zoomForRadius(Circle circle) {
        if (circle != null) {
            // Zoom level at which the circle fits the view
            int baseZoom = 16;
            double zoomOffset = Math.log( ( circle.getRadius() + circle.getRadius() * 0.5 ) / 500.0 ) / Math.log( 2 );
            int zoom = (int)( baseZoom - zoomOffset );

            return zoom;
        }
        return 11;
    }

    /**
     * Removes both objects from the map but keeps the fields pointing at them.
     */
    public void clearSearchMarkers() {
        // Destroy old search icon
        if (searchMarker != null) {
            searchMarker.remove();
        }

        // Erase old radius
        if (searchCircle != null) {
            searchCircle.remove();
        }
    }

    /**
     * Does not call cluster() and leaves clusterItems as it is, so onCameraIdle still reports the
     * old items until showStations runs again.
     */
    public void resetClusters() {
        if (map != null && clusterManager != null) {
            clusterManager.clearItems();
        }
    }

    /**
     * Removes the old route, then draws only the first route's first leg, one grey 20 px polyline
     * per step. Options are collected before anything is added, so an exception while reading
     * steps draws nothing; it is logged.
     */
    public void drawRoute(Directions directions) {
        try {
            clearRoute();
            routePolylines = new ArrayList<>();

            List<PolylineOptions> options = new ArrayList<>();
            List<Route> routes = directions.getRoutes();

            if (routes != null && !routes.isEmpty()) {
                Route route = routes.get(0);

                if (route != null && !route.getLegs().isEmpty()) {

                    for (Step step : ((Legs) route.getLegs().get(0)).getSteps()) {

                        PolylineOptions routeLine = new PolylineOptions();

                        routeLine.color(ContextCompat.getColor(getActivity(), R.color.ds_default_grey));
                        routeLine.width(20f);
                        routeLine.addAll(step.getPolyline().decodePolyline());

                        options.add(routeLine);
                    }
                }
            }

            for(PolylineOptions opts : options) {
                Polyline routePolyline = map.addPolyline(opts);
                routePolylines.add(routePolyline);
            }
        }
        catch (Exception e) {
            Log.logException(e);
        }
    }

    /**
     * Removes the lines from the map but keeps the list; drawRoute replaces it on its next call.
     */
    public void clearRoute() {

        if (routePolylines != null) {
            for (Polyline po : routePolylines) {
                po.remove();
            }
        }
    }

    public void setMapCallback(MapCallback callback) {
        this.callback = callback;
    }
}
