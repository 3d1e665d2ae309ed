/*
 * Shows the mail verification step. When the fragment reports the address as not yet verified, the
 * activity logs in again to refresh the session. It picks a password login, a social token
 * refresh, or a social access-token login, depending on the login type, the provider and the
 * verification state. On success, either callback stores the new session, turns on autologin,
 * routes by user status and finishes. A USER_REQU_403 status shows an alert with the user's email
 * instead of the generic error handling. onResume pushes the latest session user data into the
 * fragment, and back and up both route home.
 */
package com.garsalio.mpay.activity;

import app.session.SessionManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import app.network.ResponseListener;
import app.session2.AppSession;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.UserRegistrationMailConfirmFragment;
import com.garsalio.mpay.library.network.message.AuthenticationRequest;
import com.garsalio.mpay.library.network.message.AuthenticationResponse;
import com.garsalio.mpay.library.network.message.AuthenticationSocialRequest;
import com.garsalio.mpay.library.network.message.AuthenticationSocialResponse;
import com.garsalio.mpay.library.network.message.SocialRefreshTokenRequest;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PostSocialAuthenticationRequest;
import com.garsalio.mpay.library.util.LibConstants;

import java.io.Serializable;

public class UserRegistrationMailConfirmActivity extends BaseEmporiumActivity implements UserRegistrationMailConfirmFragment.Callback {

	/**
	 * Reloaded from the session in onCreate and onResume; the 403 alerts read the email from it.
	 */
	private UserData userData;
	private UserRegistrationMailConfirmFragment fragment;

	@Override
	protected String getScreenTitle() {
		return "Registration-Mail-Confirm";
	}

	@Override
	public void onVerified(UserData userData)
	{
	}

	@Override
	public void onNotVerified(UserData userData)
	{
		// The branches are tested in order and the first match wins; if the session has no user
		// data, no request is sent. Users without a social login log in again with their email and
		// the stored password.
		if (SessionManager.getInstance().getUserData() != null && !SessionManager.getInstance().getUserData().hasSocialLogin()) {
			// log in again to refresh the user session
			AuthenticationRequest request = new AuthenticationRequest();
			request.getBody().setUsername(SessionManager.getInstance().getUserData().getSecurityData().getEmail());
			request.getBody().setPassword(SessionManager.getInstance().getPassword());
			getHelper().authenticate(request, new AuthenticationCallback());
		}
		else if (SessionManager.getInstance().getUserData() != null && SessionManager.getInstance().getUserData().hasSocialLogin() && SessionManager.getInstance().getSocialProvider().equals(LibConstants.loginGoogle)  && !AppSession.getInstance().isVerified() && AppSession.getInstance().isPaymentVerified()) {
			SocialRefreshTokenRequest request = new SocialRefreshTokenRequest();
			request.getBody().setSocialProvider(SessionManager.getInstance().getSocialProvider());
			request.getBody().setRefreshToken(SessionManager.getInstance().getSocialToken());
			request.getBody().setDeviceToken(SessionManager.getInstance().getPushToken());

			getHelper().refreshSocialToken(request, new SocialAuthenticationCallback());
		}
		else if (SessionManager.getInstance().getUserData() != null && SessionManager.getInstance().getUserData().hasSocialLogin() && !SessionManager.getInstance().getSocialProvider().equals(LibConstants.loginApple)) {
			if(SessionManager.getInstance().isSapUser()){
				PostSocialAuthenticationRequest request = new PostSocialAuthenticationRequest();
				request.getBody().setAccessToken(SessionManager.getInstance().getSocialToken());
				request.getBody().setSocial(SessionManager.getInstance().getSocialProvider());
				getHelper().postSocialAuthentication(request, new SocialAuthenticationCallback());
			}else {
				AuthenticationSocialRequest request = new AuthenticationSocialRequest();
				request.getBody().setAccessToken(SessionManager.getInstance().getSocialToken());
				request.getBody().setSocial(SessionManager.getInstance().getSocialProvider());
				getHelper().authenticateSocial(request, new SocialAuthenticationCallback());
			}
		}
		else if (SessionManager.getInstance().getUserData() != null && SessionManager.getInstance().getUserData().hasSocialLogin() && SessionManager.getInstance().getSocialProvider().equals(LibConstants.loginApple)) {
			SocialRefreshTokenRequest request = new SocialRefreshTokenRequest();
			request.getBody().setSocialProvider(SessionManager.getInstance().getSocialProvider());
			request.getBody().setRefreshToken(SessionManager.getInstance().getSocialToken());
			request.getBody().setDeviceToken(SessionManager.getInstance().getPushToken());

			getHelper().refreshSocialToken(request, new SocialAuthenticationCallback());
		}
	}

