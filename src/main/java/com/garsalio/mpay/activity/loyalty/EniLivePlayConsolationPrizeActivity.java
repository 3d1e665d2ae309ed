/*
 * Shows the consolation-prize screen with two buttons: the primary one opens the voucher list with
 * the lottery-flow and third-party voucher flags set, and the secondary one opens the loyalty
 * screen. Back press and the toolbar home item both go through goBack, so every way out of this
 * screen leads to the loyalty screen rather than the previous activity.
 */
package com.garsalio.mpay.activity.loyalty;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.OnBackPressedCallback;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.BaseEmporiumActivity;

import app.databinding.TwoButtonBarBinding;

public class EniLivePlayConsolationPrizeActivity extends BaseEmporiumActivity {

    private TwoButtonBarBinding binding;

    @Override
    protected String getScreenTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast only works if inflateWithBase returns the binding type generated for this
        // layout; any other type throws ClassCastException here.
        binding = (TwoButtonBarBinding) inflateWithBase(R.layout.activity_eni_live_play_consolation_prize);

        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.enilive_insieme);
        setupClickListeners();

        // Handle back press
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                goBack();
            }
        };
        // Registered with this activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    private void setupClickListeners() {
        // Primary button: go to the third-party vouchers in the lottery flow
        binding.primaryButton.setOnClickListener(v -> {
            // Navigate to vouchers
            Bundle extras = new Bundle();
            // Both flags go to launchVoucherList in one bundle; the lottery success screen's
            // voucher button sets only the first.
            extras.putBoolean("com.garsalio.mpay.IS_LOTTERY_FLOW", true);
            extras.putBoolean("VOUCHER_TERZI", true);
            launchVoucherList(extras);
        });

        // Secondary button: back to the loyalty screen
        binding.secondaryButton.setOnClickListener(v -> {
            openLoyalty(null);
        });
    }

    private void goBack() {
        openLoyalty(null);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home is consumed here so the superclass never sees it.
        if (item.getItemId() == android.R.id.home) {
            goBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
