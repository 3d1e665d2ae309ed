/*
 * Lists parking zones by name in a ListView-style list. Zones that require a sticker also show
 * their sticker notice below the name. Zones arrive later through setZones. A holder stored in
 * each row's tag lets recycled rows skip binding lookups.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.ParkingZone;

import app.databinding.ParkingZoneDialogBinding;

import java.util.List;

/**
 * The simple adapter for zones list
 *
 */
public class ParkingZoneAdapter extends BaseAdapter {

    private List<ParkingZone> zones;

    private LayoutInflater inflater;

    /**
     * Keeps the list by reference and does not notify the list view. A null list counts as empty.
     */
    public void setZones(List<ParkingZone> zones) {
        this.zones = zones;
    }

    @Override
    public int getCount() {
        return zones != null ? zones.size() : 0;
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

        ParkingZoneViewHolder holder;

        this.inflater = LayoutInflater.from(parent.getContext());

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_parking_zone_dialog, parent, false);
            holder = new ParkingZoneViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ParkingZoneViewHolder) convertView.getTag();
        }

        ParkingZone zone = zones.get(position);

        holder.binding.subtitleText.setText(zone.getName());


        // Without a sticker requirement the notice is set to GONE, so a recycled row neither shows
        // the old text nor keeps its space.
        if (zone.isStickerRequired()) {
            holder.binding.valueText.setText(zone.getStickerRequiredNotice());
            holder.binding.valueText.setVisibility(View.VISIBLE);
        } else {
            holder.binding.valueText.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Every row reports enabled, so every zone is clickable.
     */
    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    class ParkingZoneViewHolder {

        ParkingZoneDialogBinding binding;

        public ParkingZoneViewHolder(View itemView) {
            binding = ParkingZoneDialogBinding.bind(itemView);
        }
    }
}
