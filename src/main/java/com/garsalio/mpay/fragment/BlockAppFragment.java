/*
 * Shows an error layout with a single action button, wiring the primary button to onRetryClicked
 * and hiding the secondary one.
 */
package com.garsalio.mpay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.garsalio.enilive.R;

import app.databinding.TwoButtonTextBinding;

public class BlockAppFragment extends BaseFragment {

  private TwoButtonTextBinding binding;

  private void setupListeners() {
    binding.primaryButton.setOnClickListener(this::onRetryClicked);
    binding.secondaryButton.setOnClickListener(this::onBackClicked);
    // The back handler stays attached but cannot be tapped while the button is gone.
    binding.secondaryButton.setVisibility(View.GONE);
  }

  private void onRetryClicked(View v) {
  }

  private void onBackClicked(View v) {
  }

  @Override public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_error, container, false);
    // Listeners are wired before the view is returned, so the button works from its first display.
    setupListeners();
    return binding.getRoot();
  }
}
