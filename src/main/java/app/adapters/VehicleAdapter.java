/*
 * Shows vehicles as selectable cards, with the plate number as title and the description as
 * subtitle. One position, starting at 0, is highlighted with a stroked background and the others
 * are white. Tapping a card moves the selection, refreshes the old and new rows, and reports the
 * vehicle to the listener.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.Vehicle;

import app.databinding.CardTitleSubtitleBinding;

import java.util.List;

public class VehicleAdapter extends RecyclerView.Adapter<VehicleAdapter.VehicleViewHolder> {

    private List<Vehicle> vehicles;
    private Context context;
    /**
     * The index of the highlighted row. It starts at 0, so the first vehicle appears selected
     * before any tap.
     */
    private int selectedPosition;
    private OnVehicleClickListener listener;

    public VehicleAdapter(List<Vehicle> vehicles, Context context, OnVehicleClickListener listener) {
        this.vehicles = vehicles;
        this.listener = listener;
        this.context = context;
        this.selectedPosition = 0;
    }

    @NonNull
    @Override
    public VehicleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_card_title_subtitle, parent, false);
        return new VehicleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VehicleViewHolder holder, int position) {

        // The position is read once and captured in a final for the click listener. Clicks
        // therefore use the position from bind time.
        final int adapterPosition = holder.getAdapterPosition();
        final Vehicle vehicle = vehicles.get(adapterPosition);

        if (vehicle != null) {

            holder.binding.subtitleText.setText(vehicle.getDescription());
            holder.binding.titleText.setText(vehicle.getPlateNumber());

            // Example: with row 0 selected, tapping row 2 sets selectedPosition to 2 and refreshes
            // rows 0 and 2. Row 0 turns white and row 2 gets the stroked background.
            if (selectedPosition == adapterPosition) {
                holder.binding.contentLayout.setBackgroundResource(R.drawable.yellow_stroke_card_shape_8r);
            } else {
                // getColor(int, Theme) with a null theme needs API level 23 or later.
                holder.binding.contentLayout.setBackgroundColor(context.getResources().getColor(R.color.white, null));
            }

            holder.binding.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The old index is saved before it is overwritten so that both the old and the
                    // new row can be rebound.
                    int lastPosition = selectedPosition;
                    selectedPosition = adapterPosition;
                    notifyItemChanged(lastPosition);
                    notifyItemChanged(selectedPosition);

                    if (listener != null) {
                        listener.onVehicleClick(vehicle);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return vehicles != null ? vehicles.size() : 0;
    }


    static class VehicleViewHolder extends RecyclerView.ViewHolder {

        CardTitleSubtitleBinding binding;

        public VehicleViewHolder(@NonNull View itemView) {
            super(itemView);
            this.binding = CardTitleSubtitleBinding.inflate(itemView);
        }
    }


    public interface OnVehicleClickListener {
        void onVehicleClick(Vehicle vehicle);
    }

}
