/*
 * Shows the user's linked devices in a single list fragment and lets them unlink one. onCreate
 * sets the layout and toolbar, then init places the fragment. Once the fragment reports it is
 * ready, the active device list is requested and the success callback hands that list to the
 * fragment. Removing a device sends a remove request keyed by its id. On success an animation
 * dialog plays, after which the session logs out if the removed id is the session's own device,
 * and otherwise the list is fetched again.
 */
package com.garsalio.mpay.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import app.network.ResponseListener;
import app.session2.AppSession;
import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.ActiveDeviceListFragment;
import com.garsalio.mpay.library.network.message.RemoveDeviceRequest;
import com.garsalio.mpay.library.network.message.RemoveDeviceResponse;
import com.garsalio.mpay.library.network.message.RetrieveActiveDeviceRequest;
import com.garsalio.mpay.library.network.message.RetrieveActiveDeviceResponse;
import com.garsalio.mpay.library.network.message.model.Device;

public class DevicesConnectedActivity extends BaseEmporiumActivity implements
		ActiveDeviceListFragment.Callback {

	/**
	 * Set once in init and read by the retrieve callback to display results.
	 */
	private ActiveDeviceListFragment deviceListFragment;

	private void init() {
		deviceListFragment = ActiveDeviceListFragment.newInstance();
		deviceListFragment.setCallback(this);
		// The list is not requested in init; it is fetched only when the fragment signals
		// readiness through this listener, so results reach a fragment that has reported itself
		// ready.
		deviceListFragment.setListener(fragment -> onFragmentReady(fragment));
		replaceFragment(deviceListFragment,
				R.id.activity_single_fragment_container);
	}

	private void onFragmentReady(Fragment fragment) {
		loadActiveDevices();
	}

	@Override
	public void removeDevice(Device device) {
		// Entry point from the fragment's callback; delegates to the id-based overload, which
		// builds and sends the request.
		removeDevice(device.getDeviceId());
	}

	public class RemoveDeviceCallback extends ResponseListener<RemoveDeviceResponse> {
		/**
		 * Kept so the success path can compare the removed id with the session's device id after
		 * the request returns.
		 */
		private final String deviceId;

		RemoveDeviceCallback(String deviceId) {
			this.deviceId = deviceId;
		}

		@Override
		public void deliverResult(RemoveDeviceResponse response, String errorDescription) {
			handleErrorResponse(response, errorDescription);
		}

		@Override
		public void onSuccess(RemoveDeviceResponse response) {
			// The follow-up is passed to the animation dialog, so logout or reload happens only
			// after the animation runs.
			showAnimationDialog(() -> handleRemovedDevice());
		}

		// Removing the current device logs the user out, otherwise the list is reloaded
		private void handleRemovedDevice() {
			if(deviceId.equals(AppSession.getInstance().getDeviceId())){
				performLogout();
			} else{
				loadActiveDevices();
			}
		}

		@Override
		public void onRequestQueued() {
			showProgressIndicator();
		}

		@Override
		public void hideProgress() {
			DevicesConnectedActivity.this.hideProgress();
		}
	}

	@Override
	protected String getScreenTitle() {
		return null;
	}

	public void removeDevice(String deviceId) {
		RemoveDeviceRequest request = new RemoveDeviceRequest();
		// Only the mobile device id is set on the request body.
		request.getBody().setMobileDeviceId(deviceId);

		getHelper().removeDevice(request,
				new RemoveDeviceCallback(deviceId));
	}

	public void loadActiveDevices() {
		RetrieveActiveDeviceRequest request = new RetrieveActiveDeviceRequest();

		// Each load gets a fresh callback, so the callbacks hold no state between requests.
		getHelper().retrieveActiveDevice(request, new RetrieveActiveDeviceCallback());
	}

	public class RetrieveActiveDeviceCallback extends
			ResponseListener<RetrieveActiveDeviceResponse> {

		@Override
		public void deliverResult(RetrieveActiveDeviceResponse response, String errorDescription) {
			handleErrorResponse(response, errorDescription);
		}

		@Override
		public void onSuccess(RetrieveActiveDeviceResponse response) {
			// Passes the returned active device list straight to the fragment created in init.
			getDeviceListFragment().showDevices(response.getBody().getActiveDeviceList());
		}

		@Override
		public void onRequestQueued() {
			showProgressIndicator();
		}

		@Override
		public void hideProgress() {
			DevicesConnectedActivity.this.hideProgress();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_single_fragment_white);
		setToolbarIcon(R.drawable.ic_ab_up);
		setTitleRes(R.string.linked_devices);
		init();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The up icon set in onCreate behaves like the back button.
		case android.R.id.home:
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	private ActiveDeviceListFragment getDeviceListFragment() {
		return deviceListFragment;
	}

}
