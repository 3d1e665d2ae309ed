/*
 * Lets the user re-enter a phone number, as a prefix picked from a spinner plus a number field,
 * and hands it to a caller-supplied callback. newInstance stores the prefix list in the arguments
 * and onCreate reads it back before onCreateView inflates the layout and fills the fields from the
 * session's pending phone number, so the list is in place when the spinner adapter is built. The
 * dialog has no title and fills the screen over a dimmed, transparent window. Close dismisses, the
 * call-center icon offers to open the dialer, and the button passes the trimmed prefix and number
 * to the callback, which can drive the progress layout through showProgress and hideProgress.
 */
package com.garsalio.mpay.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.MobilePhone;

import app.databinding.AbstractResendPhoneVerificationBinding;
import app.session.SessionManager;
import app.session2.AppSession;

import java.util.ArrayList;
import java.util.List;

public class ResendProfilePhoneVerificationCodeDialog extends BaseDialogFragment
        implements View.OnClickListener {

    private AbstractResendPhoneVerificationBinding binding;
    /**
     * Read from the arguments in onCreate; stays null when the fragment was created without
     * arguments.
     */
    private List<String> prefixes;
    /**
     * Receiver of the submitted number; while it is null the submit button does nothing.
     */
    private VerificationPhoneNumberCallback callback;

    private void setUpPhoneFields() {
        binding.firstImageView.setOnClickListener(this);
        binding.secondImageView.setOnClickListener(this);
        binding.button.setOnClickListener(this);
        // The pending number is shown so the user edits the number still awaiting verification;
        // with none, the field starts empty and the spinner keeps its default position.
        MobilePhone profilePhoneNumber = SessionManager.getInstance().getUserData().getContactData().getPendingPhoneNumber();
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getHostActivity(), android.R.layout.simple_spinner_item, prefixes);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinner.setAdapter(dataAdapter);
        if (profilePhoneNumber != null) {
            // The prefix is looked up by equality among the adapter's items to find the spinner
            // position to select.
            binding.spinner.setSelection(dataAdapter.getPosition(profilePhoneNumber.getPrefix()));
        }
        binding.editText.setText(profilePhoneNumber != null ? profilePhoneNumber.getNumber() : "");
    }

    /**
     * The list is cast to ArrayList to fit Bundle.putStringArrayList, so callers must pass an
     * ArrayList or the cast throws ClassCastException; onCreate reads it back under the same key.
     */
    public static ResendProfilePhoneVerificationCodeDialog newInstance(List<String> prefixes) {
        ResendProfilePhoneVerificationCodeDialog fragment = new ResendProfilePhoneVerificationCodeDialog();
        Bundle args = new Bundle();
        args.putStringArrayList("com.garsalio.mpay.STRING_LIST", (ArrayList<String>)prefixes);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * showProgress and hideProgress only toggle the progress layout; they need binding, so they
     * work only after onCreateView has run.
     */
    public void hideProgress() {
        binding.layout.setVisibility(View.GONE);
    }

    public void setCallback(VerificationPhoneNumberCallback callback) {
        this.callback = callback;
    }

    public void showProgress() {
        binding.layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.dialog_resend_profile_phone_verification_toolbar_close_icon) {
            dismiss();
        } else if (i == R.id.dialog_resend_profile_phone_verification_toolbar_callcenter_cta) {
            // Opens a message dialog with call and close buttons; call starts ACTION_DIAL, which
            // opens the dialer with the number filled in without placing the call.
            getHostActivity().showMessageDialog(R.drawable.alert_call_center_yellow,
                    getString(R.string.smartcharge_callcenter),
                    getString(R.string.call),
                    getString(R.string.close),
                    new MessageDialog.ButtonCallback() {
                        @Override
                        public boolean onNegativeClick(MessageDialog dialog) {
                            dialog.dismiss();
                            return false;
                        }

                        @Override
                        public boolean onPositiveClick(MessageDialog dialog) {
                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                            // The call-center number is read from the application settings at
                            // click time and prefixed with "tel:" to form the dial URI.
                            callIntent.setData(Uri.parse("tel:" + AppSession.getInstance().getApplicationSettings().getSupport().getCallCenter()));
                            startActivity(callIntent);
                            return false;
                        }
                    });
        } else if (i == R.id.dialog_resend_profile_phone_verification_button) {
            // Both values are trimmed, so spaces typed around the number never reach the callback.
            if (callback != null) {
                callback.onPhoneNumberSubmitted(
                        binding.spinner.getSelectedItem().toString().trim(),
                        binding.editText.getText().toString().trim());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.prefixes = getArguments().getStringArrayList("com.garsalio.mpay.STRING_LIST");
        }
    }

    /**
     * Builds a title-less dialog whose window is stretched to full screen; DialogFragment then
     * puts the view from onCreateView in as its content.
     */
    @Override
    public @NonNull Dialog onCreateDialog(Bundle savedInstanceState) {
        RelativeLayout root = new RelativeLayout(getActivity());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Sets the window to full size again, dims what lies behind and makes the window
        // background transparent, so only the inflated layout is drawn over the dimmed screen.
        if (getDialog() != null && getDialog().getWindow() != null) {
            WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            getDialog().getWindow().setAttributes(lp);
            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        binding = DataBindingUtil.inflate(inflater,
                R.layout.dialog_resend_profile_phone_verification,
                container,
                false);
        // A cancelable dialog can be closed with the back key as well as the close icon.
        setCancelable(true);
        setUpPhoneFields();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public interface VerificationPhoneNumberCallback {
        void onPhoneNumberSubmitted(String prefix, String number);
    }
}
