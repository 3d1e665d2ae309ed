/*
 * Confirmation screen shown after a parking subscription is created. The negative button calls
 * routeByState with null, and the positive button opens the parking subscriptions list. The
 * subscription-flow flag is read from the intent when present and otherwise stays false.
 */
package com.garsalio.mpay.activity;

import android.os.Bundle;
import android.view.View;

import com.garsalio.enilive.R;

import app.databinding.AbstractParkingSubscriptionSuccessBinding;

public class CreateEniParkingSubscriptionSuccessActivity extends BaseEmporiumActivity {

	private AbstractParkingSubscriptionSuccessBinding binding;

	private boolean subscriptionFlow = false;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = (AbstractParkingSubscriptionSuccessBinding) inflate(R.layout.activity_create_eni_parking_subscription_success);

		if(getIntent().hasExtra("com.garsalio.mpay.IS_SUBSCRIPTION_FLOW")) {
			subscriptionFlow = getIntent().getBooleanExtra("com.garsalio.mpay.IS_SUBSCRIPTION_FLOW",false);

		}
		setupListeners();
	}

	private void setupListeners(){
		binding.negativeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				routeByState(null);
			}
		});
		binding.positiveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				openParkingSubscriptionsList();
			}
		});
	}

	@Override
	protected String getScreenTitle() {
		return null;
	}


	/**
	 * An empty body swallows the back press, so only the two buttons leave this screen.
	 */
	@Override
	public void onBackPressed() {
	}


}
