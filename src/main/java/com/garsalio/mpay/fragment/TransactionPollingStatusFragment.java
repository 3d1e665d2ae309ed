/*
 * Shows a refuelling status screen whose picture changes as the transaction status moves on. Each
 * refreshStatus call hands a TransactionDataCollector to updateStatus. updateStatus compares the
 * status with the one kept from the previous call and redraws the picture only when it changed: a
 * JSON animation for the two statuses handled below, and a status-dependent loading drawable for
 * any other. The status text is rewritten on every call, whether or not the status changed.
 */
package com.garsalio.mpay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.utility.AppUtils;

import app.databinding.TransactionPollingStatusBinding;

public class TransactionPollingStatusFragment extends BaseFragment {
    private TransactionPollingStatusBinding binding;
    private String lastStatus;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TransactionPollingStatusBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
    }

    private boolean isStatusChanged(String current) {
        // A missing value on either side counts as a change, so the first status ever seen always
        // redraws; "0007" followed by "0007" returns false.
        if (this.lastStatus == null || current == null) return true;
        return !this.lastStatus.equals(current);
    }

    private void updateStatus(TransactionDataCollector collector) {
        String currentStatus = collector.getTransaction().getStatus();
        boolean flag = isStatusChanged(collector.getTransaction().getStatus());

        // The new status is stored before the branches, so they test the new value while flag
        // still reflects the comparison with the old one.
        lastStatus = collector.getTransaction().getStatus();

        if (lastStatus == null || !flag) {
            // Nothing
        } else if (lastStatus.equals("0007")) {
            // Pump enabled
            if (getHostActivity() != null)
                getHostActivity().onPageTracked("RFNPG_009_ENTER");

            // The animation and the progress image exclude each other: showing one hides the other
            // and stops it.
            binding.animationView.setVisibility(View.VISIBLE);
            binding.animationView.setAnimation("pump_enabled_animation.json");
            binding.animationView.playAnimation();
            binding.progress.setVisibility(View.GONE);
            binding.progress.clearAnimation();
        } else if (lastStatus.equals("0009")) {
            // Refuelling in progress
            if (getHostActivity() != null) getHostActivity().onPageTracked("RFNPG_010_ENTER");

            binding.animationView.setVisibility(View.VISIBLE);
            binding.animationView.setAnimation("rifornimento.json");
            binding.animationView.playAnimation();
            binding.progress.setVisibility(View.GONE);
            binding.progress.clearAnimation();
        } else {
            binding.animationView.setVisibility(View.GONE);
            binding.animationView.cancelAnimation();
            binding.progress.setVisibility(View.VISIBLE);
            // AppUtils picks the loading image from the status code.
            binding.progress.setImageResource(AppUtils.getLoadingDrawable(this.lastStatus));
            binding.progress.startAnimationDrawable();
        }

        // This runs even when the status did not change, so the title follows the latest status on
        // every refresh.
        binding.statusText.setText(getString(AppUtils.getRefuelStatusTitleId(getHostActivity(), lastStatus, currentStatus)));
    }

    public void refreshStatus(TransactionDataCollector collector, int work) {
        updateStatus(collector);
    }
}
