/*
 * Address step of the migration flow. Five text fields are validated, prefilled from userData's
 * BillingAddressData and written back to it, and the first field offers place autocomplete. Field
 * names and stored data differ: cityField holds the street, addressLine1Field the house number,
 * postalCodeField the city, addressLine2Field the zip code and countryField the region.
 * populateFields, collectInput, onReferenceSelected and the lock keys all follow this same
 * mapping. A continue click goes through the inherited submitIfValid.
 */
package com.garsalio.mpay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.garsalio.enilive.R;
import com.garsalio.mpay.api.model.ReferenceDetail;
import com.garsalio.mpay.library.network.message.model.BillingAddressData;
import com.garsalio.mpay.ui.CustomAutocompleteTextView;

import validation.InputValidator;
import validation.DigitsValidator;
import validation.AlphanumericValidator;
import validation.LengthValidator;

import app.databinding.MigrationAddressBinding;

/**
 * UserRegistrationFragment for user address data insertion
 */
public class UserRegistrationMigrationAddressFragment extends UserRegistrationFragment implements
        View.OnClickListener,
        CustomAutocompleteTextView.GooglePlaceAutocompleteListener,
        InputValidator.ValidationListener {

    private MigrationAddressBinding binding;

    public static UserRegistrationMigrationAddressFragment newInstance() {
        UserRegistrationMigrationAddressFragment fragment =
                new UserRegistrationMigrationAddressFragment();
        // The arguments bundle is empty but set, so getArguments is non-null.
        fragment.setArguments(new Bundle());

        return fragment;
    }

    /*
    UserRegistrationFragment methods
    */

    @Override
    public void onValidationChanged(View v, String inputText, boolean hasFocus) {
        // Re-runs the full check without errors, so only the submit button style follows the
        // input.
        boolean isValid = isInputValid(false);
        styleYellowButton(binding.submitButton, isValid);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isInputValid(boolean notifyErrors) {
        // Create a filter for every field
        if (!InputValidator.isValid(
                binding.cityField,
                new LengthValidator(1, 60))) {
            // The order is street, house number, city, region, zip. The first failure returns, so
            // at most one error is shown per call.
            if (notifyErrors)
                InputValidator.showError(binding.cityField, binding.scrollContainer);
            return false;
        }

        // Here the house number needs 1 to 8 characters, while the live validator on this field
        // starts at 0. Since the button style comes from this method, an empty house number still
        // styles the button as not valid.
        if (!InputValidator.isValid(
                binding.addressLine1Field,
                new LengthValidator(1, 8))) {
            if (notifyErrors)
                InputValidator.showError(binding.addressLine1Field, binding.scrollContainer);
            return false;
        }

        if (!InputValidator.isValid(
                binding.postalCodeField,
                new AlphanumericValidator(1, 60))) {
            if (notifyErrors)
                InputValidator.showError(binding.postalCodeField, binding.scrollContainer);
            return false;
        }

        // The region must be exactly two characters; for example, "MI" fits and "Milano" does not.
        if (!InputValidator.isValid(
                binding.countryField,
                new LengthValidator(2, 2))) {
            if (notifyErrors)
                InputValidator.showError(binding.countryField, binding.scrollContainer);
            return false;
        }

        // Both bounds are 5, so only a five-character value such as "20121" fits the length.
        if (!InputValidator.isValid(binding.addressLine2Field,
                new DigitsValidator(5, 5))) {
            if (notifyErrors)
                InputValidator.showError(binding.addressLine2Field, binding.scrollContainer);
            return false;
        }

        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSetupViews() {

        // The listener is attached first, so suggestions chosen on the street field reach
        // onTermSelected and onReferenceSelected.
        binding.cityField.setGooglePlaceAutocompleteListener(this);
        clearFieldErrors();
        populateFields();
        // Add validators
        InputValidator
                .addValidator(binding.cityField,
                        new LengthValidator(1, 60), this);
        InputValidator
                .addValidator(binding.addressLine1Field,
                        new LengthValidator(
                                0,
                                8),
                        this);
        InputValidator
                .addValidator(binding.postalCodeField,
                        new AlphanumericValidator(1,
                                60),
                        this);
        InputValidator
                .addValidator(binding.addressLine2Field,
                        new DigitsValidator(5, 5),
                        this);
        InputValidator
                .addValidator(binding.countryField,
                        new LengthValidator(2, 2),
                        this);

        // Lock keys follow the stored data, not the field names. For example, "city" locks
        // postalCodeField and "province" locks countryField.
        InputValidator.lockIfNeeded(binding.cityField, "address", lockedFields);
        InputValidator.lockIfNeeded(binding.addressLine1Field, "houseNumber", lockedFields);
        InputValidator.lockIfNeeded(binding.postalCodeField, "city", lockedFields);
        InputValidator.lockIfNeeded(binding.addressLine2Field, "zipCode", lockedFields);
        InputValidator.lockIfNeeded(binding.countryField, "province", lockedFields);
        // Style submit button
        styleYellowButton(binding.submitButton, isInputValid(false));
        binding.submitButton.setOnClickListener(this);
    }

    @Override
    public void collectInput() {
        if (userData != null) {
            // A fresh BillingAddressData replaces the previous one, so no values from the old
            // address object carry over.
            BillingAddressData addressData = new BillingAddressData();
            addressData.setStreet(binding.cityField.getText().toString());
            addressData.setHouseNumber(binding.addressLine1Field.getText().toString());
            addressData.setCity(binding.postalCodeField.getText().toString());
            addressData.setZipCode(binding.addressLine2Field.getText().toString());
            addressData.setRegion(binding.countryField.getText().toString());

            userData.setAddressData(addressData);
        }
    }

    public void clearFieldErrors() {
        InputValidator.clearError(binding.cityField);
        InputValidator.clearError(binding.addressLine1Field);
        InputValidator.clearError(binding.postalCodeField);
        InputValidator.clearError(binding.addressLine2Field);
        InputValidator.clearError(binding.countryField);
    }

    /*
    CustomAutocompleteTextView.GooglePlaceAutocompleteListener methods
     */

    @Override
    public void onTermSelected(String term) {
        // A plain term selection fills only the street field; the other fields change only through
        // onReferenceSelected.
        binding.cityField.setText(term);
    }

    /**
     * Usefull to populate input fields
     */
    public void populateFields() {
        // Null address data leaves the fields as they are.
        if (userData != null && userData.getAddressData() != null) {
            InputValidator.setText(binding.cityField, userData.getAddressData().getStreet());
            InputValidator.setText(binding.addressLine1Field, userData.getAddressData().getHouseNumber());
            InputValidator.setText(binding.postalCodeField, userData.getAddressData().getCity());
            InputValidator.setText(binding.addressLine2Field, userData.getAddressData().getZipCode());
            InputValidator.setText(binding.countryField, userData.getAddressData().getRegion());
        }
    }

    /*
    View.OnClickListener methods
     */

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.fragment_user_registration_next_step_button:
                submitIfValid();
                break;
        }

    }

    /*
    BaseFragment methods
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        getHostActivity().setTitle(getString(R.string.residence_address));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // onSetupViews runs here and again from the inherited onViewCreated.
        binding = MigrationAddressBinding.inflate(inflater, container, false);

        onSetupViews();

        return binding.getRoot();
    }

    @Override
    public void onReferenceSelected(ReferenceDetail referenceDetail) {
        if (referenceDetail != null) {
            // The city comes from "locality" and falls back to "administrative_area_level_3" when
            // that is null or empty. For example, a place with no locality but a level-3 area
            // fills the city field from that area.
            String city = referenceDetail.getAddressComponent("locality", false);
            if (city == null || city.equals("")) {
                city = referenceDetail.getAddressComponent("administrative_area_level_3", false);
            }

            binding.cityField.setText(referenceDetail.getAddressComponent("route", false));
            binding.addressLine1Field.setText(referenceDetail.getAddressComponent("street_number", false));
            binding.addressLine2Field.setText(referenceDetail.getAddressComponent("postal_code", false));
            // Only this component is fetched with true as the second argument.
            binding.countryField.setText(referenceDetail.getAddressComponent("administrative_area_level_2", true));
            binding.postalCodeField.setText(city);
            // Closes the suggestion list once all five fields are filled.
            binding.cityField.dismissDropDown();
        }

    }
}
