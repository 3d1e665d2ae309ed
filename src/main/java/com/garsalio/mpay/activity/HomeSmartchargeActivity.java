/*
 * Runs the charging-station flow in one fragment container, which shows in turn a station home
 * list, a QR scanner, manual code entry, station detail, error screens and a cluster pager
 * overlay. On start, a registered user goes to the defaulting screen or to a pending-transaction
 * check, and any other user goes to login while the activity finishes. On resume, init shows the
 * defaulting screen, or checks location permission and GPS before a GPS-typed station request, or
 * opens the station passed in the intent. Each show method sets three flags that drive back
 * handling, resume behaviour and the close menu. Scanned or typed codes go through a QRCODE-typed
 * request, and the first station it returns opens in detail.
 */
package com.garsalio.mpay.activity;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.databinding.ActivityHomeBindingBase;
import app.geo.GeoPoint;
import app.network.ResponseListener;
import app.session.SessionManager;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.BaseFragment;
import com.garsalio.mpay.fragment.DefaultingCustomerFragment;
import com.garsalio.mpay.fragment.EniChargeClusterFragment;
import com.garsalio.mpay.fragment.EniChargeEvseDetailFragment;
import com.garsalio.mpay.fragment.EniChargeHomeFragment;
import com.garsalio.mpay.fragment.HomeSmartchargeErrorFragment;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.fragment.SmartchargeInsertManualCodeFragment;
import com.garsalio.mpay.fragment.SmartchargeQrcodeScannerFragment;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.RetrieveElectricStationRequest;
import com.garsalio.mpay.library.network.message.RetrieveElectricStationResponse;
import com.garsalio.mpay.library.network.message.RetrievePendingElectricTransactionRequest;
import com.garsalio.mpay.library.network.message.RetrievePendingElectricTransactionResponse;
import com.garsalio.mpay.library.network.message.model.ElectricStation;
import com.garsalio.mpay.library.network.message.model.EvseDetails;
import com.garsalio.mpay.library.network.message.model.LocationData;
import com.garsalio.mpay.library.network.message.model.PendingPaymentData;
import com.garsalio.mpay.utility.PositionError;

import java.util.ArrayList;
import java.util.List;

