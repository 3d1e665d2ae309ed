/*
 * Lets the user enter a new phone number, with a prefix picked from a spinner, and reports the
 * choice to the owner. onCreateView inflates the layout, fills the helper text with the active
 * number and the label with the account email from the session, and applies any prefixes given
 * earlier through setPhoneNumbers. Confirm validates the trimmed input with DigitsValidator(5, 15)
 * and passes the selected prefix and the number to Callback.onConfirm; close calls onCancel.
 */
package com.garsalio.mpay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.UserData;

import app.session.SessionManager;

import validation.InputValidator;
import validation.DigitsValidator;

import app.databinding.AbstractFragmentProfileContactChangePhoneNumberBinding;

import java.util.List;

public class ProfileContactChangePhoneNumberFragment extends BaseFragment implements View.OnClickListener {

    private AbstractFragmentProfileContactChangePhoneNumberBinding binding;
    private Callback callback;
    /**
     * May be set before the view exists. onCreateView applies the stored list.
     */
    private List<String> phoneNumbers;
    private ArrayAdapter<String> adapter;
    /**
     * Read from SessionManager each time the view is created.
     */
    private UserData userData;

    private void bindUserData() {
        userData = SessionManager.getInstance().getUserData();

        // Without an active number the helper text is set to empty.
        if (userData.getContactData().getActivePhoneNumber() != null) {
            binding.helperText.setText(userData.getContactData().getActivePhoneNumber().getCompleteNumber());
        } else {
            binding.helperText.setText("");
        }

        binding.labelText.setText(userData.getSecurityData().getEmail());
        binding.secondButton.setOnClickListener(this);
        binding.firstButton.setOnClickListener(this);

        // Clears the field's error once the text changes, after a failed confirm has shown it.
        InputValidator.clearErrorOnChange(binding.inputField);
    }

    /**
     * Leading and trailing spaces are trimmed before the digit check, so onConfirm receives the
     * same trimmed text.
     */
    public boolean validatePhoneNumber(boolean showError) {
        //Validate phone number
        if (!InputValidator.isValidText(binding.inputField.getText().toString().trim(), new DigitsValidator(5, 15))) {
            if (showError) {
                InputValidator.showError(binding.inputField, null);
            }
            return false;
        }
        return true;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Always stores the list. Once the fragment is added, it also builds a new ArrayAdapter over
     * the list and sets it on the spinner.
     */
    public void setPhoneNumbers(List<String> phoneNumbers) {
        this.phoneNumbers = phoneNumbers;

        if (isAdded()) {
            if (binding.spinner != null) {
                adapter = new ArrayAdapter<String>(getHostActivity(), android.R.layout.simple_spinner_item, this.phoneNumbers);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                binding.spinner.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_profile_contact_change_phone_number_close_button:
                if (callback != null) {
                    callback.onCancel();
                }
                break;
            case R.id.fragment_profile_contact_change_phone_number_confirm_button:
                if (validatePhoneNumber(true)) {
                    if (callback != null) {
                        // Requires a selected spinner item, so phone numbers must have been set.
                        // The number is sent trimmed, as it was validated.
                        callback.onConfirm(binding.spinner.getSelectedItem().toString(), binding.inputField.getText().toString().trim());
                    }
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the fragment for options-menu callbacks.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_contact_change_phone_number, container, false);
        bindUserData();
        // Applies prefixes that were supplied before the binding existed.
        if (phoneNumbers != null) {
            setPhoneNumbers(phoneNumbers);
        }

        return binding.getRoot();
    }

    public interface Callback {
        void onConfirm(String phoneNumberPrefix, String phoneNumber);
        void onCancel();
    }
}
