/*
 * Drives the billing step of a registration flow: a customer billing section and an optional
 * company section, each switched on by its own toggle, with address fields filled only through a
 * search bottom sheet. Picking an address runs text input → PlaceAutocompleteFetcher predictions →
 * AddressPredictionAdapter → PlaceDetailsFetcher → fillAddressFromDetail, which stores the address
 * components in fields shared with validation and submission. isInputValid checks the text fields
 * and styles the submit button, while validateAddressFields checks the stored components. On
 * submit, collectInput writes the sections into userData and hands it to the inherited callback;
 * skipping clears both sections instead.
 */
package com.garsalio.mpay.fragment;

import android.text.Html;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.AddressPredictionAdapter;
import app.databinding.UserRegistrationBillingBinding;
import app.geo.lookup.PlaceAutocompleteFetcher;
import app.geo.lookup.PlaceDetailsFetcher;
import app.geo.lookup.ReverseGeocodeFetcher;
import app.session.SessionManager;

import com.garsalio.enilive.R;
import com.garsalio.mpay.api.model.AddressPrediction;
import com.garsalio.mpay.api.model.Prediction;
import com.garsalio.mpay.api.model.ReferenceDetail;
import com.garsalio.mpay.library.network.message.GoogleFormattedAddressResponse;
import com.garsalio.mpay.library.network.message.model.BusinessData;
import com.garsalio.mpay.utility.AppUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;


import validation.EmailValidator;
import validation.InputValidator;
import validation.LengthValidator;
import validation.VatNumberValidator;

import java.util.ArrayList;

/**
 * Registration step 2: billing data.
 *
 * Collects the private customer's billing address and, optionally, the
 * company's billing data (address, VAT number, fiscal code, PEC address,
 * SDI code). Addresses are picked from a search bottom sheet.
 */
