/*
 * Shows vehicles as clickable cards whose width is derived from the screen width at each bind.
 * Each card shows the vehicle's description, plate number and a style icon, and a tap hands that
 * vehicle to the listener given at construction.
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
import com.garsalio.mpay.utility.VehicleStyleUtils;

import app.databinding.VehicleHomeItemBinding;

import java.util.List;

public class HomeGarageVehicleAdapter extends RecyclerView.Adapter<HomeGarageVehicleAdapter.VehicleViewHolder> {

    private List<Vehicle> vehicles;
    private VehicleClickListener listener;
    private Context context;


    public HomeGarageVehicleAdapter(List<Vehicle> vehicles, Context context, VehicleClickListener listener) {
        this.vehicles = vehicles;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull VehicleViewHolder holder, int position) {
        Vehicle vehicle = vehicles.get(position);
        // A null entry leaves the holder as it was last bound.
        if (vehicle != null) {

            final float scale = context.getResources().getDisplayMetrics().density;
            float width = (float) context.getResources().getDisplayMetrics().widthPixels;
            // Dividing by density and multiplying back cancels out, so this is the screen width
            // rounded: 1080 px at density 3 gives 360 * 3 + 0.5, truncated to 1080.
            int width_px = (int) (( width / scale) * scale + 0.5f);

            // The container's existing layout params are edited and then set back, which requests
            // a new layout with the changed width.
            ViewGroup.LayoutParams params = holder.binding.container.getLayoutParams();
            params.width = width_px;

            if (vehicles.size() > 1){
                // getDimension already returns pixels. For example, 16dp at density 3 is 48 px,
                // doubled to 96, so the card is 1080 - 96 = 984 px.
                int padding_md_px = (int) ((context.getResources().getDimension(R.dimen.padding_medium)*2.0f) + 0.5f);
                params.width  = width_px-padding_md_px;
            }else {
                // With a single vehicle, only the small padding, already in pixels, is taken off
                // the screen width.
                int padding_small_px = (int) ((context.getResources().getDimension(R.dimen.padding_small)) + 0.5f);
                params.width  = width_px-padding_small_px;
            }

            holder.binding.container.setLayoutParams(params);

            holder.binding.titleText.setText(vehicle.getDescription());
            holder.binding.subtitleText.setText(vehicle.getPlateNumber());
            // The icon resource comes from VehicleStyleUtils for the vehicle's style.
            holder.binding.iconImage.setImageResource(VehicleStyleUtils.getStyleIcon(vehicle.getStyle()));

            // A new click listener is set on every bind, so it always refers to the vehicle now
            // bound to this holder.
            holder.binding.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener a tap does nothing.
                    if(listener != null){
                        listener.onVehicleClicked(vehicle);
                    }
                }
            });

        }
    }

    @NonNull
    @Override
    public VehicleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_vehicle_home, parent, false);
        return new VehicleViewHolder(view);
    }

    @Override
    public int getItemCount() {
        if(vehicles!=null)
            return vehicles.size();
        else
            return 0;
    }

    /**
     * Holds the card's binding, created once per inflated view.
     */
    static class VehicleViewHolder extends RecyclerView.ViewHolder {
        VehicleHomeItemBinding binding;

        public VehicleViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = VehicleHomeItemBinding.bindView(itemView);
        }
    }

    /**
     * Receives the Vehicle object taken from the list at bind time.
     */
    public interface VehicleClickListener {
        void onVehicleClicked(Vehicle vehicle);
    }
}
