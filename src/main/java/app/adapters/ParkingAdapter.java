/*
 * Lists parking stations in a RecyclerView, filling each row with a fixed title and pin icon plus
 * the station's address, id and optional distance, and reports row taps to a listener. The list,
 * context, listener and hideDistance flag are all fixed at construction. Distance visibility is
 * decided per row and then forced to hidden when hideDistance is set.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.EniParking;

import app.databinding.StationItemBinding;

import java.util.List;

import androidx.appcompat.content.res.AppCompatResources;
import format.Formatters;

public class ParkingAdapter extends RecyclerView.Adapter<ParkingAdapter.ParkingViewHolder> {

    private final ParkingClickListener listener;
    private final List<EniParking> parkings;
    private final Context context;
    private final boolean hideDistance;

    public ParkingAdapter(List<EniParking> parkings, boolean hideDistance, Context context, ParkingClickListener listener) {
        this.parkings = parkings;
        this.listener = listener;
        this.context = context;
        this.hideDistance = hideDistance;

    }

    @Override
    public void onBindViewHolder(@NonNull ParkingViewHolder holder, int i) {
        final EniParking p = parkings.get(i);

        if (p != null) {
            holder.binding.titleText.setText(R.string.parking_service);
            holder.binding.icon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_eni_parking_pin_blue));
            // A null address is shown as an empty string instead of being passed to setText.
            holder.binding.addressText.setText(p.getAddress() != null ? p.getAddress() : "");
            holder.binding.stationIdText.setText(p.getStationId());
            // A present distance is formatted with Formatters.formatDecimalComma into the
            // km_distance string; without one the text is hidden so a recycled row does not keep
            // an earlier value.
            if (p.getDistance() != null) {
                holder.binding.distanceText.setVisibility(View.VISIBLE);
                holder.binding.distanceText.setText(context.getString(R.string.km_distance, Formatters.formatDecimalComma(p.getDistance())));
            } else
                holder.binding.distanceText.setVisibility(View.GONE);

            if (listener != null) {
                // The lambda captures this row's parking object, so a tap reports the item bound
                // here; the click handler is set only when a listener was given.
                holder.binding.container.setOnClickListener(view -> {
                    onParkingClicked(p, view);
                });
            }
            // Runs after the distance branch so it overrides the VISIBLE set above when distances
            // are to be hidden.
            if (hideDistance)
                holder.binding.distanceText.setVisibility(View.GONE);
        }

    }

    private void onParkingClicked(EniParking parking, View view) {
        this.listener.onParkingSelected(parking);
    }

    @NonNull
    @Override
    public ParkingViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates list_item_select_pv and binds it through StationItemBinding in the holder.
        View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_select_pv, viewGroup, false);
        return new ParkingViewHolder(row);
    }

    @Override
    public int getItemCount() {
        return parkings != null ? parkings.size() : 0;
    }

    public interface ParkingClickListener{
        void onParkingSelected(EniParking parking);
    }

    public static class ParkingViewHolder extends RecyclerView.ViewHolder {

        StationItemBinding binding;

        public ParkingViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = StationItemBinding.bind(itemView);
        }
    }
}
