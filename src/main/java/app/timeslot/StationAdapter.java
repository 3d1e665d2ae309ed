/*
 * Lists stations behind a fixed first entry: position 0 is always a "search on map" card and every
 * later position is a station card. Stations are read straight by position, so the element at
 * index 0 is counted in getItemCount but never bound as a station. Station cards show city,
 * address, open or closed state and a distance. When distance is wanted and not yet cached, a
 * directions request from the session location to the station fills it in and stores the text on
 * the station. Taps on either card type go to a StationListener.
 */
package app.timeslot;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.api.model.Directions;
import com.garsalio.mpay.api.model.Legs;
import com.garsalio.mpay.api.model.Route;
import com.garsalio.mpay.library.network.message.model.alt.AltStation;

import app.databinding.ListItemNearbyStationBinding;
import app.databinding.ListItemSearchOnMapBinding;
import app.geo.GeoPoint;
import app.geo.lookup.DirectionsFetcher;
import app.session.SessionManager;
import format.Formatters;

import java.util.List;

public class StationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{


    private final List<AltStation> stations;
    private final Context context;
    private final StationListener listener;
    private final boolean showDistance;



    public StationAdapter(List<AltStation> stations, Context context, StationListener listener, boolean showDistance)
    {

        this.stations = stations;
        this.listener = listener;
        this.context = context;
        this.showDistance = showDistance;
    }

    /**
     * Ids equal positions, so an id follows the slot and not the station.
     */
    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public int getItemViewType(int position)
    {
        if (position==0)
            return 0;
        else
            return 1;
    }

    public static class StationViewHolder extends RecyclerView.ViewHolder
    {
        ListItemNearbyStationBinding binding;


        public StationViewHolder(@NonNull View itemView)
        {
            super(itemView);

            binding = ListItemNearbyStationBinding.bind(itemView);
        }
    }

    public static class SearchOnMapViewHolder extends RecyclerView.ViewHolder
    {
        ListItemSearchOnMapBinding binding;

        public SearchOnMapViewHolder(@NonNull View itemView)
        {
            super(itemView);
            binding = ListItemSearchOnMapBinding.bindView(itemView);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        if (viewType==0)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_search_on_map, parent, false);
            return new SearchOnMapViewHolder(view);
        }
        else
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_nearby_station, parent, false);
            return new StationViewHolder(view);
        }
    }

    @Override
    public int getItemCount()
    {
        if (stations!=null)
            return stations.size();
        else return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast matches because type 1 holders are always created as StationViewHolder.
        if (getItemViewType(position) == 1) {
            StationAdapter.StationViewHolder stationHolder = (StationAdapter.StationViewHolder) holder;

            AltStation station = stations.get(position);

            if (station != null) {
                stationHolder.binding.card.setOnClickListener(view -> onStationClick(station, view));
                stationHolder.binding.subtitle.setText(station.getCity());
                stationHolder.binding.title.setText(station.getAddress());

                if (station.isEnabled()) {
                    stationHolder.binding.actionText.setTextColor(context.getColor(R.color.green_open_station));
                    // The open_until string is filled with the station's close time, formatted
                    // from ISO text.
                    stationHolder.binding.actionText.setText(String.format(context.getString(R.string.open_until), Formatters.formatTimeFromIsoText(station.getCloseTime())));
                } else {
                    stationHolder.binding.actionText.setTextColor(context.getColor(R.color.red_close_station));
                    stationHolder.binding.actionText.setText(context.getString(R.string.closed));
                }
                // A request is made only when distance is wanted, the session has a location, the
                // station has both coordinates and no distance is cached yet; once cached, later
                // binds skip the request.
                if (showDistance && SessionManager.getInstance().getLocation() != null && station.getLongitude() != null && station.getLatitude() != null && station.getPvDistanceText()==null) {
                    // Placeholder shown while the request runs.
                    stationHolder.binding.price.setText("-- km");

                    // A new fetcher per bind; its callback keeps this bind's holder and position.
                    final DirectionsFetcher directionsFetcher = new DirectionsFetcher();
                    directionsFetcher.setListener(new DirectionsFetcher.DirectionsListener() {

                        @Override
                        public void onStarted() {
                        }

                        @Override
                        public void onDirectionsReady(Directions directions) {
                            Legs legs = null;
                            List<Route> routes = directions.getRoutes();
                            // Only the first leg of the first route is used; any missing piece
                            // leaves legs null and falls back to the placeholder.
                            if (routes != null && !routes.isEmpty() && routes.get(0) != null && !routes.get(0).getLegs().isEmpty()) {
                                Route route = routes.get(0);
                                legs = route.getLegs().get(0);
                            }

                            if (legs != null) {
                                String distance = legs.getDistance().getText();
                                if (distance != null && !distance.isEmpty()) {
                                    // Stored on the station even when the row has since been
                                    // recycled, so the next bind of this station shows it without
                                    // another request.
                                    station.setPvDistanceText(distance);
                                    // By the time the reply arrives the holder may be showing
                                    // another row; writing only while its adapter position still
                                    // equals this bind's position keeps the distance off other
                                    // stations.
                                    if (stationHolder.getAdapterPosition() == position)
                                        stationHolder.binding.price.setText(distance);
                                }
                                else if (stationHolder.getAdapterPosition() == position) stationHolder.binding.price.setText("-- km");
                            }
                            else if (stationHolder.getAdapterPosition() == position) stationHolder.binding.price.setText("-- km");
                        }

                        @Override
                        public void onFailed() {
                            if (stationHolder.getAdapterPosition() == position) stationHolder.binding.price.setText("-- km");
                        }
                    });
                    // Station coordinates are strings parsed with Double.parseDouble, which throws
                    // NumberFormatException for text that is not a number.
                    directionsFetcher.requestDirections(new GeoPoint(SessionManager.getInstance().getLocation().getLatitude(),
                                    SessionManager.getInstance().getLocation().getLongitude()),
                            new GeoPoint(Double.parseDouble(station.getLatitude()),
                                    Double.parseDouble(station.getLongitude())));
                }
                else
                {
                    // The placeholder is written first and then replaced by any non-empty cached
                    // text, so a recycled holder never keeps another station's distance.
                    stationHolder.binding.price.setText("-- km");
                    if (station.getPvDistanceText()!=null && !station.getPvDistanceText().isEmpty())
                        stationHolder.binding.price.setText(station.getPvDistanceText());
                }

            }
        } else if (getItemViewType(position) == 0) {
            SearchOnMapViewHolder viewHolder = (SearchOnMapViewHolder) holder;
            // The search card carries only a tap action, reported through onSearchOnMap.
            viewHolder.binding.cardView.setOnClickListener(this::onSearchClick);

        }
    }

    private void onStationClick(AltStation station, View view)
    {
        if (listener!=null)
        {
            listener.onStationSelected(station);
        }
    }

    private void onSearchClick(View view)
    {
        if (listener!=null)
        {
            listener.onSearchOnMap();
        }
    }
    /**
     * Callbacks for a tapped station card and for the search-on-map entry.
     */
    public interface StationListener
    {
        void onStationSelected(AltStation station);
        void onSearchOnMap();
    }
}
