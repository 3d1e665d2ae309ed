/*
 * A full-screen dialog that lets the user either type a new phone number, with the prefix picked
 * from a spinner fed by the string list given to newInstance, or type a verification code for the
 * number the session already holds as pending. It makes no network calls itself: confirm and
 * resend taps are passed to the callback set with setCallback. The host then drives the view
 * through showProgress, hideProgress, showEnterMode and showVerifyMode. onCreate reads the option
 * list from the arguments, and onCreateView inflates the binding and runs setupViews, which picks
 * the starting mode from the session's contact data. The show and progress methods all dereference
 * the binding, so they work only after the view has been created.
 */
package com.garsalio.mpay.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.MobilePhone;
import com.garsalio.mpay.library.network.message.model.UserData;

import app.databinding.PhoneNumberEditBinding;
import app.session.SessionManager;

import java.util.ArrayList;
import java.util.List;

public class EditProfilePhoneNumberDialog extends BaseDialogFragment implements View.OnClickListener {


    /**
     * The type Edit profile phone callback number.
     */
    public interface EditPhoneNumberCallback {
        /**
         * Called when user confirms (edit) number
         *
         * @param prefix
         * @param number
         */
        public void onPhoneSubmitted(String prefix, String number);

        /**
         * Called when user confirms (verify) number
         *
         * @param code
         */
        public void onVerifyCode(final String prefix, final String number, final String code);

        /**
         * Called when the user want to resend sms
         */
        public void onResendCode(final String prefix, final String number, final List<String> options);
    }

    /**
     * Mode for entering a new number.
     */
    private final int enterMode = 0;
    /**
     * Mode for verifying the pending number.
     */
    private final int verifyMode = 1;

    /**
     * The current mode.
     */
    private int mode = enterMode;


    /**
     * Null until onCreateView inflates the layout; every method below except setCallback and the
     * lifecycle callbacks dereferences it.
     */
    private PhoneNumberEditBinding binding;

    // data for the spinner
    private List<String> options;
    /**
     * May stay null; each click path checks it first, so taps on confirm or resend do nothing
     * until a callback is set.
     */
    private EditPhoneNumberCallback callback;

    /**
     * Instantiates a new Edit profile phone number overlay.
     */
    public EditProfilePhoneNumberDialog() {
    }

