/*
 * Password login screen for one address: it shows the address as its title, takes a password, and
 * passes login, back navigation and password-reset requests to a Callback. Unlike the sibling
 * fragments, here the callback is the host context itself, bound in onAttach and cleared in
 * onDetach. Attaching to a context that does not implement Callback throws. newInstance stores the
 * address in the arguments, onCreate reads it, and onCreateView inflates the layout and runs
 * initViews, which wires clicks, focus styling and a validator. A submit click checks the field
 * and then either passes on the untrimmed password or shows a warning dialog; the reset link opens
 * a confirmation dialog first.
 */
package com.garsalio.mpay.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.databinding.InputFormBinding;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.util.Log;

import validation.CustomInput;
import validation.InputValidator;

public class SingleCustomerPasswordLoginFragment extends BaseFragment
        implements InputValidator.ValidationListener, View.OnClickListener {

    public interface Callback {
        void onForgotPasswordRequested(String email);

        void onNavigateBack(String email);

        void onLoginRequested(String email, String password);
    }

    private InputFormBinding binding;
    private String           email;
    private Callback         callback;

    public static SingleCustomerPasswordLoginFragment newInstance(String email) {
        SingleCustomerPasswordLoginFragment fragment = new SingleCustomerPasswordLoginFragment();
        Bundle                              bundle   = new Bundle();
        bundle.putString("EMAIL", email);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.email = getArguments().getString("EMAIL");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_single_customer_password_login, container, false);
        initViews();
        return binding.getRoot();
    }

    private void initViews() {
        binding.includedLayout.imageStart.setOnClickListener(this);
        binding.includedLayout.imageEnd.setOnClickListener(this);
        binding.submitButton.setOnClickListener(this);
        binding.clearIcon.setOnClickListener(this);
        binding.helperLabel.setOnClickListener(this);

        // INVISIBLE, not GONE, keeps the icon's space in the toolbar, while the hidden icon no
        // longer receives taps.
        binding.includedLayout.imageStart.setVisibility(View.INVISIBLE);
        binding.includedLayout.textTitle.setText(R.string.login);

        // The string resource is parsed as HTML so that its markup is rendered in the label.
        binding.helperLabel.setText(Html.fromHtml(getString(R.string.forgotten_password_text)));

        // Disables the copy/paste menu on the password field
        binding.inputField.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
                // Returning false here cancels the action mode, so no selection toolbar appears.
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode actionMode) {
            }
        });

        // With a null or empty address, the title keeps the layout's default text.
        if (email != null && !email.isEmpty()) {
            binding.titleLabel.setText(email);
        }

        binding.inputField.setOnFocusChangeListener((view, b) -> updatePasswordBackground(view, b));

        // The live validator uses CustomInput(10, 255, true), while a submit is checked against a
        // separate CustomInput(1, 255, false) in isPasswordValid; the two rules are independent of
        // each other.
        CustomInput passwordInput = new CustomInput(10, 255, true);
        InputValidator.attachValidator(binding.inputField, passwordInput, this);
    }

    /**
     * Builds a new rule on each call and checks the field's current text once; it is called only
     * from the submit click.
     */
    private boolean isPasswordValid() {
        CustomInput passwordInput = new CustomInput(1, 255, false);
        return InputValidator.validate(binding.inputField, passwordInput);
    }

    private void updatePasswordBackground(View view, boolean hasFocus) {
        if (hasFocus) {
            binding.fieldContainer.setBackgroundResource(R.drawable.white_black_stroke_3_r4);
        } else {
            binding.fieldContainer.setBackgroundResource(R.drawable.white_black_stroke_1_r4);
        }
    }

    @Override
    public void onValidationChanged(View view, String formKey, boolean isValid) {

    }

    /**
     * Must be called only after onCreateView has set binding.
     */
    public void clearPassword() {
        binding.inputField.setText("");
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Binds the host as the callback; a host that does not implement Callback makes attachment
        // fail with the exception below.
        if (context instanceof Callback) {
            this.callback = (Callback) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement Callback");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach, a late click or dialog button finds a null callback, which every caller
        // here checks for.
        this.callback = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both toolbar icons take the same path back and pass the screen's address along.
            case R.id.fragment_toolbar_left_icon:
            case R.id.fragment_toolbar_right_icon:
                if (callback != null) {
                    callback.onNavigateBack(email);
                }
                break;
            case R.id.fragment_single_customer_password_login_button:
                if (isPasswordValid()) {
                    if (callback != null) {
                        // Unlike the migration screen, the password is not trimmed, so any
                        // surrounding spaces are sent as part of it.
                        String password = binding.inputField.getText().toString();
                        callback.onLoginRequested(email, password);
                    }
                } else {
                    getHostActivity().showMessageDialog(R.drawable.ic_circular_warning_yellow,
                            null,
                            getString(R.string.invalid_password_error_message),
                            getString(R.string.close).toUpperCase(),
                            null,
                            null);
                }

                break;
            case R.id.fragment_single_customer_password_forgotten_cta:
                showForgotPasswordDialog();
                break;
            case R.id.fragment_single_customer_password_hide_show_psw_image:
                // Hidden state is found by the exact simple class name; the cursor is then put
                // back at the end of the text.
                boolean isPassword = binding.inputField.getTransformationMethod()
                                                       .getClass()
                                                       .getSimpleName()
                                                       .equals("PasswordTransformationMethod");
                if (isPassword) {
                    binding.inputField.setTransformationMethod(new SingleLineTransformationMethod());
                } else {
                    binding.inputField.setTransformationMethod(new PasswordTransformationMethod());
                }
                binding.inputField.setSelection(binding.inputField.getText().length());
                break;
        }
    }


    private void showForgotPasswordDialog() {
        // This local variable shadows the callback field, which is why the code inside refers to
        // SingleCustomerPasswordLoginFragment.this.callback.
        MessageDialog.ButtonCallback callback = new MessageDialog.ButtonCallback() {
            @Override
            public boolean onNegativeClick(MessageDialog dialog) {
                dialog.dismiss();
                return true;
            }

            @Override
            public boolean onPositiveClick(MessageDialog dialog) {
                try {
                    // With no callback bound the dialog stays open. An exception from the host is
                    // logged, and the click is still reported as handled by returning true.
                    if (SingleCustomerPasswordLoginFragment.this.callback != null) {
                        SingleCustomerPasswordLoginFragment.this.callback.onForgotPasswordRequested(email);
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    Log.logException(e);
                }
                return true;
            }
        };
        // The question text embeds the address as a format argument; setCancelable(true) lets the
        // user dismiss the dialog without choosing either button.
        getHostActivity().showQuestionDialog(R.drawable.alert_question,
                getString(R.string.send_get_pasword_email_text, email),
                getString(R.string.send),
                getString(R.string.cancel),
                callback).setCancelable(true);
    }
}
