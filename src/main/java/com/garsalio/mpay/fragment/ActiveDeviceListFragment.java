/*
 * Shows the user's active devices in a list with a header row, and asks for confirmation before
 * removing one. onCreateView inflates the layout and builds the adapter, so showDevices can only
 * be called after the view exists. showDevices reorders the given list so the device whose id
 * matches the session's device id comes first, then hands the list to the adapter. A tap on a row
 * opens a question dialog, and only a confirmed tap reaches the host's Callback through
 * removeDevice.
 */
package com.garsalio.mpay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.Device;

import app.adapters.DeviceAdapter;
import app.databinding.ItemListBinding;
import app.session2.AppSession;

import java.util.List;

public class ActiveDeviceListFragment extends BaseFragment implements DeviceAdapter.DeviceClickListener {

    private ItemListBinding mBinding;
    private Callback callback;
    private DeviceAdapter adapter;

    /**
     * A new adapter is made on each call, with this fragment registered as its click listener; the
     * header count check keeps the list from getting a second header row.
     */
    private void setupDeviceList() {
        adapter = new DeviceAdapter();
        adapter.setListener(this);
        if (mBinding.itemList.getHeaderViewsCount() == 0) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.list_item_device_header, null);
            mBinding.itemList.addHeaderView(view);
        }
        mBinding.itemList.setAdapter(adapter);
    }

    public static ActiveDeviceListFragment newInstance() {
        ActiveDeviceListFragment fragment = new ActiveDeviceListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * The list is changed in place, so the caller's own list is reordered; a null or single-entry
     * list skips the loop and goes straight to the adapter.
     */
    public void showDevices(List<Device> devices) {
        // Move the current device to the top of the list
        if(devices != null && devices.size() > 1) {
            for (int i = 0; i < devices.size(); i++) {
                if(devices.get(i).getDeviceId().equals(AppSession.getInstance().getDeviceId())) {
                    Device device = devices.get(i);
                    // Removing the entry and re-inserting it at index 0 shifts the earlier entries
                    // down by one, e.g. ids [A, B, C] with C as the session device become [C, A,
                    // B].
                    devices.remove(i);
                    devices.add(0, device);
                }
            }
        }
        adapter.setDevices(devices);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDeviceClick(Device device) {
        getHostActivity().showQuestionDialog(R.drawable.alert_question,
                getString(R.string.remove_device_alert, device.getDeviceName()), getString(R.string.confirm),
                getString(R.string.cancel), new MessageDialog.ButtonCallback() {
                    @Override
                    public boolean onPositiveClick(MessageDialog dialog) {
                        // With no callback set, confirming does nothing further.
                        if (callback != null) {
                            callback.removeDevice(device);
                        }
                        return true;
                    }

                    @Override
                    public boolean onNegativeClick(MessageDialog dialog) {
                        return true;
                    }
                });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_active_device_list, container, false);
        setupDeviceList();
        return mBinding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public interface Callback {
        void removeDevice(Device device);
    }
}