    /**
     * Called from onCreateView right after inflation; wires the click handlers and then chooses
     * the initial mode.
     */
    private void setupViews() {
        binding.closeIcon.setOnClickListener(this);
        binding.confirmButton.setOnClickListener(this);
        binding.resendCodeCta.setOnClickListener(this);

        // The trigger view only forwards the tap to the spinner, so tapping it opens the same
        // prefix dropdown as the spinner itself.
        binding.prefixTrigger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.prefixSpinner.performClick();
            }
        });
        // ORs the underline flag into the existing paint flags so the flags already set on the
        // view are kept.
        binding.resendCodeCta.setPaintFlags(binding.resendCodeCta.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // User data and contact data are dereferenced without null checks, so both must be present
        // in the session when the dialog is built; only the phone numbers themselves may be null.
        UserData userData = SessionManager.getInstance().getUserData();
        MobilePhone pendingPhone = userData.getContactData().getPendingPhoneNumber();
        MobilePhone currentPhone = userData.getContactData().getActivePhoneNumber();

        binding.currentNumberText.setText(currentPhone != null ? currentPhone.getCompleteNumber() : "");

        // A pending number means a change was already submitted, so the dialog opens straight on
        // code entry; otherwise it opens on number entry.
        if (pendingPhone != null) {
            showVerifyMode();
        } else {
            showEnterMode();
        }
    }

    /**
     * New instance edit profile phone number overlay.
     *
     * @param list the list
     * @return the edit profile phone number overlay
     */
    public static EditProfilePhoneNumberDialog newInstance(List<String> list) {
        EditProfilePhoneNumberDialog fragment = new EditProfilePhoneNumberDialog();
        Bundle b = new Bundle();
        // The cast requires the caller to pass an ArrayList (or a subclass); any other List
        // implementation throws ClassCastException here. The key must match the one read in
        // onCreate.
        b.putStringArrayList("com.garsalio.mpay.STRING_LIST", (ArrayList<String>) list);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Hide progress layout.
     */
    public void hideProgress() {
        binding.progressContainer.setVisibility(View.GONE);
    }

    /**
     * Show edit mode layout.
     */
    public void showEnterMode() {
        UserData userData = SessionManager.getInstance().getUserData();
        mode = enterMode;
        binding.enterModeLayout.setVisibility(View.VISIBLE);
        binding.verifyModeLayout.setVisibility(View.GONE);
        binding.confirmButton.setText(R.string.confirm);

        // A new adapter is built from the same options list on every call, so switching back to
        // enter mode refills the spinner.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getHostActivity(), android.R.layout.simple_spinner_item, options);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        binding.prefixSpinner.setAdapter(dataAdapter);
    }

    /**
     * Sets callback.
     *
     * @param callback the callback
     */
    public void setCallback(EditPhoneNumberCallback callback) {
        this.callback = callback;
    }

    /**
     * Show progress layout.
     */
    public void showProgress() {
        binding.progressContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Show verify mode layout.
     */
    public void showVerifyMode() {
        UserData userData = SessionManager.getInstance().getUserData();
        // Read fresh from the session rather than cached, so it reflects whatever pending number
        // the host stored after the submit callback.
        MobilePhone pendingPhoneNumber = userData.getContactData().getPendingPhoneNumber();
        mode = verifyMode;
        binding.enterModeLayout.setVisibility(View.GONE);
        binding.verifyModeLayout.setVisibility(View.VISIBLE);
        binding.verifyHint.setVisibility(View.VISIBLE);

        binding.prefixText.setText(pendingPhoneNumber != null ? pendingPhoneNumber.getPrefix() : "");
        binding.numberText.setText(pendingPhoneNumber != null ? pendingPhoneNumber.getNumber() : "");

        binding.confirmButton.setText(R.string.verify);
    }

    @Override
    public void onClick(final View v) {
        // Both values are read on every click, even for close; prefix falls back to an empty
        // string when the spinner has no selection, for example with an empty option list.
        String number = binding.numberInput.getText().toString().trim();
        String prefix = binding.prefixSpinner.getSelectedItem() != null ? binding.prefixSpinner.getSelectedItem().toString().trim() : "";

        if (v.getId() == R.id.fragment_edit_profile_phone_number_toolbar_close_icon) {
            dismiss();
        } else if (v.getId() == R.id.fragment_edit_profile_phone_number_button) {
            // In enter mode the typed prefix and number are sent; in verify mode the number typed
            // in the enter layout is ignored and the session's pending number is sent with the
            // code instead.
            if (mode == enterMode) {
                if (callback != null) {
                    callback.onPhoneSubmitted(prefix, number);
                }
            } else {
                if (callback != null) {
                    MobilePhone pendingPhoneNumber = SessionManager.getInstance().getUserData().getContactData().getPendingPhoneNumber();
                    // When a pending number exists, its prefix and number must be non-null,
                    // because trim is called on them directly.
                    callback.onVerifyCode(pendingPhoneNumber != null ? pendingPhoneNumber.getPrefix().trim() : "",
                            pendingPhoneNumber != null ? pendingPhoneNumber.getNumber().trim() : "",
                            binding.codeInput.getText().toString().trim());
                }
            }

        } else if (v.getId() == R.id.fragment_edit_profile_phone_number_resend_code_cta) {
            if (callback != null) {
                // Resend sends the currently typed prefix and number and the original option list,
                // not the pending number used by verify.
                callback.onResendCode(prefix, number, options);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // options stays null when the dialog was created without arguments.
            options = getArguments().getStringArrayList("com.garsalio.mpay.STRING_LIST");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog starts with an empty placeholder layout; the real content comes from
        // onCreateView. The value -1 passed to setLayout equals MATCH_PARENT, so the window fills
        // the screen in both directions.
        View dialogLayout = new RelativeLayout(getActivity());
        dialogLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(STYLE_NO_TITLE);
        dialog.setContentView(dialogLayout);
        if (dialog.getWindow() != null)
            dialog.getWindow().setLayout(-1, -1);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reapplies full-size window attributes, dimming and a transparent background so the
        // inflated layout draws edge to edge instead of inside the default dialog frame.
        if (getDialog() != null && getDialog().getWindow() != null) {
            WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            getDialog().getWindow().setAttributes(layoutParams);
            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_edit_profile_phone_number, container, false);

        setCancelable(true);

        // Must run after the binding is assigned above, since setupViews and the mode methods it
        // calls use the binding.
        setupViews();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
