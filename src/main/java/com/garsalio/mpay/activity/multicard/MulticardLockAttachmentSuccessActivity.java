/*
 * Confirmation screen after a successful attachment upload. It decodes the base64 image passed in
 * the "ATTACHMENT" extra and shows it beside the card's PAN, lock cause, vehicle registration and
 * driver name. The close icon, the close button and back all lead to multicard services and close
 * this screen.
 */
package com.garsalio.mpay.activity.multicard;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.BaseEmporiumActivity;
import com.garsalio.mpay.library.network.message.model.Card;

import app.databinding.MulticardLockAttachmentSuccessBinding;

public class MulticardLockAttachmentSuccessActivity extends BaseEmporiumActivity implements View.OnClickListener {

    MulticardLockAttachmentSuccessBinding binding;
    Card selectedCard;

    @Override
    protected String getScreenTitle() {
        return getLocalClassName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (MulticardLockAttachmentSuccessBinding) inflateWithBase(R.layout.activity_multicard_lock_attachment_success);
        binding.closeIcon.setOnClickListener(this);
        binding.closeButton.setOnClickListener(this);
        // The image is decoded from its own extra, independently of whether the card extra is
        // present.
        showAttachmentImage(getIntent().getStringExtra("ATTACHMENT"));

        selectedCard = (Card) getIntent().getSerializableExtra("selectedMulticard");
        // Card fields are filled only when the card extra exists; otherwise they keep their layout
        // defaults.
        if (selectedCard != null) {
            binding.panText.setText(selectedCard.getPan());

            binding.lockCauseText.setText(getString(R.string.locked_card_lock_cause, selectedCard.getCardDetail().getStatus()));

            // Vehicle registration and driver name are hidden when null or empty, rather than
            // shown blank.
            if (selectedCard.getCardDetail().getVehicleRegNumber() != null && !selectedCard.getCardDetail().getVehicleRegNumber().isEmpty()) {
                binding.vehicleRegNumberText.setVisibility(View.VISIBLE);
                binding.vehicleRegNumberText.setText(selectedCard.getCardDetail().getVehicleRegNumber());
            } else {
                binding.vehicleRegNumberText.setVisibility(View.GONE);
            }

            if (selectedCard.getCardDetail().getDriverName() != null && !selectedCard.getCardDetail().getDriverName().isEmpty()) {
                binding.driverNameText.setVisibility(View.VISIBLE);
                binding.driverNameText.setText(selectedCard.getCardDetail().getDriverName());
            } else {
                binding.driverNameText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_icon:
            case R.id.close_button:
                // Both close controls share the back handling, so they behave the same way.
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        openMulticardServices();
        finish();
    }

    private void showAttachmentImage(String fileAsB64) {
        byte[] decodedString = Base64.decode(fileAsB64, Base64.DEFAULT);
        // BitmapFactory returns null for bytes it cannot decode, and the image view is then
        // cleared instead of throwing.
        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        binding.attachmentImage.setImageBitmap(decodedByte);
    }
}
