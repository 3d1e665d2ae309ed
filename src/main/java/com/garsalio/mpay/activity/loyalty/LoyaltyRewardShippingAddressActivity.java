/*
 * Runs the shipping address form for a loyalty reward and hands the result back to the caller.
 * Intent extras supply an optional nation list and earlier shipping data, while the session user
 * data prefills the contact fields and, through the checkbox, the address fields. Every validator
 * callback, the checkbox and a finished autocomplete pick run isFormValid again to switch the
 * submit button on or off. The nation spinner keeps selectedNation and the autocomplete search
 * country in step. Submit packs the trimmed fields and selectedNation into a ShippingDataUI.
 * onCreate must read the extras before setupViews, because setupViews reads both fields.
 */
package com.garsalio.mpay.activity.loyalty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.BaseEmporiumActivity;
import com.garsalio.mpay.api.model.ReferenceDetail;
import com.garsalio.mpay.library.network.message.model.Nation;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.garsalio.mpay.model.ShippingDataUI;
import com.garsalio.mpay.ui.CustomAutocompleteTextView;

import app.databinding.RewardCheckoutFormBindingBase;
import app.session.SessionManager;
import app.widget.LetterLengthFilter;

import validation.DigitsValidator;
import validation.AlphanumericValidator;
import validation.InputValidator;
import validation.LengthValidator;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user confirm or enter a shipping address and returns it to the caller as the
 * "com.garsalio.mpay.SHIPPING_DATA" extra with RESULT_OK. The fields can be filled from the profile
 * address in the session or from an autocomplete pick.
 */
