/*
 * Shows the loyalty wallet balance above a PIN keyboard and takes the keyboard's key events
 * through the listener interface. onCreateView inflates the layout and then wires the balance
 * label and the keyboard, so the binding exists before any keyboard event can arrive. A confirm
 * press with exactly four digits only clears the entered PIN; digit and cancel presses do nothing.
 */
package com.garsalio.mpay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.garsalio.enilive.R;
import com.garsalio.mpay.ui.ShuffleKeyboard;

import app.databinding.PinPadBinding;
import app.session2.AppSession;
import format.Formatters;

public class RedemptionFragment extends BaseFragment implements ShuffleKeyboard.PinKeyboardListener {

    private PinPadBinding binding;

    private void setUpBalanceAndPin() {
        AppSession session = AppSession.getInstance();
        // The balance is turned into an int before thousands formatting, so the label always shows
        // a whole number.
        int balance = session.getLoyaltyWallet().getBalance().intValue();
        ((TextView) binding.getRoot().findViewById(R.id.layout_loyalty_balance_amount)).setText(Formatters.formatThousands(balance));
        // INVISIBLE hides the amount text but keeps its space in the layout, unlike GONE.
        binding.amountText.setVisibility(View.INVISIBLE);
        // Registering this fragment sends digit, cancel and confirm events to the three handler
        // methods below.
        binding.keyboard.setPinKeyboardListener(this);
        binding.keyboard.setLeftButtonText(getString(R.string.cancel_pin_button));
        binding.keyboard.setRightButtonText(getString(R.string.confirm_pin_button));
        binding.keyboard.setHeaderVisibility(true, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_redemption,
                container,
                false);
        setUpBalanceAndPin();
        return binding.getRoot();
    }

    @Override
    public void onDigitPressed(String digit, String pin) {
    }

    @Override
    public void onLeftButtonPressed(String pin) {

    }

    @Override
    public void onRightButtonPressed(String pin) {
        // Only a four-digit PIN is acted on: "1234" is cleared, while "123" stays on the keyboard
        // unchanged.
        if (pin.length() == 4) {
            binding.keyboard.clearPin();
        }
    }
}
