/*
 * Shows the loyalty opt-in step. setupViews fills three info texts from HTML string resources and
 * builds the checkbox label, where the terms and privacy substrings are underlined, coloured, set
 * in a semibold font and made clickable to download their documents. The submit button is enabled
 * only while the box is checked. The submit button and the accept-later label each log a tap event
 * and then send updateLoyaltyAvailable with true or false; a successful reply refreshes the user
 * data. Back routes home and finishes. onCreate must inflate binding before setupViews runs.
 */
package com.garsalio.mpay.activity;

import android.text.Html;
import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;

import app.databinding.CheckoutFormBinding;
import app.network.ResponseListener;
import app.session2.AppSession;
import app.widget.StyledTypefaceSpan;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.message.UpdateLoyaltyAvailableRequest;
import com.garsalio.mpay.utility.TextSpanUtils;

public class UserRegistrationLoyaltyActivity extends BaseEmporiumActivity {


    @Override
    protected String getScreenTitle() {
        return getLocalClassName();
    }

    /**
     * Assigned in onCreate from inflateWithBase; setupViews relies on it being non-null.
     */
    private CheckoutFormBinding binding;


    @SuppressLint("ClickableViewAccessibility")
    private void setupViews() {
        binding.label1.setOnClickListener(this::onAcceptLaterClicked);
        binding.submitButton.setOnClickListener(this::onJoinEniliveClicked);

        // Compact HTML mode puts single line breaks between block elements, so each info string
        // keeps tight spacing.
        binding.firstText.setText(Html.fromHtml(getString(R.string.loyalty_step_pointed_info_1), Html.FROM_HTML_MODE_COMPACT));
        binding.secondText.setText(Html.fromHtml(getString(R.string.loyalty_step_pointed_info_2), Html.FROM_HTML_MODE_COMPACT));
        binding.thirdText.setText(Html.fromHtml(getString(R.string.loyalty_step_pointed_info_4), Html.FROM_HTML_MODE_COMPACT));

        // Logs the terms tap and downloads the document whose key comes from the loyalty terms
        // settings.
        ClickableSpan term = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle params = new Bundle();
                params.putString("cta_key", "LY_001_A_TERMS");
                logAnalyticsEvent("tap_cta", params);
                downloadDocument(AppSession.getInstance().getApplicationSettings().getLoyaltyTermsInfo().getPrivacy().getDocumentKey());
            }
        };

        // Same pattern as the terms span, but the key comes from the loyalty privacy settings.
        ClickableSpan privacy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle params = new Bundle();
                params.putString("cta_key", "LY_001_B_INFO_PRIVACY");
                logAnalyticsEvent("tap_cta", params);
                downloadDocument(AppSession.getInstance().getApplicationSettings().getPrivacyLoyaltyInfo().getPrivacy().getDocumentKey());
            }
        };

        String termsString = getResources().getString(R.string.loyalty_step_reg_term_text);
        SpannableString ss = new SpannableString(termsString);

        // Each span range runs from the substring's first index for its length; for example, a
        // substring found at index 10 with length 7 covers [10, 17).
        int privacyInfoStartIndex = termsString.indexOf(getString(R.string.privacy_info_substring));
        int privacyInfoEndIndex = privacyInfoStartIndex + getString(R.string.privacy_info_substring).length();

        int termsStartIndex = termsString.indexOf(getString(R.string.terms_and_conditions_holder));
        int termsEndIndex = termsStartIndex + getString(R.string.terms_and_conditions_holder).length();

        int color = getResources().getColor(R.color.dark_blue, null);

        // Exclusive-exclusive spans don't stretch over text inserted at their edges; each range
        // gets an underline, a click handler, a colour and, if the font loads, a typeface.
        ss.setSpan(new UnderlineSpan(), termsStartIndex, termsEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new UnderlineSpan(), privacyInfoStartIndex, privacyInfoEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(privacy, privacyInfoStartIndex, privacyInfoEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(term, termsStartIndex, termsEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(color), termsStartIndex, termsEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(color), privacyInfoStartIndex, privacyInfoEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/OpenSans-Semibold.ttf");
        if (typeface != null) {
            ss.setSpan(new StyledTypefaceSpan("", typeface), privacyInfoStartIndex, privacyInfoEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new StyledTypefaceSpan("", typeface), termsStartIndex, termsEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        binding.checkBox.setText(ss);
        // LinkMovementMethod is what routes taps to the ClickableSpans in the label.
        binding.checkBox.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the selection colour that would otherwise flash over a
        // tapped link.
        binding.checkBox.setHighlightColor(getResources().getColor(it.evroza.xpay.R.color.transparent, null));
        // The checkbox starts unchecked and the button disabled, which keeps
        // onTermsCheckedChanged's rule true from the first frame.
        binding.checkBox.setChecked(false);
        binding.submitButton.setEnabled(false);
        binding.checkBox.setFocusable(false);
        // On finger-up, TextSpanUtils decides whether the touch hit a span and consumes it if so;
        // every other action returns false, so the checkbox keeps its normal toggle handling.
        binding.checkBox.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                return TextSpanUtils.handleCheckBoxSpanClick(v, event);
            }
            return false;
        });
        binding.checkBox.setOnCheckedChangeListener(this::onTermsCheckedChanged);
    }

    private void onAcceptLaterClicked(View view) {
        Bundle params = new Bundle();
        params.putString("cta_key", "LY_001_D_ACCEPT_LATER");
        logAnalyticsEvent("tap_cta", params);
        updateLoyaltyAvailable(false);
    }

    private void onJoinEniliveClicked(View view) {
        Bundle params = new Bundle();
        params.putString("cta_key", "LY_001_C_JOIN_ENILIVE");
        logAnalyticsEvent("tap_cta", params);
        updateLoyaltyAvailable(true);
    }

    private void onTermsCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // Ties the submit button's enabled state directly to the terms checkbox.
        binding.submitButton.setEnabled(checked);
    }

    /**
     * Sends the opt-in choice; the same value is passed to the callback that handles the reply.
     */
    public void updateLoyaltyAvailable(boolean available) {
        UpdateLoyaltyAvailableRequest request = new UpdateLoyaltyAvailableRequest();
        request.getBody().setEnabled(available);
        getHelper().updateLoyaltyAvailable(request, new LoyaltyUpdateCallback(available));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (CheckoutFormBinding) inflateWithBase(R.layout.activity_registration_loyalty_step);


        // Back from this step never returns to the previous screen; it routes home and finishes.
        final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                routeToHome();
                finish();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, backCallback);

        setupViews();


        // The page-enter event is logged once per onCreate, after the views are set up.
        Bundle params = new Bundle();
        params.putString("cta_enter", "LY_001_ENTER");
        logAnalyticsEvent("page_enter", params);
    }


    /**
     * Uses the activity's updateProgress and dismissProgress pair for the progress UI, and sends
     * failures to handleErrorResponse.
     */
    public class LoyaltyUpdateCallback extends ResponseListener<GenericResponse> {
        final boolean enabled;

        public LoyaltyUpdateCallback(boolean enabled) {
            this.enabled = enabled;
        }

        @Override
        public void hideProgress() {
            UserRegistrationLoyaltyActivity.this.dismissProgress(200);
        }

        @Override
        public void onRequestQueued() {
            UserRegistrationLoyaltyActivity.this.updateProgress(100);
        }

        @Override
        public void deliverResult(GenericResponse response, String errorMessage) {
            handleErrorResponse(response, errorMessage);
        }

        @Override
        public void onSuccess(GenericResponse response) {
            // After the server accepts the choice, true is passed to refreshUserDataIfLoggedIn.
            refreshUserDataIfLoggedIn(true);
        }
    }
}
