/*
 * Supplies car-plate rows to an adapter view such as a spinner, reading from a list handed in
 * through setCars. Each row view is inflated once, keeps its binding in a holder stored in the
 * view's tag, and on reuse is refilled with the plate's description and plate number.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.CarPlate;

import app.databinding.ListItemCarPlateBinding;

import java.util.List;

public class CarPlateSpinnerAdapter extends BaseAdapter {

    /**
     * Null until setCars is called; getCount then reports zero, so getView is not asked for any
     * row.
     */
    private List<CarPlate> cars;

    /**
     * Keeps the list reference as given; nothing here calls notifyDataSetChanged, so callers must
     * refresh the adapter themselves after setting or changing it.
     */
    public void setCars(List<CarPlate> cars) {
        this.cars = cars;
    }

    @Override
    public int getCount() {
        return cars != null ? cars.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        CarPlateViewHolder viewHolder;
        // A recycled view already holds the CarPlateViewHolder set in its tag on first inflation,
        // so the cast in the else branch holds only for views this adapter created.
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.list_item_car_plate, parent, false);
            viewHolder = new CarPlateViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CarPlateViewHolder) convertView.getTag();
        }

        CarPlate plate = cars.get(position);
        viewHolder.binding.titleText.setText(plate.getDescription());
        viewHolder.binding.valueText.setText(plate.getPlateNumber());
        return convertView;
    }

    static class CarPlateViewHolder {

        ListItemCarPlateBinding binding;

        public CarPlateViewHolder(View view) {
            binding = ListItemCarPlateBinding.bind(view);
        }
    }
}
