/*
 * A bottom sheet of upload choices: the taps on its option views go to private handlers. Each
 * handler tells the optional listener which action was picked, if one applies, and then dismisses
 * the sheet. newInstance stores a flag in the arguments bundle, onCreate reads it back, and
 * bindClicks, which runs in onViewCreated, uses it to hide or show the delete-style option. The
 * binding itself is produced by createBinding for the base class.
 */
package com.garsalio.mpay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.databinding.BottomSheetUploadOptionsBinding;

public class UploadOptionsBottomSheetDialog extends BaseBottomSheetDialogFragment<BottomSheetUploadOptionsBinding> {

    /**
     * Optional; when it is null, a tap still dismisses the sheet but reports nothing.
     */
    private BottomSheetUploadOptionsListener listener;

    private void bindClicks() {
        binding.galleryOption.setOnClickListener(this::onCameraClicked);
        binding.dividerLayout.setOnClickListener(this::onGalleryClicked);
        binding.cameraOption.setOnClickListener(this::onFileClicked);
        // When the flag is true, documentOption is hidden and gets no click handler; otherwise it
        // is shown and tapping it reports onDeleteSelected.
        if (booleanFlag){
            binding.documentOption.setVisibility(View.GONE);
        }else {
            binding.documentOption.setVisibility(View.VISIBLE);
            binding.documentOption.setOnClickListener(this::onDeleteClicked);
        }
    }

    /**
     * Only dismisses; no listener method is called.
     */
    private void onCameraClicked(View sender) {
        dismiss();
    }

    private void onGalleryClicked(View sender) {
        if (listener != null) {
            listener.onGallerySelected();
        }
        dismiss();
    }

    private void onFileClicked(View sender) {
        if (listener != null) {
            listener.onFileSelected();
        }
        dismiss();
    }

    private void onDeleteClicked(View sender) {
        if (listener != null) {
            listener.onDeleteSelected();
        }
        dismiss();
    }

    /**
     * Bundle key written by newInstance and read in onCreate; it defaults to false when missing.
     */
    private static final String PARAM_BOOLEAN = "com.garsalio.mpay.BOOLEAN_FLAG";
    private boolean booleanFlag;
    public static UploadOptionsBottomSheetDialog newInstance(boolean booleanFlag) {
        UploadOptionsBottomSheetDialog fragment = new UploadOptionsBottomSheetDialog();
        Bundle args = new Bundle();
        args.putBoolean(PARAM_BOOLEAN, booleanFlag);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    protected BottomSheetUploadOptionsBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return BottomSheetUploadOptionsBinding.inflate(inflater, container, false);
    }

    public void setListener(BottomSheetUploadOptionsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            booleanFlag = getArguments().getBoolean(PARAM_BOOLEAN);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreate, so booleanFlag has already been read from the arguments when the
        // click handlers are set up.
        bindClicks();
    }

    public interface BottomSheetUploadOptionsListener {
        void onGallerySelected();

        void onFileSelected();

        void onDeleteSelected();
    }
}
