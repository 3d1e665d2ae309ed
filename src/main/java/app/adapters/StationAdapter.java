/*
 * Lists stations in a RecyclerView, each row with a type title and pin icon, the address, the
 * station id and an optional distance, and reports a tapped station to a StationListener. The type
 * is picked from the station's service flags in a fixed priority order. The hideDistance flag,
 * fixed at construction, is applied after the distance has been filled in and overrides it for
 * every row.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.Station;

import app.databinding.StationItemBinding;
import format.Formatters;

import java.util.List;

public class StationAdapter extends RecyclerView.Adapter<StationAdapter.StationHolder> {

    private final List<Station> stations;
    private final StationListener listener;
    private final Context context;
    /**
     * When true, no row shows a distance, whatever location data the station has.
     */
    private final boolean hideDistance;

    public StationAdapter(List<Station> stations,boolean hideDistance,Context context, StationListener listener) {
        this.stations = stations;
        this.listener = listener;
        this.context = context;
        this.hideDistance = hideDistance;
    }

    @Override
    public void onBindViewHolder(@NonNull StationAdapter.StationHolder holder, int position) {
        final Station station = stations.get(position);
        if (station != null) {
            // The refuel checks win: a station with both refuel and cafe services shows the
            // generic title with the blue pin. Among the others, alt beats cafe and cafe beats
            // parking, and a station with none of these falls back to the generic title and pin.
            if (station.hasRefuelService() || station.hasRefuelCategoryService()) {
                holder.binding.titleText.setText(context.getString(R.string.eni_live_station));
                holder.binding.icon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_eni_live_pin_blue));
            } else {
                if (station.hasAltService()) {
                    holder.binding.titleText.setText(R.string.alt_taste_station);
                    holder.binding.icon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_alt_pin_red));
                } else if (station.hasCafeService()) {
                    holder.binding.titleText.setText(R.string.enilive_cafe);
                    holder.binding.icon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_eni_cafe_pin_brown));
                } else if (station.hasParkingService()) {
                    holder.binding.titleText.setText(R.string.parking_service);
                    holder.binding.icon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_eni_parking_pin_blue));
                } else {
                    holder.binding.titleText.setText(context.getString(R.string.eni_live_station));
                    holder.binding.icon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_eni_live_pin_blue));
                }
            }

            // Missing location data sets an empty address, so a recycled row does not keep the
            // text of another station.
            holder.binding.addressText.setText(station.getLocationData() != null ? station.getLocationData().getAddress() : "");
            holder.binding.stationIdText.setText(station.getStationID());
            // The distance is shown only when both the location data and its distance are present;
            // the value is formatted with a decimal comma and placed into the km_distance string.
            if (station.getLocationData() != null && station.getLocationData().getDistance() != null) {
                holder.binding.distanceText.setText(context.getString(R.string.km_distance, Formatters.formatDecimalComma(station.getLocationData().getDistance())));
                holder.binding.distanceText.setVisibility(View.VISIBLE);
            } else {
                holder.binding.distanceText.setVisibility(View.GONE);
            }

            // The listener is final, so either every row gets a click handler or none does.
            if (listener != null) {
                holder.binding.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The anonymous class captures the station from this bind, so the tap
                        // reports the station shown in this row.
                        listener.onStationSelected(station);
                    }
                });
            }

            // This runs after the distance is filled in, so when hideDistance is true the distance
            // view ends up hidden even if a value was set.
            if(hideDistance) {
                holder.binding.distanceText.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public StationAdapter.StationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_select_pv, parent, false);
        return new StationHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return stations != null ? stations.size() : 0;
    }

    public static class StationHolder extends RecyclerView.ViewHolder {
        StationItemBinding binding;

        public StationHolder(@NonNull View itemView) {
            super(itemView);
            binding = StationItemBinding.bind(itemView);
        }
    }

    public interface StationListener {
        void onStationSelected(Station station);
    }
}
