/*
 * Shows one group of legal or privacy documents and their acceptance checks in a
 * CommunicationsFragment, and sends the user's acceptances to the server. onCreate reads flow
 * flags from the intent, picks a title and calls loadTerms, which requests the document group that
 * matches those flags. The retrieved list is kept in termsOfServiceList; check handlers change its
 * entries in place before sending updates, and change them back when a single-check update fails.
 * A single toggle runs through onCheckChanged, an optional confirmation dialog, applyCheckChange
 * and submitCheckUpdate, while a whole-list submission runs through onTermsChecked and
 * submitTermsList. The check handlers loop over termsOfServiceList directly, so they need a
 * completed load first.
 */
package com.garsalio.mpay.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import app.network.ResponseListener;
import app.session.SessionManager;
import app.session2.AppSession;
import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.CommunicationsFragment;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.library.network.message.RetrieveTermsOfServiceByGroupRequest;
import com.garsalio.mpay.library.network.message.RetrieveTermsOfServiceByGroupResponse;
import com.garsalio.mpay.library.network.message.UpdateTermsOfServiceRequest;
import com.garsalio.mpay.library.network.message.UpdateTermsOfServiceResponse;
import com.garsalio.mpay.library.network.message.model.TermsOfService;
import com.garsalio.mpay.library.network.message.model.TermsOfServiceCheck;
import com.garsalio.mpay.library.network.message.model.UserData;

import java.util.ArrayList;
import java.util.List;

public class TermsActivity extends BaseEmporiumActivity implements CommunicationsFragment.Callback {

	/**
	 * Set by onMessageReceived and stays null until a document is opened; onDataRefreshed
	 * downloads it again.
	 */
	private String currentUrl;
	private CommunicationsFragment communicationsFragment;
	/**
	 * Replaced on each successful retrieve and handed back to the fragment after every in-place
	 * change so it redraws.
	 */
	private List<TermsOfService> termsOfServiceList;
	/**
	 * Keeps its previous value when onCheckChanged receives a null check.
	 */
	private String selectedCheckId;
	/**
	 * Both ids are read from application settings in onCreate and stay null when a settings level
	 * is missing; they identify the loyalty privacy documents and checks.
	 */
	private String loyaltyTermsPrivacyId;
	private String privacyLoyaltyPrivacyId;
	/**
	 * Read from the intent; confirmDisableLoyalty shows it divided by 100 with integer division.
	 */
	private int loyaltyMinCashback;

	/**
	 * Group names sent by loadTerms, one per flow.
	 */
	private final String legalGroup = "LEGAL";
	private final String legalLoyGroup = "LEGAL_LOY";
	private final String privacyLoyGroup = "PRIVACY_LOY";
	private final String infoGroup = "INFO";

	/**
	 * Defaults used when the matching intent extra is absent.
	 */
	private boolean loyaltyTermsFlow = false;
	private boolean loyaltyPrivacyFlow = false;
	private boolean hasLoyaltyCashback = false;
	private boolean privacyAppFlow = false;

	@Override
	protected String getScreenTitle() {
		return "TermsAndConditions";
	}

	@Override
	protected void onDataRefreshed() {
		super.onDataRefreshed();
		if (currentUrl != null) {
			downloadDocument(currentUrl);
		}
	}

	@Override
	public void onTermSelected(TermsOfService term) {
		Bundle data = new Bundle();
		data.putString("TERMS_GROUP", term.getHistoryId());
		data.putString("com.garsalio.mpay.PAGE_TITLE", term.getTitle());
		openTermsHistory(data);
	}

