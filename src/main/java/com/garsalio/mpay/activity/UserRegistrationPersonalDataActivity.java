/*
 * Hosts the personal-data step of user registration in a single fragment, and submits the
 * completed profile once that fragment reports its data. Setup takes the user data from the
 * session or from an intent extra, plus an optional list of locked fields, and hands both to the
 * fragment; it then fetches phone prefixes to fill that fragment. When the fragment reports data
 * ready, a Gigya account lookup and a JWT request run first, and only a non-empty token leads to
 * the complete-user request. A result with data opens a web migration page. An empty result starts
 * social authentication and routes by user status, and each known error code maps to its own
 * dialog or screen. All of these steps share userData and personalDataFragment as mutable state.
 */
package com.garsalio.mpay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.OnBackPressedCallback;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.fragment.UserRegistrationFragment;
import com.garsalio.mpay.fragment.UserRegistrationPersonalDataFragment;
import com.garsalio.mpay.library.network.message.AuthenticationSocialResponse;
import com.garsalio.mpay.library.network.message.RetrieveMobilePhonePrefixRequest;
import com.garsalio.mpay.library.network.message.RetrieveMobilePhonePrefixResponse;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PostCompleteUserRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PostCompleteUserResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PostSocialAuthenticationRequest;
import com.garsalio.mpay.library.util.LibConstants;
import com.garsalio.mpay.library.util.Log;
import com.gigya.android.sdk.GigyaCallback;
import com.gigya.android.sdk.api.GigyaApiResponse;
import com.gigya.android.sdk.network.GigyaError;
import app.gigya.GigyaAccount;
import app.network.ResponseListener;
import app.session.SessionManager;
import app.session2.AppSession;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserRegistrationPersonalDataActivity extends LocationAwareActivity implements UserRegistrationFragment.Callback, UserRegistrationPersonalDataFragment.PersonalDataStepCallback {

	/**
	 * Stays null when no intent has carried the not-editable list. A later intent without that
	 * extra keeps the previous list.
	 */
	private List<String> notEditableFields;
	/**
	 * Shared by the fragment callback, submitCompleteUser and the result callbacks. It is mutated
	 * in place for promo code and pvQrCode before each submission.
	 */
	private UserData userData;
	/**
	 * Read for the promo code and written by the prefix and promo-error callbacks, so those
	 * callbacks act on whichever instance was created last.
	 */
	private UserRegistrationPersonalDataFragment personalDataFragment;

	@Override
	protected String getScreenTitle() {
		return null;
	}

	@Override
	public void onKeyLinkClicked(String key) {

	}

	/**
	 * The page argument is not used. Each time data is ready, a fresh Gigya JWT is fetched, and
	 * submission happens only inside that chain's success path.
	 */
	@Override
	public void onUserDataReady(int page, UserData userData) {
		this.userData = userData;
		refreshSapTokenFromGigya();
	}

	/**
	 * Delegates to the prerequisite check, which may also trigger permission or settings prompts
	 * as a side effect of returning false.
	 */
	@Override
	public boolean canProceed() {
		return checkRegistrationPrerequisites();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_single_fragment_white);
		// Session data is the default, and an intent extra with the user data replaces it when
		// present.
		userData = SessionManager.getInstance().getUserData();
		if(getIntent().hasExtra("com.garsalio.mpay.user_data")) {
			userData = (UserData) getIntent().getExtras().get("com.garsalio.mpay.user_data");
		}
		if(getIntent().hasExtra("com.garsalio.mpay.NOT_EDITABLE_FIELD_LIST")) {
			notEditableFields = (List<String>) getIntent().getSerializableExtra("com.garsalio.mpay.NOT_EDITABLE_FIELD_LIST");
		}
		initToolbar();
		setTitle(getString(R.string.i_tuoi_dati));
		Bundle bundle = new Bundle();
		bundle.putString("cta_enter", "DTACS_002_ENTER");
		logAnalyticsEvent("page_enter", bundle);

		// Registered enabled from the start, so the system back action always leaves to home
		// instead of popping back stack entries.
		OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
			@Override
			public void handleOnBackPressed() {
				handleBack();
			}
		};
		getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
		personalDataFragment = UserRegistrationPersonalDataFragment.newInstance();
		personalDataFragment.setUserData(userData);
		personalDataFragment.setLockedFields(notEditableFields);
		personalDataFragment.setCallback(this);
		personalDataFragment.setStepCallback(this);
		// The fragment receives data, locked fields and callbacks before it is attached, so they
		// are set before it is shown.
		replaceFragment(personalDataFragment, R.id.activity_single_fragment_container);

		// Requested after the fragment field is assigned, because the success callback writes the
		// prefix list into personalDataFragment.
		requestMobilePhonePrefixes();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_close, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Repeats the onCreate setup using the new intent's extras and a different title string. A
		// fresh fragment replaces the previous one, so any input in the old fragment is discarded.
		setContentView(R.layout.activity_single_fragment_white);
		userData = SessionManager.getInstance().getUserData();
		if(intent.hasExtra("com.garsalio.mpay.user_data")) {
			userData = (UserData) intent.getExtras().get("com.garsalio.mpay.user_data");
		}
		if(intent.hasExtra("com.garsalio.mpay.NOT_EDITABLE_FIELD_LIST")) {
			notEditableFields = (List<String>) intent.getSerializableExtra("com.garsalio.mpay.NOT_EDITABLE_FIELD_LIST");
		}
		initToolbar();
		setTitle(getString(R.string.registration_personal_data_title));
		personalDataFragment = UserRegistrationPersonalDataFragment.newInstance();
		personalDataFragment.setUserData(userData);
		personalDataFragment.setLockedFields(notEditableFields);
		personalDataFragment.setCallback(this);
		replaceFragment(personalDataFragment, R.id.activity_single_fragment_container);
		requestMobilePhonePrefixes();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Home and close share the back behaviour. Every item still falls through to the
		// superclass handler.
		if(item.getItemId() == android.R.id.home || item.getItemId() == R.id.menu_close_close) {
			handleBack();
		} else if(item.getItemId() == R.id.menu_call_center_call) {
			showCallCenterDialog();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onStart() {
		// Set before super.onStart so the flag already holds while the superclass start logic
		// runs.
		gpsAlertSuppressed = true;
		super.onStart();
	}

	/**
	 * Permission is checked before GPS. Both failure branches start an asynchronous prompt and
	 * return false immediately, so the caller must ask again after the user acts.
	 */
	private boolean checkRegistrationPrerequisites() {
		if (!hasLocationPermission2()) {
			requestLocationPermissions();
			showSlideDownMessage(getString(R.string.gps_error_alert));
			return false;
		}
		if (!isGpsEnabled()) {
			checkLocationSettings();
			return false;
		}
		return true;
	}

	/**
	 * Uses no progress indicator; see PhonePrefixCallback.
	 */
	public void requestMobilePhonePrefixes() {
		RetrieveMobilePhonePrefixRequest request = new RetrieveMobilePhonePrefixRequest();
		getHelper().retrieveMobilePhonePrefix(request, new PhonePrefixCallback());
	}

	/**
	 * sapToken is the JWT obtained in refreshSapTokenFromGigya. The BlueKai map uses these rules:
	 * sex "M" gives "male" and any other value gives "female". Birth province "EE" gives location
	 * "OTH", while any other province, e.g. "MI", gives "IT". The birth year is written as
	 * returned by getDateOfBirth().getYear().
	 */
	private void submitCompleteUser(String sapToken) {
		Map<String, String> blueKaiData = new HashMap<String, String>();
		blueKaiData.put("gender", userData.getSex().equals("M")?"male":"female");
		blueKaiData.put("birthyear", String.valueOf(userData.getDateOfBirth().getYear()));
		if(userData.getBirthProvince().equals("EE")) {
			blueKaiData.put("location", "OTH");
		} else {
			blueKaiData.put("location", "IT");
		}
		blueKaiData.put("birthprovince",userData.getBirthProvince());
		putBlueKaiAll(blueKaiData);

		PostCompleteUserRequest request = new PostCompleteUserRequest();
		request.getBody().setSapToken(sapToken);

		// A code is sent only if it is non-empty and the promo setting is active. Otherwise the
		// field is cleared, so a code kept from an earlier attempt is not resent.
		String promoCode = personalDataFragment.getPromoCode();
		if (promoCode != null && !promoCode.isEmpty() && AppSession.getInstance().getApplicationSettings().isPromoGestoreActive()) {
			userData.setPromoCode(promoCode);
		} else {
			userData.setPromoCode(null);
		}
		// Overwrites pvQrCode only when an NFC loyalty status exists. With an empty or null
		// status, any earlier pvQrCode value is kept.
		if(AppSession.getInstance().getNfcLoyaltyStatus() != null && !AppSession.getInstance().getNfcLoyaltyStatus().isEmpty()) {
			userData.setPvQrCode(AppSession.getInstance().getNfcLoyaltyStatus());
		}
		request.getBody().setUserData(userData);
		getHelper().postCompleteUser(request, new PostCompleteUserCallback());
	}

	/**
	 * A two-step Gigya chain: first getAccount, then accounts.getJWT signed with the account UID,
	 * UID signature and timestamp. A failure at either step logs out with its own reason string
	 * and shows a retry error. A null account on success ends the chain with no submission and no
	 * error.
	 */
	private void refreshSapTokenFromGigya() {
		SessionManager.getInstance().getGigya().getAccount(true, new GigyaCallback<GigyaAccount>() {
			@Override
			public void onSuccess(GigyaAccount obj) {
				if(obj != null) {
					Map<String,Object> params = new HashMap<String, Object>();
					params.put("siteUID", obj.getUID());
					params.put("UIDSig", obj.getUIDSignature());
					params.put("UIDTimestamp", obj.getSignatureTimestamp());
					params.put("sessionExpiration", 31536000);
					SessionManager.getInstance().getGigya().send("accounts.getJWT", params, new GigyaCallback<GigyaApiResponse>() {
						@Override
						public void onError(GigyaError error) {
							Log.logDebug("REFRESH TOKEN SAP ERROR: getJWT");
							SessionManager.getInstance().logout("LOGOUT_SOCIAL_USER_AUTH_410_GETJWT");
							showSystemErrorWithRetry(true);
						}

						@Override
						public void onSuccess(GigyaApiResponse obj) {
							// id_token is read from the raw response map. A non-empty token is
							// stored as the social login under LibConstants.loginSap before it is
							// used for submission.
							String token = (String) obj.asMap().get("id_token");
							if(token != null && !token.isEmpty()) {
								Log.logDebug("REFRESH TOKEN SAP SUCCESSFUL");
								SessionManager.getInstance().setSocialLogin(LibConstants.loginSap, token);
								submitCompleteUser(token);
							} else {
								Log.logDebug("REFRESH TOKEN SAP ERROR: null token");
								SessionManager.getInstance().logout("REFRESH_SAP_TOKEN");
								showSystemErrorWithRetry(true);
							}
						}
					});
				}
			}

			@Override
			public void onError(GigyaError gigyaError) {
				Log.logDebug("REFRESH TOKEN SAP ERROR: getAccount");
				SessionManager.getInstance().logout("LOGOUT_SOCIAL_USER_AUTH_410_GETACCOUNTINFO");
				showSystemErrorWithRetry(true);
			}
		});


	}

	/**
	 * onRequestQueued and hideProgress are empty, so no progress indicator is shown for this request. On
	 * error, the dialog's positive button leaves to home.
	 */
	public class PhonePrefixCallback extends ResponseListener<RetrieveMobilePhonePrefixResponse> {

		@Override
		public void deliverResult(RetrieveMobilePhonePrefixResponse response, String errorCode) {
			// Only the positive button navigates. The negative one just returns true.
			MessageDialog.ButtonCallback buttonCallback = new MessageDialog.ButtonCallback() {
				@Override
				public boolean onPositiveClick(MessageDialog dialog) {
					routeToHome();
					finish();
					return true;
				}

				@Override
				public boolean onNegativeClick(MessageDialog dialog) {
					return true;
				}
			};

			handleStatusResponse(response, errorCode, buttonCallback, false);
		}

		@Override
		public void onSuccess(RetrieveMobilePhonePrefixResponse response) {
			// The body is cast to the response's nested body type, and its prefix list goes
			// straight to the fragment's setCities.
			List<String> prefixList = ((RetrieveMobilePhonePrefixResponse.ResonseBody)response.getBody()).getPrefixList();
			personalDataFragment.setCities(prefixList);
		}

		@Override
		public void onRequestQueued() {
		}
		@Override
		public void hideProgress() {
		}
	}

	/**
	 * Shared by the back dispatcher and the home and close menu items, so every exit from this
	 * screen goes to home and finishes this activity.
	 */
	@Override
	protected void handleBack() {
		routeToHome();
		finish();
	}

	/**
	 * Runs after a complete-user success with no data. It stores the session user, ticket and
	 * loyalty session id, turns autologin on, and forwards the not-editable list only when the
	 * response has one.
	 */
	public class SocialAuthCallback extends ResponseListener<AuthenticationSocialResponse> {

		@Override
		public void deliverResult(AuthenticationSocialResponse response, String errorCode) {
			handleErrorResponse(response, errorCode);
		}

		@Override
		public void onSuccess(AuthenticationSocialResponse response) {
			SessionManager.getInstance().setUserSession(response.getBody().getUserData(), response.getBody().getTicketID(),
					response.getBody().getLoyaltySessionID());

			AppSession.getInstance().setAutologin(true);
			Bundle data = new Bundle();

			if(response.getBody().getNotEditableFieldList() != null) {
				data.putSerializable("com.garsalio.mpay.NOT_EDITABLE_FIELD_LIST",  (Serializable) response.getBody().getNotEditableFieldList());
			}

			routeByUserStatus(data);
		}

		@Override
		public void onRequestQueued() {
			UserRegistrationPersonalDataActivity.this.showProgressIndicator();
		}

		@Override
		public void hideProgress() {
			UserRegistrationPersonalDataActivity.this.hideProgress();
		}
	}

	/**
	 * Maps complete-user errors. errorCode must be non-null here because equals is called on it.
	 * Codes match exactly, except any code starting with USER_CHECK_PROMO_, which shows the promo
	 * dialog with the server status message.
	 */
	public class PostCompleteUserCallback extends ResponseListener<PostCompleteUserResponse> {

		@Override
		public void deliverResult(PostCompleteUserResponse response, String errorCode) {
			Bundle bundle = new Bundle();
			Bundle metrics = new Bundle();
			// Account-link codes pass isSocialLogin true for 521, 422 and 424, and false for 426,
			// 522, 423 and 425. metrics is logged as page_enter when the dialog opens, and bundle
			// is logged as tap_cta from the dialog callback.
			if(errorCode.equals("USER_AUTH_418")) {
				launchActivity(UserRegistrationAgeErrorPageActivity.class, null);
			} else if(errorCode.startsWith("USER_CHECK_PROMO_")) {
				showPromoCodeError(response.getStatus().getStatusMessage());

			} else if(errorCode.equals("USER_CREATE_523")){
				Bundle data = new Bundle();
				data.putBoolean("com.garsalio.mpay.IS_DIFFERENT_CF_SAME_MAIL_CE_FLOW", true);
				launchActivity(CESuccessActivity.class, data);
			} else if (errorCode.equals("USER_AUTH_426")) {
				String title = getString(R.string.fiscal_code_registered_yet_ce);
				String message = getString(R.string.can_login_enilive_with_same_credentials);
				String buttonText = getString(R.string.do_login);
				metrics.putString("cta_error", "RCCFCE_004_ENTER");
				bundle.putString("cta_key", "RCCFCE_001_A_LOGIN_EMAIL");
				showAccountLinkDialog(title, message, buttonText, false, metrics, bundle);
			} else if (errorCode.equals("USER_CREATE_521")) {
				String title = getString(R.string.fiscal_code_registered_yet);
				String message = getString(R.string.can_login_with_social_linked_cf);
				String buttonText = getString(R.string.social_sign_up);
				metrics.putString("cta_error", "RCCFCE_004_ENTER");
				bundle.putString("cta_key", "RCCFCE_004_A_LOGIN_EMAIL");
				showAccountLinkDialog(title, message, buttonText, true, metrics, bundle);
			} else if (errorCode.equals("USER_CREATE_522")) {
				String title = getString(R.string.fiscal_code_registered_yet);
				String message = getString(R.string.can_login_with_email_linked_cf);
				String buttonText = getString(R.string.login_with_email);
				metrics.putString("cta_error", "RCCFCE_001_ENTER");
				bundle.putString("cta_key", "RCCFCE_001_A_LOGIN_EMAIL");
				showAccountLinkDialog(title, message, buttonText, false, metrics, bundle);
			} else if (errorCode.equals("USER_AUTH_422")) {
				String title = getString(R.string.enjoy_fiscal_code_registered_yet);
				String message = getString(R.string.can_login_with_enjoy_social_linked_cf);
				String buttonText = getString(R.string.social_sign_up);
				metrics.putString("cta_error", "RCCFCE_005_ENTER");
				bundle.putString("cta_key", "RCCFCE_005_A_LOGIN_EMAIL");
				showAccountLinkDialog(title, message, buttonText, true, metrics, bundle);
			} else if (errorCode.equals("USER_AUTH_423")) {
				String title = getString(R.string.enjoy_fiscal_code_registered_yet);
				String message = getString(R.string.can_login_with_enjoy_email_linked_cf);
				String buttonText = getString(R.string.login_with_email);
				metrics.putString("cta_error", "RCCFCE_002_ENTER");
				bundle.putString("cta_key", "RCCFCE_002_A_LOGIN_EMAIL");
				showAccountLinkDialog(title, message, buttonText, false, metrics, bundle);
			} else if (errorCode.equals("USER_AUTH_424")) {
				String title = getString(R.string.plenitude_fiscal_code_registered_yet);
				String message = getString(R.string.can_login_with_plenitude_social_linked_cf);
				String buttonText = getString(R.string.social_sign_up);
				metrics.putString("cta_error", "RCCFCE_006_ENTER");
				bundle.putString("cta_key", "RCCFCE_006_A_LOGIN_EMAIL");
				showAccountLinkDialog(title, message, buttonText, true, metrics, bundle);
			} else if (errorCode.equals("USER_AUTH_425")) {
				String title = getString(R.string.plenitude_fiscal_code_registered_yet);
				String message = getString(R.string.can_login_with_plenitude_email_linked_cf);
				String buttonText = getString(R.string.login_with_email);
				metrics.putString("cta_error", "RCCFCE_003_ENTER");
				bundle.putString("cta_key", "RCCFCE_003_A_LOGIN_EMAIL");
				showAccountLinkDialog(title, message, buttonText, false, metrics, bundle);
			} else {
				handleStatusResponse(response, errorCode, null, true);
				metrics.putString("cta_error", "DTACS_003_A_CONFIRM_ERROR");
				logAnalyticsEvent("tap_cta", metrics);
			}

		}

		/**
		 * Two branches. A non-empty data list leads to the migration webview, which opens only
		 * when a non-empty unification URL is configured; otherwise nothing is launched. Null or
		 * empty data stores a session with the current ticket and a null loyalty session, then
		 * authenticates with the stored social token and provider.
		 */
		@Override
		public void onSuccess(final PostCompleteUserResponse response) {

			// Tracked on every success, before either branch is chosen.
			Adjust.trackEvent(new AdjustEvent("ADJUST_EVENT_TOKEN"));
			if(response != null && response.getBody() != null && response.getBody().getData() != null && !response.getBody().getData().isEmpty()) {
				Bundle data = new Bundle();
				data.putString("EMAIL", userData.getSecurityData().getEmail());
				data.putBoolean("com.garsalio.mpay.is_registration", true);
				// The data list is cast to a raw ArrayList, as putParcelableArrayList requires an
				// ArrayList.
				data.putParcelableArrayList("com.garsalio.mpay.CHECK_EMAIL_DATA", (ArrayList) response.getBody().getData());
				data.putSerializable("com.garsalio.mpay.user_data",userData);
				if(AppSession.getInstance() != null && AppSession.getInstance().getApplicationSettings() != null && AppSession.getInstance().getApplicationSettings().getStaticPage() != null && AppSession.getInstance().getApplicationSettings().getStaticPage().getSapUnificationUrl() != null && !AppSession.getInstance().getApplicationSettings().getStaticPage().getSapUnificationUrl().isEmpty()) {
					data.putString("com.garsalio.mpay.WEBCONTENT_URL", AppSession.getInstance().getApplicationSettings().getStaticPage().getSapUnificationUrl());
					launchActivity(CEMigrationWebviewActivity.class, data);
				}

			} else {
				AppSession.getInstance().setPreregisteredCode(null);
				SessionManager.getInstance().setUserSession(userData, SessionManager.getInstance().getUserTicket(), null);
				PostSocialAuthenticationRequest request = new PostSocialAuthenticationRequest();
				request.getBody().setAccessToken(SessionManager.getInstance().getSocialToken());
				request.getBody().setSocial(SessionManager.getInstance().getSocialProvider());
				getHelper().postSocialAuthentication(request, new SocialAuthCallback());
			}
		}

		@Override
		public void onRequestQueued() {
			UserRegistrationPersonalDataActivity.this.showProgressIndicator();
		}

		@Override
		public void hideProgress() {
			UserRegistrationPersonalDataActivity.this.hideProgress();
		}
	}

	/**
	 * title, description and button fill the dialog, with a close label as the second button. The
	 * error bundle is logged when the dialog is shown. The positive handler only returns true. The
	 * negative handler logs bundle and opens the single-customer login with an empty mail address,
	 * adding the social-flow flag when isSocialLogin is true.
	 */
	private void showAccountLinkDialog(String title, String description, String button, final boolean isSocialLogin, Bundle error, Bundle bundle) {
		new MessageDialog();

		MessageDialog.ButtonCallback buttonCallback = new MessageDialog.ButtonCallback() {
			@Override
			public boolean onPositiveClick(MessageDialog dialog) {
				return true;
			}

			@Override
			public boolean onNegativeClick(MessageDialog dialog) {
				logAnalyticsEvent("tap_cta", bundle);
				if(!isSocialLogin) {
					Bundle data = new Bundle();
					data.putString("com.garsalio.mapy.mail_address", "");
					openSingleCustomerLogin(data);
				} else {
					Bundle data = new Bundle();
					data.putString("com.garsalio.mapy.mail_address", "");
					data.putBoolean("com.garsalio.mpay.OPEN_SOCIAL_LOGIN_FLOW", true);
					openSingleCustomerLogin(data);
				}
				return true;
			}


		};

		showStringMessageDialog(R.drawable.ic_info_circular_light_blue,
				title,
				description,
				button.toUpperCase(),getString(R.string.close).toUpperCase(), buttonCallback);
		logAnalyticsEvent("page_enter", error);
	}

	/**
	 * Both choices clear the promo code in userData and in the fragment. The positive choice
	 * reruns the token refresh and submission, and submitCompleteUser then reads no promo code
	 * from the fragment, so it resubmits without promotion. The negative choice reopens the promo
	 * code screen without resubmitting.
	 */
	private void showPromoCodeError(String errorMessage) {
		MessageDialog.ButtonCallback promoCodeCallback = new MessageDialog.ButtonCallback() {
			@Override
			public boolean onPositiveClick(MessageDialog dialog) {
				userData.setPromoCode(null);
				if (personalDataFragment != null) {
					personalDataFragment.removePromoCode();
				}
				refreshSapTokenFromGigya();
				return true;
			}

			@Override
			public boolean onNegativeClick(MessageDialog dialog) {
				userData.setPromoCode(null);
				if (personalDataFragment != null) {
					personalDataFragment.removePromoCode();
					personalDataFragment.openPromoCodeScreen();
				}
				return true;
			}
		};

		showStringMessageDialog(R.drawable.ic_circular_alert_red,
				errorMessage,
				getString(R.string.promo_code_error_message), getString(R.string.update).toUpperCase(),
				getString(R.string.go_on_without_promotion).toUpperCase(), promoCodeCallback);
	}
}
