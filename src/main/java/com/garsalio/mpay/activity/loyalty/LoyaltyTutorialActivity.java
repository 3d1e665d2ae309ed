/*
 * Runs a step-by-step loyalty onboarding screen whose step count, 3 to 5, is set once from the
 * user's loyalty status and the MGM setting. Steps 1 to 3 are static pages. Step 4 is either a
 * terms-acceptance page or a referral-code page depending on newLoyaltyEnabled, and step 5 is
 * always the referral-code page. Each step change calls updateProgress, showStepContent and
 * updateNavigation in that order, so the bar, the page and the buttons stay in step. Accepting
 * terms and checking a code send requests whose success callbacks pass 1201 or 1202 to
 * refreshUser, and handleErrorCode reacts to those two codes by advancing a step or leaving for
 * the loyalty screen.
 */
package com.garsalio.mpay.activity.loyalty;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.BaseEmporiumActivity;
import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.message.UpdateLoyaltyAvailableRequest;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty.GetLoyaltyMgmReferralCodeCheckRequest;
import com.garsalio.mpay.utility.AppUtils;

import app.session2.AppSession;
import app.databinding.SettingsFormBinding;
import app.network.ResponseListener;
import app.session.SessionManager;

public class LoyaltyTutorialActivity extends BaseEmporiumActivity implements View.OnClickListener {

    SettingsFormBinding binding;
    /**
     * 1-based index of the page shown. It ranges from 1 to maxSteps, and the switch statements
     * below handle only 1 to 5.
     */
    private int currentStep = 1;
    /**
     * Total page count and the progress bar maximum. Every path through initViews overwrites this
     * default with 3, 4 or 5.
     */
    private int maxSteps = 5;


    /**
     * Copied from the session user status in initViews. Both flags stay false when no user data or
     * status is available.
     */
    private boolean wasPreviouslyLoyMember;
    private boolean newLoyaltyEnabled;

