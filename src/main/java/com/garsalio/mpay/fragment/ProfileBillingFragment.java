/*
 * Lets the user edit the two optional billing blocks held in the session's UserData. One is a
 * customer block shown in sectionTwo under marketingSwitch; the other is a business block with VAT
 * number, fiscal code, PEC and SDI fields, shown in sectionOne under notificationSwitch.
 * onCreateView inflates the layout and calls setupViews, which clears every field, refills them
 * from the session, attaches validators and autocomplete listeners, and sets each switch from
 * whether its block exists. While the user types, onValidationChanged toggles a trailing error
 * icon per field. validate checks each enabled section in a fixed order and stops at the first bad
 * field. On the next-step button id with a passing validate, saveData rebuilds both blocks from
 * the field text, stores them in the shared UserData and passes it to the Callback.
 */
package com.garsalio.mpay.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.garsalio.enilive.R;
import com.garsalio.mpay.api.model.ReferenceDetail;
import com.garsalio.mpay.library.network.message.model.BusinessData;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.garsalio.mpay.ui.CustomAutocompleteTextView;

import app.databinding.RegistrationFormBinding;
import app.session2.AppSession;
import app.session.SessionManager;

import validation.AlphanumericValidator;
import validation.DigitsValidator;
import validation.EmailValidator;
import validation.InputValidator;
import validation.LengthValidator;
import validation.VatNumberValidator;

/**
 * Acts as the click listener for the save button, as the validation listener for every watched
 * field, and as the place-autocomplete listener for cityField (the customer address).
 */
