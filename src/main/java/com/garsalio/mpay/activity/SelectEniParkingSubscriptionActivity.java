/*
 * Lists the subscription types for a parking station passed in the intent and forwards the user's
 * choice. onCreate reads the parking and the flow flag, sets up the toolbar, then requests
 * subscriptions by station id through the helper. SubscriptionsCallback shows and hides progress,
 * sends errors to handleErrorResponse, and on success builds the list. Selecting a type opens the
 * conditions screen with that type. The adapter's action callback opens the order screen with the
 * type, the parking and the flow flag.
 */
package com.garsalio.mpay.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.ParkingSubscriptionTypeAdapter;
import app.databinding.RecyclerListBinding;
import app.network.ResponseListener;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.GetSubscriptionsRequest;
import com.garsalio.mpay.library.network.message.GetSubscriptionsResponse;
import com.garsalio.mpay.library.network.message.model.EniParking;
import com.garsalio.mpay.library.network.message.model.EniParkingSubscriptionType;

import java.util.ArrayList;
import java.util.List;

public class SelectEniParkingSubscriptionActivity extends BaseEmporiumActivity implements
		ParkingSubscriptionTypeAdapter.SubscriptionListener {
	
	private EniParking parking;
	
	/**
	 * False unless the intent sets it. It is passed unchanged to the order screen.
	 */
	private boolean subscriptionFlow;
	
	private List<EniParkingSubscriptionType> subscriptionTypes;

	private ParkingSubscriptionTypeAdapter adapter;
	
	private RecyclerListBinding binding;
	
	private void init() {
		requestSubscriptions();
	}
	
	/**
	 * Needs parking, which is read from the ENI_PARKING extra in onCreate. Its station id is the
	 * only filter sent with the request.
	 */
	private void requestSubscriptions() {
		
		GetSubscriptionsRequest request = new GetSubscriptionsRequest();
		request.getBody().setStationId(parking.getStationId());
		getHelper().getSubscriptions(request, new SubscriptionsCallback());
	}
	
	public class SubscriptionsCallback extends ResponseListener<GetSubscriptionsResponse> {

		@Override
		public void onRequestQueued() {
			showProgressIndicator();
		}

		@Override
		public void hideProgress() {
			SelectEniParkingSubscriptionActivity.this.hideProgress();
		}

		@Override
		public void deliverResult(GetSubscriptionsResponse result, String errorMessage) {
			handleErrorResponse(result, errorMessage);
		}

		@Override
		public void onSuccess(final GetSubscriptionsResponse result) {
   
			// Starts as an empty list, so a response without a body still produces an empty list
			// on screen.
			subscriptionTypes = new ArrayList<>();
			if (result != null && result.getBody() != null) {
				subscriptionTypes = ((GetSubscriptionsResponse.ResonseBody) result.getBody()).getSubscriptionTypes();
			}
			setupRecyclerView();
		}
	}
	
	/**
	 * Runs on each successful response and builds a new layout manager and adapter each time. The
	 * activity is passed twice: as context and as the selection listener.
	 */
	private void setupRecyclerView() {

		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		binding.recyclerItems.setLayoutManager(layoutManager);
		
		adapter = new ParkingSubscriptionTypeAdapter(subscriptionTypes, this, this);
		binding.recyclerItems.setAdapter(adapter);
	}

	@Override
	protected String getScreenTitle() {
		return null;
	}

	/**
	 * Unlike onSubscriptionSelected, this passes the parking and the flow flag along with the
	 * type, and opens the order screen.
	 */
	@Override
	public void onSubscriptionAction(EniParkingSubscriptionType type) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("com.garsalio.mpay.ENI_PARKING_SUBSCRIPTION_TYPE", type);
		bundle.putSerializable("com.garsalio.mpay.ENI_PARKING", parking);
		bundle.putBoolean("com.garsalio.mpay.IS_SUBSCRIPTION_FLOW", subscriptionFlow);
		openParkingSubscriptionOrder(bundle);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = (RecyclerListBinding) inflateWithBase(R.layout.activity_select_eni_parking_subscription);

		if (getIntent().hasExtra("com.garsalio.mpay.ENI_PARKING")) {
			parking = (EniParking) getIntent().getSerializableExtra("com.garsalio.mpay.ENI_PARKING");
		}
		
		if (getIntent().hasExtra("com.garsalio.mpay.IS_SUBSCRIPTION_FLOW")) {
			subscriptionFlow = getIntent().getBooleanExtra("com.garsalio.mpay.IS_SUBSCRIPTION_FLOW", false);
		}
		
		setToolbarIcon(R.drawable.ic_ab_up);
		setTitleRes(R.string.select_subscription);
		init();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar's up icon arrives as android.R.id.home and acts the same as pressing back.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		} else
			return super.onOptionsItemSelected(item);
	}

	/**
	 * Only the type is passed on, to the parking conditions screen.
	 */
	@Override
	public void onSubscriptionSelected(EniParkingSubscriptionType type) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("com.garsalio.mpay.ENI_PARKING_SUBSCRIPTION_TYPE", type);
		launchParkingConditions(bundle);
		
	}
}