    /**
     * Optional caller section from the launch intent. It is forwarded as APP_SECTION to
     * openLoyalty only when it is neither null nor empty.
     */
    private String appSection;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (SettingsFormBinding) inflateWithBase(R.layout.activity_loyalty_tutorial);
        // The extra is optional. Without it appSection stays null and no APP_SECTION entry is
        // forwarded later.
        if (getIntent().hasExtra("APP_SECTION")) {
            appSection = getIntent().getStringExtra("APP_SECTION");
        }
        initViews();
    }

    private void initViews() {
        binding.continueButton.setOnClickListener(this);
        binding.skipButton.setOnClickListener(this);
        binding.skipSecondaryButton.setOnClickListener(this);

        // Missing user data or a missing status falls to the else branch, giving the plain
        // three-step tutorial.
        UserData userData = SessionManager.getInstance().getUserData();
        if (userData != null && userData.getUserStatus() != null){
            wasPreviouslyLoyMember = userData.getUserStatus().isWasPreviouslyLoyMember();
            newLoyaltyEnabled = userData.getUserStatus().isNewLoyaltyEnabled();

            // MGM counts as active only when the settings and their loyalty block are both present
            // and the flag is set.
            boolean mgmEnabled = AppSession.getInstance().getApplicationSettings() != null && AppSession.getInstance().getApplicationSettings().getLoyalty() != null && AppSession.getInstance().getApplicationSettings().getLoyalty().isLoyaltyMgmActive();

            // The number of tutorial steps depends on the loyalty status and on whether MGM is active
            if((!newLoyaltyEnabled && mgmEnabled) && !wasPreviouslyLoyMember) {
                // Five steps only for a user who was never a member, with new loyalty off and MGM
                // on: the terms page is at step 4 and the referral page at step 5.
                maxSteps = 5;
            } else if((wasPreviouslyLoyMember && !newLoyaltyEnabled) || (mgmEnabled && !wasPreviouslyLoyMember)){
                // For example, new loyalty enabled with MGM on and no prior membership gives four
                // steps, with the referral page at step 4. A former member with new loyalty off
                // also gets four steps, ending on the terms page.
                maxSteps = 4;
            } else {
                // Any other combination ends after the third page, for example a former member
                // with new loyalty enabled, or no MGM and no prior membership.
                maxSteps = 3;
            }
        }else{
            maxSteps = 3;
        }

        // Re-evaluates the buttons whenever the terms box is toggled, because the continue state
        // at step 4 depends on it.
        binding.termsCheckBox.setOnCheckedChangeListener(this::onTermsCheckedChanged);

        // The maximum equals maxSteps, so the bar shows currentStep as a fraction, for example 2
        // of 4.
        binding.progressBar.setMax(maxSteps);

        // Renders step 1. The same three-call sequence is repeated every time currentStep changes.
        updateProgress();
        showStepContent();
        updateNavigation();
    }

    private void onTermsCheckedChanged(CompoundButton compoundButton, boolean checked) {
        updateNavigation();
    }

    /**
     * Sets the continue and skip controls for currentStep. Called after each step change, each
     * terms toggle and each referral text change.
     */
    private void updateNavigation() {

        // The underline flag is OR-ed in, so repeating this on every call keeps it set and leaves
        // the other paint flags untouched.
        binding.skipButtonText.setPaintFlags(binding.skipButtonText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        switch (currentStep) {
            case 1:
            case 2:
            // Intro pages: continue is always enabled and the primary skip button is shown with
            // the skip label.
            case 3: {
                binding.continueButton.setEnabled(true);
                binding.skipButton.setVisibility(View.VISIBLE);
                binding.skipButtonText.setText(R.string.skip);
                binding.skipSecondaryButton.setVisibility(View.GONE);
                break;
            }
            // Step 4 controls follow the same newLoyaltyEnabled split as showStepContent, so the
            // buttons match the page shown.
            case 4: {
                if (!newLoyaltyEnabled) {
                    showAcceptLaterState();
                    break;
                }
                showReferralCodeInput();
                break;
            }
            case 5:
                showReferralCodeInput();
                break;
        }
    }

    /**
     * Swaps image, text and containers for currentStep and logs one page_enter event per call. The
     * bundle is fresh each time, so only one cta_enter key is sent.
     */
    private void showStepContent() {

        Bundle bundle = new Bundle();

        switch (currentStep) {
            case 1:
                bundle.putString("cta_enter", "LYOB_001_ENTER");
                logAnalyticsEvent("page_enter", bundle);
                binding.termsContainer.setVisibility(View.GONE);
                binding.mgmContainer.setVisibility(View.GONE);
                binding.tutorialImage.setImageResource(R.drawable.tutorial_loyalty_img_1);
                binding.infoText.setText(R.string.loylaty_tutorial_info_text_1);

                break;
            case 2:
                bundle.putString("cta_enter", "LYOB_002_ENTER");
                logAnalyticsEvent("page_enter", bundle);
                binding.termsContainer.setVisibility(View.GONE);
                binding.mgmContainer.setVisibility(View.GONE);
                binding.tutorialImage.setImageResource(R.drawable.tutorial_loyalty_img_2);
                binding.infoText.setText(R.string.loylaty_tutorial_info_text_2);

                break;
            case 3:
                bundle.putString("cta_enter", "LYOB_003_ENTER");
                logAnalyticsEvent("page_enter", bundle);
                binding.termsContainer.setVisibility(View.GONE);
                binding.mgmContainer.setVisibility(View.GONE);
                binding.tutorialImage.setImageResource(R.drawable.tutorial_loyalty_img_3);
                binding.infoText.setText(R.string.loylaty_tutorial_info_text_3);
                break;
            // When step 4 shows the referral page it logs the step-5 code, so analytics tracks the
            // page type rather than the index.
            case 4: {
                if (!newLoyaltyEnabled) {
                    showTermsContent();
                    bundle.putString("cta_enter", "LYOB_004_ENTER");
                    logAnalyticsEvent("page_enter", bundle);
                } else {
                    showMgmInviteContent();
                    bundle.putString("cta_enter", "LYOB_005_ENTER");
                    logAnalyticsEvent("page_enter", bundle);
                }
                break;
            }
            case 5:
                showMgmInviteContent();
                bundle.putString("cta_enter", "LYOB_005_ENTER");
                logAnalyticsEvent("page_enter", bundle);
                break;
        }
    }

    /**
     * The progress value is the raw step number, measured against the maxSteps maximum set in
     * initViews.
     */
    private void updateProgress() {
        binding.progressBar.setProgress(currentStep);
    }

    /**
     * Continue is enabled only for non-empty input, and a null Editable counts as empty. The
     * secondary skip button replaces the primary one and shows the no-code label.
     */
    private void showReferralCodeInput() {
        String code = binding.referralCodeInput.getText() != null ? binding.referralCodeInput.getText().toString() : "";
        binding.skipSecondaryButton.setVisibility(View.VISIBLE);
        binding.skipSecondaryButton.setText(R.string.not_have_code);
        binding.skipButton.setVisibility(View.GONE);
        binding.continueButton.setEnabled(!code.isEmpty());
    }

    /**
     * Builds the referral page. It enlarges the image to 160 by 160 dp, fills the title and step
     * text from MGM settings, and wires the code field to navigation.
     */
    private void showMgmInviteContent() {
        binding.termsContainer.setVisibility(View.GONE);
        binding.mgmContainer.setVisibility(View.VISIBLE);
        binding.tutorialImage.setImageResource(R.drawable.tutorial_loyalty_img_5);

        ViewGroup.LayoutParams lp = binding.tutorialImage.getLayoutParams();
        lp.width = AppUtils.dpToPx(this, 160.0F);
        lp.height = AppUtils.dpToPx(this, 160.0F);
        binding.tutorialImage.setLayoutParams(lp);

        binding.infoText.setText(R.string.received_mgm_invite_tutorial_question);

        // Every MGM number is shown as "--" when the settings, the loyalty block or the MGM block
        // is missing.
        String pointsInitial = "--";
        if (AppSession.getInstance().getApplicationSettings() != null && AppSession.getInstance().getApplicationSettings().getLoyalty() != null && AppSession.getInstance().getApplicationSettings().getLoyalty().getMgm() != null) {
            pointsInitial = String.valueOf(AppSession.getInstance().getApplicationSettings().getLoyalty().getMgm().getRecipientPoints());
        }
        binding.mgmTitleText.setText(getString(R.string.mgm_tutorial_steps_title, pointsInitial));

        String days = "--";
        String oilSpent = "--";
        String nonOilSpent = "--";
        if (AppSession.getInstance().getApplicationSettings() != null && AppSession.getInstance().getApplicationSettings().getLoyalty() != null && AppSession.getInstance().getApplicationSettings().getLoyalty().getMgm() != null) {
            days = String.valueOf(AppSession.getInstance().getApplicationSettings().getLoyalty().getMgm().getInviteDuration());
            oilSpent = String.valueOf(AppSession.getInstance().getApplicationSettings().getLoyalty().getMgm().getOilMinAmount());
            nonOilSpent = String.valueOf(AppSession.getInstance().getApplicationSettings().getLoyalty().getMgm().getNonoilMinAmount());
        }
        binding.mgmStepsText.setText(getString(R.string.mgm_step_3_tutorial_pointed_text, days, oilSpent, nonOilSpent));

        // Each text change hides any invalid-code message from the last check and reruns
        // updateNavigation, which enables continue once the text is non-empty.
        binding.referralCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                binding.referralCodeError.setVisibility(View.GONE);
                updateNavigation();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Terms page controls. With the box checked, continue is enabled and skip becomes INVISIBLE
     * but keeps its layout space. Unchecked, continue is disabled and skip reads "accept later".
     */
    private void showAcceptLaterState() {
        binding.skipSecondaryButton.setVisibility(View.GONE);
        binding.skipButtonText.setText(R.string.accept_later);
        if (binding.termsCheckBox.isChecked()) {
            binding.continueButton.setEnabled(true);
            binding.skipButton.setVisibility(View.INVISIBLE);
        } else {
            binding.continueButton.setEnabled(false);
            binding.skipButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the terms page. Two placeholder words in the info text become underlined, white and
     * clickable, and each opens its own document.
     */
    private void showTermsContent() {
        binding.mgmContainer.setVisibility(View.GONE);
        binding.tutorialImage.setImageResource(R.drawable.tutorial_loyalty_img_4);
        binding.infoText.setText(R.string.loylaty_tutorial_info_text_4);
        binding.termsContainer.setVisibility(View.VISIBLE);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // The settings chain is read at tap time, not when the span is built, so it uses
                // the session settings current at the click.
                downloadDocument(AppSession.getInstance().getApplicationSettings().getLoyaltyTermsInfo().getPrivacy().getDocumentKey());
            }
        };

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                downloadDocument(AppSession.getInstance().getApplicationSettings().getPrivacyLoyaltyInfo().getPrivacy().getDocumentKey());
            }
        };

        // The info text set above is replaced by this spannable, built from the same string
        // resource.
        String stringIniziale = getResources().getString(R.string.loylaty_tutorial_info_text_4);
        SpannableString spannableString = new SpannableString(stringIniziale);

        // Only the first occurrence of each placeholder is linked. Both placeholders must appear
        // in the text: indexOf returns -1 for a missing one, and setSpan throws on a negative
        // start.
        int startIndexFirstWord = stringIniziale.indexOf(getString(R.string.terms_loyalty_onboarding_placeholder));
        int endIndexFirstWord = startIndexFirstWord + getString(R.string.terms_loyalty_onboarding_placeholder).length();

        int startIndexSecondWord = stringIniziale.indexOf(getString(R.string.privacy_loyalty_onboarding_placeholder));
        int endIndexSecondWord = startIndexSecondWord + getString(R.string.privacy_loyalty_onboarding_placeholder).length();

        spannableString.setSpan(new UnderlineSpan(), startIndexFirstWord, endIndexFirstWord, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(), startIndexSecondWord, endIndexSecondWord, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan1, startIndexFirstWord, endIndexFirstWord, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan2, startIndexSecondWord, endIndexSecondWord, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white, null)), startIndexFirstWord, endIndexFirstWord, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white, null)), startIndexSecondWord, endIndexSecondWord, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.infoText.setText(spannableString);
        // LinkMovementMethod is what routes taps to the ClickableSpans. The transparent highlight
        // hides the selection colour on tap.
        binding.infoText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.infoText.setHighlightColor(getResources().getColor(it.evroza.xpay.R.color.transparent, null));
    }

    /**
     * Handles the codes that the success callbacks pass to refreshUser: 1202 after a referral
     * check and 1201 after enabling loyalty. Any other code does nothing here.
     */
    @Override
    public void handleErrorCode(UserData userData, int errorCode) {

        Bundle bundle = new Bundle();
        if(!(appSection == null || appSection.isEmpty())){
            bundle.putString("APP_SECTION", appSection);
        }

        // After a referral check, the tutorial is marked as seen and the loyalty screen opens with
        // the optional APP_SECTION.
        if(errorCode == 1202){
            AppSession.getInstance().setLoyaltyTutorialVisualized(true);
            openLoyalty(bundle);
            finish();
        } else if(errorCode == 1201) {
            // A newcomer who accepted terms at step 4 moves on to step 5, the referral page. A
            // former member has no further page and leaves.
            if (!wasPreviouslyLoyMember) {
                currentStep++;
                updateProgress();
                showStepContent();
                updateNavigation();
            } else {
                AppSession.getInstance().setLoyaltyTutorialVisualized(true);
                openLoyalty(bundle);
                finish();
            }
        }
    }

    /**
     * Sends the loyalty enable flag. On success, UpdateLoyaltyCallback calls refreshUser(1201),
     * which handleErrorCode receives.
     */
    public void updateLoyaltyAvailability(final boolean enabled) {
        UpdateLoyaltyAvailableRequest request = new UpdateLoyaltyAvailableRequest();
        request.getBody().setEnabled(enabled);
        getHelper().updateLoyaltyAvailable(request, new UpdateLoyaltyCallback(enabled));
    }

    @Override
    protected String getScreenTitle() {
        // Returns null, so this screen supplies no title to the base class.
        return null;
    }

    /**
     * Dispatches the continue button and the two skip buttons by view id. It branches on
     * currentStep first, then on newLoyaltyEnabled for step 4.
     */
    @Override
    public void onClick(@NonNull View view) {

        // This bundle carries only APP_SECTION and is used for openLoyalty. Branches that log
        // analytics replace it with a fresh bundle.
        Bundle bundle = new Bundle();

        if(!(appSection == null || appSection.isEmpty())){
            bundle.putString("APP_SECTION", appSection);
        }

        if (view.getId() == R.id.activity_loyalty_tutorial_yellow_button) {
            // Step 5 is always the referral page. Continue is enabled there only with text, so the
            // typed code is sent for checking.
            if (this.currentStep == 5) {
                bundle = new Bundle();
                bundle.putString("cta_key", "LYOB_005_A_CONTINUE");
                logAnalyticsEvent("tap_cta", bundle);
                submitReferralCode(binding.referralCodeInput.getText() != null ? binding.referralCodeInput.getText().toString() : "");
            } else if (this.currentStep == 4) {
                if (!newLoyaltyEnabled) {
                    // Checked: enable loyalty remotely and wait for 1201. Unchecked: mark the
                    // tutorial as seen and leave without sending a request.
                    if (binding.termsCheckBox.isChecked()) {
                        bundle = new Bundle();
                        bundle.putString("cta_key", "LYOB_004_A_CONTINUE");
                        logAnalyticsEvent("tap_cta", bundle);
                        updateLoyaltyAvailability(true);
                    } else {
                        AppSession.getInstance().setLoyaltyTutorialVisualized(true);
                        openLoyalty(bundle);
                        finish();
                    }
                } else {
                    // With new loyalty enabled, step 4 is the referral page, so continue behaves
                    // as it does at step 5.
                    bundle = new Bundle();
                    bundle.putString("cta_key", "LYOB_005_A_CONTINUE");
                    logAnalyticsEvent("tap_cta", bundle);
                    submitReferralCode(binding.referralCodeInput.getText() != null ? binding.referralCodeInput.getText().toString() : "");
                }
            } else {
                // Only steps 1 to 3 reach here. Since maxSteps is at least 3, a match means step 3
                // of a three-step tutorial, which ends it; otherwise the tutorial advances one
                // page.
                if (this.currentStep == this.maxSteps) {
                    if (this.currentStep == 3) {
                        openLoyalty(bundle);
                        AppSession.getInstance().setLoyaltyTutorialVisualized(true);
                        finish();
                    }
                } else {
                    this.currentStep++;
                    this.updateProgress();
                    this.showStepContent();
                    this.updateNavigation();
                }
            }
        } else if (view.getId() == R.id.activity_loyalty_tutorial_skip_button
                || view.getId() == R.id.activity_loyalty_tutorial_skip_secondary_button) {
            // A separate analytics bundle keeps the APP_SECTION bundle intact for openLoyalty. At
            // steps 4 and 5 the switch adds nothing, and a single cta_key is put below.
            Bundle ctaBundle = new Bundle();
            switch (this.currentStep) {
                case 1:
                    ctaBundle.putString("cta_key", "LYOB_001_A_SKIP_FIRST");
                    logAnalyticsEvent("tap_cta", ctaBundle);
                    break;
                case 2:
                    ctaBundle.putString("cta_key", "LYOB_002_A_SKIP_SECOND");
                    logAnalyticsEvent("tap_cta", ctaBundle);
                    break;
                case 3:
                    ctaBundle.putString("cta_key", "LYOB_003_A_SKIP_THIRD");
                    logAnalyticsEvent("tap_cta", ctaBundle);
                    break;
            }
            // A three-step tutorial ends on any skip, whatever page is shown.
            if (this.maxSteps == 3) {
                AppSession.getInstance().setLoyaltyTutorialVisualized(true);
                openLoyalty(bundle);
                finish();
            } else {
                if (this.currentStep == 5) {
                    ctaBundle.putString("cta_key", "LYOB_005_B_NO_CODE");
                    logAnalyticsEvent("tap_cta", ctaBundle);
                    // Null means no code: submitReferralCode sends the request without one, and
                    // any error goes to the general handler.
                    submitReferralCode(null);
                } else if (this.currentStep == 4) {
                    if (!newLoyaltyEnabled) {
                        ctaBundle.putString("cta_key", "LYOB_004_B_ACCEPT_LATER");
                        logAnalyticsEvent("tap_cta", ctaBundle);
                        AppSession.getInstance().setLoyaltyTutorialVisualized(true);
                        openLoyalty(bundle);
                        finish();
                    } else {
                        ctaBundle.putString("cta_key", "LYOB_005_B_NO_CODE");
                        logAnalyticsEvent("tap_cta", ctaBundle);
                        submitReferralCode(null);
                    }
                } else {
                    // Skipping an intro page in a four- or five-step tutorial jumps straight to
                    // step 4. For example, from step 1 of 5 the bar moves to 4 of 5.
                    this.currentStep = 4;
                    this.updateProgress();
                    this.showStepContent();
                    this.updateNavigation();
                }
            }
        }
    }

    /**
     * Empty and null are both sent without a code. withCode is false for both, which decides how
     * ReferralCodeCallback reports errors.
     */
    private void submitReferralCode(String referralCode) {
        GetLoyaltyMgmReferralCodeCheckRequest mgmReferralCodeCheckRequest = new GetLoyaltyMgmReferralCodeCheckRequest();
        if (referralCode != null && !referralCode.isEmpty()) {
            mgmReferralCodeCheckRequest.setCode(referralCode);
        }
        this.getHelper().getLoyaltyMgmReferralCodeCheck(mgmReferralCodeCheckRequest, new ReferralCodeCallback(referralCode != null && !referralCode.isEmpty()));
    }

    /**
     * Listener for the referral check. On success it refreshes the user with 1202, which
     * handleErrorCode handles.
     */
    private class ReferralCodeCallback extends ResponseListener<GenericResponse> {
        private final boolean withCode;

        ReferralCodeCallback(boolean withCode) {
            this.withCode = withCode;
        }

        @Override
        public void hideProgress() {
            LoyaltyTutorialActivity.this.dismissProgress(200);
        }

        @Override
        public void onRequestQueued() {
            // This is the one-argument updateProgress, not the no-argument method that moves the
            // step progress bar.
            LoyaltyTutorialActivity.this.updateProgress(100);
        }

        @Override
        public void deliverResult(GenericResponse response, String exc) {

            // The error analytics event is logged for every failure, whether or not a code was
            // sent.
            Bundle bundle = new Bundle();
            bundle.putString("cta_error", "LYOB_005_A_CONTINUE_ERROR");
            logAnalyticsEvent("tap_cta", bundle);

            // Without a code, or on a network failure (no payload), the error is not about the code itself.
            if (!withCode || response == null) {
                LoyaltyTutorialActivity.this.handleErrorResponse(response, exc);
                return;
            }

            // With a code and a payload, the failure is shown under the input as an invalid code
            // with a red error icon. Typing in the field hides it again.
            binding.referralCodeError.setVisibility(View.VISIBLE);
            binding.referralCodeError.setText(R.string.not_valid_code);
            binding.referralCodeError.setTextColor(getResources().getColor(R.color.red_cancelled, null));
            binding.referralCodeError.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(LoyaltyTutorialActivity.this, R.drawable.ic_circular_error_red), null);
        }

        @Override
        public void onSuccess(GenericResponse response) {
            LoyaltyTutorialActivity.this.refreshUser(1202);
        }
    }

    /**
     * Listener for the enable request. It keeps the requested flag, sends every failure to the
     * general handler and on success refreshes the user with 1201.
     */
    public class UpdateLoyaltyCallback extends ResponseListener<GenericResponse> {
        final boolean enabled;

        public UpdateLoyaltyCallback(boolean enabled) {
            this.enabled = enabled;
        }

        @Override
        public void hideProgress() {
            LoyaltyTutorialActivity.this.dismissProgress(200);
        }

        @Override
        public void onRequestQueued() {
            LoyaltyTutorialActivity.this.updateProgress(100);
        }

        @Override
        public void deliverResult(GenericResponse response, String exc) {
            LoyaltyTutorialActivity.this.handleErrorResponse(response, exc);
        }

        @Override
        public void onSuccess(GenericResponse response) {
            LoyaltyTutorialActivity.this.refreshUser(1201);
        }
    }


}
