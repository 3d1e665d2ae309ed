/*
 * RecyclerView adapter that lists station locations, showing each one's code, its address and,
 * when known, its distance in kilometres with a comma decimal. Taps on a row go to the listener.
 * The service type is fixed when the adapter is built and decides whether every row uses the
 * parking logo.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.LocationData;

import app.databinding.EniStationItemBinding;

import format.Formatters;

import java.util.List;

public class StationPickerAdapter extends RecyclerView.Adapter<StationPickerAdapter.LocationViewHolder> {
    private List<LocationData> locations;
    private OnLocationClickListener listener;
    private Context context;
    private String serviceType;

    public StationPickerAdapter(List<LocationData> locations, String serviceType, Context context, OnLocationClickListener listener) {
        this.locations = locations;
        this.listener = listener;
        this.context = context;
        this.serviceType = serviceType;
    }

    @NonNull
    @Override
    public LocationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_eni_station_list, parent, false);
        return new LocationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LocationViewHolder holder, int position) {
        LocationData location = locations.get(position);

        if (location != null) {
            holder.binding.stationCode.setText(context.getString(R.string.eni_station_code, location.getStationId()));
            holder.binding.address.setText(location.getAddress());

            // A missing distance hides the field, so a recycled row does not keep another
            // station's distance.
            if (location.getDistance() != null) {
                holder.binding.distance.setText(context.getString(R.string.km_distance, Formatters.formatDecimalComma(location.getDistance())));
                holder.binding.distance.setVisibility(View.VISIBLE);
            } else {
                holder.binding.distance.setVisibility(View.GONE);
            }

            // The click handler captures this row's location, so a tap reports the station that
            // was bound last.
            if (listener != null) {
                holder.binding.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onLocationClick(location);
                    }
                });
            }

            // Only the exact string "PARKING" replaces the logo. Any other value, or null, keeps
            // the layout's own logo, and because serviceType is fixed, all rows agree.
            if (serviceType != null && serviceType.equals("PARKING")) {
                holder.binding.logo.setImageResource(R.drawable.parking_header_logo);
            }
        }

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than failing.
        if (locations != null) {
            return locations.size();
        } else {
            return 0;
        }
    }

    public interface OnLocationClickListener {
        void onLocationClick(LocationData location);
    }

    static class LocationViewHolder extends RecyclerView.ViewHolder {
        EniStationItemBinding binding;

        public LocationViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = EniStationItemBinding.bind(itemView);
        }
    }
}
