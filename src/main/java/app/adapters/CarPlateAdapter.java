/*
 * Shows saved car plates with a title and a plate number, and turns a tap on a row's icon into a
 * popup menu with two actions, remove and set default. Each action is forwarded to a
 * CarPlateActionListener. A tap flows through onBindViewHolder, onPlateClick, showPlateMenu and
 * then onMenuItemClick. The adapter leaves its list unchanged on these actions; updatePlates
 * replaces the contents and redraws every row.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.CarPlate;

import app.databinding.ListItemCarBinding;

import java.util.ArrayList;
import java.util.List;

public class CarPlateAdapter extends RecyclerView.Adapter<CarPlateAdapter.CarPlateViewHolder> {

    private List<CarPlate> plates;
    private CarPlateActionListener listener;
    private Context context;

    public CarPlateAdapter(List<CarPlate> plates, Context context, CarPlateActionListener listener) {
        this.plates = plates;
        this.listener = listener;
        this.context = context;
    }

    /**
     * Opens the menu anchored to the tapped icon view.
     */
    private void onPlateClick(final CarPlate plate, View v) {
        showPlateMenu(context, plate, v);
    }

    /**
     * Returns true for the two known item ids so the popup treats the click as consumed, even when
     * no listener is set. Any other id returns false.
     */
    private boolean onMenuItemClick(final CarPlate plate, MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.menu_car_plate_remove:
                if (listener != null) {
                    listener.onRemove(plate);
                }
                return true;
            case R.id.menu_car_plate_set_default:
                if (listener != null) {
                    listener.onSetDefault(plate);
                }
                return true;
        }
        return false;
    }

    private void showPlateMenu(final Context context, final CarPlate plate, final View view) {
        PopupMenu menu;
        menu = new PopupMenu(context, view);
        // Both menu resources are inflated into the same Menu, so their items appear together in
        // one popup.
        menu.getMenuInflater().inflate(R.menu.menu_car_data_remove_default, menu.getMenu());
        menu.getMenuInflater().inflate(R.menu.menu_car_plate_set_default, menu.getMenu());

        menu.setOnMenuItemClickListener(item -> onMenuItemClick(plate, item));
        menu.show();
    }

    @NonNull
    @Override
    public CarPlateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_car, parent, false);

        return new CarPlateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CarPlateViewHolder holder, final int position) {
        final CarPlate plate = plates.get(position);

        if (plate != null) {
            holder.binding.subtitleText.setText(plate.getPlateNumber());
            holder.binding.titleText.setText(plate.getDescription());

            // The plate is captured on each bind, so a recycled holder's listener is replaced and
            // refers to the plate it now shows.
            holder.binding.iconImage.setOnClickListener(view -> onPlateClick(plate, view));
        }
    }

    @Override
    public int getItemCount() {
        if (plates != null) {
            return plates.size();
        }
        return 0;
    }

    /**
     * Refills the held list in place instead of swapping references, so the list given to the
     * constructor is modified too. A null field is first replaced by a new ArrayList, and the
     * argument must be non-null for addAll. notifyDataSetChanged redraws all rows because no
     * per-item difference is computed.
     */
    public void updatePlates(List<CarPlate> plates) {
        if (this.plates == null) {
            this.plates = new ArrayList<>();
        }
        this.plates.clear();
        this.plates.addAll(plates);
        this.notifyDataSetChanged();
    }

    public interface CarPlateActionListener {
        void onRemove(CarPlate plate);

        void onSetDefault(CarPlate plate);
    }

    static class CarPlateViewHolder extends RecyclerView.ViewHolder {
        ListItemCarBinding binding;

        public CarPlateViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ListItemCarBinding.bind(itemView);
        }
    }
}