public class LoyaltyRewardShippingAddressActivity extends BaseEmporiumActivity
        implements InputValidator.ValidationListener, CustomAutocompleteTextView.GooglePlaceAutocompleteListener {

    private RewardCheckoutFormBindingBase binding;
    /**
     * Earlier shipping data from the intent, or null when the extra is absent; it is only used to
     * prefill the fields and the spinner.
     */
    private ShippingDataUI shippingData;
    /**
     * Comes from the intent; setupNationSpinner replaces a null or empty list with a one-entry
     * default, so later code can take index 0.
     */
    private List<Nation> nationList;
    /**
     * Written by the spinner listener, by the preselection in setupNationSpinner and by
     * updateFieldsEnabled; it is sent back as the result's nation.
     */
    private Nation selectedNation;

    @Override
    protected String getScreenTitle() {
        return getLocalClassName();
    }

    /**
     * Checks lengths on the untrimmed text, so spaces count: the address, street number and city
     * must be non-empty, the zip needs at least 5 characters and the province at least 2. For
     * example, zip "2010" has length 4 and keeps submit disabled.
     */
    private boolean isFormValid() {
        if(binding.addressInput.getText() == null
                || binding.streetNumberInput.getText() == null
                || binding.zipInput.getText() == null
                || binding.cityInput.getText() == null
                || binding.provinceInput.getText() == null) return false;
        if(binding.addressInput.getText().toString().isEmpty()) return false;
        if(binding.streetNumberInput.getText().toString().isEmpty()) return false;
        if(binding.zipInput.getText().toString().length() < 5) return false;
        if(binding.cityInput.getText().toString().isEmpty()) return false;
        return binding.provinceInput.getText().toString().length() >= 2;
    }

    /**
     * Each extra is optional; when one is missing its field keeps its previous value, which is
     * null on first creation.
     */
    private void readIntentExtras(Intent intent) {
        if (intent.hasExtra("com.garsalio.mpay.NATION_LIST")) {
            this.nationList = intent.getParcelableArrayListExtra("com.garsalio.mpay.NATION_LIST");
        }
        if (intent.hasExtra("com.garsalio.mpay.SHIPPING_DATA")) {
            this.shippingData = (ShippingDataUI) intent.getParcelableExtra("com.garsalio.mpay.SHIPPING_DATA");
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (RewardCheckoutFormBindingBase) inflateWithBase(R.layout.activity_loyalty_reward_shipping_address);
        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.shipping_address);
        readIntentExtras(getIntent());
        setupViews();
    }

    private void setSubmitEnabled(boolean enabled) {
        binding.submitButton.setEnabled(enabled);
    }

    /**
     * onSameAddressChanged passes the negated checkbox state, so the flag is false while the box
     * is checked. A missing profile or profile address forces it to true, and then every field is
     * editable. With the flag false, the address trio unlocks only when the profile street, house
     * number or zip is missing or empty, and city plus province unlock only when the profile city
     * or region is missing or empty.
     */
    private void updateFieldsEnabled(boolean sameAddress) {
        UserData userData = SessionManager.getInstance().getUserData();
        if (userData == null || userData.getAddressData() == null) {
            sameAddress = true;
        }

        boolean addressEnabled = sameAddress;
        boolean cityProvinceEnabled = sameAddress;

        if (userData != null && userData.getAddressData() != null && !sameAddress) {
            if (userData.getAddressData().getStreet() == null || userData.getAddressData().getStreet().isEmpty()
                    || userData.getAddressData().getHouseNumber() == null || userData.getAddressData().getHouseNumber().isEmpty()
                    || userData.getAddressData().getZipCode() == null || userData.getAddressData().getZipCode().isEmpty()) {
                addressEnabled = true;
            }
            if (userData.getAddressData().getCity() == null || userData.getAddressData().getCity().isEmpty()
                    || userData.getAddressData().getRegion() == null || userData.getAddressData().getRegion().isEmpty()) {
                cityProvinceEnabled = true;
            }
        }

        binding.addressInput.setEnabled(addressEnabled);
        binding.streetNumberInput.setEnabled(addressEnabled);
        binding.zipInput.setEnabled(addressEnabled);

        binding.cityInput.setEnabled(cityProvinceEnabled);
        binding.provinceInput.setEnabled(cityProvinceEnabled);

        // With the flag false the nation is locked to the first list entry; the list is non-empty
        // because setupNationSpinner ran in onCreate.
        binding.nationSpinner.setEnabled(sameAddress);
        if (!sameAddress) {
            binding.nationSpinner.setSelection(0);
            selectedNation = this.nationList.get(0);
            // The search country is the lowercased code, e.g. "IT" becomes "it", so the
            // autocomplete follows the forced nation.
            binding.addressInput.setSearchCountry(selectedNation.getNationCode().toLowerCase());
        }
        // Locked controls are dimmed to half opacity, and each group follows the same flag that
        // drives its enabled state.
        binding.nationLabel.setAlpha(sameAddress ? 1f : 0.5f);
        binding.nationSpinner.setAlpha(sameAddress ? 1f : 0.5f);
        binding.nationHintLabel.setAlpha(sameAddress ? 1f : 0.5f);
        binding.sameAddressLabel.setAlpha(sameAddress ? 1f : 0.5f);

        binding.addressLabel.setAlpha(addressEnabled ? 1f : 0.5f);
        binding.addressInput.setAlpha(addressEnabled ? 1f : 0.5f);
        binding.streetNumberInput.setAlpha(addressEnabled ? 1f : 0.5f);
        binding.streetNumberLabel.setAlpha(addressEnabled ? 1f : 0.5f);
        binding.zipInput.setAlpha(addressEnabled ? 1f : 0.5f);

        binding.cityLabel.setAlpha(cityProvinceEnabled ? 1f : 0.5f);
        binding.cityInput.setAlpha(cityProvinceEnabled ? 1f : 0.5f);
        binding.provinceInput.setAlpha(cityProvinceEnabled ? 1f : 0.5f);
    }

    private void bindSubmitButton() {
        binding.submitButton.setOnClickListener(this::onSubmitClicked);
    }

    /**
     * A null or empty list becomes a single default entry, so index 0 always exists after this
     * method. The ArrayAdapter shows each Nation through its toString.
     */
    private void setupNationSpinner() {
        if ((this.nationList == null || nationList.isEmpty())) {
            this.nationList = new ArrayList<>();
            nationList.add(new Nation("Italia", "IT"));
        }
        ArrayAdapter<Nation> adapter = new ArrayAdapter<>(this, R.layout.custom_nation_spinner_item, nationList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.nationSpinner.setAdapter(adapter);

        binding.nationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Picking a nation by hand updates both the returned nation and the country that
                // the address autocomplete searches in.
                selectedNation = (Nation) parent.getItemAtPosition(position);
                binding.addressInput.setSearchCountry(selectedNation.getNationCode().toLowerCase());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Pre-select the nation from the shipping data, else take the first one
        if (this.shippingData != null && this.shippingData.getNation() != null && this.shippingData.getNation().getNationCode() != null) {
            // The match ignores case; if no entry has this code, selectedNation stays as it was
            // and the null check below falls back to the first entry.
            String code = this.shippingData.getNation().getNationCode();
            if (this.nationList != null && !this.nationList.isEmpty()) {
                for (int i = 0; i < this.nationList.size(); i++) {
                    Nation nation = this.nationList.get(i);
                    if (nation != null && nation.getNationCode() != null && nation.getNationCode().equalsIgnoreCase(code)) {
                        selectedNation = nation;
                        binding.nationSpinner.setSelection(i);
                        break;
                    }
                }
            }
        } else {
            selectedNation = nationList.get(0);
        }
        if (selectedNation == null) {
            selectedNation = nationList.get(0);
        }

        // The search country is set here directly, so it is correct even before the spinner
        // delivers its first selection callback.
        binding.addressInput.setSearchCountry(selectedNation.getNationCode().toLowerCase());
    }

    /**
     * Only the address fields and the note are restored; the nation is handled by
     * setupNationSpinner.
     */
    private void fillShippingFields() {
        if (this.shippingData == null) return;
        binding.addressInput.setText(this.shippingData.getAddress());
        binding.streetNumberInput.setText(this.shippingData.getStreetNumber());
        binding.zipInput.setText(this.shippingData.getZipCode());
        binding.cityInput.setText(this.shippingData.getCity());
        binding.provinceInput.setText(this.shippingData.getProvince());
        binding.noteInput.setText(this.shippingData.getNote());
    }

    /**
     * Each part is skipped when its section of the user data is null, so a partial profile leaves
     * the matching fields empty.
     */
    private void fillUserData() {
        UserData userData = SessionManager.getInstance().getUserData();
        if (userData != null) {
            binding.nameInput.setText(userData.getCompleteName());
            if (userData.getSecurityData() != null) {
                binding.emailInput.setText(userData.getSecurityData().getEmail());
            }
            if (userData.getContactData() != null && userData.getContactData().getActivePhoneNumber() != null) {
                binding.phoneInput.setText(userData.getContactData().getActivePhoneNumber().getCompleteNumber());
            }
        }
    }

    /**
     * The fields are filled before the validators are registered, and the submit state is worked
     * out at the end from the prefilled text.
     */
    private void setupViews() {
        fillUserData();
        fillShippingFields();

        // Every validator reports to onValidationChanged, which ignores the message and runs
        // isFormValid again. The bounds passed are 1–60 for address and city, 1–8 for street
        // number, exactly 5 digits for zip and exactly 2 alphanumerics for province.
        InputValidator.register(binding.addressInput, new LengthValidator(1, 60), this);
        InputValidator.register(binding.streetNumberInput, new LengthValidator(1, 8), this);
        InputValidator.register(binding.cityInput, new LengthValidator(1, 60), this);
        InputValidator.register(binding.zipInput, new DigitsValidator(5, 5), this);
        InputValidator.register(binding.provinceInput, new AlphanumericValidator(2, 2), this);

        LetterLengthFilter provinceFilter = new LetterLengthFilter(2);

        // setFilters replaces any filters the field already had, so the province field is left
        // with this one filter.
        binding.provinceInput.setFilters(new InputFilter[]{provinceFilter});

        // Setup note character counter
        final int maxNoteLength = 35;
        // The counter starts at 0 of 35 and is refreshed with the current note length after every
        // edit.
        binding.noteCounter.setText(getString(R.string.n_of_n, 0, maxNoteLength));
        binding.noteInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    binding.noteCounter.setText(getString(R.string.n_of_n, s.length(), maxNoteLength));
                }
            }
        });

        // "Same Address" checkbox logic
        binding.sameAddressCheckBox.setOnCheckedChangeListener(this::onSameAddressChanged);

        // Nation spinner
        setupNationSpinner();

        // Address autocomplete Google Places listener
        binding.addressInput.setGooglePlaceAutocompleteListener(this);

        // The state is computed directly, so prefilled data can enable submit without waiting for
        // a validator callback.
        setSubmitEnabled(isFormValid());
        bindSubmitButton();
    }

    /**
     * Relies on the button being enabled only while isFormValid holds. Each value is trimmed, so "
     * Via Roma " is returned as "Via Roma".
     */
    private void onSubmitClicked(View v) {
        ShippingDataUI result = new ShippingDataUI();
        result.setAddress(binding.addressInput.getText().toString().trim());
        if (binding.streetNumberInput.getText() != null)
            result.setStreetNumber(binding.streetNumberInput.getText().toString().trim());
        if (binding.zipInput.getText() != null)
            result.setZipCode(binding.zipInput.getText().toString().trim());
        if (binding.cityInput.getText() != null)
            result.setCity(binding.cityInput.getText().toString().trim());
        if (binding.provinceInput.getText() != null)
            result.setProvince(binding.provinceInput.getText().toString().trim());
        result.setNation(selectedNation);
        if (binding.noteInput.getText() != null)
            result.setNote(binding.noteInput.getText().toString().trim());

        Intent returnIntent = new Intent();
        // The cast selects the Parcelable overload of putExtra, which is the type readIntentExtras
        // expects for the same key.
        returnIntent.putExtra("com.garsalio.mpay.SHIPPING_DATA", (Parcelable) result);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Checking the box copies the profile address into the fields and passes false. Unchecking
     * passes true and leaves the current text in place, so it can be edited.
     */
    private void onSameAddressChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            fillFromUserAddress();
        }
        updateFieldsEnabled(!isChecked);
    }

    /**
     * The profile region goes into the province field. Submit is recomputed here because the
     * copied values may not meet isFormValid.
     */
    private void fillFromUserAddress() {
        UserData userData = SessionManager.getInstance().getUserData();
        if (userData != null && userData.getAddressData() != null) {
            binding.addressInput.setText(userData.getAddressData().getStreet());
            binding.streetNumberInput.setText(userData.getAddressData().getHouseNumber());
            binding.zipInput.setText(userData.getAddressData().getZipCode());
            binding.cityInput.setText(userData.getAddressData().getCity());
            binding.provinceInput.setText(userData.getAddressData().getRegion());
        }
        setSubmitEnabled(isFormValid());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onValidationChanged(View v, String message, boolean valid) {
        setSubmitEnabled(isFormValid());
    }

    /**
     * The city is taken from "locality", then "administrative_area_level_3", then the "country"
     * component when the country short code is "SM". The province comes from
     * "administrative_area_level_2", with the same "SM" fallback.
     */
    @Override
    public void onReferenceSelected(ReferenceDetail refDetail) {
        if (refDetail != null) {
            String city = refDetail.getAddressComponent("locality", false);
            if (city == null || city.isEmpty()) {
                city = refDetail.getAddressComponent("administrative_area_level_3", false);
            }
            if (city == null || city.isEmpty()) {
                if (refDetail.getAddressComponent("country", true) != null && refDetail.getAddressComponent("country", true).equalsIgnoreCase("SM")) {
                    city = refDetail.getAddressComponent("country", false);
                }
            }

            String address = refDetail.getAddressComponent("route", false);
            String province = refDetail.getAddressComponent("administrative_area_level_2", true);
            if (refDetail.getAddressComponent("country", true) != null && refDetail.getAddressComponent("country", true).equalsIgnoreCase("SM")) {
                if (province == null || province.isEmpty()) {
                    province = refDetail.getAddressComponent("country", true);
                }
            }
            // When the box is checked, a picked province or city that differs, ignoring case, from
            // the current text unchecks it. That fires onSameAddressChanged(false), which unlocks
            // the fields before they are overwritten below; for example, the current city "Roma"
            // and a picked "Milano" uncheck the box.
            if (binding.sameAddressCheckBox.isChecked()) {
                if (province != null && !province.isEmpty() && binding.provinceInput.getText() != null) {
                    if (!province.equalsIgnoreCase(binding.provinceInput.getText().toString())) {
                        binding.sameAddressCheckBox.setChecked(false);
                    }
                }
                if (city != null && !city.isEmpty()&& binding.cityInput.getText() != null) {
                    if (!city.equalsIgnoreCase(binding.cityInput.getText().toString())) {
                        binding.sameAddressCheckBox.setChecked(false);
                    }
                }
            }
            // Every field is overwritten even when a component is null. The text changes reach the
            // validators, which recompute the submit state.
            binding.addressInput.setText(address);
            binding.streetNumberInput.setText(refDetail.getAddressComponent("street_number", false));
            binding.zipInput.setText(refDetail.getAddressComponent("postal_code", false));
            binding.provinceInput.setText(province);
            binding.cityInput.setText(city);

            binding.addressInput.dismissDropDown();
        }
    }

    /**
     * A free-text term only fills the address field; the other fields keep their values.
     */
    @Override
    public void onTermSelected(String term) {
        binding.addressInput.setText(term);
    }
}
