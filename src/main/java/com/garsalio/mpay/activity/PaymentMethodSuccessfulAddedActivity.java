/*
 * Shows a confirmation screen after a payment method is added. Back presses are ignored, No routes
 * by state, and Yes refreshes user data. Any error code reopens the selection screen in the
 * profile flow.
 */
package com.garsalio.mpay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.UserData;

import app.databinding.TwoButtonsBinding;

public class PaymentMethodSuccessfulAddedActivity extends BaseEmporiumActivity {

	private TwoButtonsBinding binding;
	private Bundle extras;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The two buttons come from the binding inflated into the base layout.
		binding = (TwoButtonsBinding)inflateWithBase(R.layout.activity_payment_method_succesfull_added);
		if(getIntent() != null && getIntent().getExtras() != null){
			extras = getIntent().getExtras();
		}
        initToolbar();
        setTitleRes(R.string.configuration_completed);
        bindClickListeners();
    }

	@Override
	public void onBackPressed() {
		// Back button is prohibited
	}

	@Override
	protected String getScreenTitle() {
		return null;
	}

	@Override
	public void handleErrorCode(UserData userData, int errorCode) {
		super.handleErrorCode(userData, errorCode);

		// Go back to payment method selection view
		Intent intent = new Intent(this, PaymentMethodSelectionActivity.class);
		// CLEAR_TOP removes any activities above an existing selection screen in the task, and the
		// false extra selects the profile flow.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("com.garsalio.mpay.is_registration", false);
		startActivity(intent);
	}

	private void bindClickListeners() {
		binding.buttonNo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
            	routeByState(null);
			}
		});
		binding.buttonYes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				refreshUserDataIfLoggedIn(false);
			}
		});
	}

}
