/*
 * Collects a delivery address for redeeming a loyalty reward, shows a recap dialog and posts the
 * redemption request. onCreate inflates the binding and reads the reward and the nation list from
 * the intent; without a reward it shows an error dialog, otherwise setupForm wires validators, the
 * note counter, the autofill checkbox, the nation spinner and place autocomplete. Validation
 * callbacks and autofill recompute isFormValid to toggle the submit button. Submit opens a recap
 * dialog whose confirm button sends the request, and a response with a body opens the
 * order-confirmed screen and finishes this one. The four fields hold the state that every step
 * reads.
 */
package com.garsalio.mpay.activity.loyalty;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.BaseEmporiumActivity;
import com.garsalio.mpay.api.model.ReferenceDetail;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.library.network.message.model.LoyaltyRewardPoint;
import com.garsalio.mpay.library.network.message.model.LoyaltyVoucher;
import com.garsalio.mpay.library.network.message.model.Nation;
import com.garsalio.mpay.library.network.message.model.OrderDetail;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty.PostLoyaltyRewardRedemptionRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty.PostLoyaltyRewardRedemptionResponse;
import com.garsalio.mpay.ui.CustomAutocompleteTextView;
import com.garsalio.mpay.ui.MultipleFontTextView;

import app.databinding.AbstractActivityRewardCheckoutBinding;

import java.util.ArrayList;
import java.util.List;

import app.network.ResponseListener;
import app.session.SessionManager;
import androidx.core.text.HtmlCompat;
import validation.AlphanumericValidator;
import validation.DigitsValidator;
import validation.InputValidator;
import validation.LengthValidator;
import app.widget.LetterLengthFilter;

/**
 * Loyalty Reward Checkout activity.
 * Shows a form to collect user address information for reward redemption.
 */
public class LoyaltyRewardCheckoutActivity extends BaseEmporiumActivity implements InputValidator.ValidationListener, CustomAutocompleteTextView.GooglePlaceAutocompleteListener {

    /**
     * Set in onCreate before anything else runs; every view read or write in this class goes
     * through it.
     */
    private AbstractActivityRewardCheckoutBinding binding;
    /**
     * Read from the intent extra; when it is null, setupForm is never called and the screen shows
     * only the error dialog.
     */
    private LoyaltyRewardPoint rewardPoint;
    /**
     * Comes from the intent, or is replaced in setupForm by a one-entry list when null or empty,
     * so later nations.get(0) calls have an element to return.
     */
    private List<Nation> nations;
    /**
     * Starts as the first nation, changes with the spinner and is reset to index 0 when the
     * spinner is disabled; its code drives the autocomplete country and the nation sent in the
     * request.
     */
    private Nation selectedNation;

    @Override
    protected String getScreenTitle() {
        return "Loyalty-Reward-Checkout";
    }

    /**
     * Reads the field texts directly, not validator results, so any callback can recompute it. A
     * null Editable fails at once; street, house number and city must be non-empty, the postal
     * code needs at least five characters and the region at least two.
     */
    private boolean isFormValid() {
        if (binding.cityInput.getText() == null || binding.firstNameInput.getText() == null || binding.postalCodeInput.getText() == null || binding.phoneInput.getText() == null || binding.lastNameInput.getText() == null) {
            return false;
        }

        if (binding.cityInput.getText().toString().isEmpty()) {
            return false;
        }
        if (binding.firstNameInput.getText().toString().isEmpty()) {
            return false;
        }
        // Only length is tested here, so "1234" fails and "12345" or "123456" passes.
        if (binding.postalCodeInput.getText().toString().length() < 5) {
            return false;
        }
        if (binding.phoneInput.getText().toString().isEmpty()) {
            return false;
        }
        // Region of length 1 returns false, length 2 returns true.
        return binding.lastNameInput.getText().toString().length() >= 2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // inflateWithBase returns a general binding, cast here to this layout's binding type.
        binding = (AbstractActivityRewardCheckoutBinding) inflateWithBase(R.layout.activity_loyalty_reward_checkout);

        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.checkout);