public class ProfileBillingFragment extends BaseFragment
        implements View.OnClickListener, InputValidator.ValidationListener, CustomAutocompleteTextView.GooglePlaceAutocompleteListener {

    /**
     * Assigned only in onCreateView, and every other method dereferences it, so none of them may
     * run before the view is created.
     */
    private RegistrationFormBinding binding;
    /**
     * Stays null until setCallback is called, and saveData then finishes without notifying anyone.
     */
    private Callback callback;
    /**
     * Captured from SessionManager each time setupViews runs, and the same object that saveData
     * writes both billing blocks into and hands to the callback.
     */
    private UserData userData;

    /**
     * Attaches an empty argument bundle; no argument is read anywhere in this fragment.
     */
    public static ProfileBillingFragment newInstance() {
        ProfileBillingFragment fragment = new ProfileBillingFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns on the options-menu callbacks, but both menu overrides below only defer to the
        // superclass, so the fragment adds no items of its own.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull final Menu menu, @NonNull final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Passes attachToRoot false so the fragment manager, not the inflater, adds the root view
        // to the container.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_registration_billing, container, false);
        // Must run after binding is assigned, because setupViews reads the binding on its first
        // line of work.
        setupViews();
        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull final MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Rebuilds the whole form from the session and is also called again after a default-billing
     * reset, so it has to be safe to run more than once on the same views.
     */
    public void setupViews() {
        userData = SessionManager.getInstance().getUserData();
        // Clearing before populating makes sure that a block missing from the session leaves its
        // fields empty instead of keeping text from an earlier run.
        resetFields();
        populateFields();
        binding.saveButton.setText(getString(R.string.save));

        // Hides the navigation buttons and their container, leaving only the save button on this
        // screen.
        binding.nextButton.setVisibility(View.GONE);
        binding.backButton.setVisibility(View.GONE);
        binding.buttonContainer.setVisibility(View.GONE);
        // Autocomplete results for cityField come back to this fragment's own onTermSelected and
        // onReferenceSelected, which fill the customer block.
        binding.cityField.setGooglePlaceAutocompleteListener(this);
        // Each watched field reports to onValidationChanged while the user types. These rules must
        // match the ones in validate: for example, postalCodeField needs exactly 5 digits,
        // companyField exactly 2 characters, and phoneField 11 to 16 characters.
        InputValidator.watchField(binding.lastNameField, new LengthValidator(1, 80), this);
        InputValidator.watchField(binding.cityField, new LengthValidator(1, 60), this);
        InputValidator.watchField(binding.addressField, new LengthValidator(1, 8), this);
        InputValidator.watchField(binding.titleField, new AlphanumericValidator(1, 60), this);
        InputValidator.watchField(binding.postalCodeField, new DigitsValidator(5, 5), this);
        InputValidator.watchField(binding.companyField, new LengthValidator(2, 2), this);
        InputValidator.watchField(binding.emailField, new LengthValidator(1, 80), this);
        InputValidator.watchField(binding.countryField, new LengthValidator(1, 60), this);
        InputValidator.watchField(binding.businessStreetNumberField, new LengthValidator(1, 8), this);
        InputValidator.watchField(binding.address2Field, new AlphanumericValidator(1, 60), this);
        InputValidator.watchField(binding.businessZipCodeField, new DigitsValidator(5, 5), this);
        // birthDateField holds the business VAT number (populateFields and saveData use it that
        // way), so it gets the VAT validator rather than a length rule.
        InputValidator.watchField(binding.birthDateField, new VatNumberValidator(), this);
        InputValidator.watchField(binding.phoneField, new LengthValidator(11, 16), this);
        // emailRepeatField (PEC) and confirmPasswordField (SDI, exactly 7 characters) are watched
        // separately, even though validate only needs one of the two to pass.
        InputValidator.watchField(binding.emailRepeatField, new EmailValidator(), this);
        InputValidator.watchField(binding.confirmPasswordField, new LengthValidator(7, 7), this);

        // Handles autocomplete for countryField, the business address. It mirrors
        // onReferenceSelected but writes into the business-block fields instead of the customer
        // ones.
        binding.countryField.setGooglePlaceAutocompleteListener(new CustomAutocompleteTextView.GooglePlaceAutocompleteListener() {
            @Override
            public void onTermSelected(String s) {
                binding.countryField.setText(s);
            }

            @Override
            public void onReferenceSelected(ReferenceDetail referenceDetail) {
                // A null reference leaves every field untouched.
                if (referenceDetail != null) {
                    // Falls back to administrative_area_level_3 when locality is null or empty.
                    // For example, a result whose locality is "" gets its city text from the
                    // level-3 component instead.
                    String city = referenceDetail.getAddressComponent("locality", false);
                    if (city == null || city.equals("")) {
                        city = referenceDetail.getAddressComponent("administrative_area_level_3", false);
                    }
                    // Maps route to countryField, street_number to businessStreetNumberField,
                    // postal_code to businessZipCodeField, level 2 to passwordField (the business
                    // province) and the resolved city to address2Field.
                    binding.countryField.setText(referenceDetail.getAddressComponent("route", false));
                    binding.businessStreetNumberField.setText(referenceDetail.getAddressComponent("street_number", false));
                    binding.businessZipCodeField.setText(referenceDetail.getAddressComponent("postal_code", false));
                    // This is the only lookup here that passes true as the second argument; the
                    // province fields in both listeners are filled this way.
                    binding.passwordField.setText(referenceDetail.getAddressComponent("administrative_area_level_2", true));
                    binding.address2Field.setText(city);
                    // Closes the suggestion list once all the fields have been filled from the
                    // chosen place.
                    binding.countryField.dismissDropDown();
                }
            }
        });

        binding.saveButton.setOnClickListener(this);
        // Shows or hides the customer section and then revalidates with scrolling. The boolean
        // result is ignored; the call is made for its scroll and its checks.
        binding.marketingSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    binding.sectionTwo.setVisibility(View.VISIBLE);
                } else {
                    binding.sectionTwo.setVisibility(View.GONE);
                }
                validate(true);
            }
        });
        // Works the same way for the business section, sectionOne, which notificationSwitch
        // controls.
        binding.notificationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    binding.sectionOne.setVisibility(View.VISIBLE);
                } else {
                    binding.sectionOne.setVisibility(View.GONE);
                }
                validate(true);
            }
        });

        // Each switch is set from whether its block exists in the session. Because the listeners
        // are already attached, a change of checked state here also runs the listener, and so runs
        // validate(true).
        UserData data = userData;
        if (data != null && data.getCustomerBusinessData() != null) {
            binding.marketingSwitch.setChecked(true);
            binding.sectionTwo.setVisibility(View.VISIBLE);
        } else {
            binding.marketingSwitch.setChecked(false);
            binding.sectionTwo.setVisibility(View.GONE);
        }

        if (data != null && data.getBusinessData() != null) {
            binding.notificationSwitch.setChecked(true);
            binding.sectionOne.setVisibility(View.VISIBLE);
        } else {
            binding.notificationSwitch.setChecked(false);
            binding.sectionOne.setVisibility(View.GONE);
        }

        // Links the fiscal code field (phoneField) to the VAT number field (birthDateField) while
        // the box is checked.
        binding.optInCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            syncFiscalCode(buttonView, isChecked);
        });

        // Keeps the fiscal code in step with the VAT number while they are linked
        binding.birthDateField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Copies only while the box is checked. setText on phoneField also fires that
                // field's own validator, so its error icon follows the copied VAT number.
                if(binding.optInCheckBox.isChecked()) {
                    binding.phoneField.setText(binding.birthDateField.getText().toString());
                }
            }
        });

    }

    /**
     * When checked, disables phoneField and copies the VAT number into it. When unchecked, only
     * re-enables the field, and the copied text stays for the user to edit.
     */
    private void syncFiscalCode(CompoundButton buttonView, boolean isChecked) {
        if(isChecked) {
            binding.phoneField.setEnabled(false);
            binding.phoneField.setText(binding.birthDateField.getText().toString());
        } else {
            binding.phoneField.setEnabled(true);
        }
    }

    /**
     * Reads UserData from SessionManager again instead of using the field, and fills only the
     * blocks that are present. A null UserData leaves the form as resetFields left it.
     */
    private void populateFields() {
        UserData data = SessionManager.getInstance().getUserData();
        if(data != null) {
            if (data.getCustomerBusinessData() != null) {
                // The customer block maps business name to lastNameField, then address, street
                // number, city, zip and province to cityField, addressField, titleField,
                // postalCodeField and companyField; saveData reads them back with the same
                // mapping.
                InputValidator.setFieldValue(binding.lastNameField, data.getCustomerBusinessData().getBusinessName());
                InputValidator.setFieldValue(binding.cityField, data.getCustomerBusinessData().getBillingAddress().getAddress());
                InputValidator.setFieldValue(binding.addressField, data.getCustomerBusinessData().getBillingAddress().getStreetNumber());
                InputValidator.setFieldValue(binding.titleField, data.getCustomerBusinessData().getBillingAddress().getCity());
                InputValidator.setFieldValue(binding.postalCodeField, data.getCustomerBusinessData().getBillingAddress().getZipCode());
                InputValidator.setFieldValue(binding.companyField, data.getCustomerBusinessData().getBillingAddress().getProvince());
            }
            if (data.getBusinessData() != null) {
                // The business block uses a parallel mapping: business name to emailField, the
                // address parts to countryField, businessStreetNumberField, address2Field,
                // businessZipCodeField and passwordField, and VAT, fiscal code, PEC and SDI to
                // birthDateField, phoneField, emailRepeatField and confirmPasswordField.
                InputValidator.setFieldValue(binding.emailField, data.getBusinessData().getBusinessName());
                InputValidator.setFieldValue(binding.countryField, data.getBusinessData().getBillingAddress().getAddress());
                InputValidator.setFieldValue(binding.businessStreetNumberField, data.getBusinessData().getBillingAddress().getStreetNumber());
                InputValidator.setFieldValue(binding.address2Field, data.getBusinessData().getBillingAddress().getCity());
                InputValidator.setFieldValue(binding.businessZipCodeField, data.getBusinessData().getBillingAddress().getZipCode());
                InputValidator.setFieldValue(binding.passwordField, data.getBusinessData().getBillingAddress().getProvince());
                InputValidator.setFieldValue(binding.birthDateField, data.getBusinessData().getVatNumber());
                InputValidator.setFieldValue(binding.phoneField, data.getBusinessData().getFiscalCode());
                InputValidator.setFieldValue(binding.emailRepeatField, data.getBusinessData().getPecEmail());
                InputValidator.setFieldValue(binding.confirmPasswordField, data.getBusinessData().getSdiCode());
                // A stored fiscal code equal to the VAT number means the two were saved while
                // linked, so the link box is restored as checked.
                if (userData.getBusinessData().getVatNumber().equals(userData.getBusinessData().getFiscalCode())) {
                    binding.optInCheckBox.setChecked(true);
                    // The check-box listener fires only when the state changes, so this direct
                    // call makes sure phoneField is disabled and synced even if the box was
                    // already checked from an earlier setupViews run.
                    syncFiscalCode(binding.optInCheckBox, true);
                }
            }
        }
    }

    /**
     * Clears all sixteen text fields through InputValidator; the switches and optInCheckBox keep
     * their current state.
     */
    private void resetFields() {
        InputValidator.clearField(binding.lastNameField);
        InputValidator.clearField(binding.cityField);
        InputValidator.clearField(binding.addressField);
        InputValidator.clearField(binding.titleField);
        InputValidator.clearField(binding.postalCodeField);
        InputValidator.clearField(binding.companyField);
        InputValidator.clearField(binding.emailField);
        InputValidator.clearField(binding.countryField);
        InputValidator.clearField(binding.businessStreetNumberField);
        InputValidator.clearField(binding.address2Field);
        InputValidator.clearField(binding.businessZipCodeField);
        InputValidator.clearField(binding.passwordField);
        InputValidator.clearField(binding.birthDateField);
        InputValidator.clearField(binding.phoneField);
        InputValidator.clearField(binding.emailRepeatField);
        InputValidator.clearField(binding.confirmPasswordField);
    }

    /**
     * Puts the chosen suggestion text into cityField, the customer address field.
     */
    @Override
    public void onTermSelected(String s) {
        binding.cityField.setText(s);
    }

    /**
     * Fills the customer block from a chosen place. It uses the same locality fallback as the
     * countryField listener, with route going to cityField, street_number to addressField,
     * postal_code to postalCodeField, level 2 to companyField and the city to titleField.
     */
    @Override
    public void onReferenceSelected(ReferenceDetail referenceDetail) {
        if (referenceDetail != null) {
            String city = referenceDetail.getAddressComponent("locality", false);
            if(city == null || city.equals("")) {
                city = referenceDetail.getAddressComponent("administrative_area_level_3", false);
            }
            binding.cityField.setText(referenceDetail.getAddressComponent("route", false));
            binding.addressField.setText(referenceDetail.getAddressComponent("street_number", false));
            binding.postalCodeField.setText(referenceDetail.getAddressComponent("postal_code", false));
            binding.companyField.setText(referenceDetail.getAddressComponent("administrative_area_level_2", true));
            binding.titleField.setText(city);
            binding.cityField.dismissDropDown();
        }
    }

    /**
     * Compares the clicked view's id against two layout ids; the save button is the only view
     * whose listener is set to this fragment in setupViews.
     */
    @Override
    public void onClick(final View v) {
        if (v.getId() == R.id.fragment_user_registration_next_step_button) {
            // Saves only when validation passes; a failure scrolls to the first bad field and
            // saves nothing.
            if (validate(true)) {
                saveData();
            }
        }
        else if (v.getId() == R.id.ragment_user_registration_billing_default_billing_reset_button) {
            // Asks for confirmation before resetting; both dialog buttons return true, and only
            // the positive one starts any work.
            getHostActivity().showQuestionDialog(R.drawable.alert_question, getString(R.string.reset_default_billing_profile_question), getString(R.string.confirm), getString(R.string.cancel),
                    new MessageDialog.ButtonCallback() {
                        @Override
                        public boolean onNegativeClick(MessageDialog dialog) {
                            return true;
                        }

                        @Override
                        public boolean onPositiveClick(MessageDialog dialog) {
                            // Runs the reset through the host activity's runTask instead of
                            // calling it directly in the click handler.
                            getHostActivity().runTask(() -> resetDefaultBilling());
                            return true;
                        }
                        private void resetDefaultBilling() {
                            // Clears the default billing profile held by AppSession, then rebuilds
                            // the form. setupViews reads the UserData from SessionManager, not
                            // from AppSession.
                            AppSession.getInstance().setDefaultBillingProfile(null);
                            setupViews();
                        }
                    });
        }
    }

    /**
     * Does nothing at all, not even the callback, when userData is null. Each enabled block is
     * built as a new BusinessData from the field text, so values the form does not show are not
     * carried over from the old block.
     */
    private void saveData() {
        if (userData != null) {
            if (binding.marketingSwitch.isChecked()) {
                BusinessData business = new BusinessData();
                business.setBillingAddress(new BusinessData.BillingAddress());
                business.setBusinessName(binding.lastNameField.getText().toString());
                business.getBillingAddress().setAddress(binding.cityField.getText().toString());
                business.getBillingAddress().setStreetNumber(binding.addressField.getText().toString());
                business.getBillingAddress().setCity(binding.titleField.getText().toString());
                business.getBillingAddress().setZipCode(binding.postalCodeField.getText().toString());
                business.getBillingAddress().setProvince(binding.companyField.getText().toString());
                // Replaces the customer block as a whole; the customer block never gets a VAT
                // number, fiscal code, PEC or SDI code here.
                userData.setCustomerBusinessData(business);
            } else {
                // A switched-off section removes its block from UserData instead of keeping the
                // old values.
                userData.setCustomerBusinessData(null);
            }
            if (binding.notificationSwitch.isChecked()) {
                BusinessData business = new BusinessData();
                business.setBillingAddress(new BusinessData.BillingAddress());
                business.getBillingAddress().setAddress(binding.countryField.getText().toString());
                business.getBillingAddress().setStreetNumber(binding.businessStreetNumberField.getText().toString());
                business.getBillingAddress().setCity(binding.address2Field.getText().toString());
                business.getBillingAddress().setZipCode(binding.businessZipCodeField.getText().toString());
                business.getBillingAddress().setProvince(binding.passwordField.getText().toString());
                business.setBusinessName(binding.emailField.getText().toString());
                business.setVatNumber(binding.birthDateField.getText().toString());
                business.setFiscalCode(binding.phoneField.getText().toString());
                // An empty PEC field is stored as null, not as an empty string, and the SDI code
                // below is treated the same way.
                if (!binding.emailRepeatField.getText().toString().equals("")) {
                    business.setPecEmail(binding.emailRepeatField.getText().toString());
                } else {
                    business.setPecEmail(null);
                }
                if (!binding.confirmPasswordField.getText().toString().equals("")) {
                    business.setSdiCode(binding.confirmPasswordField.getText().toString());
                } else {
                    business.setSdiCode(null);
                }
                // Stores the new business block, which replaces whatever business data UserData
                // held before.
                userData.setBusinessData(business);
            } else {
                userData.setBusinessData(null);
            }
            // Notifies the owner only after both blocks have been written, so the callback sees
            // the final state.
            if (callback != null) {
                callback.onBillingSaved(userData);
            }
        }
    }

    /**
     * Sets the trailing icon for one field: a valid field gets no icon, an invalid field with text
     * gets the error icon, and an invalid empty field also gets no icon, so blank fields are not
     * flagged while typing. Fields in a switched-off section keep whatever icon they had.
     */
    @Override
    public void onValidationChanged(View view, String error, boolean valid) {
        if (binding.marketingSwitch.isChecked()) {
            // Matches on the layout id of the reporting view and maps it to its binding field; for
            // example the owner id maps to lastNameField.
            switch (view.getId()) {

                case R.id.fragment_user_registration_billing_owner:
                    if (valid) {
                        binding.lastNameField.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    } else if (binding.lastNameField.getText().toString().length() > 0) {
                        binding.lastNameField.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.input_insert_error, 0);
                    } else {
                        binding.lastNameField.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
                    break;

                // The address_text id belongs to cityField, which holds the customer street
                // address.
                case R.id.fragment_user_registration_billing_address_text:
                    if (valid) {
                        binding.cityField.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    } else if (binding.cityField.getText().toString().length() > 0) {
                        binding.cityField.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.input_insert_error, 0);
                    } else {
                        binding.cityField.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
                    break;

                case R.id.fragment_user_registration_billing_cap_text:
                    if (valid) {
                        binding.postalCodeField.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    } else if (binding.postalCodeField.getText().toString().length() > 0) {
                        binding.postalCodeField.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.input_insert_error, 0);
                    } else {
                        binding.postalCodeField.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
                    break;

                // The city_text id belongs to titleField, which holds the customer city.
                case R.id.fragment_user_registration_billing_city_text:
                    if (valid) {
                        binding.titleField.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    } else if (binding.titleField.getText().toString().length() > 0) {
                        binding.titleField.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.input_insert_error, 0);
                    } else {
                        binding.titleField.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
                    break;

                case R.id.fragment_user_registration_billing_address_number_text:
                    if (valid) {
                        binding.addressField.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    } else if (binding.addressField.getText().toString().length() > 0) {
                        binding.addressField.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.input_insert_error, 0);
                    } else {
                        binding.addressField.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
                    break;

                // The province_text id belongs to companyField, the 2-character customer province.
                case R.id.fragment_user_registration_billing_province_text:
                    if (valid) {
                        binding.companyField.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    } else if (binding.companyField.getText().toString().length() > 0) {
                        binding.companyField.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.input_insert_error, 0);
                    } else {
                        binding.companyField.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
                    break;
            }
        }
        // Runs independently of the first block, so a view from the business section is handled
        // only while notificationSwitch is on.
        if (binding.notificationSwitch.isChecked()) {
            switch (view.getId()) {

                // The business_owner id belongs to emailField, which holds the business name.
                case R.id.fragment_user_registration_billing_business_owner:
                    if (valid) {
                        binding.emailField.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    } else if (binding.emailField.getText().toString().length() > 0) {
                        binding.emailField.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.input_insert_error, 0);
                    } else {
                        binding.emailField.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
                    break;

                case R.id.fragment_user_registration_billing_business_address_text:
                    if (valid) {
                        binding.countryField.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    } else if (binding.countryField.getText().toString().length() > 0) {
                        binding.countryField.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.input_insert_error, 0);
                    } else {
                        binding.countryField.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
                    break;

                case R.id.fragment_user_registration_billing_business_cap_text:
                    if (valid) {
                        binding.businessZipCodeField.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    } else if (binding.businessZipCodeField.getText().toString().length() > 0) {
                        binding.businessZipCodeField.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.input_insert_error, 0);
                    } else {
                        binding.businessZipCodeField.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
                    break;

                case R.id.fragment_user_registration_billing_business_city_text:
                    if (valid) {
                        binding.address2Field.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    } else if (binding.address2Field.getText().toString().length() > 0) {
                        binding.address2Field.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.input_insert_error, 0);
                    } else {
                        binding.address2Field.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
                    break;

                case R.id.fragment_user_registration_billing_business_address_number_text:
                    if (valid) {
                        binding.businessStreetNumberField.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    } else if (binding.businessStreetNumberField.getText().toString().length() > 0) {
                        binding.businessStreetNumberField.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.input_insert_error, 0);
                    } else {
                        binding.businessStreetNumberField.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
                    break;

                // The business province is held in passwordField.
                case R.id.fragment_user_registration_billing_business_province_text:
                    if (valid) {
                        binding.passwordField.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    } else if (binding.passwordField.getText().toString().length() > 0) {
                        binding.passwordField.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.input_insert_error, 0);
                    } else {
                        binding.passwordField.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
                    break;

                // The business VAT number lives in birthDateField.
                case R.id.fragment_user_registration_billing_business_vat_number_text:
                    if (valid) {
                        binding.birthDateField.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    } else if (binding.birthDateField.getText().toString().length() > 0) {
                        binding.birthDateField.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.input_insert_error, 0);
                    } else {
                        binding.birthDateField.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
                    break;

                // The fiscal code lives in phoneField and is still flagged here while it is
                // disabled and linked to the VAT number.
                case R.id.fragment_user_registration_billing_business_fiscal_code_text:
                    if (valid) {
                        binding.phoneField.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    } else if (binding.phoneField.getText().toString().length() > 0) {
                        binding.phoneField.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.input_insert_error, 0);
                    } else {
                        binding.phoneField.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
                    break;

                // PEC and SDI are flagged independently of each other, even though validate
                // accepts the form when either one is valid.
                case R.id.fragment_user_registration_billing_business_pec_text:
                    if (valid) {
                        binding.emailRepeatField.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    } else if (binding.emailRepeatField.getText().toString().length() > 0) {
                        binding.emailRepeatField.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.input_insert_error, 0);
                    } else {
                        binding.emailRepeatField.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
                    break;

                case R.id.fragment_user_registration_billing_business_sdi_text:
                    if (valid) {
                        binding.confirmPasswordField.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    } else if (binding.confirmPasswordField.getText().toString().length() > 0) {
                        binding.confirmPasswordField.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.input_insert_error, 0);
                    } else {
                        binding.confirmPasswordField.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
                    break;

            }
        }
    }

    /**
     * Checks the enabled sections in a fixed order and returns false at the first failing field.
     * When shouldScroll is true it also scrolls to that field. With both switches off it returns
     * true without checking anything. Its rules repeat the ones given to watchField in setupViews,
     * so the two lists must change together.
     */
    public boolean validate(boolean shouldScroll) {
        if (binding.marketingSwitch.isChecked()) {
            if (!InputValidator.isValid(binding.lastNameField, new LengthValidator(1, 80))) {
                if (shouldScroll) {
                    InputValidator.scrollToField(binding.lastNameField, binding.scrollView);
                }
                return false;
            }
            if (!InputValidator.isValid(binding.cityField, new LengthValidator(1, 60))) {
                if (shouldScroll) {
                    InputValidator.scrollToField(binding.cityField, binding.scrollView);
                }
                return false;
            }
            if (!InputValidator.isValid(binding.addressField, new LengthValidator(1, 8))) {
                if (shouldScroll) {
                    InputValidator.scrollToField(binding.addressField, binding.scrollView);
                }
                return false;
            }
            if (!InputValidator.isValid(binding.titleField, new AlphanumericValidator(1, 60))) {
                if (shouldScroll) {
                    InputValidator.scrollToField(binding.titleField, binding.scrollView);
                }
                return false;
            }
            // companyField is checked before postalCodeField, so when both are invalid the scroll
            // lands on companyField.
            if (!InputValidator.isValid(binding.companyField, new LengthValidator(2, 2))) {
                if (shouldScroll) {
                    InputValidator.scrollToField(binding.companyField, binding.scrollView);
                }
                return false;
            }
            if (!InputValidator.isValid(binding.postalCodeField, new DigitsValidator(5, 5))) {
                if (shouldScroll) {
                    InputValidator.scrollToField(binding.postalCodeField, binding.scrollView);
                }
                return false;
            }
        }
        if (binding.notificationSwitch.isChecked()) {
            if (!InputValidator.isValid(binding.emailField, new LengthValidator(1, 80))) {
                if (shouldScroll) {
                    InputValidator.scrollToField(binding.emailField, binding.scrollView);
                }
                return false;
            }
            if (!InputValidator.isValid(binding.countryField, new LengthValidator(1, 60))) {
                if (shouldScroll) {
                    InputValidator.scrollToField(binding.countryField, binding.scrollView);
                }
                return false;
            }
            if (!InputValidator.isValid(binding.businessStreetNumberField, new LengthValidator(1, 8))) {
                if (shouldScroll) {
                    InputValidator.scrollToField(binding.businessStreetNumberField, binding.scrollView);
                }
                return false;
            }
            if (!InputValidator.isValid(binding.address2Field, new AlphanumericValidator(1, 60))) {
                if (shouldScroll) {
                    InputValidator.scrollToField(binding.address2Field, binding.scrollView);
                }
                return false;
            }
            // passwordField holds the business province and, like the customer one, must be
            // exactly 2 characters.
            if (!InputValidator.isValid(binding.passwordField, new LengthValidator(2, 2))) {
                if (shouldScroll) {
                    InputValidator.scrollToField(binding.passwordField, binding.scrollView);
                }
                return false;
            }
            if (!InputValidator.isValid(binding.businessZipCodeField, new DigitsValidator(5, 5))) {
                if (shouldScroll) {
                    InputValidator.scrollToField(binding.businessZipCodeField, binding.scrollView);
                }
                return false;
            }
            if (!InputValidator.isValid(binding.birthDateField, new VatNumberValidator())) {
                if (shouldScroll) {
                    InputValidator.scrollToField(binding.birthDateField, binding.scrollView);
                }
                return false;
            }
            // While linked, phoneField carries a copy of the VAT number, so that value must also
            // be 11 to 16 characters to pass here.
            if (!InputValidator.isValid(binding.phoneField, new LengthValidator(11,16))) {
                if (shouldScroll) {
                    InputValidator.scrollToField(binding.phoneField, binding.scrollView);
                }
                return false;
            }
            // At least one of PEC address and SDI code has to be valid
            if (!InputValidator.isValid(binding.emailRepeatField, new EmailValidator()) && !InputValidator.isValid(binding.confirmPasswordField, new LengthValidator(7, 7))) {
                // Reached only when both PEC and SDI fail. Both scroll calls then run, the SDI one
                // last, and false is returned.
                if ((!InputValidator.isValid(binding.emailRepeatField, new EmailValidator()))) {
                    if (shouldScroll) {
                        InputValidator.scrollToField(binding.emailRepeatField, binding.scrollView);
                    }
                }
                if ((!InputValidator.isValid(binding.confirmPasswordField, new LengthValidator(7, 7)))) {
                    if (shouldScroll) {
                        InputValidator.scrollToField(binding.confirmPasswordField, binding.scrollView);
                    }
                }
                return false;
            }
        }
        // Reached when every check in the enabled sections passes, including the case where
        // neither section is enabled.
        return true;
    }

    /**
     * Replaces any earlier callback; passing null turns off the save notification.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Receives the same userData object that saveData has just written both billing blocks into.
     */
    public interface Callback {
        void onBillingSaved(UserData userData);
    }

}
