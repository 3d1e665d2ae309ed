/*
 * Registration version of the deposit card screen. It puts its own binding's web view and view
 * switcher into the inherited fields before the parent sets up the web view. A save click reports
 * a null PIN through the inherited callback. newInstance always stores the URL, and stores the PIN
 * only when one is given.
 */
package com.garsalio.mpay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.garsalio.enilive.R;
import com.garsalio.mpay.ui.ShuffleKeyboardWindow;

import app.databinding.CreditCardRegistrationWebBinding;

public class UserRegistrationCreditCardFragment extends DepositCreditCardFragment implements ShuffleKeyboardWindow.PinCallback, View.OnClickListener{

    private CreditCardRegistrationWebBinding binding;

    public static DepositCreditCardFragment newInstance(String pin, String url) {
        DepositCreditCardFragment fragment = new UserRegistrationCreditCardFragment();

        Bundle args = new Bundle();

        args.putString("com.garsalio.mpay.url", url);
        if(pin != null) {
            args.putString("com.garsalio.mpay.PIN", pin);
        }

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void setupWebView() {
        // The parent's setupWebView works on these inherited fields, so they must be assigned
        // before the super call.
        webView = binding.webView;
        viewSwitcher = binding.switcher;
        super.setupWebView();

        binding.saveButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.fragment_deposit_credit_card_deposit_button: {
                if(callback != null) {
                    callback.onPinEntered(null);
                }
                break;
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = CreditCardRegistrationWebBinding.inflateDefault(inflater, container, false);

        // setupWebView reads from binding, so it must run after inflation.
        setupWebView();
        return binding.getRoot();
    }
}