        Intent intent = getIntent();
        readIntentExtras(intent);
    }

    /**
     * The reward is read as a Serializable and the nation list as a Parcelable list; either may be
     * absent, and only a missing reward stops the form from being built.
     */
    private void readIntentExtras(Intent intent) {
        if (intent.hasExtra("com.garsalio.mpay.LOYALTY_REWARD_POINT")) {
            rewardPoint = (LoyaltyRewardPoint) intent.getSerializableExtra("com.garsalio.mpay.LOYALTY_REWARD_POINT");
        }

        if (intent.hasExtra("com.garsalio.mpay.NATION_LIST")) {
            nations = intent.getParcelableArrayListExtra("com.garsalio.mpay.NATION_LIST");
        }

        if (rewardPoint != null) {
            setupForm();
        } else {
            // Error code "-1" is passed; the positive button finishes the activity, while the
            // negative one returns true without closing it.
            showSystemErrorWithRetry(null, "-1", new MessageDialog.ButtonCallback() {
                @Override
                public boolean onNegativeClick(MessageDialog dlg) {
                    return true;
                }

                @Override
                public boolean onPositiveClick(MessageDialog dlg) {
                    finish();
                    return true;
                }
            }, false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes the screen instead of navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reward and user info are bound first; the nation fallback must precede nations.get(0), and
     * selectedNation must be set before the city field's search country is set at the end.
     */
    private void setupForm() {
        bindRewardInfo();
        fillUserData();

        // Setup field validators
        InputValidator.attachValidator(binding.cityInput, new LengthValidator(1, 60), this);
        // Every attached validator reports to onValidationChanged, which ignores the field and
        // re-runs isFormValid across all five address fields.
        InputValidator.attachValidator(binding.firstNameInput, new LengthValidator(1, 8), this);
        InputValidator.attachValidator(binding.phoneInput, new LengthValidator(1, 60), this);
        InputValidator.attachValidator(binding.postalCodeInput, new DigitsValidator(5, 5), this);
        InputValidator.attachValidator(binding.lastNameInput, new AlphanumericValidator(2, 2), this);
        // setFilters replaces the whole filter array of the field, so this filter becomes its only
        // one.
        LetterLengthFilter letterLengthFilter = new LetterLengthFilter(2);
        binding.lastNameInput.setFilters(new InputFilter[]{letterLengthFilter});

        // Setup character counter
        binding.noteLabel.setText(getString(R.string.n_of_n, 0, 35));
        // The label starts as 0 of 35 through the n_of_n string and, after each edit, shows the
        // current length, e.g. 12 typed characters give 12 of 35; 35 is only a format argument
        // here.
        binding.noteInput.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    binding.noteLabel.setText(getString(R.string.n_of_n, s.length(), 35));
                }
            }
        });

        // Setup autofill checkbox
        binding.termsCheckbox.setOnCheckedChangeListener(this::onAutofillToggled);

        // Setup submit button
        binding.submitButton.setOnClickListener(this::onSubmitClick);

        // Initialize spinner with nations list
        if (nations == null || nations.isEmpty()) {
            // Fallback list with a single entry, name "Italia" and code "IT", so the spinner and
            // selectedNation always have a first item.
            nations = new ArrayList<>();
            nations.add(new Nation("Italia", "IT"));
        }

        // Matches the spinner's initial position 0, so selectedNation is valid before any
        // selection callback.
        selectedNation = nations.get(0);
        // ArrayAdapter labels each row with Nation.toString; the closed spinner uses the custom
        // item layout and the open list the system dropdown layout.
        ArrayAdapter<Nation> adapter = new ArrayAdapter<>(this, R.layout.custom_nation_spinner_item, nations);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.countrySpinner.setAdapter(adapter);

        binding.countrySpinner.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(android.widget.AdapterView<?> parent, android.view.View view, int position, long id) {
                // The chosen nation narrows autocomplete to its lower-cased code, e.g. "IT"
                // becomes "it".
                selectedNation = (Nation) parent.getItemAtPosition(position);
                binding.cityInput.setSearchCountry(selectedNation.getNationCode().toLowerCase());
            }

            @Override
            public void onNothingSelected(android.widget.AdapterView<?> parent) {
            }
        });

        // Setup google place autocomplete
        binding.cityInput.setSearchCountry(selectedNation.getNationCode().toLowerCase());
        // Registers this activity so picked places arrive in onReferenceSelected and plain terms
        // in onTermSelected.
        binding.cityInput.setGooglePlaceAutocompleteListener(this);
    }

    /**
     * Shows the reward title, its minimum points and its large image in the footer; the same
     * drawable serves as placeholder and error image, and disk caching is off.
     */
    private void bindRewardInfo() {
        // Bind reward data to footer
        binding.footer.titleText.setText(rewardPoint.getTitle());
        // The minimum points are turned into a string, inserted into n_bold_live_points and parsed
        // as compact HTML so markup in the resource renders.
        binding.footer.pointsText.setText(HtmlCompat.fromHtml(getString(R.string.n_bold_live_points, String.valueOf(rewardPoint.getMinPoints())), HtmlCompat.FROM_HTML_MODE_COMPACT));

        // Load image
        Glide.with(this)
                .load(rewardPoint.getUrlImgBig())
                .apply(new RequestOptions()
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.drawable.white_bg_radius_8)
                        .error(R.drawable.white_bg_radius_8))
                .into(binding.footer.rewardImage);
    }

    /**
     * Fills the read-only labels with the session user's name, email and active phone number; each
     * part is null-guarded, and a null user leaves the labels untouched.
     */
    private void fillUserData() {
        UserData userData = SessionManager.getInstance().getUserData();
        if (userData != null) {
            binding.surnameLabel.setText(userData.getCompleteName());

            if (userData.getSecurityData() != null) {
                binding.emailLabel.setText(userData.getSecurityData().getEmail());
            }

            if (userData.getContactData() != null && userData.getContactData().getActivePhoneNumber() != null) {
                binding.amountLabel.setText(userData.getContactData().getActivePhoneNumber().getCompleteNumber());
            }
        }
    }

    /**
     * Checking copies the profile address into the fields before they are disabled; unchecking
     * re-enables them but leaves their text as it is.
     */
    private void onAutofillToggled(android.widget.CompoundButton button, boolean isChecked) {
        if (isChecked) {
            fillAddressFromProfile();
        }

        setAddressFieldsEnabled(!isChecked);
    }

    /**
     * Works on three groups: street, house number and postal code; city and region; and the
     * country spinner. With no user or no address data, all stay enabled whatever is asked. When
     * disabling, a group stays enabled if any profile value it needs is null or empty, e.g. an
     * empty house number keeps the street group editable while city, region and spinner are
     * disabled.
     */
    private void setAddressFieldsEnabled(boolean enabled) {
        UserData userData = SessionManager.getInstance().getUserData();

        boolean enableCityFields = enabled;
        boolean enablePhoneFields = enabled;
        boolean enableCountrySpinner = enabled;

        if (userData == null || userData.getAddressData() == null) {
            enableCityFields = true;
            enablePhoneFields = true;
            enableCountrySpinner = true;
        } else {
            // Only the disabling case needs these checks; enabling already set all three flags
            // true.
            if (enabled == false && userData != null && userData.getAddressData() != null) {
                if (userData.getAddressData().getStreet() == null || userData.getAddressData().getStreet().isEmpty() || userData.getAddressData().getHouseNumber() == null || userData.getAddressData().getHouseNumber().isEmpty() || userData.getAddressData().getZipCode() == null || userData.getAddressData().getZipCode().isEmpty()) {
                    enableCityFields = true;
                }
                if (userData.getAddressData().getCity() == null || userData.getAddressData().getCity().isEmpty() || userData.getAddressData().getRegion() == null || userData.getAddressData().getRegion().isEmpty()) {
                    enablePhoneFields = true;
                }
            }
        }
        binding.cityInput.setEnabled(enableCityFields);
        binding.firstNameInput.setEnabled(enableCityFields);
        binding.postalCodeInput.setEnabled(enableCityFields);

        binding.phoneInput.setEnabled(enablePhoneFields);
        binding.lastNameInput.setEnabled(enablePhoneFields);

        binding.countrySpinner.setEnabled(enableCountrySpinner);

        // Reset to the first nation when the country can't be changed
        if (!enableCountrySpinner) {
            binding.countrySpinner.setSelection(0);
            selectedNation = nations.get(0);
            binding.cityInput.setSearchCountry(selectedNation.getNationCode().toLowerCase());
        }

        // Disabled groups are dimmed to half alpha; each label or icon takes the alpha of the
        // group it sits beside.
        float alpha;

        alpha = enableCountrySpinner ? 1.0f : 0.5f;
        binding.infoLabel.setAlpha(alpha);
        binding.countrySpinner.setAlpha(alpha);
        binding.divider.setAlpha(alpha);
        binding.dateIcon.setAlpha(alpha);

        alpha = enableCityFields ? 1.0f : 0.5f;
        binding.cityLabel.setAlpha(alpha);
        binding.cityInput.setAlpha(alpha);
        binding.firstNameInput.setAlpha(alpha);

        binding.postalCodeLabel.setAlpha(alpha);
        binding.postalCodeInput.setAlpha(alpha);

        alpha = enablePhoneFields ? 1.0f : 0.5f;
        binding.phoneLabel.setAlpha(alpha);
        binding.phoneInput.setAlpha(alpha);
        binding.lastNameInput.setAlpha(alpha);
    }

    /**
     * Copies profile street to cityInput, house number to firstNameInput, zip to postalCodeInput,
     * city to phoneInput and region to lastNameInput.
     */
    private void fillAddressFromProfile() {
        UserData userData = SessionManager.getInstance().getUserData();
        if (userData != null && userData.getAddressData() != null) {
            binding.cityInput.setText(userData.getAddressData().getStreet());
            binding.firstNameInput.setText(userData.getAddressData().getHouseNumber());
            binding.postalCodeInput.setText(userData.getAddressData().getZipCode());
            binding.phoneInput.setText(userData.getAddressData().getCity());
            binding.lastNameInput.setText(userData.getAddressData().getRegion());
        }
        // Submit state is recomputed even when no profile address was copied.
        setSubmitEnabled(isFormValid());
    }

    private void setSubmitEnabled(boolean enabled) {
        binding.submitButton.setEnabled(enabled);
    }

    /**
     * Submit only opens the recap; nothing is sent until the user confirms there.
     */
    private void onSubmitClick(android.view.View view) {
        showRecapDialog();
    }

    /**
     * Builds a recap view from the session user, the typed address, the note and the reward, and
     * shows it in a non-cancelable confirm dialog.
     */
    private void showRecapDialog() {
        View recapView = LayoutInflater.from(this).inflate(R.layout.layout_recap_loyalty_order_dialog, null);

        AppCompatTextView nameText = recapView.findViewById(R.id.recap_order_name_text);
        AppCompatTextView mailText = recapView.findViewById(R.id.recap_order_mail_text);
        AppCompatTextView phoneText = recapView.findViewById(R.id.recap_order_phone_text);
        AppCompatTextView addressText = recapView.findViewById(R.id.recap_order_address_text);
        AppCompatTextView notesText = recapView.findViewById(R.id.recap_order_notes_text);

        AppCompatTextView rewardTitleText = recapView.findViewById(R.id.reward_info_title);
        MultipleFontTextView rewardSubtitleText = recapView.findViewById(R.id.reward_info_subtitle);
        AppCompatImageView rewardImage = recapView.findViewById(R.id.reward_info_image);

        UserData userData = SessionManager.getInstance().getUserData();
        if (userData != null) {
            nameText.setText(userData.getCompleteName());
            if (userData.getSecurityData() != null) {
                mailText.setText(userData.getSecurityData().getEmail());
            }
            if (userData.getContactData() != null && userData.getContactData().getActivePhoneNumber() != null) {
                phoneText.setText(userData.getContactData().getActivePhoneNumber().getCompleteNumber());
            }
        }

        // Joined as street, number, zip, city, region in brackets and nation name, e.g. "Via Roma
        // 5, 00100, Roma (RM), Italia"; stays empty if any field text or selectedNation is null.
        String address = "";
        if (binding.cityInput.getText() != null && binding.firstNameInput.getText() != null && binding.postalCodeInput.getText() != null && binding.phoneInput.getText() != null && binding.lastNameInput.getText() != null && selectedNation != null) {
            address = binding.cityInput.getText().toString() + " " + binding.firstNameInput.getText().toString() + ", " + binding.postalCodeInput.getText().toString() + ", " + binding.phoneInput.getText().toString() + " (" + binding.lastNameInput.getText().toString() + "), " + selectedNation.getNationName();
        }
        addressText.setText(address);

        // The note row appears only when the note is non-blank after trimming; the shown text
        // itself is untrimmed.
        if (binding.noteInput.getText() != null && !binding.noteInput.getText().toString().trim().isEmpty()) {
            notesText.setText(binding.noteInput.getText().toString());
        }
        else {
            notesText.setVisibility(View.GONE);
        }

        rewardTitleText.setText(rewardPoint.getTitle());
        rewardSubtitleText.setText(HtmlCompat.fromHtml(getString(R.string.n_bold_live_points, String.valueOf(rewardPoint.getMinPoints())), HtmlCompat.FROM_HTML_MODE_COMPACT));
        Glide.with(this).load(rewardPoint.getUrlImgBig()).apply(new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.white_bg_radius_8).error(R.drawable.white_bg_radius_8)).into(rewardImage);

        // Button roles are swapped: the positive button, labelled cancel, just returns true, while
        // the negative one, labelled confirm, sends the request.
        MessageDialog.ButtonCallback callback = new MessageDialog.ButtonCallback() {
            @Override
            public boolean onPositiveClick(MessageDialog dlg) {
                return true;
            }

            @Override
            public boolean onNegativeClick(MessageDialog dlg) {
                sendRedemptionRequest();
                return true;
            }
        };

        MessageDialog dialog = new MessageDialog()
                .withImageResource(R.drawable.alert_question)
                .withTitle(getString(R.string.confirm_order_question))
                .withCustomView(recapView)
                .withCancelable(false)
                .withSwappedButtonStyle()
                .withPositiveText(getString(R.string.cancel))
                .withNegativeText(getString(R.string.confirm))
                .withButtonCallback(callback);

        showDialogFragment(dialog);
    }

    /**
     * Maps the fields to the body: cityInput to address, firstNameInput to street number,
     * phoneInput to city, lastNameInput to province, postalCodeInput to zip code, each trimmed;
     * the note is set only when non-blank.
     */
    private void sendRedemptionRequest() {
        PostLoyaltyRewardRedemptionRequest request = new PostLoyaltyRewardRedemptionRequest();
        if (binding.cityInput.getText() != null) {
            request.getBody().setAddress(binding.cityInput.getText().toString().trim());
        }

        if (binding.firstNameInput.getText() != null) {
            request.getBody().setStreetNumber(binding.firstNameInput.getText().toString().trim());
        }

        if (binding.phoneInput.getText() != null) {
            request.getBody().setCity(binding.phoneInput.getText().toString().trim());
        }

        if (binding.lastNameInput.getText() != null) {
            request.getBody().setProvince(binding.lastNameInput.getText().toString().trim());
        }

        if (binding.postalCodeInput.getText() != null) {
            request.getBody().setZipCode(binding.postalCodeInput.getText().toString().trim());
        }

        if (binding.noteInput.getText() != null && !binding.noteInput.getText().toString().trim().isEmpty()) {
            request.getBody().setNote(binding.noteInput.getText().toString().trim());
        }

        // Only the first voucher's code is sent; a reward with no vouchers sends none.
        if (rewardPoint != null && rewardPoint.getVoucherList() != null && !rewardPoint.getVoucherList().isEmpty()) {
            LoyaltyVoucher firstVoucher = rewardPoint.getVoucherList().get(0);
            request.getBody().setVoucherCode(firstVoucher.getVoucherCode());
        }

        // Falls back to the code "IT" when no nation is selected.
        request.getBody().setNation(selectedNation != null ? selectedNation.getNationCode() : "IT");

        // The callback below shows progress while queued and handles errors or success.
        getHelper().postLoyaltyRewardRedemption(request, new RedemptionResponseCallback());
    }

    @Override
    public void onValidationChanged(android.view.View v, String text, boolean valid) {
        setSubmitEnabled(isFormValid());
    }

    @Override
    public void onReferenceSelected(ReferenceDetail detail) {
        if (detail != null) {
            String city = detail.getAddressComponent("locality", false);
            if (city == null || city.isEmpty()) {
                city = detail.getAddressComponent("administrative_area_level_3", false);
            }
            if ((city == null || city.isEmpty()) && detail.getAddressComponent("country", true) != null && detail.getAddressComponent("country", true).equalsIgnoreCase("SM")) {
                city = detail.getAddressComponent("country", false);
            }

            String address = detail.getAddressComponent("route", false);

            String province = detail.getAddressComponent("administrative_area_level_2", true);

            if (detail.getAddressComponent("country", true) != null && detail.getAddressComponent("country", true).equalsIgnoreCase("SM") && (province == null || province.isEmpty())) {
                province = detail.getAddressComponent("country", true);
            }

            // With autofill checked, a picked place whose province or city differs, ignoring case,
            // from the current region or city text unchecks the box, which re-enables the fields
            // through onAutofillToggled; e.g. region "MI" and province "RM" unchecks it.
            if (binding.termsCheckbox.isChecked()) {
                if (province != null && !province.isEmpty()) {
                    if (binding.lastNameInput.getText() != null) {
                        if (!province.equalsIgnoreCase(binding.lastNameInput.getText().toString())) {
                            binding.termsCheckbox.setChecked(false);
                        }
                    }
                }

                if (city != null && !city.isEmpty()) {
                    if (binding.phoneInput.getText() != null) {
                        if (!city.equalsIgnoreCase(binding.phoneInput.getText().toString())) {
                            binding.termsCheckbox.setChecked(false);
                        }
                    }
                }
            }

            // All five fields are overwritten, with null values included, and the route goes into
            // cityInput.
            binding.cityInput.setText(address);
            binding.firstNameInput.setText(detail.getAddressComponent("street_number", false));
            binding.postalCodeInput.setText(detail.getAddressComponent("postal_code", false));
            binding.lastNameInput.setText(province);
            binding.phoneInput.setText(city);

            // The suggestion dropdown is closed once the fields are filled.
            binding.cityInput.dismissDropDown();
        }
    }

    @Override
    public void onTermSelected(String str) {
        binding.cityInput.setText(str);
    }

    /**
     * Forwards network events to the activity: queueing shows progress, errors go to
     * handleErrorResponse and success opens the confirmation screen.
     */
    private class RedemptionResponseCallback extends ResponseListener<PostLoyaltyRewardRedemptionResponse> {

        @Override
        public void hideProgress() {
            LoyaltyRewardCheckoutActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            LoyaltyRewardCheckoutActivity.this.showProgressIndicator();
        }

        @Override
        public void deliverResult(PostLoyaltyRewardRedemptionResponse responseObject, String errorCode) {
            LoyaltyRewardCheckoutActivity.this.handleErrorResponse(responseObject, errorCode);
        }

        @Override
        public void onSuccess(PostLoyaltyRewardRedemptionResponse responseObject) {
            // A null response or a null body shows a system error and keeps the user on this
            // screen.
            if (responseObject == null) {
                LoyaltyRewardCheckoutActivity.this.showSystemErrorWithRetry(false);
                return;
            }

            if (responseObject.getBody() == null) {
                LoyaltyRewardCheckoutActivity.this.showSystemErrorWithRetry(false);
                return;
            }

            OrderDetail orderDetail = responseObject.getBody();
            if (orderDetail != null) {
                // The order detail is passed as a Parcelable; finish removes checkout, so back
                // does not return to a redeemed form.
                Bundle args = new Bundle();
                args.putParcelable("com.garsalio.mpay.ORDER_DETAIL", orderDetail);
                launchActivity(LoyaltyRewardOrderConfirmedActivity.class, args);
                finish();
            }
        }
    }
}
