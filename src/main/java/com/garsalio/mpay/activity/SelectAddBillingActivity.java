/*
 * Collects the billing details for a transaction. The user picks no billing, personal (customer)
 * billing or business billing, or, when launched in one of the two add flows, fills in a new
 * customer or business record. Intent extras and the session user data prefill the form, and two
 * address autocomplete fields spread a selected place over the address inputs. Every validated
 * input change reruns validateForm through onValidationChanged, which enables the confirm button
 * and the save switch. On confirm, saveBillingData either returns the entered data to the caller
 * as the result, or, with the save switch on, writes it into the session user data, sends an
 * update request and finishes only after the user data has been refreshed.
 */
package com.garsalio.mpay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;

import com.garsalio.enilive.R;
import com.garsalio.mpay.api.model.ReferenceDetail;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.UpdateBusinessDataRequest;
import com.garsalio.mpay.library.network.message.UpdateBusinessDataResponse;
import com.garsalio.mpay.library.network.message.model.BusinessData;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.garsalio.mpay.ui.CustomAutocompleteTextView;

import network.ApiCallback;
import app.databinding.FormBinding;
import app.session.SessionManager;
import validation.AlphanumericValidator;
import validation.DigitsValidator;
import validation.EmailValidator;
import validation.InputValidator;
import validation.LengthValidator;
import validation.VatNumberValidator;

/**
 * Implements ValidationListener so that every validator registered in setupViews reports back to
 * onValidationChanged, which recomputes the button and switch state.
 */
