/*
 * Full-screen dialog for changing the user's email, with an edit state and a confirm state. In the
 * edit state it shows the current address and two inputs; when both are valid addresses that
 * match, it hides the keyboard and passes the new address to the callback without closing. The
 * host then drives the dialog through showLoading, hideLoading, showError and showOtpState.
 * showOtpState switches to the confirm state, where both the button and the close icon report
 * onClosed and dismiss. The UserData from the arguments must have security and contact data,
 * because both states read them.
 */
package com.garsalio.mpay.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.databinding.AbstractEditProfileMailBinding;
import app.session.SessionManager;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.UserData;


import validation.EmailValidator;
import validation.InputValidator;

public class EditProfileEmailDialog extends BaseDialogFragment implements View.OnClickListener {

    private EditProfileEmailCallback callback;

    private AbstractEditProfileMailBinding binding;
    private UserData userData;

    /**
     * The state markers; state starts at 0 as an int default, and showEditState sets it explicitly
     * during initViews.
     */
    private final int stateEdit = 0;
    private final int stateConfirm = 1;

    private int state;

    public static EditProfileEmailDialog newInstance(UserData userData) {

        Bundle args = new Bundle();
        args.putSerializable("com.garsalio.mpay.user_data", userData);
        EditProfileEmailDialog dialog = new EditProfileEmailDialog();
        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.userData = (UserData) getArguments().getSerializable("com.garsalio.mpay.user_data");
        }
    }

    /**
     * Builds a bare, untitled Dialog with a full-size root layout and a full-screen window;
     * onCreateView then adjusts the window attributes further.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        RelativeLayout root = new RelativeLayout(getActivity());
        root.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
        }

        return dialog;
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            final WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            getDialog().getWindow().setAttributes(params);
            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_profile_mail, container, false);

        // Unlike the popup dialogs, this one can be closed with back or an outside tap, and no
        // callback runs in that case.
        setCancelable(true);

        this.initViews();

        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void setCallback(EditProfileEmailDialog.EditProfileEmailCallback callback) {
        this.callback = callback;
    }

    /**
     * showLoading makes fieldsLayout visible and hideLoading hides it again; nothing else in this
     * class changes that view.
     */
    public void showLoading() {
        this.binding.fieldsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The error appears in labelOne inside buttonsLayout. It is hidden again by typing in either
     * input or by the next validation.
     */
    public void showError(@NonNull String error) {
        this.binding.buttonsLayout.setVisibility(View.VISIBLE);
        this.binding.labelOne.setText(error);
    }

    /**
     * Switches the button to a close action and swaps the form for the footer. The description is
     * an HTML string filled with the new address and the active phone number's complete form.
     */
    public void showOtpState(String newMail) {
        this.state = this.stateConfirm;
        this.binding.submitButton.setText(R.string.close);
        this.binding.formLayout.setVisibility(View.GONE);
        this.binding.footerLayout.setVisibility(View.VISIBLE);
        this.binding.descriptionText.setText(Html.fromHtml(getString(R.string.confirm_mail_otp_info_text, newMail, this.userData.getContactData().getActivePhoneNumber().getCompleteNumber()), Html.FROM_HTML_MODE_COMPACT));
    }

    public void hideLoading() {
        this.binding.fieldsLayout.setVisibility(View.GONE);
    }

    private void showEditState() {
        this.state = this.stateEdit;

        this.binding.submitButton.setText(R.string.confirm_edit);

        this.binding.titleText.setText(this.userData.getSecurityData().getEmail());
        this.binding.formLayout.setVisibility(View.VISIBLE);
        this.binding.footerLayout.setVisibility(View.GONE);
    }

    private boolean validateEmails() {
        this.binding.buttonsLayout.setVisibility(View.GONE);

        final String firstEmail = this.binding.firstInput.getText().toString().trim();
        final String secondEmail = this.binding.secondInput.getText().toString().trim();

        if (!InputValidator.isValidText(firstEmail, new EmailValidator()) || !InputValidator.isValidText(secondEmail, new EmailValidator())) {
            showError(getString(R.string.mail_not_valid));
            return true;
        }
        if (!firstEmail.trim().equalsIgnoreCase(secondEmail.trim())) {
            showError(getString(R.string.not_equals_emails));
            return true;
        }
        return false;
    }

    private void initViews() {
        this.binding.submitButton.setOnClickListener(this);
        this.binding.iconImage.setOnClickListener(this);

        String infoText = getString(R.string.edit_email_info_text);
        SessionManager sessionManager = SessionManager.getInstance();
        // Users for whom isSapUser is false get the alternative info text.
        if (!sessionManager.isSapUser()) {
            infoText = getString(R.string.edit_email_vertical_info_text);
        }
        this.binding.labelTwo.setText(infoText);

        // Any edit to either field hides a visible error right away.
        this.binding.firstInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.buttonsLayout.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        this.binding.secondInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.buttonsLayout.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        this.showEditState();
    }

    @Override
    public void onClick(View view) {
        // The close icon always dismisses, but it reports onClosed only in the confirm state;
        // closing from the edit state stays silent.
        if (view.getId() == R.id.fragment_edit_profile_mail_toolbar_close_icon) {
            if (this.state == this.stateConfirm && this.callback != null) {
                this.callback.onClosed();
            }
            dismiss();
        } else if (view.getId() == R.id.fragment_edit_profile_mail_button) {
            // In the edit state the button validates and submits. If there is no callback, nothing
            // is submitted and the dialog stays as it is.
            if (this.state == this.stateEdit) {
                boolean invalidAddress = this.validateEmails();
                if (!invalidAddress) {
                    final String newMail = this.binding.firstInput.getText().toString().trim();
                    if (this.callback != null) {
                        // Hide the soft keyboard
                        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (getDialog() != null && getDialog().getWindow() != null) {
                            // Uses the decor view's window token so the keyboard hides whichever
                            // input has focus.
                            imm.hideSoftInputFromWindow(getDialog().getWindow().getDecorView().getWindowToken(), 0);
                        }
                        // The dialog stays open after submitting, so what shows next depends on
                        // calls such as showOtpState or showError.
                        this.callback.onEmailSubmitted(newMail);
                    }
                }
            } else {
                // In the confirm state the button acts like the close icon: it reports onClosed
                // and dismisses.
                if (this.callback != null) {
                    callback.onClosed();
                }
                dismiss();
            }
        }
    }

    /**
     * onEmailSubmitted receives the trimmed address from the first input. onClosed fires only from
     * the confirm state.
     */
    public interface EditProfileEmailCallback {
        void onEmailSubmitted(String mail);

        void onClosed();
    }
}