	@Override
	public void onBackPressed() {

		routeToHome();
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_single_fragment_white);
		putBlueKaiData("user_action", "register_step4");
		userData = SessionManager.getInstance().getUserData();

		setToolbarIcon(R.drawable.ic_close_white);
		setTitle(getString(R.string.mail_verification_title));

		fragment = UserRegistrationMailConfirmFragment.newInstance(userData);
		fragment.setCallback(this);
		replaceFragment(fragment, R.id.activity_single_fragment_container);
	}

	@Override
	protected void onResume() {

		super.onResume();
		// Re-reads the session on every resume and pushes it into the fragment, so data changed
		// while the screen was paused is shown.
		userData = SessionManager.getInstance().getUserData();
		if(fragment != null) {
			fragment.updateUserData(userData);
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle b)
	{
		super.onSaveInstanceState(b);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.menu_call_center, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId())
		{
			case android.R.id.home:
			{
				// Up follows the same route-home-and-finish rule as onBackPressed and returns true
				// to consume the event.
				routeToHome();
				finish();
				return true;
			}
			case R.id.menu_call_center_call:
			{
				showCallCenterDialog();
				break;
			}
		}

		return super.onOptionsItemSelected(item);
	}

	public class AuthenticationCallback extends ResponseListener<AuthenticationResponse>
	{

		@Override
		public void hideProgress()
		{
			UserRegistrationMailConfirmActivity.this.hideProgress();
		}

		@Override
		public void onRequestQueued() {

			showProgressIndicator();
		}

		@Override
		public void deliverResult(AuthenticationResponse response, String errorMessage)
		{
			// The null checks on the response and its status come before the status-code
			// comparison; only USER_REQU_403 gets the custom alert.
			if (response != null && response.getStatus() != null && response.getStatus().getStatusCode().equals("USER_REQU_403")) {
				// Alert unauthorized user
				showAlertDialog(R.drawable.alert_warning,
						getString(R.string.mail_verification_unauthorized_user, userData.getSecurityData().getEmail()),
						getString(R.string.close), null,
						null
				);
			} else {
				// Handle normally
				handleErrorResponse(response, errorMessage);
			}
		}

		@Override
		public void onSuccess(AuthenticationResponse response)
		{
			// The session is replaced with the user data and ticket IDs from the response before
			// routing, so routeByUserStatus sees the fresh state.
			SessionManager.getInstance().setUserSession(response.getBody().getUserData(), response.getBody().getTicketID(), response.getBody().getLoyaltySessionID());

			AppSession.getInstance().setAutologin(true);

			Bundle extras = new Bundle();
			// NOT_EDITABLE_FIELD_LIST is added to the extras only when the response provides that
			// list.
			if(response.getBody().getNotEditableFieldList() != null){
				extras.putSerializable("com.garsalio.mpay.NOT_EDITABLE_FIELD_LIST", (Serializable) response.getBody().getNotEditableFieldList());
			}
			routeByUserStatus(extras);

			// Finishes after routing, so this step is not left on the back stack.
			finish();
		}
	}

	public class SocialAuthenticationCallback extends ResponseListener<AuthenticationSocialResponse> {

		@Override
		public void hideProgress() {
			UserRegistrationMailConfirmActivity.this.hideProgress();
		}

		@Override
		public void onRequestQueued() {

			showProgressIndicator();
		}

		@Override
		public void deliverResult(AuthenticationSocialResponse response, String errorMessage) {
			if (response != null && response.getStatus() != null && response.getStatus().getStatusCode().equals("USER_REQU_403")) {
				// Alert unauthorized user
				showAlertDialog(R.drawable.alert_warning,
						getString(R.string.mail_verification_unauthorized_user, userData.getSecurityData().getEmail()),
						getString(R.string.close), null,
						null
				);
			} else {
				// Handle normally
				handleErrorResponse(response, errorMessage);
			}
		}

		@Override
		public void onSuccess(AuthenticationSocialResponse response) {
			SessionManager.getInstance().setUserSession(response.getBody().getUserData(), response.getBody().getTicketID(), response.getBody().getLoyaltySessionID());

			AppSession.getInstance().setAutologin(true);
			// Social logins route with null extras, because this response gives no not-editable
			// field list to pass on.
			routeByUserStatus(null);

			finish();
		}
	}

}