public class SelectAddBillingActivity extends BaseEmporiumActivity implements
        InputValidator.ValidationListener
{
    private FormBinding binding;

    /**
     * Read from the intent and put back unchanged into every result intent; its prepaid and
     * postpaid flags decide whether mode selection and the confirm button are shown.
     */
    private TransactionDataCollector transactionDataCollector;
    /**
     * Holds "NONE", "PERSONAL" or "BUSINESS", or null until an extra, a flow flag or a selection
     * sets it; most checks compare it ignoring case, but the switch in updateBillingModeUi matches
     * only the exact uppercase strings.
     */
    private String billingMode;
    /**
     * True when the caller opens the screen to enter a new customer record; readIntentExtras then
     * forces billingMode to "PERSONAL", and setupViews shows the entry form instead of mode
     * selection.
     */
    private boolean isAddCustomerBillingFlow;
    /**
     * Business counterpart of the customer flag; it is read after that flag, so if both extras are
     * true the mode ends as "BUSINESS".
     */
    private boolean isAddBusinessBillingFlow;
    /**
     * Business record shown in the business form: the one passed by the caller if present,
     * otherwise the profile's; set to null in the add-business flow so the form starts empty.
     */
    private BusinessData businessData;
    /**
     * Customer record shown in the customer form, chosen the same way as businessData and set to
     * null in the add-customer flow.
     */
    private BusinessData customerBusinessData;
    /**
     * Customer data passed in by the caller; on a confirm with the save switch off it is replaced
     * by the entered record, or by null when the input matches the profile, and then returned.
     */
    private BusinessData customerBillingData;
    /**
     * Business data passed in by the caller; replaced on a non-saving confirm in the same way as
     * customerBillingData.
     */
    private BusinessData businessBillingData;
    /**
     * Profile business record, assigned only in setupViews; isBusinessDataUnchanged compares the
     * inputs against it, so edits are measured against the saved profile and not against data
     * passed in the intent.
     */
    private BusinessData profileBusinessData;
    /**
     * Profile customer record, assigned only in setupViews and used as the reference by
     * isCustomerDataUnchanged.
     */
    private BusinessData profileCustomerBusinessData;



    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The binding has to exist before readIntentExtras and setupViews run, since setupViews
        // writes to its views.
        binding = (FormBinding) inflateWithBase(R.layout.activity_select_add_billing);

        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.billing_method);

        // Extras are read first because setupViews chooses between intent data and profile data
        // and picks the layout from the flow flags.
        readIntentExtras(getIntent());
        setupViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        // The up arrow finishes without calling setResult, so the caller receives Android's
        // default canceled result and no billing data.
        if (id == android.R.id.home)
        {
            finish();
        }
        // The base implementation still runs for the home item too.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected String getScreenTitle()
    {
        return "Select-Add-Billing";
    }

    private void onSaveClicked(View v) {
        saveBillingData();
    }

    private void readIntentExtras(Intent intent)
    {
        // A null intent leaves the defaults: no collector, a null mode and both flow flags false.
        if (intent == null)
            return;

        if (intent.hasExtra("com.garsalio.mpay.transaction_data_collector"))
        {
            transactionDataCollector = (TransactionDataCollector) intent.getSerializableExtra(
                    "com.garsalio.mpay.transaction_data_collector");
        }

        if (intent.hasExtra("com.garsalio.mpay.BILLING_MODE"))
        {
            billingMode = intent.getStringExtra("com.garsalio.mpay.BILLING_MODE");
        }

        if (intent.hasExtra("com.garsalio.mpay.IS_ADD_CUSTOMER_BILLING_FLOW"))
        {
            isAddCustomerBillingFlow = intent.getBooleanExtra("com.garsalio.mpay.IS_ADD_CUSTOMER_BILLING_FLOW", false);
            if (isAddCustomerBillingFlow)
            {
                // Overrides any BILLING_MODE extra, because the add-customer flow edits only
                // customer data.
                billingMode = "PERSONAL";
            }
        }

        if (intent.hasExtra("com.garsalio.mpay.IS_ADD_BUSINESS_BILLING_FLOW"))
        {
            isAddBusinessBillingFlow = intent.getBooleanExtra("com.garsalio.mpay.IS_ADD_BUSINESS_BILLING_FLOW", false);
            if (isAddBusinessBillingFlow)
            {
                // Overrides both the BILLING_MODE extra and a personal mode set by the customer
                // flag just above.
                billingMode = "BUSINESS";
            }
        }

        if (intent.hasExtra("com.garsalio.mpay.CUSTOMER_BILLING_DATA"))
        {
            customerBillingData = (BusinessData) intent.getSerializableExtra(
                    "com.garsalio.mpay.CUSTOMER_BILLING_DATA");
        }

        if (intent.hasExtra("com.garsalio.mpay.BUSINESS_BILLING_DATA"))
        {
            businessBillingData = (BusinessData) intent.getSerializableExtra(
                    "com.garsalio.mpay.BUSINESS_BILLING_DATA");
        }
    }

    private void setupViews()
    {
        // The session user data supplies the profile records; the comparisons and fallbacks below
        // rely on it.
        UserData userData = SessionManager.getInstance().getUserData();

        // Data chosen earlier by the caller takes precedence over the profile record when
        // prefilling.
        businessData = businessBillingData != null ? businessBillingData : userData.getBusinessData();
        customerBusinessData = customerBillingData != null ? customerBillingData : userData.getCustomerBusinessData();

        // Kept separately from businessData so the change checks always compare against the
        // profile, even when the form shows intent data.
        profileBusinessData = userData.getBusinessData();
        profileCustomerBusinessData = userData.getCustomerBusinessData();

        // A selected place is spread over the customer inputs: route into this autocomplete field
        // itself, street number into streetInput, postal code into zipInput, the level-2 area into
        // billingEmailInput and the city into cityInput, matching what saveBillingData reads back
        // as address, street number, zip code, province and city.
        binding.countryAutocomplete.setGooglePlaceAutocompleteListener(
                new CustomAutocompleteTextView.GooglePlaceAutocompleteListener() {
                    @Override
                    public void onTermSelected(String term) {
                        binding.countryAutocomplete.setText(term);
                    }

                    @Override
                    public void onReferenceSelected(ReferenceDetail referenceDetail) {
                        if(referenceDetail != null) {

                            // The city falls back from the level-3 area to the locality when the
                            // first is null or empty; if both are missing, cityInput receives
                            // whatever the second lookup returns.
                            String detailCity = referenceDetail.getAddressComponent("administrative_area_level_3", false);
                            if (detailCity == null || detailCity.isEmpty())
                                detailCity = referenceDetail.getAddressComponent("locality", false);


                            binding.countryAutocomplete.setText(referenceDetail.getAddressComponent("route", false));
                            binding.streetInput.setText(referenceDetail.getAddressComponent("street_number", false));
                            binding.zipInput.setText(referenceDetail.getAddressComponent("postal_code", false));
                            binding.billingEmailInput.setText(referenceDetail.getAddressComponent("administrative_area_level_2", true));
                            binding.cityInput.setText(detailCity);

                            // Closes the suggestion list once the fields have been filled from the
                            // selected place.
                            binding.countryAutocomplete.dismissDropDown();
                        }
                    }
                });

        // Same spreading for the business form: route into this field, street number into
        // numberInput, postal code into firstNameInput, the level-2 area into stateInput and the
        // city into lastNameInput, which saveBillingData reads as address, street number, zip
        // code, province and city.
        binding.businessAddressAutocomplete.setGooglePlaceAutocompleteListener(
                new CustomAutocompleteTextView.GooglePlaceAutocompleteListener() {
                    @Override
                    public void onTermSelected(String term) {
                        binding.businessAddressAutocomplete.setText(term);
                    }

                    @Override
                    public void onReferenceSelected(ReferenceDetail referenceDetail) {
                        if(referenceDetail != null) {
                            String detailCity = referenceDetail.getAddressComponent("administrative_area_level_3", false);
                            if (detailCity == null || detailCity.isEmpty())
                                detailCity = referenceDetail.getAddressComponent("locality", false);

                            binding.businessAddressAutocomplete.setText(referenceDetail.getAddressComponent("route", false));
                            binding.numberInput.setText(referenceDetail.getAddressComponent("street_number", false));
                            binding.firstNameInput.setText(referenceDetail.getAddressComponent("postal_code", false));
                            binding.stateInput.setText(referenceDetail.getAddressComponent("administrative_area_level_2", true));
                            binding.lastNameInput.setText(detailCity);

                            binding.businessAddressAutocomplete.dismissDropDown();
                        }
                    }
                });

        // The add flows show only the entry form with the footer hidden; otherwise mode selection
        // is set up.
        if (isAddCustomerBillingFlow || isAddBusinessBillingFlow)
        {
            binding.noteText.setText(R.string.insert_billing_data_title);
            binding.footerRow.setVisibility(View.GONE);
            setupNewBillingForm();
        }
        else
        {
            binding.noteText.setText(R.string.select_profile_billing_title);
            binding.footerRow.setVisibility(View.VISIBLE);
            setupBillingModeListeners();
            // Sets the initial confirm state without showing errors; with a null or "NONE" mode
            // and no flow flag, validateForm checks no field and returns true.
            binding.confirmButton.setEnabled(validateForm(false));
        }

        // Customer Data Validations
        InputValidator.setupValidation(binding.billingNameInput, new LengthValidator(1,255), this);
        // Each setupValidation call attaches a validator that reports to onValidationChanged;
        // validateForm builds the same validator types and bounds again, so a changed rule has to
        // be changed in both places.
        InputValidator.setupValidation(binding.countryAutocomplete, new LengthValidator(1,255), this);
        InputValidator.setupValidation(binding.streetInput, new LengthValidator(1,255), this);
        InputValidator.setupValidation(binding.cityInput, new AlphanumericValidator(1,255), this);
        // zipInput must be exactly five digits: "00184" passes, "184" fails.
        InputValidator.setupValidation(binding.zipInput, new DigitsValidator(5,5), this);
        // billingEmailInput must be exactly two characters long; saveBillingData stores its text
        // as the province.
        InputValidator.setupValidation(binding.billingEmailInput, new LengthValidator(2,2), this);

        // Business Data Validations
        InputValidator.setupValidation(binding.companyInput, new LengthValidator(1,255), this);
        InputValidator.setupValidation(binding.businessAddressAutocomplete, new LengthValidator(1,255), this);
        InputValidator.setupValidation(binding.numberInput, new LengthValidator(1,255), this);
        InputValidator.setupValidation(binding.lastNameInput, new AlphanumericValidator(1,255), this);
        // stateInput must be exactly two characters long and is stored as the business province.
        InputValidator.setupValidation(binding.stateInput, new LengthValidator(2,2), this);
        // firstNameInput must be exactly five digits and is stored as the business zip code.
        InputValidator.setupValidation(binding.firstNameInput, new DigitsValidator(5,5), this);
        InputValidator.setupValidation(binding.vatInput, new VatNumberValidator(), this);
        // emailInput must be 11 to 16 characters long; saveBillingData stores it as the fiscal
        // code.
        InputValidator.setupValidation(binding.emailInput, new LengthValidator(11,16), this);
        // countryInput is checked with the email validator and stored as the PEC email.
        InputValidator.setupValidation(binding.countryInput, new EmailValidator(), this);
        // billingCodeInput must be exactly seven characters long and is stored as the SDI code.
        InputValidator.setupValidation(binding.billingCodeInput, new LengthValidator(7,7), this);

        binding.confirmButton.setOnClickListener(v -> onSaveClicked(v));
    }

    private void setupBillingModeListeners()
    {
        // These three views act as radio buttons (infoIcon for none, closeIcon for personal,
        // logoImage for business); updateBillingModeUi swaps their images.
        binding.infoIcon.setOnClickListener(this::selectNoneBilling);
        binding.closeIcon.setOnClickListener(this::selectPersonalBilling);
        binding.logoImage.setOnClickListener(this::selectBusinessBilling);



        // Mode selection is offered only for a prepaid or postpaid transaction; with no collector,
        // or neither flag set, the footer and the confirm button are hidden.
        if (transactionDataCollector == null || !(transactionDataCollector.isPrePaid() || transactionDataCollector.isPostPaid())) {
            binding.footerRow.setVisibility(View.GONE);
            binding.confirmButton.setVisibility(View.GONE);
        }
        else {
            binding.noticeRow.setVisibility(View.GONE);
            // The business form is prefilled only when a business record exists; amountRow then
            // shows that record's business name.
            if(businessData != null) {
                setupBusinessForm();
                binding.amountRow.setVisibility(View.VISIBLE);
                binding.totalText.setText(businessData.getBusinessName());
            }
            else
                binding.amountRow.setVisibility(View.GONE);
            // Restores the UI for the mode received in the intent; a null mode leaves the icons
            // and rows as laid out.
            updateBillingModeUi(billingMode);

        }
    }

    private void setupNewBillingForm()
    {
        // In the add flows the save switch starts on and disabled; onValidationChanged enables it
        // once the form is valid, and while it stays on, confirming saves the record to the
        // profile.
        binding.saveSwitch.setChecked(true);
        binding.saveSwitch.setEnabled(false);
        // Disabled controls are dimmed to half opacity; the same pattern follows every change of
        // the switch's enabled state.
        binding.saveSwitchRow.setAlpha(binding.saveSwitch.isEnabled() ? 1f : 0.5f);
        binding.subtotalText.setAlpha(binding.saveSwitch.isEnabled() ? 1f : 0.5f);
        if(isAddCustomerBillingFlow)
        {
            binding.billingRow.setVisibility(View.VISIBLE);
            binding.phoneRow.setVisibility(View.GONE);
            binding.summaryRow.setVisibility(View.VISIBLE);
            // Cleared so setupCustomerForm leaves the inputs empty and keeps the switch disabled.
            customerBusinessData = null;
            setupCustomerForm();
        }
        else if(isAddBusinessBillingFlow)
        {
            binding.billingRow.setVisibility(View.GONE);
            binding.phoneRow.setVisibility(View.VISIBLE);
            binding.summaryRow.setVisibility(View.VISIBLE);
            // Cleared so setupBusinessForm leaves the inputs empty and starts the VAT checkbox
            // checked.
            businessData = null;
            setupBusinessForm();
        }
    }

    private void setupCustomerForm()
    {
        // Fills the inputs from the chosen customer record; address fields are filled only when
        // the record has a billing address.
        if(customerBusinessData != null)
        {
            binding.billingNameInput.setText(customerBusinessData.getBusinessName());
            if(customerBusinessData.getBillingAddress() != null)
            {
                binding.countryAutocomplete.setText(customerBusinessData.getBillingAddress().getAddress());
                binding.streetInput.setText(customerBusinessData.getBillingAddress().getStreetNumber());
                binding.cityInput.setText(customerBusinessData.getBillingAddress().getCity());
                binding.zipInput.setText(customerBusinessData.getBillingAddress().getZipCode());
                binding.billingEmailInput.setText(customerBusinessData.getBillingAddress().getProvince());
            }
        }
        // The switch is usable only when a customer record was available to prefill.
        binding.saveSwitch.setEnabled(customerBusinessData != null);
        binding.saveSwitchRow.setAlpha(binding.saveSwitch.isEnabled() ? 1f : 0.5f);
        binding.subtotalText.setAlpha(binding.saveSwitch.isEnabled() ? 1f : 0.5f);
    }

    /**
     * Called on each change to personal or business mode so that errors shown for one form do not
     * remain on the other.
     */
    private void clearFieldErrors()
    {
        // Personal Billing Fields
        InputValidator.clearError(binding.billingNameInput);
        InputValidator.clearError(binding.countryAutocomplete);
        InputValidator.clearError(binding.streetInput);
        InputValidator.clearError(binding.cityInput);
        InputValidator.clearError(binding.zipInput);
        InputValidator.clearError(binding.billingEmailInput);

        // Business Billing Fields
        InputValidator.clearError(binding.companyInput);
        InputValidator.clearError(binding.businessAddressAutocomplete);
        InputValidator.clearError(binding.numberInput);
        InputValidator.clearError(binding.lastNameInput);
        InputValidator.clearError(binding.firstNameInput);
        InputValidator.clearError(binding.stateInput);
        InputValidator.clearError(binding.vatInput);
        InputValidator.clearError(binding.emailInput);
        InputValidator.clearError(binding.countryInput);
        InputValidator.clearError(binding.billingCodeInput);
    }

    private void selectNoneBilling(View v)
    {
        // Reselecting the current mode returns early, so the save switch and field errors are left
        // untouched.
        if (billingMode != null && billingMode.equalsIgnoreCase("NONE"))
            return;

        billingMode = "NONE";
        updateBillingModeUi(billingMode);
        // "NONE" needs no input, so confirm is enabled directly rather than through a validation
        // callback.
        binding.confirmButton.setEnabled(true);
    }

    private void selectPersonalBilling(View v)
    {
        if (billingMode != null && billingMode.equalsIgnoreCase("PERSONAL"))
            return;

        billingMode = "PERSONAL";
        // The confirm button keeps its last state; it is recomputed for the new mode on the next
        // onValidationChanged.
        updateBillingModeUi(billingMode);
    }

    private void selectBusinessBilling(View v)
    {
        if (billingMode != null && billingMode.equalsIgnoreCase("BUSINESS"))
            return;

        billingMode = "BUSINESS";
        updateBillingModeUi(billingMode);
    }

    /**
     * Each case marks one icon on and two off, shows billingRow for personal or phoneRow for
     * business (summaryRow for either), and unchecks the save switch so a new mode starts without
     * saving.
     */
    private void updateBillingModeUi(String mode)
    {
        // A null mode changes nothing; a string matching no case also falls through without
        // change.
        if (mode == null)
            return;

        switch (mode)
        {
            case "NONE":
                binding.infoIcon.setImageResource(R.drawable.ic_radiobutton_dark_on);
                binding.closeIcon.setImageResource(R.drawable.ic_radiobutton_light_off);
                binding.logoImage.setImageResource(R.drawable.ic_radiobutton_light_off);
                binding.billingRow.setVisibility(View.GONE);
                binding.phoneRow.setVisibility(View.GONE);
                binding.summaryRow.setVisibility(View.GONE);
                binding.saveSwitch.setChecked(false);
                break;

            case "PERSONAL":
                binding.closeIcon.setImageResource(R.drawable.ic_radiobutton_dark_on);
                binding.logoImage.setImageResource(R.drawable.ic_radiobutton_light_off);
                binding.infoIcon.setImageResource(R.drawable.ic_radiobutton_light_off);
                clearFieldErrors();
                binding.billingRow.setVisibility(View.VISIBLE);
                binding.phoneRow.setVisibility(View.GONE);
                binding.summaryRow.setVisibility(View.VISIBLE);
                binding.saveSwitch.setChecked(false);
                break;

            case "BUSINESS":
                binding.logoImage.setImageResource(R.drawable.ic_radiobutton_dark_on);
                binding.closeIcon.setImageResource(R.drawable.ic_radiobutton_light_off);
                binding.infoIcon.setImageResource(R.drawable.ic_radiobutton_light_off);
                clearFieldErrors();
                binding.billingRow.setVisibility(View.GONE);
                binding.phoneRow.setVisibility(View.VISIBLE);
                binding.summaryRow.setVisibility(View.VISIBLE);
                binding.saveSwitch.setChecked(false);
                break;
        }
    }

    /**
     * Three outcomes: "NONE" returns at once, a switched-off save returns the entered data to the
     * caller, and a switched-on save updates the session user data and submits it to the server.
     */
    private void saveBillingData()
    {
        // A null or "NONE" mode returns "NONE" without touching the session or the network.
        if (billingMode == null || billingMode.equalsIgnoreCase("NONE"))
        {
            Intent intent = new Intent();
            intent.putExtra("com.garsalio.mpay.transaction_data_collector", transactionDataCollector);
            intent.putExtra("com.garsalio.mpay.BILLING_MODE", "NONE");
            setResult(RESULT_OK, intent);
            finish();
            return;
        }

        UserData userData = SessionManager.getInstance().getUserData();

        // Without session user data nothing happens and the activity stays open.
        if (userData == null)
            return;

        // Personal billing data
        if (isAddCustomerBillingFlow || (billingMode != null && billingMode.equalsIgnoreCase("PERSONAL")))
        {
            // Builds a fresh customer record from the inputs; a null getText becomes "", while
            // countryAutocomplete is read without that check.
            BusinessData customerData = new BusinessData();
            customerData.setBillingAddress(new BusinessData.BillingAddress());
            customerData.setBusinessName(
                    binding.billingNameInput.getText() != null ? binding.billingNameInput.getText().toString() : "");
            customerData.getBillingAddress().setAddress(binding.countryAutocomplete.getText().toString());
            customerData.getBillingAddress().setStreetNumber(
                    binding.streetInput.getText() != null ? binding.streetInput.getText().toString() : "");
            customerData.getBillingAddress().setCity(
                    binding.cityInput.getText() != null ? binding.cityInput.getText().toString() : "");
            customerData.getBillingAddress().setZipCode(
                    binding.zipInput.getText() != null ? binding.zipInput.getText().toString() : "");
            customerData.getBillingAddress().setProvince(
                    binding.billingEmailInput.getText() != null ? binding.billingEmailInput.getText().toString() : "");

            // If save switch = false
            if (!binding.saveSwitch.isChecked())
            {
                // With the switch off the profile is not updated; the record is attached only if
                // it differs from the profile, so the caller receives null when the profile data
                // was kept. For example, profile city "Rome" and input "Rome " compare equal after
                // trimming, giving null.
                customerBillingData = !isCustomerDataUnchanged() ? customerData : null;

                Intent intent = new Intent();
                intent.putExtra("com.garsalio.mpay.transaction_data_collector", transactionDataCollector);
                intent.putExtra("com.garsalio.mpay.BILLING_MODE", "PERSONAL");
                intent.putExtra("com.garsalio.mpay.CUSTOMER_BILLING_DATA", customerBillingData);
                setResult(RESULT_OK, intent);
                finish();
                return;
            }

            // With the switch on the record replaces the customer data in the session user data;
            // it is submitted below, either together with business data or through the else branch
            // when the mode is not business.
            userData.setCustomerBusinessData(customerData);
        }

        // Business billing data
        if (isAddBusinessBillingFlow || (billingMode != null && billingMode.equalsIgnoreCase("BUSINESS")))
        {
            // Builds the business record in the same way, reading businessAddressAutocomplete
            // without a null check.
            BusinessData bizData = new BusinessData();
            bizData.setBillingAddress(new BusinessData.BillingAddress());
            bizData.getBillingAddress().setAddress(binding.businessAddressAutocomplete.getText().toString());
            bizData.getBillingAddress().setStreetNumber(
                    binding.numberInput.getText() != null ? binding.numberInput.getText().toString() : "");
            bizData.getBillingAddress().setCity(
                    binding.lastNameInput.getText() != null ? binding.lastNameInput.getText().toString() : "");
            bizData.getBillingAddress().setZipCode(
                    binding.firstNameInput.getText() != null ? binding.firstNameInput.getText().toString() : "");
            bizData.getBillingAddress().setProvince(
                    binding.stateInput.getText() != null ? binding.stateInput.getText().toString() : "");
            bizData.setBusinessName(
                    binding.companyInput.getText() != null ? binding.companyInput.getText().toString() : "");
            bizData.setVatNumber(
                    binding.vatInput.getText() != null ? binding.vatInput.getText().toString() : "");
            // The text of emailInput is stored as the fiscal code.
            bizData.setFiscalCode(
                    binding.emailInput.getText() != null ? binding.emailInput.getText().toString() : "");

            // An empty PEC email or SDI code is stored as null rather than "".
            if (binding.countryInput.getText() != null && !binding.countryInput.getText().toString().isEmpty())
                bizData.setPecEmail(binding.countryInput.getText().toString());
            else
                bizData.setPecEmail(null);
            if (binding.billingCodeInput.getText() != null
                    && !binding.billingCodeInput.getText().toString().isEmpty())
                bizData.setSdiCode(binding.billingCodeInput.getText().toString());
            else
                bizData.setSdiCode(null);

            // If save switch = false
            if (!binding.saveSwitch.isChecked())
            {
                // Same rule as for customer data: the record is attached only when it differs from
                // the profile, otherwise null.
                businessBillingData = !isBusinessDataUnchanged() ? bizData : null;

                Intent intent = new Intent();
                intent.putExtra("com.garsalio.mpay.transaction_data_collector", transactionDataCollector);
                intent.putExtra("com.garsalio.mpay.BILLING_MODE", "BUSINESS");
                intent.putExtra("com.garsalio.mpay.BUSINESS_BILLING_DATA", businessBillingData);
                setResult(RESULT_OK, intent);
                finish();
                return;
            }

            userData.setBusinessData(bizData);
            // Sends both the customer and business records currently held in the user data.
            submitBillingData(userData);
        }
        else
        {
            // Reached in personal mode with the switch on, after the customer data has been
            // stored.
            submitBillingData(userData);
        }
    }

    /**
     * The request carries both records from the given user data, so the one not edited here is
     * sent as currently held in the session.
     */
    public void submitBillingData(UserData userData)
    {
        UpdateBusinessDataRequest request = new UpdateBusinessDataRequest();
        request.getBody().setCustomerBusinessData(userData.getCustomerBusinessData());
        request.getBody().setBusinessData(userData.getBusinessData());
        getHelper().updateBusinessData(request, new UpdateBillingCallback());
    }

    /**
     * Handles the update request: it shows progress while running, reports errors, and on success
     * refreshes the user data before finishing.
     */
    public class UpdateBillingCallback extends ApiCallback<UpdateBusinessDataResponse>
    {

        @Override
        public void onRequestStarted()
        {
            showProgressIndicator();
        }

        @Override
        public void deliverResult(UpdateBusinessDataResponse result, String errorCode)
        {
            // Errors go to handleErrorResponse together with the error code.
            handleErrorResponse(result, errorCode);
        }

        @Override
        public void onSuccess(UpdateBusinessDataResponse result)
        {
            // Finishing waits for refreshUserData's callback, so the result is sent only after the
            // refresh completes.
            refreshUserData(userData -> returnBillingResult(userData), true);
        }

        /**
         * Unlike the non-saving returns, this result carries only the collector and the mode,
         * without a billing data extra.
         */
        private void returnBillingResult(UserData updatedUserData)
        {
            Intent intent = new Intent();
            intent.putExtra("com.garsalio.mpay.transaction_data_collector", transactionDataCollector);
            intent.putExtra("com.garsalio.mpay.BILLING_MODE", billingMode);
            setResult(RESULT_OK, intent);
            finish();
        }

        @Override
        public void hideProgress()
        {
            // Qualified with the outer instance to call the activity's hideProgress instead of
            // recursing into this override.
            SelectAddBillingActivity.this.hideProgress();
        }
    }

    /**
     * Compares trimmed inputs with the profile record field by field and returns false at the
     * first mismatch. Without profile business data, the result depends only on whether data was
     * passed in and on the add flow.
     */
    private boolean isBusinessDataUnchanged()
    {
        if (profileBusinessData != null)
        {
            if (binding.companyInput.getText() != null && !binding.companyInput.getText().toString().trim().equals(profileBusinessData.getBusinessName().trim()))
                return false;
            if (binding.vatInput.getText() != null && !binding.vatInput.getText().toString().trim().equals(profileBusinessData.getVatNumber().trim()))
                return false;
            if (binding.emailInput.getText() != null && !binding.emailInput.getText().toString().trim().equals(profileBusinessData.getFiscalCode().trim()))
                return false;
            // A stored PEC email is compared against the trimmed input.
            if (binding.countryInput.getText() != null && profileBusinessData.getPecEmail() != null && !binding.countryInput.getText().toString().trim().equals(profileBusinessData.getPecEmail().trim()))
                return false;
            if ((profileBusinessData.getPecEmail() == null || profileBusinessData.getPecEmail().isEmpty())
                    && (binding.countryInput.getText() != null && !binding.countryInput.getText().toString().isEmpty()))
                return false;
            if (binding.billingCodeInput.getText() != null && profileBusinessData.getSdiCode() != null && !binding.billingCodeInput.getText().toString().trim().equals(profileBusinessData.getSdiCode().trim()))
                return false;
            // Same rule for the SDI code: any non-empty code counts as a change when the profile
            // has none.
            if ((profileBusinessData.getSdiCode() == null || profileBusinessData.getSdiCode().isEmpty())
                    && (binding.billingCodeInput.getText() != null && !binding.billingCodeInput.getText().toString().isEmpty()))
                return false;

            // Address inputs are compared only when the profile has a billing address; otherwise
            // address edits do not count as changes.
            if (profileBusinessData.getBillingAddress() != null)
            {
                if (binding.businessAddressAutocomplete.getText() != null && !binding.businessAddressAutocomplete.getText().toString().trim().equals(profileBusinessData.getBillingAddress().getAddress().trim()))
                    return false;
                if (binding.numberInput.getText() != null && !binding.numberInput.getText().toString().trim().equals(profileBusinessData.getBillingAddress().getStreetNumber().trim()))
                    return false;
                if (binding.lastNameInput.getText() != null && !binding.lastNameInput.getText().toString().trim().equals(profileBusinessData.getBillingAddress().getCity().trim()))
                    return false;
                if (binding.firstNameInput.getText() != null && !binding.firstNameInput.getText().toString().trim().equals(profileBusinessData.getBillingAddress().getZipCode().trim()))
                    return false;
                if (binding.stateInput.getText() != null && !binding.stateInput.getText().toString().trim().equals(profileBusinessData.getBillingAddress().getProvince().trim()))
                    return false;
            }

            return true;
        }

        // Without profile data the form counts as unchanged only when no business data was passed
        // in and this is not the add flow, so a passed record leaves the save switch usable.
        return businessBillingData == null && !isAddBusinessBillingFlow;
    }

    /**
     * Customer counterpart that compares only the business name and the billing address fields.
     */
    private boolean isCustomerDataUnchanged()
    {
        if (profileCustomerBusinessData != null)
        {
            if (binding.billingNameInput.getText() != null && !binding.billingNameInput.getText().toString().trim().equals(profileCustomerBusinessData.getBusinessName().trim()))
                return false;

            if (profileCustomerBusinessData.getBillingAddress() != null)
            {
                if (binding.countryAutocomplete.getText() != null && !binding.countryAutocomplete.getText().toString().trim().equals(profileCustomerBusinessData.getBillingAddress().getAddress().trim()))
                    return false;
                if (binding.streetInput.getText() != null && !binding.streetInput.getText().toString().trim().equals(profileCustomerBusinessData.getBillingAddress().getStreetNumber().trim()))
                    return false;
                if (binding.cityInput.getText() != null && !binding.cityInput.getText().toString().trim().equals(profileCustomerBusinessData.getBillingAddress().getCity().trim()))
                    return false;
                if (binding.zipInput.getText() != null && !binding.zipInput.getText().toString().trim().equals(profileCustomerBusinessData.getBillingAddress().getZipCode().trim()))
                    return false;
                if (binding.billingEmailInput.getText() != null && !binding.billingEmailInput.getText().toString().trim().equals(profileCustomerBusinessData.getBillingAddress().getProvince().trim()))
                    return false;
            }

            return true;
        }

        // Same fallback as for business data, based on the passed customer data and the
        // add-customer flag.
        return customerBillingData == null && !isAddCustomerBillingFlow;
    }

    /**
     * Checks the active form's fields in a fixed order and returns false at the first failure;
     * with checkErrors true that field's error is also shown, while false lets button states be
     * computed silently.
     */
    private boolean validateForm(boolean checkErrors)
    {
        // Validate customer data in personal mode
        if (isAddCustomerBillingFlow || (billingMode != null && billingMode.equalsIgnoreCase("PERSONAL")))
        {
            // The customer form is checked in the personal mode or the add-customer flow; with
            // both flags false and no mode, nothing is checked.
            if(!InputValidator.isValid(binding.billingNameInput, new LengthValidator(1,255)))
            {
                if(checkErrors) InputValidator.showError(binding.billingNameInput,binding.formContainer);
                return false;
            }
            if(!InputValidator.isValid(binding.countryAutocomplete, new LengthValidator(1,255)))
            {
                if(checkErrors) InputValidator.showError(binding.countryAutocomplete,binding.formContainer);
                return false;
            }
            if(!InputValidator.isValid(binding.streetInput, new LengthValidator(1,255)))
            {
                if(checkErrors) InputValidator.showError(binding.streetInput,binding.formContainer);
                return false;
            }
            if(!InputValidator.isValid(binding.cityInput, new AlphanumericValidator(1,255)))
            {
                if(checkErrors) InputValidator.showError(binding.cityInput,binding.formContainer);
                return false;
            }
            if(!InputValidator.isValid(binding.billingEmailInput, new LengthValidator(2,2)))
            {
                if(checkErrors) InputValidator.showError(binding.billingEmailInput,binding.formContainer);
                return false;
            }
            if(!InputValidator.isValid(binding.zipInput, new DigitsValidator(5,5)))
            {
                if(checkErrors) InputValidator.showError(binding.zipInput,binding.formContainer);
                return false;
            }
        }
        // Validate business data in business mode
        if (isAddBusinessBillingFlow || (billingMode != null && billingMode.equalsIgnoreCase("BUSINESS")))
        {
            if(!InputValidator.isValid(binding.companyInput, new LengthValidator(1,255)))
            {
                if(checkErrors) InputValidator.showError(binding.companyInput,binding.formContainer);
                return false;
            }
            if(!InputValidator.isValid(binding.businessAddressAutocomplete, new LengthValidator(1,255)))
            {
                if(checkErrors) InputValidator.showError(binding.businessAddressAutocomplete,binding.formContainer);
                return false;
            }
            if(!InputValidator.isValid(binding.numberInput, new LengthValidator(1,255)))
            {
                if(checkErrors) InputValidator.showError(binding.numberInput,binding.formContainer);
                return false;
            }
            if(!InputValidator.isValid(binding.lastNameInput, new AlphanumericValidator(1,255)))
            {
                if(checkErrors) InputValidator.showError(binding.lastNameInput,binding.formContainer);
                return false;
            }
            if(!InputValidator.isValid(binding.stateInput, new LengthValidator(2,2)))
            {
                if(checkErrors) InputValidator.showError(binding.stateInput,binding.formContainer);
                return false;
            }
            if(!InputValidator.isValid(binding.firstNameInput, new DigitsValidator(5,5)))
            {
                if(checkErrors) InputValidator.showError(binding.firstNameInput,binding.formContainer);
                return false;
            }
            if(!InputValidator.isValid(binding.vatInput, new VatNumberValidator()))
            {
                if(checkErrors) InputValidator.showError(binding.vatInput,binding.formContainer);
                return false;
            }
            if(!InputValidator.isValid(binding.emailInput, new LengthValidator(11,16)))
            {
                if(checkErrors) InputValidator.showError(binding.emailInput,binding.formContainer);
                return false;
            }
            // At least one of the PEC email and the SDI code must be valid; when both fail, an
            // error is shown on each.
            if(!InputValidator.isValid(binding.countryInput, new EmailValidator()) && !InputValidator.isValid(binding.billingCodeInput, new LengthValidator(7,7)))
            {
                if(!InputValidator.isValid(binding.countryInput, new EmailValidator()))
                if(checkErrors) InputValidator.showError(binding.countryInput,binding.formContainer);
                if(!InputValidator.isValid(binding.billingCodeInput, new LengthValidator(7,7)))
                if(checkErrors) InputValidator.showError(binding.billingCodeInput,binding.formContainer);
                return false;
            }
            if((InputValidator.isValid(binding.countryInput, new EmailValidator()) || InputValidator.isValid(binding.billingCodeInput, new LengthValidator(7,7))))
            {
                // Once one of them is valid, the other may be left empty but must not hold an
                // invalid value: SDI "1234567" with PEC "abc" fails here, while SDI "1234567" with
                // an empty PEC passes.
                if(binding.countryInput.getText()!= null && !binding.countryInput.getText().toString().isEmpty() && !InputValidator.isValid(binding.countryInput, new EmailValidator()))
                {
                    if (checkErrors) InputValidator.showError(binding.countryInput, binding.formContainer);
                    return false;
                }
                if(binding.billingCodeInput.getText()!= null && !binding.billingCodeInput.getText().toString().isEmpty() && !InputValidator.isValid(binding.billingCodeInput, new LengthValidator(7,7)))
                {
                    if (checkErrors) InputValidator.showError(binding.billingCodeInput, binding.formContainer);
                    return false;
                }
            }
        }

        // Reached when every checked field is valid, or when no form applies.
        return true;
    }

    /**
     * Ignores its arguments and recomputes the whole form state after any validated field changes.
     */
    @Override
    public void onValidationChanged(View view, String errorMessage, boolean valid) {
        binding.confirmButton.setEnabled(validateForm(false));

        if (isAddBusinessBillingFlow || isAddCustomerBillingFlow)
        {
            // In the add flows the switch follows form validity; in the mode flows it is enabled
            // only when the input differs from the profile.
            binding.saveSwitch.setEnabled(validateForm(false));
            binding.saveSwitchRow.setAlpha(binding.saveSwitch.isEnabled() ? 1f : 0.5f);
            binding.subtotalText.setAlpha(binding.saveSwitch.isEnabled() ? 1f : 0.5f);
        }
        else if (billingMode != null && billingMode.equalsIgnoreCase("BUSINESS"))
        {
            binding.saveSwitch.setEnabled(!isBusinessDataUnchanged());
            binding.saveSwitchRow.setAlpha(binding.saveSwitch.isEnabled() ? 1f : 0.5f);
            binding.subtotalText.setAlpha(binding.saveSwitch.isEnabled() ? 1f : 0.5f);
            // Unchanged data also unchecks the switch, so confirming returns without a profile
            // update.
            if (isBusinessDataUnchanged())
                binding.saveSwitch.setChecked(false);
        }
        else if (billingMode != null && billingMode.equalsIgnoreCase("PERSONAL"))
        {
            binding.saveSwitch.setEnabled(!isCustomerDataUnchanged());
            binding.saveSwitchRow.setAlpha(binding.saveSwitch.isEnabled() ? 1f : 0.5f);
            binding.subtotalText.setAlpha(binding.saveSwitch.isEnabled() ? 1f : 0.5f);
            if (isCustomerDataUnchanged())
                binding.saveSwitch.setChecked(false);
        }
    }

    /**
     * The VAT checkbox (termsCheck) ties the fiscal code in emailInput to the VAT number: when it
     * is checked, emailInput is disabled and receives the VAT text, and the watcher repeats the
     * copy on every VAT edit.
     */
    private void setupBusinessForm()
    {
        // The listener is registered before setChecked below, so the initial state change already
        // disables the field and copies the VAT number.
        binding.termsCheck.setOnCheckedChangeListener((buttonView, isChecked) -> onSameAsVatChanged(buttonView, isChecked));
        binding.vatInput.addTextChangedListener(new TextWatcher(){
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Copying happens only while the checkbox is checked; with it unchecked, VAT edits
                // leave the fiscal code alone.
                if(binding.termsCheck.isChecked()){
                    if(binding.vatInput.getText()!= null)
                    binding.emailInput.setText(binding.vatInput.getText().toString());
                }


            }
        });
        if(businessData != null)
        {
            binding.companyInput.setText(businessData.getBusinessName());
            if(businessData.getBillingAddress() != null)
            {
                binding.businessAddressAutocomplete.setText(businessData.getBillingAddress().getAddress());
                binding.numberInput.setText(businessData.getBillingAddress().getStreetNumber());
                binding.lastNameInput.setText(businessData.getBillingAddress().getCity());
                binding.firstNameInput.setText(businessData.getBillingAddress().getZipCode());
                binding.stateInput.setText(businessData.getBillingAddress().getProvince());
            }
            // Setting the VAT number fires the watcher, which copies it into emailInput if the box
            // is already checked; the next line then overwrites emailInput with the stored fiscal
            // code.
            binding.vatInput.setText(businessData.getVatNumber());
            binding.emailInput.setText(businessData.getFiscalCode());
            binding.countryInput.setText(businessData.getPecEmail());
            binding.billingCodeInput.setText(businessData.getSdiCode());
            // The checkbox starts checked only when the stored fiscal code equals the VAT number.
            binding.termsCheck.setChecked(binding.vatInput.getText()!=null && binding.emailInput.getText()!= null && binding.emailInput.getText().toString().equals(binding.vatInput.getText().toString()));

        }
        else{
            // A new business record defaults to using the VAT number as the fiscal code.
            binding.termsCheck.setChecked(true);
        }

        // The save switch is usable only when the caller passed business data.
        binding.saveSwitch.setEnabled(businessBillingData != null);
        binding.saveSwitchRow.setAlpha(binding.saveSwitch.isEnabled() ? 1f : 0.5f);
        binding.subtotalText.setAlpha(binding.saveSwitch.isEnabled() ? 1f : 0.5f);
    }

    /**
     * Unchecking re-enables emailInput but keeps the text copied from the VAT number until the
     * user edits it.
     */
    private void onSameAsVatChanged(CompoundButton buttonView, boolean checked)
    {
        if(checked)
        {
            binding.emailInput.setEnabled(false);
            if(binding.vatInput.getText()!= null)
            binding.emailInput.setText(binding.vatInput.getText().toString());
        }
        else
        binding.emailInput.setEnabled(true);
    }
}
