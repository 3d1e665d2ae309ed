/*
 * Shows the lottery-entry success screen, whose buttons are set up from one intent flag. With the
 * flag set, only the negative button shows and it opens the consolation-prize screen. Otherwise
 * the negative button opens the loyalty screen and the positive button opens the voucher list in
 * lottery-flow mode. Back press and the toolbar home item both open the loyalty screen.
 */
package com.garsalio.mpay.activity.loyalty;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.BaseEmporiumActivity;

import app.databinding.TwoButtonBinding;

public class EniLivePlayLotterySuccessActivity extends BaseEmporiumActivity {

    private TwoButtonBinding binding;
    /**
     * Stays false unless the launching intent carries a true SHOW_CONSOLATION_SCREEN extra.
     */
    private boolean showConsolationScreen = false;

    @Override
    protected String getScreenTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (TwoButtonBinding) inflateWithBase(R.layout.activity_eni_live_play_lottery_success);

        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.enilive_insieme);

        if (getIntent().hasExtra("SHOW_CONSOLATION_SCREEN")) {
            this.showConsolationScreen = getIntent().getBooleanExtra("SHOW_CONSOLATION_SCREEN", false);
        }

        // Handle back press
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back opens the loyalty screen instead of returning to the instant-win screen
                // below.
                openLoyalty(null);
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);

        // Must run after the binding is inflated and the flag is read, since it needs both to set
        // up the buttons.
        showConsolationScreen();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            openLoyalty(null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showConsolationScreen() {
        if (showConsolationScreen) {
            // Primary button: consolation prizes screen
            binding.negativeButton.setText(getString(R.string.find_out_other_surprises));
            binding.negativeButton.setOnClickListener(v -> {
                // Navigate to consolation prize screen
                Intent intent = new Intent(EniLivePlayLotterySuccessActivity.this, EniLivePlayConsolationPrizeActivity.class);
                // CLEAR_TOP only changes the stack if the consolation screen is already in the
                // task; otherwise it starts above this one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            });

            // Hide secondary button
            binding.positiveButton.setVisibility(View.GONE);
        } else {
            // Primary button: back to the play screen
            binding.negativeButton.setText(getString(R.string.back_to_eni_live_play));
            binding.negativeButton.setOnClickListener(v -> {
                // Navigate to the loyalty screen
                openLoyalty(null);
            });

            // Secondary button: Voucher list
            binding.positiveButton.setText(getString(R.string.go_to_voucher));
            binding.positiveButton.setOnClickListener(v -> {
                // Navigate to vouchers
                Bundle extras = new Bundle();
                // Unlike the consolation screen's voucher button, VOUCHER_TERZI is not set here.
                extras.putBoolean("com.garsalio.mpay.IS_LOTTERY_FLOW", true);
                launchVoucherList(extras);
            });
        }
    }

}
