/*
 * Shows a migration landing screen with a title, HTML detail text, a terms line holding two
 * tappable links and a continue button. Intent extras, read on creation and again on each new
 * intent, decide what continue does. When the screen id equals the social-login id, it posts a
 * social authentication request; on success it fills the session and routes by user status.
 * Otherwise it returns the email and upgrade flag to the caller as an OK result and closes. Each
 * new intent reruns setUpContent, which reapplies the same texts, spans and listeners.
 */
package com.garsalio.mpay.activity;

import android.text.Html;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.session2.AppSession;
import app.databinding.LayoutScrollableContentBinding;
import network.ApiCallback;
import app.session.SessionManager;
import app.widget.StyledTypefaceSpan;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.AuthenticationSocialResponse;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PostSocialAuthenticationRequest;
import com.garsalio.mpay.library.util.LibConstants;
import com.garsalio.mpay.utility.AppUtils;


import java.io.Serializable;

/**
 * Holds the extras from the latest intent in fields, so the continue button and the social-login
 * callback can read them later.
 */
public class CeMigrationLandingActivity extends BaseEmporiumActivity {
    //Variables
    private String sapToken;
    /**
     * Compared case-insensitively in onContinueClicked to choose between social login and
     * returning a result.
     */
    private String screenId;
    private String socialProvider;
    private String email;
    /**
     * Unlike the string fields, this is overwritten on every readIntentExtras call, falling back
     * to false when the extra is absent.
     */
    private boolean idpUpgradeCe = false;
    private LayoutScrollableContentBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast holds only while inflateWithBase returns a LayoutScrollableContentBinding for
        // this layout; any other binding type throws ClassCastException here.
        binding = (LayoutScrollableContentBinding) inflateWithBase(R.layout.layout_sp_migration_ce);
        // Enabled from the start, so back always just finishes; no setResult is called, so a
        // caller waiting for a result gets the platform default of RESULT_CANCELED.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
        // Extras must be read before any click, because onContinueClicked relies on screenId,
        // sapToken, socialProvider and email.
        readIntentExtras(getIntent());
        setLightStatusBars(true);
        setUpContent();
    }

    @Override
    protected void onNewIntent(@NonNull Intent intent) {
        super.onNewIntent(intent);
        // A string extra missing from the new intent leaves the value from the earlier intent in
        // place; only idpUpgradeCe is always replaced.
        readIntentExtras(intent);
        setUpContent();
    }

    @Override
    protected String getScreenTitle() {
        return getLocalClassName();
    }

    //Reads passed intent extras
    private void readIntentExtras(Intent intent) {
        if (intent.hasExtra("com.garsalio.mpay.SCREEN_ID")) {
            this.screenId = intent.getStringExtra("com.garsalio.mpay.SCREEN_ID");
        }
        if (intent.hasExtra("com.garsalio.enilive.SAP_TOKEN")) {
            this.sapToken = intent.getStringExtra("com.garsalio.enilive.SAP_TOKEN");
        }
        if (intent.hasExtra("com.garsalio.mpay.SOCIAL_PROVIDER")) {
            this.socialProvider = intent.getStringExtra("com.garsalio.mpay.SOCIAL_PROVIDER");
        }
        if (intent.hasExtra("EMAIL")) {
            this.email = intent.getStringExtra("EMAIL");
        }
        idpUpgradeCe = intent.getBooleanExtra("IDP_UPGRADE_CE", false);
    }

    //Sets up UI components initial configuration
    private void setUpContent() {

        // Inset handling is registered on the root view; applyWindowInsets then moves the
        // background below the status bar.
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), this::applyWindowInsets);
        binding.titleText.setText(R.string.migration_ce_iscr_219_sp_title);
        binding.detailText.setText(Html.fromHtml(getString(R.string.migration_ce_sp_detail_text), Html.FROM_HTML_MODE_COMPACT));
        binding.termsText.setVisibility(View.VISIBLE);

        // Tapping does nothing unless the settings, the static page and a non-empty terms URL all
        // exist, so a partly loaded configuration cannot open an empty link.
        ClickableSpan clickableTermsAndConditionSpan = new ClickableSpan() {
            @Override public void onClick(@NonNull View textView) {
                if (AppSession.getInstance().getApplicationSettings() != null && AppSession.getInstance().getApplicationSettings().getStaticPage() != null && AppSession.getInstance().getApplicationSettings().getStaticPage().getCeTermsAndConditionsDocUrl() != null && !AppSession.getInstance().getApplicationSettings().getStaticPage().getCeTermsAndConditionsDocUrl().isEmpty()) {
                    AppUtils.openUrl(CeMigrationLandingActivity.this, AppSession.getInstance().getApplicationSettings().getStaticPage().getCeTermsAndConditionsDocUrl());
                }
            }
        };

        ClickableSpan clickablePrivacyPolicySpan = new ClickableSpan() {
            @Override public void onClick(@NonNull View textView) {
                if (AppSession.getInstance().getApplicationSettings() != null && AppSession.getInstance().getApplicationSettings().getStaticPage() != null && AppSession.getInstance().getApplicationSettings().getStaticPage().getCePrivacyPolicyDocUrl() != null && !AppSession.getInstance().getApplicationSettings().getStaticPage().getCePrivacyPolicyDocUrl().isEmpty()) {
                    AppUtils.openUrl(CeMigrationLandingActivity.this, AppSession.getInstance().getApplicationSettings().getStaticPage().getCePrivacyPolicyDocUrl());
                }
            }
        };

        String txt = getResources().getString(R.string.migration_ce_terms_text);

        SpannableString spannableString = new SpannableString(txt);

        // Each link's range is its placeholder's first occurrence plus its length; for example, a
        // placeholder of length 7 found at index 15 gives the range 15 to 22.
        int startIndexPrivacyPolicy = txt.indexOf(getString(R.string.privacy_lowercase_placeholder));
        int endIndexPrivacyPolicy = startIndexPrivacyPolicy + getString(R.string.privacy_lowercase_placeholder).length();

        int startIndexTermsAndConditions = txt.indexOf(getString(R.string.terms_and_conditions_substring));
        int endIndexTermsAndConditions = startIndexTermsAndConditions + getString(R.string.terms_and_conditions_substring).length();

        //Style setup
        spannableString.setSpan(new UnderlineSpan(), startIndexTermsAndConditions, endIndexTermsAndConditions, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(), startIndexPrivacyPolicy, endIndexPrivacyPolicy, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //Clickable link setup
        spannableString.setSpan(clickablePrivacyPolicySpan, startIndexPrivacyPolicy, endIndexPrivacyPolicy, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableTermsAndConditionSpan, startIndexTermsAndConditions, endIndexTermsAndConditions, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //Color setup
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.dark_blue, null)), startIndexTermsAndConditions, endIndexTermsAndConditions, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.dark_blue, null)), startIndexPrivacyPolicy, endIndexPrivacyPolicy, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        Typeface newFont = Typeface.createFromAsset(getAssets(), "fonts/OpenSans-Semibold.ttf");
        // The semibold font spans are added only when the asset yields a Typeface; the other
        // styling applies either way.
        if (newFont != null) {
            spannableString.setSpan(new StyledTypefaceSpan("", newFont), startIndexPrivacyPolicy, endIndexPrivacyPolicy, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyledTypefaceSpan("", newFont), startIndexTermsAndConditions, endIndexTermsAndConditions, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        binding.termsText.setText(spannableString);
        // LinkMovementMethod is required for ClickableSpan.onClick to fire on taps; without it the
        // links would be styled but not tappable.
        binding.termsText.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the background flash that LinkMovementMethod would
        // otherwise draw over a tapped link.
        binding.termsText.setHighlightColor(getResources().getColor(it.evroza.xpay.R.color.transparent, null));

        binding.actionButton.setOnClickListener(this::onContinueClicked);
    }

    //Configures top margin of background layout
    private WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat insets) {
        // Only the top status-bar inset is used, and it becomes the background's top margin so
        // content starts below the status bar.
        int statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.backgroundLayout.getLayoutParams();
        layoutParams.topMargin = statusBarHeight;
        binding.backgroundLayout.setLayoutParams(layoutParams);

        // The insets are returned unconsumed, so child views still receive them.
        return insets;
    }

    //Method called when continue button clicked
    private void onContinueClicked(View view) {
        // Only this screen id triggers social login; a null, empty or different id takes the
        // result branch below.
        if (screenId != null && !screenId.isEmpty() && screenId.equalsIgnoreCase("gigya-leo-social-login")) {
            //classic social login
            socialLogin(LibConstants.loginSap, sapToken, socialProvider);
        } else {
            // The caller receives the stored email and upgrade flag; email may be null if the
            // intent never carried it.
            Intent in = new Intent();
            in.putExtra("EMAIL", email);
            in.putExtra("IDP_UPGRADE_CE", idpUpgradeCe);
            setResult(Activity.RESULT_OK, in);
            finish();
        }
    }

    //Calls backend social login procedure
    public void socialLogin(String social, String token, String socialProvider) {
        // Records the login action before the request is built; the completed action is recorded
        // later in onSuccess.
        putBlueKaiData("user_action", "login");
        PostSocialAuthenticationRequest request = new PostSocialAuthenticationRequest();

        request.getBody().setSocial(social);
        request.getBody().setAccessToken(token);
        request.getBody().setDeviceToken(SessionManager.getInstance().getPushToken());
        // The provider is set only when non-empty, so the request leaves the field unset when the
        // intent carried none.
        if (socialProvider != null && !socialProvider.isEmpty()) {
            request.getBody().setSapSocialProvider(socialProvider);
        }

        // The social type and token go to the callback, which saves them to the session once the
        // login succeeds.
        getHelper().postSocialAuthentication(request, new SocialLoginCallback(social, token));
    }

    //ApiCallback implementation
    public class SocialLoginCallback extends ApiCallback<AuthenticationSocialResponse> {

        private final String social;
        private final String accessToken;

        public SocialLoginCallback(String social, String accessToken) {
            this.social = social;
            this.accessToken = accessToken;
        }

        //ApiCallback methods
        @Override public void hideProgress() {
            CeMigrationLandingActivity.this.hideProgress();
        }

        @Override public void onRequestQueued() {
            CeMigrationLandingActivity.this.showProgressIndicator();
        }

        /**
         * Error display is left entirely to the activity's shared handleErrorResponse.
         */
        @Override public void deliverResult(AuthenticationSocialResponse response, String error) {
            CeMigrationLandingActivity.this.handleErrorResponse(response, error);
        }

        /**
         * The session is updated in a fixed order: guest mode off, logged in, user session with
         * ticket and loyalty ids, social credentials, then autologin. Routing happens only after
         * that.
         */
        @Override public void onSuccess(AuthenticationSocialResponse response) {
            UserData userData = response.getBody().getUserData();

            SessionManager.getInstance().setGuestMode(false);

            SessionManager.getInstance().setLoggedIn(true);

            putBlueKaiData("user_action", "login_completed");

            SessionManager.getInstance().setUserSession(userData, response.getBody().getTicketID(), response.getBody().getLoyaltySessionID());

            SessionManager.getInstance().setSocialLogin(social, accessToken);

            AppSession.getInstance().setAutologin(true);

            Bundle extras = new Bundle();
            // The non-editable field list is passed on only when the response contains one; it is
            // cast to Serializable to fit the Bundle.
            if (response.getBody().getNotEditableFieldList() != null)
                extras.putSerializable("com.garsalio.mpay.NOT_EDITABLE_FIELD_LIST", (Serializable)response.getBody().getNotEditableFieldList());

            routeByUserStatus(extras);

            // Finishing after routing removes this landing screen from the back stack.
            finish();
        }
    }
}
