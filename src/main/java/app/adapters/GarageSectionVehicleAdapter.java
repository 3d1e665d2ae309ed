/*
 * Shows garage vehicles as cards in a RecyclerView whose last position is always drawn as an
 * add-vehicle tile rather than a vehicle. getItemViewType picks the tile type for the last index,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder wires clicks to the
 * listener given at construction and sizes each card from the screen width. The entry at the last
 * index is never displayed, so a list of size one shows only the tile.
 */
package app.adapters;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ListItemAddVehicleBinding;
import app.databinding.VehicleGarageItemBinding;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.Vehicle;
import com.garsalio.mpay.utility.VehicleStyleUtils;

import java.util.List;

public class GarageSectionVehicleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Vehicle> vehicles;

    private VehicleActionListener listener;

    /**
     * These values come back from getItemViewType and are checked in onCreateViewHolder and
     * onBindViewHolder.
     */
    private final int viewTypeVehicle = 0;
    private final int viewTypeAddVehicle = 1;
    private Context context;

    public GarageSectionVehicleAdapter(List<Vehicle> vehicles,  Context context, VehicleActionListener listener) {
        this.vehicles = vehicles;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return vehicles != null ? vehicles.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView only asks about positions below getItemCount, so vehicles is non-null here.
        // Example: with three entries, positions 0 and 1 are vehicles and position 2 is the tile.
        if(position == vehicles.size() - 1) {
            return viewTypeAddVehicle;
        }else {
            return viewTypeVehicle;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Fetched for both types; for the tile it serves only as the non-null check that gates the
        // sizing below.
        final Vehicle vehicle = vehicles.get(position);

        final AddVehicleViewHolder addVehicleViewHolder;
        final VehicleViewHolder vehicleViewHolder;

        ViewGroup.LayoutParams layoutParams;

        if (holder.getItemViewType() == viewTypeAddVehicle) {
            addVehicleViewHolder = (AddVehicleViewHolder) holder;
            vehicleViewHolder = null;
            layoutParams = addVehicleViewHolder.binding.container.getLayoutParams();

            addVehicleViewHolder.binding.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener != null)
                        listener.onAddVehicleClick();
                }
            });
        }else {
            vehicleViewHolder = (VehicleViewHolder) holder;
            addVehicleViewHolder = null;
            layoutParams = vehicleViewHolder.binding.container.getLayoutParams();

            vehicleViewHolder.binding.titleText.setText(vehicle.getDescription());
            vehicleViewHolder.binding.subtitleText.setText(vehicle.getPlateNumber());
            vehicleViewHolder.binding.leftIcon.setImageResource(VehicleStyleUtils.getStyleIcon(vehicle.getStyle()));

            vehicleViewHolder.binding.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener != null)
                        listener.onVehicleSelected(vehicle);
                }
            });

            vehicleViewHolder.binding.rightIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener != null)
                        listener.onVehicleDetailClick(vehicle);
                }
            });
        }

        // A null entry skips sizing, so that card keeps the width from its layout or from an
        // earlier bind.
        if(vehicle != null) {
            // Calcola la larghezza dell'elemento in base alla larghezza dello schermo
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // Dividing by density and then multiplying by it again leaves about the full screen
            // width in pixels. Example: 1080 px at density 2.75 comes back as 1080 after rounding.
            int itemWidth = (int) ((displayMetrics.widthPixels / displayMetrics.density * displayMetrics.density) + 0.5f);

            // Imposta la larghezza dell'elemento
            layoutParams.width = itemWidth;

            // Sottrae il margine laterale in base al numero di elementi
            if(vehicles.size() > 1) {
                int margin = (int) ((context.getResources().getDimension(R.dimen.padding_medium) * 2) + 0.5f);
                layoutParams.width = itemWidth - margin;
            }else {
                int margin = (int) ((context.getResources().getDimension(R.dimen.padding_small) * 1) + 0.5f);
                layoutParams.width = itemWidth - margin;
            }

            // Applica i nuovi parametri di layout all'elemento
            if (holder.getItemViewType() == viewTypeAddVehicle) {
                addVehicleViewHolder.binding.container.setLayoutParams(layoutParams);
            }else {
                vehicleViewHolder.binding.container.setLayoutParams(layoutParams);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than the tile's gets the vehicle layout.
        if(viewType == viewTypeAddVehicle) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_add_vehicle_layout, parent, false);
            return new AddVehicleViewHolder(view);
        }else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_vehicle_garage, parent, false);
            return new VehicleViewHolder(view);
        }
    }

    static class AddVehicleViewHolder extends RecyclerView.ViewHolder {

        ListItemAddVehicleBinding binding;

        public AddVehicleViewHolder(@NonNull View itemView) {
            super(itemView);

            binding = ListItemAddVehicleBinding.bind(itemView);
        }
    }

    static class VehicleViewHolder extends RecyclerView.ViewHolder {

        VehicleGarageItemBinding binding;

        public VehicleViewHolder(@NonNull View itemView) {
            super(itemView);

            binding = VehicleGarageItemBinding.bind(itemView);
        }
    }

    /**
     * onAddVehicleClick comes from the tile, onVehicleSelected from a card's action button, and
     * onVehicleDetailClick from its right icon.
     */
    public interface VehicleActionListener{
        void onAddVehicleClick();
        void onVehicleSelected(Vehicle vehicle);
        void onVehicleDetailClick(Vehicle vehicle);
    }
}