	@Override
	public void onMessageReceived(String url) {
		final Bundle data = new Bundle();
		if (url != null && url.equalsIgnoreCase("PRIVACY_POLICY_LOY_24_READ_ONLY")) {
			data.putString("cta_key", "LYEN_003_A_PRIVACY");
			logAnalyticsEvent("tap_cta", data);
		} else if (url != null && url.equalsIgnoreCase("LOYALTY_TERMS")) {
			data.putString("cta_key", "LYEN_004_A_TERMS");
			logAnalyticsEvent("tap_cta", data);
		} else if (url != null && url.equalsIgnoreCase("PRIVACY_POLICY_LOY_24")) {
			data.putString("cta_key", "LYEN_004_B_INFO_PRIVACY");
			logAnalyticsEvent("tap_cta", data);
		} else if (url != null && url.equalsIgnoreCase("ENILIVE_INSIEME_TERMS")) {
			data.putString("cta_key", "LYEN_004_C_CONTEST_RULES");
			logAnalyticsEvent("tap_cta", data);
		} else if (url != null && url.equalsIgnoreCase("ENILIVE_INSIEME_INSTANTWIN_TERMS")) {
			data.putString("cta_key", "LYEN_004_D_PRIZES_RULES");
			logAnalyticsEvent("tap_cta", data);
		} else if (url != null && url.equalsIgnoreCase("ENILIVE_SEGNA_E_VINCI")) {
			data.putString("cta_key", "LYEN_004_E_SERIE_A");
			logAnalyticsEvent("tap_cta", data);
		}

		currentUrl = url;
		downloadDocument(url);
	}

	@Override
	public void onCheckChanged(final TermsOfServiceCheck check, boolean checked) {

		// A null check leaves selectedCheckId from the earlier call, which the comparisons below
		// then use.
		if (check != null) {
			selectedCheckId = check.getId();
		}

		// Unchecking the loyalty privacy check, when loyaltyTermsPrivacyId is set, goes through
		// the confirmation dialog instead of being applied; the return leaves the change pending
		// until the user picks a button.
		if (loyaltyTermsPrivacyId != null && !loyaltyTermsPrivacyId.isEmpty() && selectedCheckId.equals(privacyLoyaltyPrivacyId) && !checked) {
			Bundle data = new Bundle();
			data.putString("cta_key", "LYEN_004_F_ENILIVE_OFF");
			logAnalyticsEvent("tap_cta", data);

			confirmDisableLoyalty(check, checked);
			return;
		}

		// Checking the same box logs the "on" event and is applied at once like any other check.
		if (loyaltyTermsPrivacyId != null && !loyaltyTermsPrivacyId.isEmpty() && selectedCheckId.equals(privacyLoyaltyPrivacyId)) {
			Bundle data = new Bundle();
			data.putString("cta_key", "LYEN_004_F_ENILIVE_ON");
			logAnalyticsEvent("tap_cta", data);
		}

		applyCheckChange(check, checked);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_terms);

		// Each extra is read only when present, so the field keeps false or 0 otherwise.
		if (getIntent().hasExtra("IS_LOYALTY_TERMS_FLOW")) {
			loyaltyTermsFlow = getIntent().getBooleanExtra("IS_LOYALTY_TERMS_FLOW", false);
		}
		if (getIntent().hasExtra("IS_LOYALTY_PRIVACY_FLOW")) {
			loyaltyPrivacyFlow = getIntent().getBooleanExtra("IS_LOYALTY_PRIVACY_FLOW", false);
		}
		if (getIntent().hasExtra("IS_PRIVACY_APP_FLOW")) {
			privacyAppFlow = getIntent().getBooleanExtra("IS_PRIVACY_APP_FLOW", false);
		}
		if (getIntent().hasExtra("HAS_LOYALTY_CASHBACK")) {
			hasLoyaltyCashback = getIntent().getBooleanExtra("HAS_LOYALTY_CASHBACK", false);
		}
		if (getIntent().hasExtra("LOYALTY_MIN_CASHBACK")) {
			loyaltyMinCashback = getIntent().getIntExtra("LOYALTY_MIN_CASHBACK", 0);
		}

		if (AppSession.getInstance().getApplicationSettings() != null
				&& AppSession.getInstance().getApplicationSettings().getLoyaltyTermsInfo() != null
				&& AppSession.getInstance().getApplicationSettings().getLoyaltyTermsInfo().getPrivacy() != null) {
			loyaltyTermsPrivacyId = AppSession.getInstance().getApplicationSettings().getLoyaltyTermsInfo().getPrivacy().getId();
		}
		if (AppSession.getInstance().getApplicationSettings() != null
				&& AppSession.getInstance().getApplicationSettings().getPrivacyLoyaltyInfo() != null
				&& AppSession.getInstance().getApplicationSettings().getPrivacyLoyaltyInfo().getPrivacy() != null) {
			privacyLoyaltyPrivacyId = AppSession.getInstance().getApplicationSettings().getPrivacyLoyaltyInfo().getPrivacy().getId();
		}

