/*
 * Shows one address, either in full or through GeoUtils.maskEmail, above a password field, and
 * hands that address and the trimmed password to a Callback once the password passes validation.
 * newInstance packs the user data, the address and the login address into the argument Bundle, and
 * onCreate unpacks them. onCreateView then inflates the layout and runs initViews, so these fields
 * are set before the views are wired. The callback comes from setCallback, and until it is set a
 * submit click does nothing, not even validation. A second click target switches the password
 * field between hidden and plain text.
 */
package com.garsalio.mpay.fragment;

import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding.SearchInputBinding;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.garsalio.mpay.utility.GeoUtils;

import validation.CustomInput;
import validation.InputValidator;

public class SingleCustomerMigrationFragment extends BaseFragment
        implements View.OnClickListener, InputValidator.ValidationListener {

    /**
     * The address passed back is the one this fragment was created with, not one the user typed.
     */
    public interface Callback {
        void onPasswordSubmitted(String email, String password);
    }

    private SearchInputBinding binding;
    private UserData       userData;
    private String         email;
    private Callback       callback;
    private String         loginEmail;

    /**
     * The keys written here must match the keys read in onCreate. email and loginEmail may be
     * null; a null loginEmail only turns off the second full-display check in initViews.
     */
    public static SingleCustomerMigrationFragment newInstance(UserData userData, String email, String loginEmail) {
        SingleCustomerMigrationFragment fragment = new SingleCustomerMigrationFragment();
        Bundle                         bundle   = new Bundle();
        bundle.putSerializable("com.garsalio.mpay.user_data", userData);
        bundle.putString("EMAIL", email);
        bundle.putString("LOGIN_EMAIL", loginEmail);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            this.userData = (UserData) getArguments().getSerializable("com.garsalio.mpay.user_data");
            this.email = getArguments().getString("EMAIL");
            this.loginEmail = getArguments().getString("LOGIN_EMAIL");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_single_customer_migration, container, false);
        initViews();
        return binding.getRoot();
    }

    private void initViews() {
        binding.searchButton.setOnClickListener(this);
        binding.searchIcon.setOnClickListener(this);

        // The address is shown in full only when it is the user's own or the login one
        String emailToShow = GeoUtils.maskEmail(email);
        if (userData != null && userData.getSecurityData() != null && userData.getSecurityData().getEmail() != null
                && userData.getSecurityData().getEmail().equalsIgnoreCase(email)) {
            emailToShow = email;
        } else if (loginEmail != null && loginEmail.equalsIgnoreCase(email)) {
            emailToShow = email;
        }
        binding.searchLabel.setText(emailToShow);

        // This rule checks the field as the user types; validatePassword builds the same
        // CustomInput(1, 255, false) rule again to check the field on submit.
        CustomInput passwordInput = new CustomInput(1, 255, false);

        InputValidator.attachValidator(binding.searchInput, passwordInput, this);

        // The lambda receives both the view and the focus flag, but only the flag decides which
        // stroke background is applied.
        binding.searchInput.setOnFocusChangeListener((view, b) -> updateFocusBackground(view, b));

    }

    private void updateFocusBackground(View view, boolean hasFocus) {
        if (hasFocus) {
            binding.searchLayout.setBackgroundResource(R.drawable.white_black_stroke_3_r4);
        } else {
            binding.searchLayout.setBackgroundResource(R.drawable.white_black_stroke_1_r4);
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onValidationChanged(View view, String formKey, boolean isValid) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_single_customer_migration_continue_button:
                // The callback check comes first, so without a callback the validator never runs
                // and no warning dialog appears.
                if (callback != null && validatePassword(true)) {
                    // The password is trimmed, so any leading or trailing spaces the user typed
                    // are not submitted.
                    String password = binding.searchInput.getText().toString().trim();
                    callback.onPasswordSubmitted(email, password);
                }
                break;
            case R.id.fragment_single_customer_migration_hide_show_psw_image:
                // Hidden state is found by comparing the exact simple class name, so only a plain
                // PasswordTransformationMethod counts as hidden; any other method, a subclass
                // included, switches the field to hidden.
                boolean isPassword = binding.searchInput.getTransformationMethod()
                                                        .getClass()
                                                        .getSimpleName()
                                                        .equals("PasswordTransformationMethod");
                if (isPassword) {
                    binding.searchInput.setTransformationMethod(new SingleLineTransformationMethod());
                } else {
                    binding.searchInput.setTransformationMethod(new PasswordTransformationMethod());
                }
                // Puts the cursor back after the last character once the transformation method has
                // been swapped.
                binding.searchInput.setSelection(binding.searchInput.getText().length());
                break;
        }
    }

    /**
     * Checks the current text once. When showDialog is true, a failure also opens a warning dialog
     * through the host activity. The result is returned in every case so that the caller can gate
     * the submit on it.
     */
    private boolean validatePassword(boolean showDialog) {
        boolean isValid = InputValidator.validate(binding.searchInput, new CustomInput(1, 255, false));
        if (!isValid && showDialog) {
            getHostActivity().showMessageDialog(R.drawable.ic_circular_warning_yellow,
                    null,
                    getString(R.string.invalid_password_error_message),
                    getString(R.string.close).toUpperCase(),
                    null,
                    null);
        }
        return isValid;
    }
}
