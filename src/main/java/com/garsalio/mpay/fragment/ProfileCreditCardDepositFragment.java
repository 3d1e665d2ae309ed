/*
 * Profile variant of the credit card deposit screen. It inflates its own layout, points the
 * inherited webView and viewSwitcher fields at that layout's views before the parent's setup runs,
 * and turns the action button into a PIN-less confirmation.
 */
package com.garsalio.mpay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.databinding.AbstractFragmentDepositCreditCardBinding;

import com.garsalio.enilive.R;
import com.garsalio.mpay.ui.ShuffleKeyboardWindow;

public class ProfileCreditCardDepositFragment extends DepositCreditCardFragment implements ShuffleKeyboardWindow.PinCallback, View.OnClickListener {

    private AbstractFragmentDepositCreditCardBinding binding;

    public ProfileCreditCardDepositFragment() {
    }

    @Override
    protected void setupWebView() {
        webView = binding.webView;
        viewSwitcher = binding.viewSwitcher;
        super.setupWebView();

        binding.actionButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.fragment_deposit_credit_card_deposit_button) {
            if (callback != null) {
                // This screen collects no PIN, so the callback receives null as the entered value.
                callback.onPinEntered(null);
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (AbstractFragmentDepositCreditCardBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_profile_credit_card_web, container, false);
        // Must follow inflation, since setupWebView reads views from binding.
        setupWebView();
        return binding.getRoot();
    }
}