		// The fragment comes from the layout; onFragmentReady calls loadTerms again, so terms can
		// be requested both here and at the end of onCreate.
		communicationsFragment = (CommunicationsFragment) getSupportFragmentManager().findFragmentById(R.id.activity_terms_fragment);
		if (communicationsFragment != null) {
			communicationsFragment.setCallback(this);
			communicationsFragment.setListener(this::onFragmentReady);
		}

		setToolbarIcon(R.drawable.ic_ab_up);
		// The title tests the privacy-loyalty flag before the terms-loyalty flag, while loadTerms
		// tests them in the opposite order, so with both set the title is the privacy one and the
		// group is LEGAL_LOY.
		if (loyaltyPrivacyFlow) {
			Bundle data = new Bundle();
			data.putString("cta_enter", "LYEN_003_ENTER");
			logAnalyticsEvent("page_enter", data);
			setTitleRes(R.string.preferenze_privacy_loyalty);
		} else if (loyaltyTermsFlow) {
			Bundle data = new Bundle();
			data.putString("cta_enter", "LYEN_004_ENTER");
			logAnalyticsEvent("page_enter", data);
			setTitleRes(R.string.legal_documents_loyalty);
		} else if (privacyAppFlow) {
			setTitleRes(R.string.preferenze_privacy_app);
		} else {
			setTitleRes(R.string.legal_app_documents);
		}

		loadTerms();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The up arrow closes the screen; other items go to the base class.
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	private void onFragmentReady(Fragment fragment) {
		loadTerms();
	}

	private void confirmDisableLoyalty(final TermsOfServiceCheck check, final boolean checked) {
		// hasUnica and the cashback condition together choose one of four messages.
		boolean hasUnica = false;
		if (AppSession.getInstance().getApplicationSettings() != null && AppSession.getInstance().getApplicationSettings().getLoyalty() != null) {
			hasUnica = AppSession.getInstance().getApplicationSettings().getLoyalty().isLoyaltyUnicaActive();
		}

		String message = getString(R.string.confirm_disable_loyalty_message_no_loy_unica);
		if (hasUnica) {
			message = getString(R.string.confirm_disable_loyalty_message);
		}

		final Bundle data = new Bundle();
		// The cashback text is used only when the flag is set and the minimum is above zero; for
		// example 1550 is shown as 15, since 1550 / 100 drops the remainder.
		if (hasLoyaltyCashback && loyaltyMinCashback > 0) {
			data.putString("cta_enter", "LYEN_005_ENTER");
			message = getString(R.string.confirm_disable_loyalty_with_cashback_message_no_loy_unica, (loyaltyMinCashback / 100));
			if (hasUnica) {
				message = getString(R.string.confirm_disable_loyalty_with_cashback_message, (loyaltyMinCashback / 100));
			}
		} else {
			data.putString("cta_enter", "LYEN_006_ENTER");
		}
		logAnalyticsEvent("page_enter", data);


		// The positive button carries the cancel label and the negative one the confirm label; the
		// dialog can't be dismissed otherwise, so one of the two callbacks always runs.
		final MessageDialog dialog = new MessageDialog()
				.withImageResource(R.drawable.alert_question)
				.withTitle(getString(R.string.confermi_la_tua_scelta))
				.withMessage(Html.fromHtml(message, Html.FROM_HTML_MODE_COMPACT))
				.withCancelable(false)
				.withPositiveText(getString(R.string.cancel))
				.withNegativeText(getString(R.string.confirm))
				.withSwappedButtonStyle()
				.withButtonCallback(new MessageDialog.ButtonCallback() {

					@Override
					public boolean onPositiveClick(MessageDialog dialog) {
						Bundle data = new Bundle();
						if (hasLoyaltyCashback && loyaltyMinCashback > 0) {
							data.putString("cta_key", "LYEN_005_B_CANCEL");
						} else {
						   data.putString("cta_key", "LYEN_006_B_CANCEL");
						}
						logAnalyticsEvent("tap_cta", data);

						// restore the previous state of the check
						List<TermsOfServiceCheck> checks = new ArrayList<>();
						for (TermsOfService terms : termsOfServiceList) {
							if (terms != null && terms.getCheckList() != null) {
								for (TermsOfServiceCheck tmpCheck : terms.getCheckList()) {
									// Matching relies on TermsOfServiceCheck.equals against the
									// check passed to onCheckChanged.
									if (tmpCheck.equals(check)) {
										tmpCheck.setAccepted(!checked);
									}
									checks.add(tmpCheck);
								}
							}
						}
						if (communicationsFragment != null) {
							communicationsFragment.setTerms(termsOfServiceList);
						}
						return true;
					}

					@Override
					public boolean onNegativeClick(MessageDialog dialog) {
						Bundle data = new Bundle();
						if (hasLoyaltyCashback && loyaltyMinCashback > 0) {
							data.putString("cta_key", "LYEN_005_A_CONFIRM");
						} else {
							data.putString("cta_key", "LYEN_006_A_CONFIRM");
						}
						logAnalyticsEvent("tap_cta", data);

						applyCheckChange(check, checked);
						return true;
					}
				});
		showDialogFragment(dialog);
	}

