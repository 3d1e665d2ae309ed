/*
 * Lists map locations. Each row shows the address, a station code or status line, a service label
 * and, for enabled locations, a distance area. Row taps go to onItemClick and taps on the distance
 * area go to onNavigateClick of the LocationClickListener. updateLocations replaces the list
 * contents in place and refreshes every row at once.
 */
package app.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.LocationData;
import com.garsalio.mpay.utility.AuthConfig;

import app.databinding.MapListPoiBinding;

import format.Formatters;

import java.util.ArrayList;
import java.util.List;

public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.LocationViewHolder> {

    private List<LocationData> locations;
    private Context context;
    private LocationClickListener listener;

    public LocationAdapter(List<LocationData> locations, LocationClickListener listener, Context context) {
        this.locations = locations;
        this.listener = listener;
        this.context = context;
    }

    static class LocationViewHolder extends RecyclerView.ViewHolder {

        MapListPoiBinding binding;
        /**
         * Taken from the layout when the holder is created, so an enabled row can restore the
         * original text colors after the same holder has shown a disabled row in red.
         */
        ColorStateList defaultDateColors;

        public LocationViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = MapListPoiBinding.bind(itemView);
            defaultDateColors = binding.dateText.getTextColors();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull LocationViewHolder holder, int position) {
        LocationData locationData = locations.get(position);
        // When there is no station id, the date line is not touched and keeps whatever the layout
        // or an earlier bind put there.
        if(locationData.getStationId() != null) {
            if(locationData.isEnabled()) {
                holder.binding.dateText.setText(context.getString(R.string.station_code, locationData.getStationId()));
                holder.binding.dateText.setTextColor(holder.defaultDateColors);
            } else {
                holder.binding.dateText.setText(locationData.getStatus());
                holder.binding.dateText.setTextColor(context.getResources().getColor(R.color.red));
            }

        }
        holder.binding.titleText.setText(locationData.getCompleteAddress());

        // The item click is only wired when a listener exists. The listener is set in the
        // constructor and never changed.
        if(listener != null) {
            holder.binding.leftContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(locationData);
                }
            });
        }

        // The service label is written only when AuthConfig.loggingEnabled is true. A location
        // with parking but neither recharge nor refuel gets the parking text; every other
        // combination gets the basic text.
        if(AuthConfig.loggingEnabled) {
            if(!locationData.hasRechargeService() && !locationData.hasRefuelService() && locationData.hasParkingService()) {
                holder.binding.amountText.setText(context.getString(R.string.parking_service));
            } else {
                holder.binding.amountText.setText(context.getString(R.string.where_you_are_basic));
            }
        }

        if(locationData.isEnabled()) {
            holder.binding.rightContainer.setVisibility(View.VISIBLE);
            if(locationData.getDistance() != null) {
                // The distance is formatted by formatDecimalComma and followed by a space and the
                // km string. The result is the single format argument of go_and_distance.
                Object[] params = {Formatters.formatDecimalComma(locationData.getDistance()) + " " + context.getString(R.string.km)};
                locationData.setDistance(locationData.getDistance());
                holder.binding.subtitleText.setText(context.getString(R.string.go_and_distance, params));
                holder.binding.rightContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener != null) {
                            listener.onNavigateClick(locationData);
                        }
                    }
                });
            } else {
                // Without a distance, the subtitle shows the loading message and this branch sets
                // no navigate click listener.
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(context.getString(R.string.loading_message));
                holder.binding.subtitleText.setText(builder, TextView.BufferType.SPANNABLE);
            }
        } else {
            holder.binding.rightContainer.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public LocationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LocationViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_map_list_poi, parent, false));
    }

    /**
     * Copies the new items into the existing list instead of keeping the given reference, and
     * creates an ArrayList if no list was set. A list passed to the constructor is therefore
     * changed in place. The locations argument must not be null, because addAll throws on null.
     */
    public void updateLocations(List<LocationData> locations) {
        if(this.locations == null) {
            this.locations = new ArrayList<>();
        }
        this.locations.clear();
        this.locations.addAll(locations);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list, given either in the constructor or through updateLocations.
        return locations.size();
    }

    /**
     * Every position gets its own view type, so RecyclerView reuses a holder only for the position
     * it was created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public interface LocationClickListener {
        void onItemClick(LocationData locationData);
        void onNavigateClick(LocationData locationData);
    }

}
