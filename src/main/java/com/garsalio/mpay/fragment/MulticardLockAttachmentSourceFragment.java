/*
 * Lets the user choose how to supply a lock attachment: camera, file, or confirming without a
 * picture. The title and the visibility of the action container come from setters. These must be
 * called before the view is created, since setupViews reads them only once. Each click goes
 * straight to the callback, so setCallback must be called before the user can tap.
 */
package com.garsalio.mpay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.garsalio.enilive.R;

import app.databinding.ParkingSummaryBinding;

public class MulticardLockAttachmentSourceFragment extends BaseFragment {

    public interface Callback {

        void onSourceConfirmed(Boolean skipLoadingPicture);

        void onCameraSelected();

        void onFileSelected();
    }

    private ParkingSummaryBinding binding;
    private Callback callback;
    private String sourceTitle;
    private boolean showLockOption;

    private void setupViews() {
        // The container is shown only after setShowLockOption(true); the field defaults to false.
        binding.actionContainer.setVisibility(showLockOption ? View.VISIBLE : View.GONE);
        binding.actionButton.setOnClickListener(this::handleCameraClick);
        // With a source title, that title is formatted into the locking title string; otherwise a
        // fixed title is used.
        if (sourceTitle != null) {
            binding.titleText.setText(getString(R.string.multicard_locking_attachment_source_title, sourceTitle));
        } else {
            binding.titleText.setText(getString(R.string.multicard_lock_attachment_source_title));
        }
        binding.footerContainer.setOnClickListener(this::handleConfirmClick);
        binding.contentContainer.setOnClickListener(this::handleFileClick);
    }

    private void handleCameraClick(View view) {
        callback.onCameraSelected();
    }

    private void handleConfirmClick(View view) {
        // Confirm always passes true, telling the host to skip loading a picture.
        callback.onSourceConfirmed(true);
    }

    private void handleFileClick(View view) {
        callback.onFileSelected();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setSourceTitle(String sourceTitle) {
        this.sourceTitle = sourceTitle;
    }

    public void setShowLockOption(boolean showLockOption) {
        this.showLockOption = showLockOption;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_multicard_lock_attachment_source, container, false);

        setupViews();

        return binding.getRoot();
    }
}