	private void applyCheckChange(TermsOfServiceCheck check, boolean checked) {
		// Sets the new state on matching entries, then flattens every check of every document into
		// one list, skipping null documents and null check lists; two documents with 2 and 3
		// checks send 5 checks.
		List<TermsOfServiceCheck> checks = new ArrayList<>();
		for (TermsOfService terms : termsOfServiceList) {
			if (terms != null && terms.getCheckList() != null) {
				for (TermsOfServiceCheck tmpCheck : terms.getCheckList()) {
					if (tmpCheck.equals(check)) {
						tmpCheck.setAccepted(checked);
					}
					checks.add(tmpCheck);
				}
			}
		}
		// The whole flattened list is sent; the single check and its state go to the callback so a
		// failure can be reverted.
		submitCheckUpdate(checks, check, checked);
	}


	private void submitTermsList(List<TermsOfService> termsList) {
		// Flattens the list passed in by the fragment, not termsOfServiceList, which is only
		// updated once the server accepts.
		List<TermsOfServiceCheck> checks = new ArrayList<>();
		for (TermsOfService tmp : termsList) {
			if (tmp != null && tmp.getCheckList() != null) {
				checks.addAll(tmp.getCheckList());
			}
		}

		UpdateTermsOfServiceRequest updateRequest = new UpdateTermsOfServiceRequest();

		UserData userData = SessionManager.getInstance().getUserData();

		// The checks are set on the user data object returned by the session manager before it
		// becomes the request body.
		userData.setTermsOfService(checks);
		updateRequest.getBody().setUserData(userData);
		// The callback keeps the sent checks so their states can be copied into termsOfServiceList
		// on success.
		getHelper().updateTermsOfService(updateRequest, new TermsActivity.UpdateTermsCallback(checks));
	}

	public void submitCheckUpdate(List<TermsOfServiceCheck> checks, TermsOfServiceCheck check, boolean accepted) {
		UpdateTermsOfServiceRequest updateRequest = new UpdateTermsOfServiceRequest();
		UserData userData = SessionManager.getInstance().getUserData();
		userData.setTermsOfService(checks);

		updateRequest.getBody().setUserData(userData);
		getHelper().updateTermsOfService(updateRequest, new TermsActivity.UpdateCheckCallback(check, accepted));
	}

