/*
 * Shows a success page after a social account migration and lets the user log in with the SAP
 * token the activity was started with. Intent extras fill the token and provider fields, and
 * bindViews wires the layout. The action button sends a social authentication request. Its
 * callback fills the session singletons and routes onward before closing this page. Back presses
 * are swallowed, and a new intent rereads the extras and rebinds the views on the same instance.
 */
package com.garsalio.mpay.activity;

import android.text.Html;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.ViewCompat;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.AuthenticationSocialResponse;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PostSocialAuthenticationRequest;
import com.garsalio.mpay.library.util.LibConstants;

import app.session2.AppSession;
import app.databinding.LayoutScrollableContentBinding;
import app.network.ResponseListener;
import app.session.SessionManager;

import java.io.Serializable;

public class SocialMigrationCESuccessPageActivity extends BaseEmporiumActivity {

    private LayoutScrollableContentBinding binding;

    private String sapToken;
    private String socialProvider;

    /**
     * A field is overwritten only when its extra is present, so a later intent without that extra
     * keeps the earlier value; if no extra ever arrives, the field stays null.
     */
    private void readIntentExtras(Intent intent) {

        if (intent.hasExtra("com.garsalio.enilive.SAP_TOKEN")) {
            sapToken = intent.getStringExtra("com.garsalio.enilive.SAP_TOKEN");
        }
        if (intent.hasExtra("com.garsalio.mpay.SOCIAL_PROVIDER")) {
            socialProvider = intent.getStringExtra("com.garsalio.mpay.SOCIAL_PROVIDER");
        }
    }

    private void bindViews() {
        // This is called again from onNewIntent; each setter replaces the previous listener, so
        // rebinding does not stack handlers.
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), this::applyWindowInsets);
        binding.actionButton.setOnClickListener(this::onLoginClicked);
        binding.detailText.setText(Html.fromHtml(getString(R.string.social_migration_ce_sp_detail_text), Html.FROM_HTML_MODE_COMPACT));
    }

    /**
     * Pushes the arrow icon below the status bar: with a 24px status bar inset, its top margin
     * becomes 24. The insets are returned unchanged, so the rest of the view hierarchy still
     * receives them.
     */
    private WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        int top = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.arrowIcon.getLayoutParams();
        params.topMargin = top;
        binding.arrowIcon.setLayoutParams(params);
        return windowInsets;
    }

    @Override
    protected String getScreenTitle() {
        return getLocalClassName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (LayoutScrollableContentBinding) inflateWithBase(R.layout.layout_sp_migration_ce);
        // The callback is enabled at creation and never disabled, so it consumes every back press
        // while the activity lives.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Prevent back press — do nothing
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);

        readIntentExtras(getIntent());
        setLightStatusBars(true);
        bindViews();
    }

    @Override
    protected void onNewIntent(@NonNull Intent intent) {
        super.onNewIntent(intent);
        readIntentExtras(intent);
        bindViews();
    }

    private void onLoginClicked(View view) {
        // Always logs in as the SAP provider, using the token from the intent extras, which is
        // null if none was passed.
        loginWithSocial(LibConstants.loginSap, sapToken);
    }

    public void loginWithSocial(String socialName, String accessToken) {
        putBlueKaiData("user_action", "login");
        PostSocialAuthenticationRequest request = new PostSocialAuthenticationRequest();
        request.getBody().setSocial(socialName);
        request.getBody().setAccessToken(accessToken);
        // Attaches whatever push token SessionManager holds when the button is clicked; the splash
        // screen's FCM callback stores it there.
        request.getBody().setDeviceToken(SessionManager.getInstance().getPushToken());
        getHelper().postSocialAuthentication(request, new SocialLoginCallback(socialName, accessToken));
    }

    /**
     * Keeps the provider name and token so that onSuccess can store them in the session alongside
     * the user data.
     */
    private class SocialLoginCallback extends ResponseListener<AuthenticationSocialResponse> {

        private final String socialName;
        private final String accessToken;

        public SocialLoginCallback(String socialName, String accessToken) {
            this.socialName = socialName;
            this.accessToken = accessToken;
        }

        @Override
        public void hideProgress() {
            SocialMigrationCESuccessPageActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void deliverResult(AuthenticationSocialResponse response, String errorMessage) {
            handleStatusResponse(response, errorMessage, null, true);
        }

        @Override
        public void onSuccess(AuthenticationSocialResponse response) {

            // Session configuration
            UserData userData = response.getBody().getUserData();
            // Marks the session as an SAP login rather than an IDP one, then stores the user data,
            // ticket and loyalty session IDs, saves the credentials and turns on autologin.
            SessionManager.getInstance().setIdpUser(false);
            SessionManager.getInstance().setSapUser(true);
            SessionManager.getInstance().setUserSession(userData, response.getBody().getTicketID(), response.getBody().getLoyaltySessionID());
            SessionManager.getInstance().setSocialLogin(socialName, accessToken);
            AppSession.getInstance().setAutologin(true);

            Bundle extras = new Bundle();
            // The field list is added only when present, and it must be Serializable at runtime or
            // the cast throws ClassCastException.
            if(response.getBody().getNotEditableFieldList() != null) {
                extras.putSerializable("com.garsalio.mpay.NOT_EDITABLE_FIELD_LIST", (Serializable) response.getBody().getNotEditableFieldList());
            }
            routeByUserStatus(extras);
            // Finishing after routing removes this success page from the back stack.
            finish();
        }
    }

}
