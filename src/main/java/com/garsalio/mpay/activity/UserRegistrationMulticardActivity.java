/*
 * Collects an e-mail and a code on a two-field form, checks both, and sends them as a MULTICARD
 * authentication request through the helper. The response listener shows and hides progress and
 * hands failures to handleStatusResponse. On success it branches on the user status: status 13
 * returns the e-mail and names to the caller, and any other status stores credentials and session,
 * turns on autologin and routes onward. Analytics events are logged on entering the page, on
 * continue and on errors. The binding must be set in onCreate before any click reaches the request
 * code.
 */
package com.garsalio.mpay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.library.network.message.AuthenticationMulticardRequest;
import com.garsalio.mpay.library.network.message.AuthenticationMulticardResponse;
import com.garsalio.mpay.library.network.message.model.UserData;

import app.databinding.TwoFieldFormBinding;
import app.network.ResponseListener;
import app.session.SessionManager;
import app.session2.AppSession;
import validation.EmailValidator;
import validation.InputValidator;
import validation.LengthValidator;

public class UserRegistrationMulticardActivity extends BaseEmporiumActivity implements InputValidator.ValidationListener {

	/**
	 * Live feedback from the validators added in onCreate is ignored, so the user sees errors only
	 * through the dialogs in validateInputs.
	 */
	@Override
	public void onValidationChanged(View view, String message, boolean isValid) {

	}

	/**
	 * Assigned in onCreate. secondEditText holds the e-mail and firstEditText the code, as the
	 * validators and request fields show.
	 */
	TwoFieldFormBinding binding;


	private void authenticateMulticard() {
		final AuthenticationMulticardRequest request = new AuthenticationMulticardRequest();
		// The username is sent untrimmed, while the e-mail returned for status 13 is trimmed.
		request.getBody().setUsername(binding.secondEditText.getText().toString());
		request.getBody().setCode(binding.firstEditText.getText().toString());
		request.getBody().setSource("MULTICARD");

		getHelper().authenticateMulticard(request, new ResponseListener<AuthenticationMulticardResponse>() {
			@Override
			public void hideProgress() {
				UserRegistrationMulticardActivity.this.hideProgress();
			}

			@Override
			public void onRequestQueued() {
				UserRegistrationMulticardActivity.this.showProgressIndicator();
			}

			@Override
			public void deliverResult(AuthenticationMulticardResponse response, String errorMessage) {
				// Both buttons return true and take no other action.
				final MessageDialog.ButtonCallback callback = new MessageDialog.ButtonCallback() {

					@Override
					public boolean onPositiveClick(MessageDialog dialog) {
						return true;
					}

					@Override
					public boolean onNegativeClick(MessageDialog dialog) {
						return true;
					}
				};

				handleStatusResponse(response, errorMessage, callback, false);

				// This error event is logged on every deliverResult call, whatever the response
				// held.
				Bundle map = new Bundle();
				map.putString("cta_error", "LGN_002_A_LOGIN_ERROR");
				logAnalyticsEvent("tap_cta", map);
			}


			@Override
			public void onSuccess(AuthenticationMulticardResponse data) {

				UserData userData = data.getBody().getUserData();
				int userStatus = userData.getUserStatus().getStatus();

				// Status 13: hand the user data back to the calling activity
				if(userStatus == 13){
					Intent intent = new Intent();
					// The extra keys are kept exactly as written, since the caller reads them back
					// by these strings.
					intent.putExtra("com.garsalio.mapy.mail_address", binding.secondEditText.getText().toString().trim());
					intent.putExtra("com.garsalio.mapy.first_name", userData.getFirstName());
					intent.putExtra("com.garsalio.mapy.last_name", userData.getLastName());
					setResult(RESULT_OK, intent);
					finish();
				}else {
					// Every status other than 13 leaves without setting a result, so the caller
					// sees RESULT_CANCELED; the user of the app the answer signs in is kept first,
					// with the e-mail and code this sign-in was given as its credentials.
					SessionManager.getInstance().setCredentials(binding.secondEditText.getText().toString(), binding.firstEditText.getText().toString());
					SessionManager.getInstance().setUserSession(userData, data.getBody().getTicketID(), data.getBody().getLoyaltySessionID());
					AppSession.getInstance().setAutologin(true);
					// The activity finishes right after routing, so it is not left on the back
					// stack behind the next screen.
					routeByUserStatus(null);
					finish();
				}
			}
		});
	}

	private void onContinueClicked(View view) {
		// When validation fails, the dialog has already been shown, so only the error event
		// remains to be logged.
		if (validateInputs()) {
			Bundle map = new Bundle();
			map.putString("cta_key", "LGN_002_A_CONTINUE");
			logAnalyticsEvent("tap_cta", map);

			authenticateMulticard();
		}else{
			Bundle map = new Bundle();
			map.putString("cta_error", "LGN_002_A_LOGIN_ERROR");
			logAnalyticsEvent("tap_cta", map);
		}
	}

	private boolean validateInputs() {
		// The e-mail is checked first and the method returns on the first failure. A bad e-mail
		// with an empty code therefore shows only the mail_not_valid dialog.
		if(!InputValidator.validate(binding.secondEditText, new EmailValidator())) {
			showStringMessageDialog(R.drawable.ic_circular_warning_yellow, null,
					getString(R.string.mail_not_valid), getString(R.string.close).toUpperCase(), null, null);
			return false;
		}
		// These bounds match the validator added in onCreate, so the live check and the submit
		// check agree.
		if(!InputValidator.validate(binding.firstEditText, new LengthValidator(1,255))) {
			showStringMessageDialog(R.drawable.ic_circular_warning_yellow, null,
					getString(R.string.riconciliation_code_not_valid), getString(R.string.close).toUpperCase(), null, null);
			return false;
		}
		return true;
	}

	@Override
	protected String getScreenTitle() {
		// The title reported to the base class is the activity's local class name.
		return getLocalClassName();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle entermap = new Bundle();
		entermap.putString("cta_enter", "LGN_002_ENTER");
		logAnalyticsEvent("page_enter", entermap);

		// The binding is inflated before the validators and the click listener that use its fields
		// are attached.
		binding = inflateWithBase(R.layout.activity_registration_multicard);

		setToolbarIcon(R.drawable.ic_ab_up);
		setTitleRes(R.string.connect_multicard_account);

		InputValidator.addValidator(binding.secondEditText, new EmailValidator(), this);
		InputValidator.addValidator(binding.firstEditText, new LengthValidator(1,255), this);
		binding.submitButton.setOnClickListener(view -> onContinueClicked(view));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// Leaving by the up button sets no result, so the caller receives RESULT_CANCELED.
			case android.R.id.home:
				finish();
				return true;
			default:
				break;
		}
		return super.onOptionsItemSelected(item);
	}

}