public class HomeSmartchargeActivity extends LocationAwareActivity implements BaseFragment.BaseFragmentListener, HomeSmartchargeErrorFragment.Callback, View.OnClickListener, SmartchargeQrcodeScannerFragment.SmartchargeQrCodeScannerCallback, SmartchargeInsertManualCodeFragment.Callback,DefaultingCustomerFragment.Callback,
		EniChargeClusterFragment.EniChargeClusterCallabck,EniChargeHomeFragment.Callback{

	/**
	 * True only while the scanner or manual-code screen is shown; handleBack then returns to the
	 * home fragment instead of leaving the activity.
	 */
	private boolean inScanFlow = false;
	/**
	 * When false (scanner, manual entry, detail), onResume skips init, so the screen in use is not
	 * replaced on return.
	 */
	private boolean showHomeScreen = true;
	/**
	 * Read from the intent only when no station extra is present, then passed as the second
	 * argument of showStationDetail.
	 */
	private boolean outOfRange;
	private boolean isMapFlow;
	/**
	 * When this is non-null, init opens its detail; refreshStations and onNotInStationRequested
	 * clear it, so a later init reloads nearby stations instead.
	 */
	private ElectricStation station;

	/**
	 * Updated only by a nearby-stations response with a non-empty list, so empty or failed
	 * responses keep showing the previous list.
	 */
	private List<ElectricStation> stations;
	/**
	 * One entry per EVSE, built by onEvseListRequested; the pager adapter's getItem reads this
	 * field.
	 */
	private List<ElectricStation> clusterStations;
	private ActivityHomeBindingBase binding;
	/**
	 * Only showStationDetail sets this to true; onPrepareOptionsMenu inflates the close menu only
	 * while it is true.
	 */
	private boolean showDetailMenu = false;
	private MessageDialog messageDialog;
	/**
	 * Kept so that showClusters can remove the previous listener before it adds a new one, which
	 * stops listeners stacking up over repeated calls.
	 */
	private ViewPager.OnPageChangeListener clusterPageListener;

	@Override
	protected String getScreenTitle() {
		return "Home-Smartcharge";
	}

	@Override
	public void onManualInsertRequested() {
		// The scanner's manual button opens the manual code screen with no code filled in, which
		// keeps the activity in the scan flow.
		showManualCodeInput(null);
	}

	@Override
	public void onRetryRequested(boolean checkSettings, boolean resetSettingsAnswer) {
		// A retry from the error screen always passes canProceed as true, and it passes the
		// fragment's own choice of settings check and settings reset.
		refreshStations(checkSettings, true, resetSettingsAnswer);
	}

	@Override
	public void onStationSelected(ElectricStation station) {
		this.station = station;
		showStationDetail(this.station, false);
	}

	@Override
	public void onYellowButtonClicked(ElectricStation station) {
		this.station = station;
		// Closes the cluster overlay, which onStationSelected leaves as it is, before the detail
		// opens.
		hideClusterPager();
		showStationDetail(this.station, false);
	}

	@Override
	public void onQrCodeRequested2() {
		showQrScanner();
	}

	@Override
	public void onLocationSettingsAccepted() {
		super.onLocationSettingsAccepted();
	}

	@Override
	public void setPermissionGranted(boolean answer) {
		super.setPermissionGranted(answer);
	}

	@Override
	public void markPermissionGranted() {
		super.markPermissionGranted();
	}

	private void hideClusterPager() {
		binding.clusterContainer.setVisibility(View.GONE);
	}

	/**
	 * The station extra wins: out_of_range is read only when no station is passed. Called from
	 * onCreate and onNewIntent; the screen then follows from onResume, which calls init.
	 */
	private void readIntentExtras(Intent intent) {
		if (intent.hasExtra("com.garsalio.mpay.station")) {
			station = (ElectricStation) intent.getSerializableExtra("com.garsalio.mpay.station");
		} else if (intent.hasExtra("com.garsalio.mpay.station.out_of_range")) {
			outOfRange = intent.getBooleanExtra("com.garsalio.mpay.station.out_of_range", false);
		}
		if ((intent.hasExtra("IS_MAP_FLOW"))) {
			isMapFlow = intent.getBooleanExtra("IS_MAP_FLOW", false);
		}
	}

	private void loadPendingPayments() {
		loadPendingElectricTransaction();
	}

	/**
	 * Clearing station first means a later init will not reopen an old detail. The checks run in
	 * order: permission, then GPS, then the network load. For example, with no permission and none
	 * granted before, it requests permissions and shows home with the stations already held.
	 * resetSettingsAnswer lets the settings dialog appear again, and it warns by message if
	 * permission was granted before but is now missing.
	 */
	private void refreshStations(boolean checkSettings, boolean canProceed, boolean resetSettingsAnswer) {
		station = null;
		if (resetSettingsAnswer) {
			settingsDialogAnswered = false;
			if (!hasLocationPermission2() && permissionGranted) {
				showSlideDownMessage(getString(R.string.gps_error_alert));
			}
		}
		if (!hasLocationPermission2() && !permissionGranted) {
			requestLocationPermissions();
			showEniChargeHome();
			
			return;
		}

		if (!isGpsEnabled()) {
			if (checkSettings && !settingsDialogAnswered) {
				checkLocationSettings();
			}
			showEniChargeHome();
			return;
		}
		loadNearbyStations(canProceed);
	}

	/**
	 * Handles the GPS-based station search; every result, even an empty one, ends on the home
	 * fragment, except an INT_ERR_500 error and a missing station list.
	 */
	public class NearbyStationsCallback extends ResponseListener<RetrieveElectricStationResponse> {

		@Override
		public void hideProgress() {
			dismissProgress(200);
		}

		@Override
		public void onRequestQueued() {
			updateProgress(100);
		}

		@Override
		public void deliverResult(RetrieveElectricStationResponse result, String errorCode) {
			// INT_ERR_500 maps to the no-network error screen; every other error code falls back
			// to home with the stations already held.
			if (errorCode.equals("INT_ERR_500")) {
				replaceFragment(HomeSmartchargeErrorFragment.newInstance(PositionError.NO_NETWORK), R.id.activity_home_enipay_fragment_container);
			} else {
				showEniChargeHome();
			}
		}

		@Override
		public void onSuccess(RetrieveElectricStationResponse result) {
			if (result.getBody() == null) {
				showEniChargeHome();

				return;
			}

			List<ElectricStation> stations = result.getBody().getStations();

			// A null list returns without any screen change, unlike a null body or an empty list,
			// which both show home.
			if (stations == null) {
				return;
			}
			if (stations.isEmpty()) {
				showEniChargeHome();


				return;
			}

			HomeSmartchargeActivity.this.stations = stations;

			showEniChargeHome();
		}
	}

	/**
	 * Wraps the GeoPoint in a Location with an empty provider only to carry latitude and longitude
	 * into requestNearbyStations. If no fix arrives, the progress is hidden and the screen stays
	 * as it is.
	 */
	public void loadNearbyStations(boolean refresh) {
		requestCurrentLocation(new LocationFixCallback() {
			@Override
			public void onLocationReceived(final GeoPoint geoPoint) {
				Location fakeLocation = new Location("");
				fakeLocation.setLatitude(geoPoint.latitude);
				fakeLocation.setLongitude(geoPoint.longitude);
				requestNearbyStations(fakeLocation, refresh);
			}

			@Override
			public void onLocationUnavailable() {
				hideProgress();
			}

			@Override
			public void onStart() {
				showProgressIndicator();
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The binding gives access to the cluster overlay views that showClusters and
		// hideClusterPager use.
		binding = (ActivityHomeBindingBase) inflateWithBase(R.layout.activity_home_smartcharge);
		readIntentExtras(getIntent());
		onPageTracked("EC_001_ENTER");
		// Sends system back to handleBack, the same path as the toolbar up button.
		OnBackPressedCallback callback = new OnBackPressedCallback(true) {
			@Override
			public void handleOnBackPressed() {
				handleBack();
			}
		};
		this.getOnBackPressedDispatcher().addCallback(this, callback);


	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_close, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		readIntentExtras(intent);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			handleBack();
			return true;
		}
		else if (item.getItemId() == R.id.menu_close_close) {
			routeByState(null);
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// The menu is rebuilt on each invalidateOptionsMenu, which each show method calls, so the
		// close item appears only on the detail screen.
		menu.clear();
		MenuInflater inflater = getMenuInflater();
		if (showDetailMenu) {
			inflater.inflate(R.menu.menu_close, menu);
		}
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	public void onResume() {
		super.onResume();
		// init runs only when the session loggedIn flag is false and the home screen is expected.
		// Otherwise the flag is reset to false, so the next resume with showHomeScreen true runs
		// init.
		if (!(SessionManager.getInstance().getLoggedIn()) && showHomeScreen) {
			init();
		}else{
			SessionManager.getInstance().setLoggedIn(false);
		}
	}

	@Override
	public void onStart() {
		super.onStart();

		// onStart runs before onResume. For a registered user, a non-empty defaulting value shows
		// the defaulting screen; otherwise the server is asked for pending charging transactions.
		if (SessionManager.getInstance().isRegistered()) {
			if (SessionManager.getInstance().getUserData().getDefaultingEniCharge() != null&&!SessionManager.getInstance().getUserData().getDefaultingEniCharge().isEmpty()) {
				showDefaultingEniCharge();
			}else{
				loadPendingPayments();
			}
		} else {
			openSingleCustomerLogin();
			finish();
		}
	}

	/**
	 * The checks run in order: a non-empty defaulting value, then no station (refresh with the
	 * settings check on), then detail of the station passed in the intent, with outOfRange.
	 */
	public void init() {
		if( SessionManager.getInstance().getUserData().getDefaultingEniCharge() != null&&!SessionManager.getInstance().getUserData().getDefaultingEniCharge().isEmpty()){
			showDefaultingEniCharge();
		}else if (this.station == null) {
			refreshStations(true, true, false);
		} else {
			showStationDetail(this.station, this.outOfRange);
		}
	}

	@Override
	public void onFragmentReady(Fragment fragment) {
	}

	@Override
	public void loadPendingElectricTransaction() {
		RetrievePendingElectricTransactionRequest request = new RetrievePendingElectricTransactionRequest();
		getHelper().getPendingElectricTransaction(request, new PendingTransactionCallback());
	}

	@Override
	public void onPayPendingPayments(List<PendingPaymentData> pendingPaymentData) {
		// The pending payments are tagged with the PENDING_ENI_CHARGE source type before the PIN
		// screen opens for payment.
		TransactionDataCollector dataCollector = new TransactionDataCollector(pendingPaymentData);
		dataCollector.setSourceType("PENDING_ENI_CHARGE");
		openTransactionPin(dataCollector, false);
	}

	@Override
	protected void handleBack() {
		// The keyboard is hidden first, so it does not stay open over the next screen.
		hideKeyboard(this);


		if (inScanFlow){
			showEniChargeHome();
		}
		else{
			openHomeMainActivity(null);
		}
	}

	@Override
	public void onCancelDefaulting() {
		openCreditCardDepositRegistration();
	}

	public class PendingTransactionCallback extends ResponseListener<RetrievePendingElectricTransactionResponse> {

		@Override
		public void hideProgress() {
			HomeSmartchargeActivity.this.hideProgress();
		}

		@Override
		public void onRequestQueued() {
			showProgressIndicator();
		}

		/**
		 * Errors are ignored here, so a failed pending check leaves the screen unchanged.
		 */
		@Override
		public void deliverResult(RetrievePendingElectricTransactionResponse result, String messageLongCode) {
		}

		@Override
		public void onSuccess(RetrievePendingElectricTransactionResponse result) {
			// With no body nothing happens; otherwise routeElectricTransaction decides where to
			// go.
			if (result.getBody() != null) {
				routeElectricTransaction(HomeSmartchargeActivity.this, result);
			}
		}
	}

	@Override
	public void onNotInStationRequested() {
		station = null;
		showNoNearZoneError();
	}

	/**
	 * Resets all three flags and builds a new home fragment from the stations held; before the
	 * first successful load that list is null.
	 */
	public void showEniChargeHome() {
		showDetailMenu = false;
		showHomeScreen = true;
		inScanFlow = false;
		hideToolbar();

		replaceFragment(EniChargeHomeFragment.newInstance(this.stations, false), R.id.activity_home_enipay_fragment_container);
		invalidateOptionsMenu();
		setLightStatusBars(true);
	}

	public void showDefaultingEniCharge() {
		showDetailMenu = false;
		showHomeScreen = true;
		inScanFlow = false;
		setToolbarIcon(R.drawable.ic_ab_up);
		setTitleRes(R.string.eni_charge);
		replaceFragment(DefaultingCustomerFragment.newInstance("PENDING_PAYMENT_ENICHARGE"), R.id.activity_home_enipay_fragment_container);
		invalidateOptionsMenu();
	}

	/**
	 * The flags are left as they were, so back from this error depends on whether the scan flow
	 * was active before.
	 */
	public void showNoNearZoneError() {
		showDetailMenu = false;
		setToolbarIcon(R.drawable.ic_ab_up);
		setTitleRes(R.string.eni_charge);
		replaceFragment(HomeSmartchargeErrorFragment.newInstance(PositionError.NO_NEAR_ZONE), R.id.activity_home_enipay_fragment_container);
		invalidateOptionsMenu();
		setLightStatusBars(false);
	}

	/**
	 * Leaves the flags alone; when called from showStationDetail, it clears the close menu that
	 * showStationDetail had just enabled.
	 */
	public void showNotEnabledError(ElectricStation station) {
		showDetailMenu = false;
		setToolbarIcon(R.drawable.ic_ab_up);
		setTitleRes(R.string.eni_charge);
		replaceFragment(HomeSmartchargeErrorFragment.newInstance(PositionError.NOT_ENABLED), R.id.activity_home_enipay_fragment_container);
		invalidateOptionsMenu();
		setLightStatusBars(false);
	}

	public void showQrScanner() {
		showDetailMenu = false;
		showHomeScreen = false;
		inScanFlow = true;
		setToolbarIcon(R.drawable.ic_ab_up);
		setTitleRes(R.string.eni_charge);

		SmartchargeQrcodeScannerFragment fragment = SmartchargeQrcodeScannerFragment.newInstance();
		fragment.setCallback(this);
		replaceFragment(fragment, R.id.activity_home_enipay_fragment_container);
		invalidateOptionsMenu();
		setLightStatusBars(false);
	}

	public void showManualCodeInput(String code) {
		showDetailMenu = false;
		showHomeScreen = false;
		inScanFlow = true;
		setToolbarIcon(R.drawable.ic_ab_up);
		setTitleRes(R.string.eni_charge);

		SmartchargeInsertManualCodeFragment fragment = SmartchargeInsertManualCodeFragment.newInstance(code);
		fragment.setCallback(this);
		replaceFragment(fragment, R.id.activity_home_enipay_fragment_container);
		invalidateOptionsMenu();
		setLightStatusBars(false);
	}

	/**
	 * The flags are set before the enabled check. If both payment and recharge are disabled,
	 * showNotEnabledError resets showDetailMenu to false and the error shows without the close
	 * menu; if either is enabled, the detail fragment opens.
	 */
	public void showStationDetail(ElectricStation station, boolean fromStationList) {
		showDetailMenu = true;
		showHomeScreen = false;
		inScanFlow = false;
		setToolbarIcon(R.drawable.ic_ab_up);
		setTitleRes(R.string.detail);
		if(!station.isPaymentEnabled() && !station.isRechargeEnabled()) {
			showNotEnabledError(station);
		}else {
			replaceFragment(EniChargeEvseDetailFragment.newInstance(station, fromStationList), R.id.activity_home_enipay_fragment_container);
		}
		invalidateOptionsMenu();
		setLightStatusBars(false);
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onCodeScanned(String code) {
		// The manual screen opens with the scanned code before the lookup, so the code stays
		// editable if the request fails.
		showManualCodeInput(code);
		requestStationByCode(code);
	}

	public class StationCodeCallback extends ResponseListener<RetrieveElectricStationResponse> {

		@Override
		public void hideProgress() {
			HomeSmartchargeActivity.this.hideProgress();
		}

		@Override
		public void onRequestQueued() {
			showProgressIndicator();
		}

		@Override
		public void deliverResult(RetrieveElectricStationResponse result, String errorCode) {
			// Errors go to handleErrorResponse, and the current screen stays unless that handler
			// changes it.
			handleErrorResponse(result, errorCode);
		}

		@Override
		public void onSuccess(RetrieveElectricStationResponse result) {
			// Only the first station is used; a null or empty result leaves the current screen in
			// place.
			if (result.getBody() != null && result.getBody().getStations() != null && !result.getBody().getStations().isEmpty()) {
				ElectricStation s = result.getBody().getStations().get(0);
				if (s != null) {
					showStationDetail(s, outOfRange);
				}
			}

		}
	}

	/**
	 * The code is sent as the station id with type QRCODE, the same request for scanned and typed
	 * codes.
	 */
	public void requestStationByCode(String code) {
		RetrieveElectricStationRequest request = new RetrieveElectricStationRequest();
		request.getBody().setCodeType("QRCODE");
		request.getBody().setStationId(code);
		request.getBody().setRefresh(true);
		getHelper().getElectricStation(request, new StationCodeCallback());
	}

	@Override
	public void onQrCodeRequested() {
		showQrScanner();
	}

	@Override
	public void onManualCodeEntered(String code) {
		requestStationByCode(code);
	}

	public void requestNearbyStations(Location location, boolean refresh) {
		// An open message dialog is dismissed before a new search.
		if (messageDialog != null && messageDialog.isAdded() && messageDialog.isVisible()) {
			messageDialog.dismiss();
			messageDialog = null;
		}

		RetrieveElectricStationRequest request = new RetrieveElectricStationRequest();
		request.getBody().setRefresh(true);
		request.getBody().setCodeType("GPS");
		// With a null location the request goes out without a user position.
		if (location != null) {
			LocationData userPosition = new LocationData(location.getLatitude(), location.getLongitude());
			request.getBody().setUserPosition(userPosition);
		}
		getHelper().getElectricStation(request, new NearbyStationsCallback());
	}
	@Override
	public void onEvseListRequested() {
		// One cluster entry per EVSE, each on its own copy of the station
		clusterStations = new ArrayList<>();
		// For example, station A with two EVSEs and station B with one give three entries, each a
		// copy holding only its own EVSE. Null stations are skipped.
		for(ElectricStation st : stations){
			if(st != null){
				for(EvseDetails et : st.getEvseList()){
					ElectricStation st2 = st.copyElectricStation();
					List<EvseDetails> etList = new ArrayList<>();
					etList.add(et);
					st2.setEvseList(etList);
					clusterStations.add(st2);
				}
			}
		}
		showClusters(clusterStations);
	}
	private void showClusters(final List<ElectricStation> clusterStations) {
		// A null or empty list leaves the overlay as it is.
		if (clusterStations != null && !clusterStations.isEmpty()) {
			binding.clusterClose.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
							hideClusterPager();
						
				}
			});
			// 30dp is converted to pixels; with clipToPadding off, the neighbouring pages show at
			// the sides.
			int sidePadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());
			binding.clusterContainer.setVisibility(View.VISIBLE);
			binding.clusterPager.setClipToPadding(false);
			binding.clusterPager.setPadding(sidePadding, 0, sidePadding, 0);
			binding.clusterPager.setAdapter(new ClusterPagerAdapter(getSupportFragmentManager(), clusterStations));
			if (clusterPageListener != null) {
				binding.clusterPager.removeOnPageChangeListener(clusterPageListener);
			}
			clusterPageListener = new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

				}

				@Override
				public void onPageScrollStateChanged(int state) {

				}

				@Override
				public void onPageSelected(int position) {
					// Positions start at zero, so the second of three pages shows 2 of 3.
					binding.activityHomeSmartchargePlugsViewpagerIndicatorText.setText(getString(R.string.item_count_text, position + 1, clusterStations.size()));
				}
			};
			binding.clusterPager.addOnPageChangeListener(clusterPageListener);
			binding.activityHomeSmartchargePlugsViewpagerTitle.setText(getString(R.string.evse_present_in_the_cluster, clusterStations.size()));
			// The address shown comes from the first entry only.
			binding.clusterAddress.setText(clusterStations.get(0).getLocationData().getCompleteAddress());
			// Set to page 1 here because onPageSelected does not fire for the page shown first.
			binding.activityHomeSmartchargePlugsViewpagerIndicatorText.setText(getString(R.string.item_count_text, 1, clusterStations.size()));
		}
	}
	private class ClusterPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
		List<ElectricStation> items;
		/**
		 * Fixed when the adapter is built, so later changes to the list do not change the page
		 * count.
		 */
		private final int count;

		public ClusterPagerAdapter(FragmentManager fm, List<ElectricStation> items) {
			super(fm);
			this.items = items;
			if (items != null) {
				count = items.size();
			} else {
				count = 0;
			}
		}

		@Override
		public int getCount() {
			return count;
		}

		@NonNull
		@Override
		public Fragment getItem(int position) {
			// Reads the activity's clusterStations field rather than items; showClusters gets that
			// same list from onEvseListRequested.
			EniChargeClusterFragment eniChargeClusterFragment = EniChargeClusterFragment.newInstance(clusterStations.get(position));
			eniChargeClusterFragment.setCallback(HomeSmartchargeActivity.this);
			return eniChargeClusterFragment;
		}
	}
}