	@Override
	public void onTermsChecked(TermsOfServiceCheck check, List<TermsOfService> termsList) {
		if (check != null) {
			// getId is called without a null test; the two loyalty communication checks log on or
			// off from the accepted state the fragment reports.
			if (check.getId().equalsIgnoreCase("INVIO_COMUNICAZIONI_LOYALTY_EMAIL")) {
				Bundle data = new Bundle();
				if (check.isAccepted()) {
					data.putString("cta_key", "LYEN_003_B_MAIL_NOTIFICATIONS_ON");
				} else {
					data.putString("cta_key", "LYEN_003_B_MAIL_NOTIFICATIONS_OFF");
				}
				logAnalyticsEvent("tap_cta", data);
			} else if (check.getId().equalsIgnoreCase("INVIO_COMUNICAZIONI_LOYALTY_PUSH")) {
				Bundle data = new Bundle();
				if (check.isAccepted()) {
					data.putString("cta_key", "LYEN_003_C_PUSH_NOTIFICATIONS_ON");
				} else {
					data.putString("cta_key", "LYEN_003_C_PUSH_NOTIFICATIONS_OFF");
				}
				logAnalyticsEvent("tap_cta", data);
			}
		}
		// The list is submitted even when the check is null or has another id.
		submitTermsList(termsList);
	}

	public void loadTerms() {
		// The first flow flag that is set picks the group; with none set the LEGAL group is
		// requested.
		RetrieveTermsOfServiceByGroupRequest request = new RetrieveTermsOfServiceByGroupRequest();

		if (loyaltyTermsFlow) {
			request.getBody().setGroup(legalLoyGroup);
		} else if (loyaltyPrivacyFlow) {
			request.getBody().setGroup(privacyLoyGroup);
		} else if (privacyAppFlow) {
			request.getBody().setGroup(infoGroup);
		} else {
			request.getBody().setGroup(legalGroup);
		}
		getHelper().retrieveTermsOfServiceByGroup(request, new TermsActivity.RetrieveTermsCallback());
	}

	/**
	 * The progress indicator shows when the request is queued and hides through hideProgress;
	 * errors go to the activity's shared handler.
	 */
	public class RetrieveTermsCallback extends ResponseListener<RetrieveTermsOfServiceByGroupResponse> {
		@Override
		public void hideProgress() {
			TermsActivity.this.hideProgress();
		}

		@Override
		public void onRequestQueued() {
			TermsActivity.this.showProgressIndicator();
		}

		@Override
		public void deliverResult(RetrieveTermsOfServiceByGroupResponse response, final String errorMessage) {
			TermsActivity.this.handleErrorResponse(response, errorMessage);
		}

		@Override
		public void onSuccess(RetrieveTermsOfServiceByGroupResponse response) {
			// The response list replaces the shared list outright, so earlier in-place changes are
			// discarded.
			termsOfServiceList = response.getBody().getTermsOfServiceList();
			if (termsOfServiceList != null) {
				// the loyalty documents are hidden when the new loyalty is not available to the user
				List<TermsOfService> termsToRemove = new ArrayList<>();
				// Documents are collected during the loop and removed afterwards, because removing
				// from the list while iterating it would throw.
				for (TermsOfService tmp : termsOfServiceList) {
					// A document is dropped only when its id equals one of the two loyalty privacy
					// ids and the session user's status says the new loyalty is not available.
					if (tmp.getId() != null
							&& (tmp.getId().equals(loyaltyTermsPrivacyId) || tmp.getId().equals(privacyLoyaltyPrivacyId))
							&& !SessionManager.getInstance().getUserData().getUserStatus().isNewLoyaltyAvailable()) {
						termsToRemove.add(tmp);
					}
				}
				if (termsToRemove != null) {
					termsOfServiceList.removeAll(termsToRemove);
				}
			}
			if (communicationsFragment != null) {
				// The fragment receives the list even when the response held none.
				communicationsFragment.setTerms(termsOfServiceList);
			}
		}
	}

	/**
	 * Carries one toggled check and the state that was sent, so the result handlers know which
	 * entry to revert or confirm.
	 */
	public class UpdateCheckCallback extends ResponseListener<UpdateTermsOfServiceResponse> {
		private final TermsOfServiceCheck check;
		private final boolean accepted;

		public UpdateCheckCallback(TermsOfServiceCheck check, boolean accepted) {
			this.check = check;
			this.accepted = accepted;
		}

		@Override
		public void hideProgress() {
			TermsActivity.this.hideProgress();
		}

