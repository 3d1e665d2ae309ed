/*
 * Shows the session user's personal details read-only and lets them edit a billing address.
 * populateFields fills name, fiscal code, birth place, sex, birth date and any saved address from
 * the session's UserData. Each of the five address inputs carries a live validator, and every
 * change reruns validateFields silently to style confirmButton. Picking an autocomplete suggestion
 * fills all five inputs from the reference's address components. The edit button copies the inputs
 * into a new BillingAddressData on userData and passes it to onAddressUpdated. The other buttons
 * open a call-center dialog or request profile deletion.
 */
package com.garsalio.mpay.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.garsalio.enilive.R;
import com.garsalio.mpay.api.model.ReferenceDetail;
import com.garsalio.mpay.library.network.message.model.BillingAddressData;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.garsalio.mpay.ui.CustomAutocompleteTextView;

import validation.InputValidator;
import validation.DigitsValidator;
import validation.AlphanumericValidator;
import validation.LengthValidator;

import app.databinding.FormScrollBinding;

import app.session.SessionManager;

import app.session2.AppSession;

import format.Formatters;

public class ProfileUserDataFragment extends BaseFragment implements View.OnClickListener,
        CustomAutocompleteTextView.GooglePlaceAutocompleteListener, InputValidator.ValidationListener {

    /**
     * Attaches an empty Bundle so getArguments returns a non-null value later.
     */
    public static ProfileUserDataFragment newInstance() {
        ProfileUserDataFragment fragment = new ProfileUserDataFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Implemented by the host, which receives the edited address or a request to delete the
     * profile.
     */
    public interface Callback {

        public void onAddressUpdated(BillingAddressData data);

        public void onDeleteProfile();
    }

    private FormScrollBinding binding;
    private UserData userData;
    private Callback callback;

    /**
     * populateFields runs before the validators are attached, and resetFieldStates then clears the
     * error state on every input. Ranges: autoCompleteField 1–60, emailField 0–8, pinField
     * alphanumeric 1–60, codeField exactly 5 digits, inputField exactly 2 characters.
     * validateFields builds its own validators, so both places must keep the same ranges.
     */
    private void setupViews() {
        userData = SessionManager.getInstance().getUserData();

        binding.actionButton.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);
        binding.autoCompleteField.setGooglePlaceAutocompleteListener(this);
        populateFields();
        resetFieldStates();
        InputValidator.addValidator(binding.autoCompleteField, new LengthValidator(1, 60), this);
        InputValidator.addValidator(binding.emailField, new LengthValidator(0, 8), this);
        InputValidator.addValidator(binding.pinField, new AlphanumericValidator(1, 60), this);
        InputValidator.addValidator(binding.codeField, new DigitsValidator(5, 5), this);
        InputValidator.addValidator(binding.inputField, new LengthValidator(2, 2), this);
        binding.autoCompleteField.dismissDropDown();

        styleYellowButton(binding.confirmButton, validateFields(false));

        binding.confirmButton.setOnClickListener(this);
    }

    @Override
    public void onValidationChanged(View view, String text, boolean isValid) {
        // A change in any input rechecks all five, so the confirm button reflects the whole form.
        boolean validFields = validateFields(false);
        styleYellowButton(binding.confirmButton, validFields);
    }

    /**
     * Stops at the first failing input, in this order: autoCompleteField, emailField, pinField,
     * inputField, then codeField. The region input is checked before the zip code, unlike the
     * order in which the validators were attached. With erase set, only that first failing input
     * gets its error shown, with scrollRoot passed along.
     */
    public boolean validateFields(boolean erase) {

        if (!InputValidator.isValid(binding.autoCompleteField, new LengthValidator(1, 60))) {
            if (erase) {
                InputValidator.showError(binding.autoCompleteField, binding.scrollRoot);
            }
            return false;
        } else if (!InputValidator.isValid(binding.emailField, new LengthValidator(0, 8))) {
            if (erase) {
                InputValidator.showError(binding.emailField, binding.scrollRoot);
            }
            return false;
        } else if (!InputValidator.isValid(binding.pinField, new AlphanumericValidator(1, 60))) {
            if (erase) {
                InputValidator.showError(binding.pinField, binding.scrollRoot);
            }
            return false;
        } else if (!InputValidator.isValid(binding.inputField, new LengthValidator(2, 2))) {
            if (erase) {
                InputValidator.showError(binding.inputField, binding.scrollRoot);
            }
            return false;
        } else if (!InputValidator.isValid(binding.codeField, new DigitsValidator(5, 5))) {
            if (erase) {
                InputValidator.showError(binding.codeField, binding.scrollRoot);
            }
            return false;
        } else {
            return true;
        }
    }

    public void resetFieldStates() {
        InputValidator.clearErrors(binding.autoCompleteField);
        InputValidator.clearErrors(binding.emailField);
        InputValidator.clearErrors(binding.pinField);
        InputValidator.clearErrors(binding.codeField);
        InputValidator.clearErrors(binding.inputField);
    }

    /**
     * Builds a fresh BillingAddressData that replaces whatever address userData held; it does
     * nothing when userData is null. The inputs map to street, house number, city, zip code and
     * region in that order, which is the same mapping populateFields and onReferenceSelected use.
     */
    public void collectUserData() {
        if (userData != null) {
            BillingAddressData address = new BillingAddressData();
            address.setStreet(binding.autoCompleteField.getText().toString());
            address.setHouseNumber(binding.emailField.getText().toString());
            address.setCity(binding.pinField.getText().toString());
            address.setZipCode(binding.codeField.getText().toString());
            address.setRegion(binding.inputField.getText().toString());
            userData.setAddressData(address);
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Birth place is shown as municipality, then province in brackets, for example "Roma (RM)".
     * Only "M" and "F" set the sex hint; any other value leaves the hint text unchanged. The
     * address inputs are filled through InputValidator.setValue, and only when an address is
     * saved.
     */
    public void populateFields() {
        if (userData != null) {
            binding.subtitleText.setText(userData.getCompleteName());
            binding.titleText.setText(userData.getFiscalCode());

            binding.firstLabel.setText(userData.getBirthMunicipality() + " (" + userData.getBirthProvince() + ")");
            if (userData.getSex().equals("M")) {
                binding.hintText.setText(R.string.profile_user_data_male);
            } else if (userData.getSex().equals("F")) {
                binding.hintText.setText(R.string.profile_user_data_female);
            }

            binding.secondLabel.setText(Formatters.formatDate(userData.getDateOfBirth().getCalendar().getTime()));

            if (userData.getAddressData() != null) {
                InputValidator.setValue(binding.autoCompleteField, userData.getAddressData().getStreet());
                InputValidator.setValue(binding.emailField, userData.getAddressData().getHouseNumber());
                InputValidator.setValue(binding.pinField, userData.getAddressData().getCity());
                InputValidator.setValue(binding.codeField, userData.getAddressData().getZipCode());
                InputValidator.setValue(binding.inputField, userData.getAddressData().getRegion());
            }

        }
    }

    @Override
    public void onTermSelected(String term) {
        binding.autoCompleteField.setText(term);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.fragment_profile_user_data_wrong_user_data_button:
                // The positive button opens a tel: URI built from the call-center number in the
                // application settings, using ACTION_VIEW.
                getHostActivity().showMessageDialog(R.drawable.alert_call_center,
                        getString(R.string.need_help_call_center),
                        getString(R.string.call_center_call),
                        getString(R.string.close),
                        new MessageDialog.ButtonCallback() {
                            @Override
                            public boolean onNegativeClick(MessageDialog dialog) {
                                return true;
                            }

                            @Override
                            public boolean onPositiveClick(MessageDialog dialog) {
                                Intent callCenterIntent = new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("tel:" + AppSession.getInstance().getApplicationSettings()
                                                .getSupport().getCallCenter()));
                                startActivity(callCenterIntent);
                                return true;
                            }
                        });
                break;

            case R.id.fragment_profile_user_data_delete_profile_button:
                if (callback != null) {
                    callback.onDeleteProfile();
                }
                break;

            case R.id.fragment_profile_user_data_edit_button:
                // onAddressUpdated receives the object collectUserData just stored on userData.
                collectUserData();
                if (callback != null) {
                    callback.onAddressUpdated(userData.getAddressData());
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_user_data,
                container, false);
        setupViews();
        return binding.getRoot();
    }

    @Override
    public void onReferenceSelected(ReferenceDetail reference) {
        if (reference != null) {
            String city = reference.getAddressComponent("locality",
                    false);
            if ((city == null) || city.equals("")) {
                city = reference.getAddressComponent(
                        "administrative_area_level_3", false);
            }

            binding.autoCompleteField.setText(reference.getAddressComponent("route",
                    false));
            binding.emailField.setText(reference.getAddressComponent("street_number",
                    false));
            binding.codeField.setText(reference.getAddressComponent("postal_code",
                    false));
            binding.inputField.setText(reference.getAddressComponent("administrative_area_level_2",
                    true));
            binding.pinField.setText(city);
            // Closes the suggestion list after the inputs have been filled from the chosen place.
            binding.autoCompleteField.dismissDropDown();
        }
    }
}
