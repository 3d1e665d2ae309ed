/*
 * Lists stations under a fixed intro card: row 0 is the intro and row n shows station n - 1 of the
 * submitted list. Station rows show the distance from the session's latest location, a fixed name,
 * and the address with its city. Clicks on either card type go to one shared listener.
 */
package app.stations;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.EmporiumStation;
import com.garsalio.mpay.utility.GeoUtils;

import app.geo.GeoPoint;
import app.session.SessionManager;

import java.util.List;
import java.util.Locale;

public class StationAdapter extends ListAdapter<EmporiumStation, RecyclerView.ViewHolder> {

    /**
     * May stay null. Both holders check it before forwarding, so clicks are then ignored.
     */
    StationListener listener;

    public void setListener(StationListener listener) {
        this.listener = listener;
    }

    public interface StationListener {
        void onFindOnMapClick();
        void onStationClick(EmporiumStation station);
    }


    public StationAdapter(@NonNull DiffUtil.ItemCallback<EmporiumStation> diffCallback) {
        super(diffCallback);
    }

    @Override
    public int getItemCount() {
        // One extra row for the intro card, so an empty or null list still shows the intro.
        return super.getItemCount() + 1;
    }

    /**
     * The differ reports changes at list indices, one row above where the stations lie under the
     * intro card; once the list is committed, every row is drawn again at its own position.
     */
    @Override
    public void submitList(@Nullable List<EmporiumStation> list) {
        super.submitList(list, this::notifyDataSetChanged);
    }

    @Override
    public int getItemViewType(int position) {
        // Only row 0 is view type 0; every other row is a station card of type 1.
        if (position == 0) {
            return 0; // intro card
        }
        return 1; // telepass station card
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(getItemViewType(position) == 1) {
            // Station rows are shifted down by the intro, so position 3 reads list index 2.
            EmporiumStation item = getItem(position - 1);
            ((StationViewHolder) holder).bind(item);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_static_intro, parent, false);
            return new IntroViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_telepass_intro, parent, false);
            return new StationViewHolder(view);
        }
    }


    public class IntroViewHolder extends RecyclerView.ViewHolder {
        public IntroViewHolder(@NonNull View itemView) {
            super(itemView);
            // The map card is looked up by ID and wired only if the layout contains it.
            CardView findIntoTheMap = (CardView) itemView.findViewById(R.id.cardview_find_into_the_map);
            if(findIntoTheMap != null) {
                findIntoTheMap.setOnClickListener(this::onMapCardClick);
            }
        }

        private void onMapCardClick(View v) {
            if( listener != null ) {
                listener.onFindOnMapClick();
            }
        }
    }

    public class StationViewHolder extends RecyclerView.ViewHolder {
        TextView kmLabel;

        TextView nameLabel;

        TextView addressLabel;

        CardView stationCard;


        public StationViewHolder(@NonNull View itemView) {
            super(itemView);
            kmLabel = itemView.findViewById(R.id.lb_eni_station_km);
            nameLabel = itemView.findViewById(R.id.lb_eni_station_name);
            addressLabel = itemView.findViewById(R.id.lb_eni_station_address);
            stationCard = itemView.findViewById(R.id.card_stations_eni);
        }

        private void onStationCardClick(EmporiumStation station, View v ) {
            if( listener != null ) {
                listener.onStationClick(station);
            }
        }

        public void bind(EmporiumStation station ) {
            // Station coordinates arrive as strings and are parsed here; a non-numeric value
            // throws NumberFormatException.
            GeoPoint from = new GeoPoint(
                    Double.parseDouble(station.getLatitude()),
                    Double.parseDouble(station.getLongitude())
            );

            // The user's position is read from the session singleton at bind time, so each
            // distance uses the location current when that row is drawn.
            GeoPoint to = new GeoPoint(
                    SessionManager.getInstance().getFreshLocation().getLatitude(),
                    SessionManager.getInstance().getFreshLocation().getLongitude()
            );

            Double distance = GeoUtils.distanceKm(from, to);

            // A null distance leaves the label empty. Otherwise the Italian locale gives a comma
            // decimal, so 3.456 km prints as "3,46 km".
            String label = distance != null ? String.format(Locale.ITALY, "%.2f km", distance) : "";

            kmLabel.setText(label);
            nameLabel.setText(R.string.eni_live_station);
            String address = station.getAddress();
            // The city is appended only when present and non-empty: address A with city B becomes
            // "A, B", while a missing city leaves A alone.
            if(station.getCity() != null && !station.getCity().isEmpty() ) {
                address = address + ", " + station.getCity();
            }

            addressLabel.setText(address);

            // The click handler is replaced on every bind so a recycled card reports the station
            // it now shows.
            stationCard.setOnClickListener(v -> onStationCardClick(station, v));
        }
    }
}
