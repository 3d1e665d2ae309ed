/*
 * Fills a list of the user's devices through a BaseAdapter, reusing row views through a view
 * holder stored as the view tag. The first entry is treated as the current device: it shows a
 * badge, plus an indicator when more devices follow. Later entries show their last login time
 * instead. Rows themselves are disabled, and only each row's remove button reacts, passing its
 * device to the listener.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.databinding.ListItemDeviceBindingBase;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.Device;

import format.Formatters;

import java.util.List;

public class DeviceAdapter extends BaseAdapter {
    private List<Device> devices;

    private DeviceClickListener listener;

    public void setListener(DeviceClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only the reference is stored; the list view is not told to redraw here.
     */
    public void setDevices(List<Device> devices) {
        this.devices = devices;
    }

    @Override
    public int getCount() {
        return devices != null ? devices.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public boolean isEnabled(int position) {
        // Every row is disabled, so taps on the row body do nothing, while the remove button keeps
        // its own listener.
        return false; // Gli elementi non sono selezionabili
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DeviceViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // A new row is inflated and its holder stored as the view tag; a recycled row gets its
        // holder back from the tag.
        if(convertView == null){
            convertView = inflater.inflate(R.layout.list_item_device, parent, false);
            holder = new DeviceAdapter.DeviceViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (DeviceViewHolder) convertView.getTag();
        }

        Device device = devices.get(position);

        holder.binding.deviceNameText.setText(device.getDeviceName());
        // A missing association time shows "--" instead of a formatted date.
        if (device.getAssociationTime() != null)
            holder.binding.associationTimeText.setText(parent.getContext().getString(R.string.device_association_time, Formatters.formatDate(device.getAssociationTime().getCalendar().getTime())));
        else
            holder.binding.associationTimeText.setText("--");

        // Both branches set every visibility because a recycled row may come from the other case.
        if (position == 0) {
            holder.binding.currentDeviceBadge.setVisibility(View.VISIBLE);
            holder.binding.statusText.setText(R.string.current_device);
            if (devices.size() > 1) {
                holder.binding.otherDevicesIndicator.setVisibility(View.VISIBLE);
            } else {
                holder.binding.otherDevicesIndicator.setVisibility(View.GONE);
            }
        } else {
            holder.binding.statusText.setText(parent.getContext().getString(R.string.device_last_login_time, Formatters.formatDate(device.getLastLoginTime().getCalendar().getTime())));
            holder.binding.currentDeviceBadge.setVisibility(View.GONE);
            holder.binding.otherDevicesIndicator.setVisibility(View.GONE);
        }

        // Set again on each call, so a recycled row's button reports the device now at this
        // position.
        holder.binding.listItemDeviceRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null)
                    listener.onDeviceClick(device);
            }
        });

        return convertView;
    }
    class DeviceViewHolder {
        ListItemDeviceBindingBase binding;
        public DeviceViewHolder(View view) {
            binding = ListItemDeviceBindingBase.bind(view);
        }
    }

    public interface DeviceClickListener {
        void onDeviceClick(Device device);
    }
}
