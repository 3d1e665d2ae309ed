package com.garsalio.mpay.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.garsalio.enilive.R;

import app.databinding.ItemActionBinding;

import java.io.ByteArrayOutputStream;

/**
 * Previews the bitmap given through setAttachment and sends it as a Base64 JPEG. The bitmap is
 * kept out of the arguments, which are saved with the state and could not carry a photo.
 */
public class MulticardLockAttachmentPreviewFragment extends BaseFragment {

    public interface Callback {

        void onAttachmentEncoded(String encodedAttachment);
    }

    private ItemActionBinding binding;
    private Callback callback;
    private Bitmap attachmentBitmap;

    private void setupViews() {
        // Without an attachment, no image is shown and the send button stays unwired.
        if (attachmentBitmap != null) {
            binding.iconImage.setImageBitmap(attachmentBitmap);
            binding.actionButton.setOnClickListener(this::handleSendClick);
        }
    }

    private void handleSendClick(View v) {
        if (attachmentBitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Quality 20 of 100 keeps the text small. Base64 then adds about a third, so a 30 KB
            // JPEG becomes roughly 40 KB, plus the line breaks that DEFAULT inserts.
            attachmentBitmap.compress(Bitmap.CompressFormat.JPEG, 20, baos);
            byte[] byteArrayImage = baos.toByteArray();
            String encodedAttachment = Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
            // The callback must be set before send is tapped, because it is called without a null
            // check.
            callback.onAttachmentEncoded(encodedAttachment);
        }
    }

    public void setAttachment(Bitmap attachment) {
        this.attachmentBitmap = attachment;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_multicard_lock_attachment_preview, container, false);

        setupViews();

        return binding.getRoot();
    }
}
