/*
 * Lets the user attach a photo to a card lock request and upload it. onCreate shows the card
 * overlay and a source fragment. The source callbacks do one of three things: start the camera
 * (asking for the camera permission first if needed), open a picker, or skip straight to the lock
 * success screen. Both image routes end in onActivityResult, which shows a preview fragment. The
 * preview hands the image back as Base64 to onAttachmentEncoded, which uploads it, and on success
 * opens the success screen and finishes. photoPath links the camera launch to its result and
 * survives recreation through the saved state.
 */
package com.garsalio.mpay.activity.multicard;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.BaseEmporiumActivity;
import com.garsalio.mpay.fragment.MulticardLockAttachmentPreviewFragment;
import com.garsalio.mpay.fragment.MulticardLockAttachmentSourceFragment;
import com.garsalio.mpay.library.network.message.UploadLockMulticardAttachmentRequest;
import com.garsalio.mpay.library.network.message.UploadLockMulticardAttachmentResponse;
import com.garsalio.mpay.library.network.message.model.Card;

import app.databinding.MulticardDetailBindingBase;
import app.network.ResponseListener;

import java.io.File;
import java.io.IOException;

public class MulticardLockingAttachmentActivity extends BaseEmporiumActivity
        implements MulticardLockAttachmentSourceFragment.Callback,
        MulticardLockAttachmentPreviewFragment.Callback {

    /**
     * Request codes are kept distinct so onActivityResult and onRequestPermissionsResult can tell
     * which request is answering.
     */
    private final int requestPickImage = 1001;
    private final int requestCapture = 1002;
    private final int requestCameraPermission = 1004;
    MulticardDetailBindingBase binding;
    /**
     * Card, lock reason and skip flag come from the launching intent in onCreate; selectedCard
     * must be present, since its PAN and category are read without checks.
     */
    Card selectedCard;
    String lockReason;
    boolean showSkipButton;
    /**
     * Absolute path of the file the camera writes to; it is set by createImageFile and read back
     * when the capture result arrives.
     */
    String photoPath;

    /**
     * Creates an empty JPEG in the app's external pictures folder to receive the camera output.
     * createTempFile puts a generated number between prefix and suffix, so a PAN of 1234 gives
     * block_card_1234, then digits, then .jpg, and each capture gets a fresh file. The path is
     * stored before returning so the result handler can decode it.
     */
    private File createImageFile() throws IOException {
        String imageFileName = "block_card_" + selectedCard.getPan();
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,
                ".jpg",
                storageDir
        );
        photoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Replaces the current fragment with a preview of the given image and routes the preview's
     * callback to this activity.
     */
    private void showPreview(Bitmap attachment) {
        MulticardLockAttachmentPreviewFragment fragment = new MulticardLockAttachmentPreviewFragment();
        fragment.setAttachment(attachment);
        fragment.setCallback(this);
        replaceFragment(fragment, binding.fragmentContainer.getId());
    }

    @Override
    protected String getScreenTitle() {
        return this.getLocalClassName();
    }

    /**
     * Called by the preview fragment with the Base64 image. The upload ties the document to the
     * card by PAN and to the lock by the card's lock service-request number. The filename reuses
     * the block_card_ prefix without the temp-file digits.
     */
    @Override
    public void onAttachmentEncoded(String attachment) {
        UploadLockMulticardAttachmentRequest request = new UploadLockMulticardAttachmentRequest();
        request.getBody().setPan(selectedCard.getPan());
        request.getBody().setDocumentBase64(attachment);
        request.getBody().setFilename("block_card_" + selectedCard.getPan() + ".jpg");
        request.getBody().setSrNumber(selectedCard.getSrLockNumber());
        getHelper().uploadLockMulticardAttachment(request, new ResponseListener<UploadLockMulticardAttachmentResponse>() {
            @Override
            public void onRequestQueued() {
                MulticardLockingAttachmentActivity.this.showProgressIndicator();
            }

            @Override
            public void hideProgress() {
                MulticardLockingAttachmentActivity.this.hideProgress();
            }

            // Failures go to the base activity's error handling and the screen stays open.
            @Override
            public void deliverResult(UploadLockMulticardAttachmentResponse response, String message) {
                MulticardLockingAttachmentActivity.this.handleErrorResponse(response, message);
            }

            // On success the lock success screen for the card's category opens and this screen
            // finishes, so back does not return to the upload.
            @Override
            public void onSuccess(UploadLockMulticardAttachmentResponse response) {
                MulticardLockingAttachmentActivity activity = MulticardLockingAttachmentActivity.this;
                activity.openMulticardLockSuccess(activity.selectedCard.getCardCategory());
                MulticardLockingAttachmentActivity.this.finish();
            }
        });
    }

    /**
     * The camera permission is requested only when the camera is chosen and the permission is
     * currently denied. The permission result re-enters with false to skip this check. In every
     * other case, including false, a capture intent is started.
     */
    @Override
    public void onSourceConfirmed(Boolean fromCamera) {
        if (fromCamera && ContextCompat.checkSelfPermission(this.getBaseContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, requestCameraPermission);
        } else {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Nothing happens when no app can handle image capture.
            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                } catch (IOException ex) {
                    // If the file cannot be created, an error alert is shown and photoFile stays
                    // null, so the capture is not started.
                    showAlertDialog(R.drawable.alert_error,
                            getString(R.string.unknown_error),
                            getString(R.string.close), null, null);
                }

                if (photoFile != null) {
                    // The file reaches the camera app as a content Uri from this FileProvider
                    // authority, which must match the provider declared for the app.
                    Uri photoURI = FileProvider.getUriForFile(this,
                            "com.garsalio.enilive.provider",
                            photoFile);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    startActivityForResult(takePictureIntent, requestCapture);
                }
            }
        }
    }

    /**
     * Ends the lock flow without uploading: it opens the success screen for the card's category
     * and closes this screen.
     */
    @Override
    public void onCameraSelected() {
        openMulticardLockSuccess(selectedCard.getCardCategory());
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked image arrives as a content Uri in the result data, so both the data and its Uri
        // are required.
        if (requestCode == requestPickImage && data != null && data.getData() != null && resultCode == Activity.RESULT_OK) {
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(
                        getContentResolver(),
                        data.getData());
                showPreview(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
                showAlertDialog(R.drawable.alert_error,
                        getString(R.string.unknown_error),
                        getString(R.string.close), null, null);
            }
        } else if (requestCode == requestCapture && resultCode == Activity.RESULT_OK) {
            Bitmap bitmapImage = BitmapFactory.decodeFile(photoPath);
            // Every captured photo is turned 90 degrees, whatever its orientation; rotateBitmap
            // recycles the decoded original.
            Bitmap rotatedBitmap = rotateBitmap(bitmapImage, 90);
            showPreview(rotatedBitmap);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera output path when the activity was recreated while the camera app was
        // in front.
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString("photoPath");
        }

        binding = (MulticardDetailBindingBase) inflateWithBase(R.layout.activity_multicard_locking_attachment);
        selectedCard = (Card) getIntent().getSerializableExtra("selectedMulticard");
        lockReason = getIntent().getStringExtra("multicardLockReason");
        showSkipButton = getIntent().getBooleanExtra("showSkipButton", false);

        // BEGIN overlay MUlticard
        binding.panText.setText(selectedCard.getPan());
        // Vehicle and driver lines appear only when their values are non-empty; otherwise they are
        // removed from the layout.
        if (selectedCard.getCardDetail().getVehicleRegNumber() != null && !selectedCard.getCardDetail().getVehicleRegNumber().isEmpty()) {
            binding.vehicleText.setVisibility(View.VISIBLE);
            binding.vehicleText.setText(selectedCard.getCardDetail().getVehicleRegNumber());
        } else {
            binding.vehicleText.setVisibility(View.GONE);
        }
        if (selectedCard.getCardDetail().getDriverName() != null && !selectedCard.getCardDetail().getDriverName().isEmpty()) {
            binding.driverText.setVisibility(View.VISIBLE);
            binding.driverText.setText(selectedCard.getCardDetail().getDriverName());
        } else {
            binding.driverText.setVisibility(View.GONE);
        }

        // Picks the card art from the category code: M, E and any unknown code share the medium
        // image, T gets the truck image and P the people image. Switching on a null string throws,
        // so the category must be set.
        switch (selectedCard.getCardCategory()) {
            case "M":
            case "E":
                binding.cardImage.setImageResource(R.drawable.img_multicard_medium);
                break;
            case "T":
                binding.cardImage.setImageResource(R.drawable.img_multicard_truck_medium);
                break;
            case "P":
                binding.cardImage.setImageResource(R.drawable.multicard_people);
                break;
            default:
                binding.cardImage.setImageResource(R.drawable.img_multicard_medium);
                break;
        }
        // END overlay MUlticard

        MulticardLockAttachmentSourceFragment fragment = new MulticardLockAttachmentSourceFragment();
        // The skip flag decides whether the source fragment offers to lock without an attachment,
        // and the lock reason becomes its title.
        fragment.setShowLockOption(showSkipButton);
        fragment.setSourceTitle(lockReason);
        fragment.setCallback(this);
        replaceFragment(fragment, binding.fragmentContainer.getId());

        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.card_lock);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the camera output path so a recreated activity can still decode the capture.
        outState.putString("photoPath", photoPath);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar up arrow behaves like the back key.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // When the permission is granted, re-enters onSourceConfirmed with false so the capture
        // starts without checking again; a denial or an empty result does nothing.
        if (requestCode == requestCameraPermission) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                onSourceConfirmed(false);
        }
    }

    /**
     * Returns a new filtered bitmap turned by angle degrees. The source is recycled and must not
     * be used after the call. For a 3000x4000 photo and 90 degrees, the result is 4000x3000.
     */
    private static Bitmap rotateBitmap(Bitmap source, int angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        Bitmap rotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
        source.recycle();
        return rotated;
    }

    /**
     * Opens a system chooser for any image type; the picked Uri comes back under requestPickImage.
     */
    @Override
    public void onFileSelected() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), requestPickImage);
    }
}
