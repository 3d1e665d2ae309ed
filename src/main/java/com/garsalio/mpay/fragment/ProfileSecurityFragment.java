/*
 * Profile security screen: picks which sections to show from the session user's login kind and
 * runs a three-step PIN change on a ShuffleKeyboardWindow. In setupViews, users for whom
 * hasSocialLogin, isIdpUser or isSapUser holds see the third section instead of the second. The
 * last two also get a replacement section title. The PIN entries are kept in currentPin, newPin
 * and confirmPin, and each step advances through the state number the keyboard passes back.
 * Clicking the change-password button asks the host activity to show the change-password screen
 * with false.
 */
package com.garsalio.mpay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.garsalio.mpay.ui.ShuffleKeyboardWindow;
import com.garsalio.mpay.utility.AppUtils;

import app.session.SessionManager;

import app.databinding.SectionLinearLayoutsBinding;

public class ProfileSecurityFragment extends BaseFragment implements View.OnClickListener, ShuffleKeyboardWindow.PinCallback {

    private UserData userData;
    private SectionLinearLayoutsBinding binding;
    private ShuffleKeyboardWindow pinKeyboard;
    private String currentPin;
    private String newPin;
    private String confirmPin;

    private void setupViews() {
        userData = SessionManager.getInstance().getUserData();
        // isIdpUser and isSapUser are checked in this outer condition and again inside it, because
        // only those two change the title text.
        if (SessionManager.getInstance().getUserData().hasSocialLogin() ||
                SessionManager.getInstance().isIdpUser() || SessionManager.getInstance().isSapUser()) {
            binding.secondSection.setVisibility(View.GONE);
            binding.thirdSection.setVisibility(View.VISIBLE);
            if (SessionManager.getInstance().isIdpUser() || SessionManager.getInstance().isSapUser()) {
                String changePassword = getString(R.string.idp_profile_change_password_message);
                binding.sectionTitle.setText(changePassword);
            }
        } else {
            binding.secondSection.setVisibility(View.VISIBLE);
            binding.thirdSection.setVisibility(View.GONE);
        }
        checkVoucherPaymentMethod();
        binding.firstSection.setOnClickListener(this);
    }

    // state 0: current PIN, 1: new PIN, 2: repeated new PIN
    private void handlePinEntry(char[] pinCodes, int state) {
        switch (state) {
            case 0: {
                currentPin = new String(pinCodes);
                pinKeyboard.resetKeyboard();
                pinKeyboard.setPinCallback(this, 1);

                pinKeyboard.setPinInfoText(getString(R.string.change_pin_new_pin));
            }

            break;
            case 1: {
                newPin = new String(pinCodes);

                // AppUtils.isStrongPin decides acceptance; a rejected PIN sends the user back to
                // step 1, not step 0.
                if (AppUtils.isStrongPin(newPin)) {
                    pinKeyboard.resetKeyboard();
                    pinKeyboard.setPinCallback(this, 2);
                    pinKeyboard.setPinInfoText(getString(R.string.change_pin_repeat_new_pin));
                } else {
                    getHostActivity().showMessageDialog(
                            R.drawable.alert_warning,
                            getString(R.string.pin_strongness_error),
                            getString(R.string.close),
                            null, null);


                    confirmPin = null;
                    newPin = null;
                    pinKeyboard.resetKeyboard();
                    pinKeyboard.setPinCallback(this, 1);
                    pinKeyboard.setPinInfoText(getString(R.string.change_pin_new_pin));
                }
            }

            break;
            case 2: {
                confirmPin = new String(pinCodes);

                // newPin is set here, because state 2 is only registered after step 1 has stored a
                // strong PIN.
                if (newPin.equals(confirmPin)) {
                    // A matching repeat ends the flow by clearing and closing the keyboard; the
                    // three PIN strings stay in their fields.
                    pinKeyboard.resetKeyboard();
                    pinKeyboard.hideKeyboard();
                } else {
                    getHostActivity().showMessageDialog(
                            R.drawable.alert_warning,
                            getString(R.string.change_pin_mismatch),
                            getString(R.string.close),
                            null, null);

                    confirmPin = null;
                    newPin = null;
                    pinKeyboard.resetKeyboard();
                    pinKeyboard.setPinCallback(this, 1);
                    pinKeyboard.setPinInfoText(getString(R.string.change_pin_new_pin));
                }
            }

            break;
        }
    }

    @Override
    public void onLeftButtonPin(char[] oldPin, int state) {
        confirmPin = null;
        newPin = null;
        currentPin = null;
        pinKeyboard.hideKeyboard();
    }

    public void checkVoucherPaymentMethod() {
        // The voucher payment method is read only when both user data and payment data are
        // present.
        if ((SessionManager.getInstance().getUserData() != null) &&
                (SessionManager.getInstance().getUserData().getPaymentData() != null)) {

            SessionManager.getInstance().getUserData().getPaymentData().getVoucherPaymentMethod();
        }
    }

    @Override
    public void onRightButtonPin(char[] pinCodes, int state) {
        // Only four-character entries are handled. Any other length is ignored and the keyboard
        // stays on the same step.
        if (pinCodes.length == 4) {
            handlePinEntry(pinCodes, state);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.fragment_profile_security_change_password_button:
                getHostActivity().showChangePassword(false);
                break;

            default:
                break;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_security,
                container, false);
        setupViews();
        return binding.getRoot();
    }
}