public class UserRegistrationBillingFragment extends UserRegistrationFragment implements
        View.OnClickListener,
        InputValidator.ValidationListener,
        PlaceAutocompleteFetcher.PredictionListener,
        PlaceDetailsFetcher.PlaceDetailsListener,
        AddressPredictionAdapter.PredictionClickListener {

    /**
     * Set in onCreateView before onSetupViews runs; every other method reads views through it, so
     * none may be called before the view is created.
     */
    private UserRegistrationBillingBinding binding;

    /**
     * Which section the open sheet writes into; set by showAddressSearch and read later by
     * fillAddressFromDetail when the details callback arrives, so reopening the sheet in the other
     * mode before that changes where the result lands.
     */
    private boolean customerAddressMode;
    /**
     * Created lazily on the first search of more than 3 characters and reused across later sheets.
     */
    private PlaceAutocompleteFetcher placesClient;
    /**
     * Replaced with a fresh empty adapter each time a sheet opens or its search is cleared;
     * onPredictionsLoaded fills whichever instance is current.
     */
    private AddressPredictionAdapter predictionsAdapter;
    /**
     * The sheet most recently opened; dismissed by the close icon and after place details load.
     */
    private BottomSheetDialog addressSheet;
    /**
     * Created lazily on the first "my location" tap that the callback allows.
     */
    private ReverseGeocodeFetcher reverseGeocoder;

    /**
     * Customer address parts taken from a picked place or from prefill; collectInput submits these
     * rather than the text shown in companyInput, and validateAddressFields requires all five to
     * be non-empty.
     */
    private String customerRoute;
    private String customerStreetNumber;
    private String customerCity;
    private String customerProvince;
    private String customerPostalCode;

    /**
     * Business counterparts of the customer parts, filled from addressInput picks and checked and
     * submitted the same way.
     */
    private String businessRoute;
    private String businessStreetNumber;
    private String businessCity;
    private String businessProvince;
    private String businessPostalCode;

    /**
     * Optional gate for the current-location shortcut; while it is null, useCurrentLocation does
     * nothing.
     */
    private UserRegistrationBillingFragmentCallback callback2;

    public interface UserRegistrationBillingFragmentCallback {
        /**
         * Asked on each "my location" tap; returning false makes the tap do nothing.
         */
        boolean isLocationAllowed();
    }

    public UserRegistrationBillingFragment() {
        super();
        // Step number passed to onUserDataReady in collectInput.
        registrationStep = 2;
    }

    public static UserRegistrationBillingFragment newInstance() {
        // Arguments are set to an empty Bundle; the fragment reads nothing from them.
        UserRegistrationBillingFragment fragment = new UserRegistrationBillingFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before onSetupViews, which reads every view through it.
        binding = UserRegistrationBillingBinding.inflate(inflater, container, false);
        onSetupViews();
        return binding.getRoot();
    }

    /**
     * Configures all Views.
     */
    @Override
    public void onSetupViews() {

        // Clears stale errors and prefills before validators and listeners are attached, so the
        // prefilled text is in place when the first button styling runs.
        binding.progressStepView.setVisibility(View.VISIBLE);
        clearErrors();
        prefillFromUserData();

        // Live validators whose rules match isInputValid: names up to 80 chars, addresses up to
        // 255, VAT through VatNumberValidator, cityInput 11 to 16 chars, stateInput an email,
        // phoneInput exactly 7 chars; each change calls onValidationChanged.
        InputValidator.addValidation(binding.nameInput.getEditText(), new LengthValidator(1, 80), this);
        InputValidator.addValidation(binding.companyInput.getEditText(), new LengthValidator(1, 255), this);
        InputValidator.addValidation(binding.postalInput.getEditText(), new LengthValidator(1, 80), this);
        InputValidator.addValidation(binding.addressInput.getEditText(), new LengthValidator(1, 255), this);
        InputValidator.addValidation(binding.emailInput.getEditText(), new VatNumberValidator(), this);
        InputValidator.addValidation(binding.cityInput.getEditText(), new LengthValidator(11, 16), this);
        InputValidator.addValidation(binding.stateInput.getEditText(), new EmailValidator(), this);
        InputValidator.addValidation(binding.phoneInput.getEditText(), new LengthValidator(7, 7), this);

        // Links each input to a data key together with lockedFields; companyInput and addressInput
        // share the "address" key.
        InputValidator.bindFieldError(binding.companyInput, "address", lockedFields);
        InputValidator.bindFieldError(binding.addressInput, "address", lockedFields);
        InputValidator.bindFieldError(binding.emailInput, "vatNumber", lockedFields);
        InputValidator.bindFieldError(binding.cityInput, "businessFiscalCode", lockedFields);
        InputValidator.bindFieldError(binding.stateInput, "pecAddress", lockedFields);
        InputValidator.bindFieldError(binding.phoneInput, "sdiCode", lockedFields);

        // The listeners are attached before the setChecked calls below, so those calls run the
        // toggle handlers and their tracking whenever they change a switch's state.
        binding.billingSwitch.setOnCheckedChangeListener(this::onPrivateBillingToggled);
        binding.newsletterSwitch.setOnCheckedChangeListener(this::onCompanyBillingToggled);

        // Visibility is also set directly because setChecked does not call the listener when the
        // state is unchanged, so the handler may not run.
        binding.billingSwitch.setChecked(true);
        binding.optionsContainer.setVisibility(View.VISIBLE);

        // The company section starts on only when prefill data already holds business data.
        if (userData != null && userData.getBusinessData() != null) {
            binding.newsletterSwitch.setChecked(true);
            binding.formContainer.setVisibility(View.VISIBLE);
        } else {
            binding.newsletterSwitch.setChecked(false);
            binding.formContainer.setVisibility(View.GONE);
        }

        // Attached after prefill, so a box ticked in prefillFromUserData does not run
        // onSameAsCustomerToggled; prefill disables cityInput itself.
        binding.termsCheckBox.setOnCheckedChangeListener(this::onSameAsCustomerToggled);

        // While the box is ticked, each edit of the VAT field is copied into cityInput, keeping
        // the two values equal.
        binding.emailInput.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable editable) {
                if (binding.termsCheckBox.isChecked()) {
                    binding.cityInput.setInputText(binding.emailInput.getInputText());
                }
            }
        });

        // Initial styling from a silent check; isInputValid also shows or hides the button
        // depending on the switches.
        styleYellowButton(binding.submitButton, isInputValid(false));
        binding.submitButton.setOnClickListener(this);

        // Both address inputs are not focusable by touch, so they cannot be typed into; a tap
        // opens the search sheet, companyInput for the customer address and addressInput for the
        // business one.
        binding.companyInput.getEditText().setClickable(true);
        binding.companyInput.getEditText().setFocusableInTouchMode(false);
        binding.companyInput.getEditText().setOnClickListener(this::onCustomerAddressClick);

        binding.addressInput.getEditText().setClickable(true);
        binding.addressInput.getEditText().setFocusableInTouchMode(false);
        binding.addressInput.getEditText().setOnClickListener(this::onBusinessAddressClick);

        // Both labels show the same string resource, parsed as HTML so its markup is rendered.
        binding.disclaimerLabel.setText(Html.fromHtml(
                getString(R.string.mandatory_fields_half_bold), Html.FROM_HTML_MODE_COMPACT));
        binding.countryLabel.setText(Html.fromHtml(
                getString(R.string.mandatory_fields_half_bold), Html.FROM_HTML_MODE_COMPACT));

        // Skipping discards both billing sections; see onSkipClick.
        binding.progressStepView.setOnSkipClickListener(this::onSkipClick);
    }

    /**
     * Prefills form fields from existing userData (customer and business).
     */
    public void prefillFromUserData() {
        // Restores the customer section: the stored components are what get submitted, and a
        // joined summary is shown in companyInput.
        if (userData != null && userData.getCustomerBusinessData() != null) {
            InputValidator.setText(binding.nameInput.getEditText(), userData.getCustomerBusinessData().getBusinessName());

            customerRoute = userData.getCustomerBusinessData().getBillingAddress().getAddress();
            customerStreetNumber = userData.getCustomerBusinessData().getBillingAddress().getStreetNumber();
            customerCity = userData.getCustomerBusinessData().getBillingAddress().getCity();
            customerProvince = userData.getCustomerBusinessData().getBillingAddress().getProvince();
            customerPostalCode = userData.getCustomerBusinessData().getBillingAddress().getZipCode();

            // Joins the parts with ", " in the order route, number, postal code, city, province:
            // "Via Roma", "10", "20100", "Milano", "MI" gives "Via Roma, 10, 20100, Milano, MI".
            // An empty route is skipped, while the other parts are skipped only when null.
            String text = "";
            if (customerRoute != null && !customerRoute.isEmpty()) text += customerRoute;
            if (customerStreetNumber != null) {
                if (!text.isEmpty()) text += ", ";
                text += customerStreetNumber;
            }
            if (customerPostalCode != null) {
                if (!text.isEmpty()) text += ", ";
                text += customerPostalCode;
            }
            if (customerCity != null) {
                if (!text.isEmpty()) text += ", ";
                text += customerCity;
            }
            if (customerProvince != null) {
                if (!text.isEmpty()) text += ", ";
                text += customerProvince;
            }

            InputValidator.setText(binding.companyInput.getEditText(), text);
        }

        // Restores the company section in the same way and also fills the VAT, fiscal code, PEC
        // and SDI fields.
        if (userData != null && userData.getBusinessData() != null) {
            InputValidator.setText(binding.postalInput.getEditText(), userData.getBusinessData().getBusinessName());

            businessRoute = userData.getBusinessData().getBillingAddress().getAddress();
            businessStreetNumber = userData.getBusinessData().getBillingAddress().getStreetNumber();
            businessCity = userData.getBusinessData().getBillingAddress().getCity();
            businessProvince = userData.getBusinessData().getBillingAddress().getProvince();
            businessPostalCode = userData.getBusinessData().getBillingAddress().getZipCode();

            String text = "";
            if (businessRoute != null && !businessRoute.isEmpty()) text += businessRoute;
            if (businessStreetNumber != null) {
                if (!text.isEmpty()) text += ", ";
                text += businessStreetNumber;
            }
            if (businessPostalCode != null) {
                if (!text.isEmpty()) text += ", ";
                text += businessPostalCode;
            }
            if (businessCity != null) {
                if (!text.isEmpty()) text += ", ";
                text += businessCity;
            }
            if (businessProvince != null) {
                if (!text.isEmpty()) text += ", ";
                text += businessProvince;
            }

            InputValidator.setText(binding.addressInput.getEditText(), text);
            InputValidator.setText(binding.emailInput.getEditText(), userData.getBusinessData().getVatNumber());
            InputValidator.setText(binding.cityInput.getEditText(), userData.getBusinessData().getFiscalCode());
            InputValidator.setText(binding.stateInput.getEditText(), userData.getBusinessData().getPecEmail());
            InputValidator.setText(binding.phoneInput.getEditText(), userData.getBusinessData().getSdiCode());

            // If the VAT number equals the fiscal code, the mirroring checkbox is ticked and the
            // fiscal code field is disabled, so it follows the VAT field from then on.
            if (userData.getBusinessData().getVatNumber().equals(userData.getBusinessData().getFiscalCode())) {
                binding.termsCheckBox.setChecked(true);
                binding.cityInput.setCustomEnabled(false);
            }
        }
    }

    /**
     * Must be set before the user taps "my location" for that shortcut to work.
     */
    public void setBillingCallback(UserRegistrationBillingFragmentCallback callback) {
        this.callback2 = callback;
    }

    /**
     * Validates the form inputs.
     *
     * @return true if all required fields are valid
     */
    @Override
    public boolean isInputValid(boolean showError) {

        // Checks fields in order and returns on the first failure, so with showError at most one
        // section error is shown, except for the PEC/SDI pair. Called with showError false for
        // button styling; it also changes the submit button's visibility.
        if (binding.billingSwitch.isChecked()) {
            binding.submitButton.setVisibility(View.VISIBLE);
            // Only the customer name and address text are checked here; whether the address
            // components are complete is checked separately by validateAddressFields.
            if (!InputValidator.isValid(binding.nameInput.getEditText(), new LengthValidator(1, 80))) {
                if (showError) InputValidator.showError(binding.nameInput.getEditText(), binding.scrollRoot);
                return false;
            }
            if (!InputValidator.isValid(binding.companyInput.getEditText(), new LengthValidator(1, 255))) {
                if (showError) InputValidator.showError(binding.companyInput.getEditText(), binding.scrollRoot);
                return false;
            }
        }

        if (binding.newsletterSwitch.isChecked()) {
            binding.submitButton.setVisibility(View.VISIBLE);
            if (!InputValidator.isValid(binding.postalInput.getEditText(), new LengthValidator(1, 80))) {
                if (showError) InputValidator.showError(binding.postalInput.getEditText(), binding.scrollRoot);
                return false;
            }
            if (!InputValidator.isValid(binding.addressInput.getEditText(), new LengthValidator(1, 255))) {
                if (showError) InputValidator.showError(binding.addressInput.getEditText(), binding.scrollRoot);
                return false;
            }
            if (!InputValidator.isValid(binding.emailInput.getEditText(), new VatNumberValidator())) {
                if (showError) InputValidator.showError(binding.emailInput.getEditText(), binding.scrollRoot);
                return false;
            }
            if (!InputValidator.isValid(binding.cityInput.getEditText(), new LengthValidator(11, 16))) {
                if (showError) InputValidator.showError(binding.cityInput.getEditText(), binding.scrollRoot);
                return false;
            }
            // The pair fails only when both are invalid, so at least one of PEC (a valid email) or
            // SDI (exactly 7 chars) is required. For example, an empty PEC with SDI "ABC1234"
            // passes, and when both are wrong, errors are shown on both.
            if (!InputValidator.isValid(binding.stateInput.getEditText(), new EmailValidator()) &&
                    !InputValidator.isValid(binding.phoneInput.getEditText(), new LengthValidator(7, 7))) {
                if (!InputValidator.isValid(binding.stateInput.getEditText(), new EmailValidator()) && showError) {
                    InputValidator.showError(binding.stateInput.getEditText(), binding.scrollRoot);
                }
                if (!InputValidator.isValid(binding.phoneInput.getEditText(), new LengthValidator(7, 7)) && showError) {
                    InputValidator.showError(binding.phoneInput.getEditText(), binding.scrollRoot);
                }
                return false;
            }
        }

        // With both sections off there is nothing to submit, so the button is hidden and the form
        // counts as invalid.
        if (!binding.billingSwitch.isChecked() && !binding.newsletterSwitch.isChecked()) {
            binding.submitButton.setVisibility(View.GONE);
            return false;
        }

        return true;
    }

    /**
     * Logs the toggle under a key that depends on the new state, shows or hides the customer
     * fields, and restyles the button because the set of required fields has changed.
     */
    private void onPrivateBillingToggled(CompoundButton v, boolean checked) {
        if (checked) {
            if (getHostActivity() != null) {
                Bundle bundle = new Bundle();
                bundle.putString("cta_key", "PGFTT_003_B_PRIVATE_BILL_ON");
                getHostActivity().trackEvent("tap_cta", bundle);
            }
            binding.optionsContainer.setVisibility(View.VISIBLE);
        } else {
            if (getHostActivity() != null) {
                Bundle bundle = new Bundle();
                bundle.putString("cta_key", "PGFTT_003_B_PRIVATE_BILL_OFF");
                getHostActivity().trackEvent("tap_cta", bundle);
            }
            binding.optionsContainer.setVisibility(View.GONE);
        }
        styleYellowButton(binding.submitButton, isInputValid(false));
    }

    /**
     * Same as the customer toggle, but switching on also logs a page_enter event for the company
     * form.
     */
    private void onCompanyBillingToggled(CompoundButton v, boolean checked) {
        if (checked) {
            if (getHostActivity() != null) {
                Bundle bundle = new Bundle();
                bundle.putString("cta_key", "PGFTT_003_C_COMPANY_BILL_ON");
                getHostActivity().trackEvent("tap_cta", bundle);

                Bundle bundlePageEnter = new Bundle();
                bundlePageEnter.putString("cta_enter", "PGFTT_004_ENTER");
                getHostActivity().trackEvent("page_enter", bundlePageEnter);
            }
            binding.formContainer.setVisibility(View.VISIBLE);
        } else {
            if (getHostActivity() != null) {
                Bundle bundle = new Bundle();
                bundle.putString("cta_key", "PGFTT_003_C_COMPANY_BILL_OFF");
                getHostActivity().trackEvent("tap_cta", bundle);
            }
            binding.formContainer.setVisibility(View.GONE);
        }
        styleYellowButton(binding.submitButton, isInputValid(false));
    }

    /**
     * Checked disables cityInput and copies the current VAT text into it; unchecking only
     * re-enables it and keeps the copied text.
     */
    private void onSameAsCustomerToggled(CompoundButton v, boolean checked) {
        if (checked) {
            binding.cityInput.setCustomEnabled(false);
            binding.cityInput.setInputText(binding.emailInput.getInputText());
        } else {
            binding.cityInput.setCustomEnabled(true);
        }
    }

    private void onCustomerAddressClick(View v) {
        showAddressSearch(true);
    }

    private void onBusinessAddressClick(View v) {
        showAddressSearch(false);
    }

    /**
     * Clears both sections on userData and notifies the parent without running any validation.
     */
    private void onSkipClick(View v) {
        if (getHostActivity() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("cta_key", "PGFTT_003_A_SKIP");
            getHostActivity().trackEvent("tap_cta", bundle);
        }
        this.userData.setCustomerBusinessData(null);
        this.userData.setBusinessData(null);
        this.notifyCallback();
    }

    /*
     * Bottom sheet that lets the user search for an address.
     * If `customerMode` is true the chosen address is set as the customer billing address, otherwise as the business address.
     */
    private void showAddressSearch(boolean customerMode) {

        // Stored so that fillAddressFromDetail, which runs later from the details callback, knows
        // which section to fill.
        this.customerAddressMode = customerMode;

        // A new dialog is created on each open; addressSheet always refers to the latest one.
        this.addressSheet = new BottomSheetDialog(getAppContext());

        addressSheet.setContentView(R.layout.layout_bottom_sheet_search_address);

        FrameLayout bottomSheet = addressSheet.findViewById(it.evroza.xpay.R.id.design_bottom_sheet);
        // The sheet is sized to the full screen height minus 32 dp, with a peek height of the full
        // screen, so it opens fully expanded. For example, on a 2400 px screen where 32 dp is 96
        // px, the height is 2304 px.
        int displayHeight = getResources().getDisplayMetrics().heightPixels;

        if (bottomSheet != null) {
            ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
            layoutParams.height = displayHeight -
                    AppUtils.dipToPx(getAppContext(), 32);

            bottomSheet.setLayoutParams(layoutParams);
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setPeekHeight(displayHeight);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }

        View closeIcon = addressSheet.findViewById(R.id.layout_icon_close);
        LinearLayout searchBarContainer = addressSheet.findViewById(R.id.layout_searchbar_main_container);
        AppCompatEditText searchEditText = addressSheet.findViewById(R.id.layout_searchbar_edit_text);
        AppCompatImageView clearIcon = addressSheet.findViewById(R.id.layout_searchbar_right_image);
        View myLocationContainer = addressSheet.findViewById(R.id.layout_my_location_container);
        RecyclerView predictionList = addressSheet.findViewById(R.id.layout_address_prediction_list);
        TextView titleView = addressSheet.findViewById(R.id.layout_title);

        // Only the business mode changes the title; customer mode keeps the layout's own title.
        if (titleView != null && !customerMode) {
            titleView.setText(R.string.legal_or_residence_address);
        }

        if (closeIcon != null) {
            closeIcon.setOnClickListener(this::dismissAddressSheet);
        }
        if (searchEditText != null) {
            searchEditText.setOnFocusChangeListener((v, focused) ->
                    onSearchFocusChanged(searchBarContainer, customerMode, v, focused));
            searchEditText.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // The clear icon is shown only while the search text is not empty.
                    if (clearIcon != null) {
                        if (s != null && s.length() > 0) {
                            clearIcon.setVisibility(View.VISIBLE);

                        } else {
                            clearIcon.setVisibility(View.GONE);
                        }
                    }

                    // Predictions are requested from the 4th character onward, once per change,
                    // with "it" passed to the fetcher; the listener is set again each time because
                    // the fetcher is shared.
                    if (s != null && s.length() > 3) {
                        if (placesClient == null) {
                            placesClient = new PlaceAutocompleteFetcher();
                        }
                        placesClient.setListener(UserRegistrationBillingFragment.this);
                        placesClient.requestPredictions(s.toString(), "it");
                    }
                }

                public void afterTextChanged(Editable s) {}
            });
            // The current field text seeds the search; setText runs the watcher above, so text
            // longer than 3 chars starts a request before the adapter is created below, and
            // onPredictionsLoaded skips results while the adapter is null.
            if (customerMode) {
                String existing = binding.companyInput.getInputText();
                if (!existing.isEmpty()) {
                    searchEditText.setText(binding.companyInput.getInputText());
                }
            } else {
                String existing = binding.addressInput.getInputText();
                if (!existing.isEmpty()) {
                    searchEditText.setText(binding.addressInput.getInputText());
                }
            }

            predictionsAdapter = new AddressPredictionAdapter(getAppContext(), new ArrayList<>(), this);

            if (predictionList != null) {
                predictionList.setLayoutManager(new LinearLayoutManager(getAppContext(), RecyclerView.VERTICAL, false));
                predictionList.setAdapter(predictionsAdapter);
            }

            if (clearIcon != null) {
                // Clearing resets the text and replaces the adapter; see clearSearch.
                clearIcon.setOnClickListener(v -> clearSearch(searchEditText, predictionList, v));
            }

        }

        if (myLocationContainer != null) {
            // Fills the search box from the device location; see useCurrentLocation.
            myLocationContainer.setOnClickListener(v -> useCurrentLocation(searchEditText, v));
        }

        addressSheet.show();

        // Logs entry to the sheet under a key that depends on the mode.
        Bundle bundle = new Bundle();
        if (customerMode) {
            bundle.putString("cta_enter", "PGFTT_005_ENTER");
            getHostActivity().trackEvent("page_enter", bundle);
        } else {
            bundle.putString("cta_enter", "PGFTT_006_ENTER");
            getHostActivity().trackEvent("page_enter", bundle);
        }
    }

    @Override
    public void onPredictionsLoaded(AddressPrediction predictions) {
        // Replaces the list shown by the current adapter; a null result or a missing adapter is
        // ignored.
        if (predictionsAdapter != null && predictions != null) {
            predictionsAdapter.setPredictions(predictions.getPredictions());
        }
    }

    @Override
    public void onPredictionSelected(Prediction prediction) {
        // A new fetcher is made for each tap; the result comes back through onDetailsLoaded.
        PlaceDetailsFetcher detailsClient = new PlaceDetailsFetcher();
        detailsClient.setListener(this);
        detailsClient.requestDetails(prediction.getReference());
    }

    @Override
    public void onDetailsLoaded(ReferenceDetail referenceDetail) {
        // The sheet is closed before filling, so the form is visible when any address error
        // appears.
        if (addressSheet != null) {
            addressSheet.dismiss();
        }

        fillAddressFromDetail(referenceDetail);
    }

    /**
     * Copies the chosen address and its components into the customer or business address fields.
     */
    private void fillAddressFromDetail(@NonNull ReferenceDetail referenceDetail) {
        // Every component is reassigned from the new place, set to null when it is absent, so no
        // part of a previously picked address carries over.
        if (customerAddressMode) {
            binding.companyInput.setInputText(referenceDetail.getFormattedAddress());

            if (referenceDetail.getAddressComponent("route", false) != null) {
                customerRoute = referenceDetail.getAddressComponent("route", false);
            } else {
                customerRoute = null;
            }

            if (referenceDetail.getAddressComponent("street_number", false) != null) {
                customerStreetNumber = referenceDetail.getAddressComponent("street_number", false);
            } else {
                customerStreetNumber = null;
            }
            if (referenceDetail.getAddressComponent("postal_code", false) != null) {
                customerPostalCode = referenceDetail.getAddressComponent("postal_code", false);
            } else {
                customerPostalCode = null;
            }

            // City uses locality and falls back to administrative_area_level_3 when locality is
            // missing.
            if (referenceDetail.getAddressComponent("locality", false) != null) {
                customerCity = referenceDetail.getAddressComponent("locality", false);
            } else if (referenceDetail.getAddressComponent("administrative_area_level_3", false) != null) {
                customerCity = referenceDetail.getAddressComponent("administrative_area_level_3", false);
            } else {
                customerCity = null;
            }

            // Province is read from administrative_area_level_2, with true passed as the second
            // argument, unlike the other lookups.
            if (referenceDetail.getAddressComponent("administrative_area_level_2", true) != null) {
                customerProvince = referenceDetail.getAddressComponent("administrative_area_level_2", true);
            } else {
                customerProvince = null;
            }
            binding.companyInput.setEditTextDrawableEnd(R.drawable.ic_picker_arrow_down);


        } else {
            // Business counterpart of the branch above, writing into addressInput and the business
            // components.
            binding.addressInput.setInputText(referenceDetail.getFormattedAddress());

            if (referenceDetail.getAddressComponent("route", false) != null) {
                businessRoute = referenceDetail.getAddressComponent("route", false);
            } else {
                businessRoute = null;
            }

            if (referenceDetail.getAddressComponent("street_number", false) != null) {
                businessStreetNumber = referenceDetail.getAddressComponent("street_number", false);
            } else {
                businessStreetNumber = null;
            }

            if (referenceDetail.getAddressComponent("postal_code", false) != null) {
                businessPostalCode = referenceDetail.getAddressComponent("postal_code", false);
            } else {
                businessPostalCode = null;
            }

            if (referenceDetail.getAddressComponent("locality", false) != null) {
                businessCity = referenceDetail.getAddressComponent("locality", false);
            } else if (referenceDetail.getAddressComponent("administrative_area_level_3", false) != null) {
                businessCity = referenceDetail.getAddressComponent("administrative_area_level_3", false);
            } else {
                businessCity = null;
            }

            if (referenceDetail.getAddressComponent("administrative_area_level_2", true) != null) {
                businessProvince = referenceDetail.getAddressComponent("administrative_area_level_2", true);
            } else {
                businessProvince = null;
            }
            binding.addressInput.setEditTextDrawableEnd(R.drawable.ic_picker_arrow_down);

        }

        // Flags an incomplete address right away: validateAddressFields shows the error on the
        // first incomplete field and the button is greyed. Both enabled sections are checked, not
        // only the one just filled.
        if (!validateAddressFields()) {
            styleYellowButton(binding.submitButton, false);
        }
    }

    /*
     * Fills the search field with the address of the current location, if the callback allows using the location.
     */
    private void useCurrentLocation(AppCompatEditText searchEditText, @NonNull View view) {
        // Runs only if a callback was set and it allows location use.
        if (callback2 != null && callback2.isLocationAllowed()) {

            if (reverseGeocoder == null) {
                reverseGeocoder = new ReverseGeocodeFetcher();
            }

            // The listener is replaced on each tap so results go to the search box of the sheet
            // that is currently open.
            reverseGeocoder.setListener(new ReverseGeocodeFetcher.ReverseGeocodeListener() {

                @Override
                public void onAddressFound(GoogleFormattedAddressResponse.ResponseBody body) {
                    if (body != null) {
                        if (searchEditText != null) {
                            // The first result's formatted address is written to the search box,
                            // which starts a prediction search through its watcher when the
                            // address is longer than 3 chars.
                            searchEditText.setText(body.getResults().get(0).getFormattedAddress());
                        }
                    }
                }

                @Override
                public void onNotFound() {

                }
            });
            // With no location available, the tap does nothing.
            Location location = SessionManager.getInstance().getFreshLocation();
            if (location != null) {
                reverseGeocoder.requestAddress(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
            }

        }
    }

    /**
     * Closes the address search bottom sheet.
     */
    private void dismissAddressSheet(View v) {
        addressSheet.dismiss();
    }

    /**
     * onSearchFocusChanged provides a visual focus effect for the search bar text input and it dispatches analytics events.
     */
    private void onSearchFocusChanged(LinearLayout searchBarContainer, boolean customerMode, View view, boolean focused) {
        // Focus gain logs a search tap whose key depends on the mode and switches the bar to a
        // different background drawable; focus loss restores the other drawable without logging.
        if (searchBarContainer != null) {
            if (focused) {
                Bundle bundle = new Bundle();
                if (customerMode) {
                    bundle.putString("cta_key", "PGFTT_005_A_SEARCH");
                    getHostActivity().trackEvent("tap_cta", bundle);
                } else {
                    bundle.putString("cta_key", "PGFTT_006_A_SEARCH");
                    getHostActivity().trackEvent("tap_cta", bundle);
                }
                searchBarContainer.setBackgroundResource(R.drawable.white_black_stroke_3_r28);
            } else {
                searchBarContainer.setBackgroundResource(R.drawable.white_black_stroke_1_r28);
            }
        }
    }

    @Override
    public void onPredictionsFailed() {
    }

    @Override
    public void onDetailsFailed() {
    }

    @Override
    public void onValidationChanged(View field, String text, boolean isFromPrediction) {
        // Arguments are ignored; any registered field change re-runs the whole silent check and
        // restyles the button.
        boolean isValid = isInputValid(false);
        styleYellowButton(binding.submitButton, isValid);
    }

    @Override
    public void onClick(View v) {
        // Reacts only to the view with this id. Submission requires complete address components,
        // and the text-field rules are not re-checked here.
        if (v.getId() == R.id.fragment_user_registration_next_step_button) {
            if (validateAddressFields()) {
                collectInput();
            }
        }
    }

    /**
     * Checks that every selected address has all its components, showing an error on the first incomplete one.
     */
    private boolean validateAddressFields() {
        // Components are checked in the order route, street number, postal code, city, province,
        // customer section before business. The first empty or null one puts an error on its
        // address input and returns false.
        if (binding.billingSwitch.isChecked()) {
            if (customerRoute == null || customerRoute.isEmpty()) {
                binding.companyInput.showErrorMessage(getLocalizedString(R.string.incomplete_address_error_label), R.drawable.ic_picker_arrow_down, true);
                return false;
            }
            if (customerStreetNumber == null || customerStreetNumber.isEmpty()) {
                binding.companyInput.showErrorMessage(getLocalizedString(R.string.incomplete_address_error_label), R.drawable.ic_picker_arrow_down, true);
                return false;
            }
            if (customerPostalCode == null || customerPostalCode.isEmpty()) {
                binding.companyInput.showErrorMessage(getLocalizedString(R.string.incomplete_address_error_label), R.drawable.ic_picker_arrow_down, true);
                return false;
            }
            if (customerCity == null || customerCity.isEmpty()) {
                binding.companyInput.showErrorMessage(getLocalizedString(R.string.incomplete_address_error_label), R.drawable.ic_picker_arrow_down, true);
                return false;
            }
            if (customerProvince == null || customerProvince.isEmpty()) {
                binding.companyInput.showErrorMessage(getLocalizedString(R.string.incomplete_address_error_label), R.drawable.ic_picker_arrow_down, true);
                return false;
            }
        }
        if (binding.newsletterSwitch.isChecked()) {
            if (businessRoute == null || businessRoute.isEmpty()) {
                binding.addressInput.showErrorMessage(getLocalizedString(R.string.incomplete_address_error_label), R.drawable.ic_picker_arrow_down, true);
                return false;
            }
            if (businessStreetNumber == null || businessStreetNumber.isEmpty()) {
                binding.addressInput.showErrorMessage(getLocalizedString(R.string.incomplete_address_error_label), R.drawable.ic_picker_arrow_down, true);
                return false;
            }
            if (businessPostalCode == null || businessPostalCode.isEmpty()) {
                binding.addressInput.showErrorMessage(getLocalizedString(R.string.incomplete_address_error_label), R.drawable.ic_picker_arrow_down, true);
                return false;
            }
            if (businessCity == null || businessCity.isEmpty()) {
                binding.addressInput.showErrorMessage(getLocalizedString(R.string.incomplete_address_error_label), R.drawable.ic_picker_arrow_down, true);
                return false;
            }
            if (businessProvince == null || businessProvince.isEmpty()) {
                binding.addressInput.showErrorMessage(getLocalizedString(R.string.incomplete_address_error_label), R.drawable.ic_picker_arrow_down, true);
                return false;
            }
        }
        return true;
    }

    /**
     * clearSearch clears the field from the search bar and resets the recycler view.
     */
    private void clearSearch(@NonNull AppCompatEditText searchEditText, RecyclerView predictionList, View v) {
        // The empty text fires the watcher, which hides the clear icon and requests nothing
        // because the length is 0.
        searchEditText.setText("");
        // A new empty adapter is set instead of clearing the old one, so the list becomes empty at
        // once.
        predictionsAdapter = new AddressPredictionAdapter(getAppContext(), new ArrayList<>(), this);

        if (predictionList != null) {
            predictionList.setAdapter(predictionsAdapter);
        }
    }

    /**
     * Collects valid form inputs and sends the data to the callback.
     */
    @Override
    public void collectInput() {

        // Each section is rebuilt from scratch: an enabled section is stored, a disabled one is
        // set to null, so turning a section off removes its prefilled data.
        if (userData != null) {

            if (binding.billingSwitch.isChecked()) {

                BusinessData customerBusinessData = new BusinessData();
                customerBusinessData.setBillingAddress(new BusinessData.BillingAddress());
                customerBusinessData.setBusinessName(binding.nameInput.getInputText());

                // The address sent is made of the stored components from the last pick or from
                // prefill, not the text shown in companyInput.
                customerBusinessData.getBillingAddress().setAddress(customerRoute);
                customerBusinessData.getBillingAddress().setStreetNumber(customerStreetNumber);
                customerBusinessData.getBillingAddress().setCity(customerCity);
                customerBusinessData.getBillingAddress().setZipCode(customerPostalCode);
                customerBusinessData.getBillingAddress().setProvince(customerProvince);

                userData.setCustomerBusinessData(customerBusinessData);
            } else {
                userData.setCustomerBusinessData(null);
            }

            if (binding.newsletterSwitch.isChecked()) {
                BusinessData businessData = new BusinessData();
                businessData.setBillingAddress(new BusinessData.BillingAddress());
                businessData.getBillingAddress().setAddress(businessRoute);
                businessData.getBillingAddress().setStreetNumber(businessStreetNumber);
                businessData.getBillingAddress().setCity(businessCity);
                businessData.getBillingAddress().setZipCode(businessPostalCode);
                businessData.getBillingAddress().setProvince(businessProvince);
                businessData.setBusinessName(binding.postalInput.getInputText());
                businessData.setVatNumber(binding.emailInput.getInputText());
                // With the mirroring box ticked, this equals the VAT text copied in earlier.
                businessData.setFiscalCode(binding.cityInput.getInputText());

                // Empty PEC and SDI are stored as null instead of empty strings; isInputValid
                // requires only one of them to be valid.
                if (!binding.stateInput.getInputText().isEmpty()) {
                    businessData.setPecEmail(binding.stateInput.getInputText());
                } else {
                    businessData.setPecEmail(null);
                }

                if (!binding.phoneInput.getInputText().isEmpty()) {
                    businessData.setSdiCode(binding.phoneInput.getInputText());
                } else {
                    businessData.setSdiCode(null);
                }
                userData.setBusinessData(businessData);
            } else {
                userData.setBusinessData(null);
            }

            // Hands userData to the inherited callback with step 2; without a callback, userData
            // is updated but nobody is notified.
            if (callback != null) {
                callback.onUserDataReady(registrationStep, userData);
            }
        }
    }

    /**
     * Clears previous validation error displayed on the inputs.
     */
    public void clearErrors() {
        // Clears errors on the name, VAT, fiscal code, PEC and SDI inputs and on postalInput.
        InputValidator.clearError(binding.nameInput.getEditText());
        InputValidator.clearError(binding.postalInput.getEditText());
        InputValidator.clearError(binding.emailInput.getEditText());
        InputValidator.clearError(binding.cityInput.getEditText());
        InputValidator.clearError(binding.stateInput.getEditText());
        InputValidator.clearError(binding.phoneInput.getEditText());
    }

}