		@Override
		public void onRequestQueued() {
			TermsActivity.this.showProgressIndicator();
		}

		@Override
		public void deliverResult(UpdateTermsOfServiceResponse response, final String errorMessage) {
			// After the error is reported, the matching check is set back to the opposite of the
			// sent state and the fragment redraws.
			TermsActivity.this.handleErrorResponse(response, errorMessage);
			// the update failed: restore the previous state of the check
			List<TermsOfServiceCheck> checks = new ArrayList<>();
			for (TermsOfService terms : termsOfServiceList) {
				if (terms != null && terms.getCheckList() != null) {
					for (TermsOfServiceCheck tmpCheck : terms.getCheckList()) {
						if (tmpCheck.equals(check)) {
							tmpCheck.setAccepted(!accepted);
						}
						checks.add(tmpCheck);
					}
				}
			}
			if (communicationsFragment != null) {
				communicationsFragment.setTerms(termsOfServiceList);
			}
		}

		@Override
		public void onSuccess(UpdateTermsOfServiceResponse response) {
			// The success dialog and its page-enter event appear only when the loyalty privacy
			// check was turned off.
			if (check.getId().equals(privacyLoyaltyPrivacyId) && !accepted) {
				boolean hasUnica = false;
				if (AppSession.getInstance().getApplicationSettings() != null && AppSession.getInstance().getApplicationSettings().getLoyalty() != null) {
					hasUnica = AppSession.getInstance().getApplicationSettings().getLoyalty().isLoyaltyUnicaActive();
				}

				String message = TermsActivity.this.getString(R.string.loyalty_disabled_confirmed_message_no_loy_unica);
				if (hasUnica) {
					message = TermsActivity.this.getString(R.string.loyalty_disabled_confirmed_message);
				}

				final MessageDialog dialog = new MessageDialog()
						.withImageResource(R.drawable.alert_success)
						.withTitle(TermsActivity.this.getString(R.string.choice_confirmed))
						.withMessage(Html.fromHtml(message, Html.FROM_HTML_MODE_COMPACT))
						.withCancelable(false)
						.withPositiveText(TermsActivity.this.getString(R.string.continue_));
				TermsActivity.this.showDialogFragment(dialog);

				Bundle data = new Bundle();
				data.putString("cta_enter", "LYEN_007_ENTER");
				TermsActivity.this.logAnalyticsEvent("page_enter", data);
			}

			// User data is refreshed after every successful update, whichever check changed.
			TermsActivity.this.refreshUserDataIfLoggedIn(false);
		}
	}

	/**
	 * Handles whole-list submissions; termsOfServiceList is changed only here on success, so on
	 * error the fragment is redrawn from the last accepted states.
	 */
	public class UpdateTermsCallback extends ResponseListener<UpdateTermsOfServiceResponse> {
		private final List<TermsOfServiceCheck> checks;

		public UpdateTermsCallback(List<TermsOfServiceCheck> checks) {
			this.checks = checks;
		}

		@Override
		public void hideProgress() {
			TermsActivity.this.hideProgress();
		}

		@Override
		public void onRequestQueued() {
			TermsActivity.this.showProgressIndicator();
		}

		@Override
		public void deliverResult(UpdateTermsOfServiceResponse response, final String errorMessage) {
			TermsActivity.this.handleErrorResponse(response, errorMessage);
			communicationsFragment.setTerms(termsOfServiceList);
		}

		@Override
		public void onSuccess(UpdateTermsOfServiceResponse response) {
			TermsActivity.this.refreshUserDataIfLoggedIn(false);

			// Copies accepted states by id from the sent checks into the shared list; if a sent
			// check with id X is accepted, every list entry with id X becomes accepted.
			for (TermsOfService terms : termsOfServiceList) {
				if (terms != null && terms.getCheckList() != null) {
					for (TermsOfServiceCheck tmpCheck : terms.getCheckList()) {
						for (TermsOfServiceCheck requestCheck : checks) {
							if (tmpCheck.getId().equals(requestCheck.getId())) {
								tmpCheck.setAccepted(requestCheck.isAccepted());
							}
						}
					}
				}
			}
		}
	}
}
