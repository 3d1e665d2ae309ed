/*
 * Lets the user attach a photo to a card that has just been locked, then uploads it. The photo
 * comes either from the camera, which writes into an app-owned temporary file, or from an image
 * picked on the device. The source fragment calls back into onSourceConfirmed or onFileSelected,
 * and the outcome returns through onActivityResult, which decodes a bitmap and swaps in the
 * preview fragment. The preview fragment then calls onAttachmentEncoded with the image as base64,
 * and that method uploads it together with the card's PAN and lock service-request number.
 * attachmentPath is the only state shared between launching the camera and reading its result, so
 * it is kept across activity recreation.
 */
package com.garsalio.mpay.activity.multicard;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Spannable;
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

import app.databinding.MulticardLockAttachmentBinding;
import format.Formatters;
import app.network.ResponseListener;

import java.io.File;
import java.io.IOException;

public class MulticardLockAttachmentActivity extends BaseEmporiumActivity
        implements MulticardLockAttachmentSourceFragment.Callback, MulticardLockAttachmentPreviewFragment.Callback {

    /**
     * Bound layout returned by inflateWithBase; every view update goes through it.
     */
    MulticardLockAttachmentBinding binding;
    /**
     * Card passed in by the caller; its PAN, details and SR lock number feed both the screen and
     * the upload.
     */
    Card selectedCard;
    boolean showSkipButton;
    /**
     * Absolute path of the camera target file. It is set by createImageFile before the camera
     * starts, restored in onCreate after recreation, and read when the capture result arrives.
     */
    String attachmentPath;

    /**
     * The three request codes route results in onActivityResult and onRequestPermissionsResult, so
     * they must stay distinct from each other.
     */
    private int pickImageRequestCode = 1001;
    private int captureImageRequestCode = 1002;
    private int cameraPermissionRequestCode = 1004;

    @Override
    protected String getScreenTitle() {
        return getLocalClassName();
    }

    @Override
    public void onSourceConfirmed(Boolean checkPermission) {

        // When checkPermission is true and the camera permission is denied, the method requests it
        // and returns. onRequestPermissionsResult then re-enters with false, which skips this
        // check and goes straight to capture.
        if (checkPermission) {
            if (ContextCompat.checkSelfPermission(getBaseContext(), Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_DENIED) {
                ActivityCompat.requestPermissions(
                        MulticardLockAttachmentActivity.this,
                        new String[]{Manifest.permission.CAMERA},
                        cameraPermissionRequestCode);
                return;
            }
        }

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app can handle image capture, the method does nothing and shows no feedback.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                // Besides returning the file, createImageFile records attachmentPath, so it has to
                // run before the camera intent starts.
                photoFile = createImageFile();
            } catch (IOException ex) {
                showAlertDialog(R.drawable.alert_error, getString(R.string.unknown_error), getString(R.string.close), null, null);
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority string has to match a FileProvider declared by the app. Otherwise
                // getUriForFile throws and the camera never starts.
                Uri photoURI = FileProvider.getUriForFile(this,
                        "com.garsalio.enilive.provider",
                        photoFile);
                // With EXTRA_OUTPUT set, the camera writes the full image into the file instead of
                // returning it in the result intent. That is why the capture branch of
                // onActivityResult reads attachmentPath rather than data.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, captureImageRequestCode);
            }
        }
    }

    @Override
    public void onFileSelected() {
        // Opens a chooser over apps that can return any image type. The picked item comes back as
        // a content Uri under pickImageRequestCode.
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), pickImageRequestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (MulticardLockAttachmentBinding) inflateWithBase(R.layout.activity_multicard_lock_attachment);

        // The card extra is required, because the lines below dereference selectedCard without a
        // null check.
        selectedCard = (Card) getIntent().getSerializableExtra("selectedMulticard");
        // Defaults to false when absent, and is forwarded to the source fragment as its lock
        // option.
        showSkipButton = getIntent().getBooleanExtra("showSkipButton", false);
        // Restores the camera target path, because this activity can be recreated while the camera
        // app is in front.
        if (savedInstanceState != null) {
            attachmentPath = savedInstanceState.getString("attachmentPath");
        }

        binding.panText.setText(selectedCard.getPan());
        binding.lockCauseText.setText(getString(R.string.locked_card_lock_cause, selectedCard.getCardDetail().getStatus()));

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

        // An empty attachment name means no file is attached yet. The chosen status word is then
        // highlighted in black inside the full status sentence.
        String status = getString(selectedCard.getAttachmentName().isEmpty() ? R.string.file_not_attached : R.string.file_attached);
        Spannable spannable = Formatters.highlightTerms(
                getString(R.string.locked_card_lock_file_status, status),
                ContextCompat.getColor(this, R.color.eni_black),
                status);
        binding.fileStatusText.setText(spannable);

        MulticardLockAttachmentSourceFragment fragment = new MulticardLockAttachmentSourceFragment();
        fragment.setShowLockOption(showSkipButton);
        fragment.setCallback(this);
        replaceFragment(fragment, binding.fragmentContainer.getId());

        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.locked_cards_title);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Persists the camera target path so the capture result can still locate the file after
        // recreation.
        outState.putString("attachmentPath", attachmentPath);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == cameraPermissionRequestCode) {
            // Only the first result is checked because exactly one permission is requested. A
            // denial or an empty result, as when the request is interrupted, leaves the screen
            // unchanged.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onSourceConfirmed(false);
            }
        }
    }

    @Override
    public void onCameraSelected() {
        // Leaves the attachment flow without uploading: it opens the lock success screen for the
        // card's category and closes this activity.
        openMulticardLockSuccess(selectedCard.getCardCategory());
        finish();
    }

    @Override
    public void onAttachmentEncoded(String fileAsB64) {
        // The upload carries the PAN, the base64 image, a fixed file name "block_card_<PAN>.jpg"
        // and the SR lock number stored on the card when it was locked.
        UploadLockMulticardAttachmentRequest request = new UploadLockMulticardAttachmentRequest();
        request.getBody().setPan(selectedCard.getPan());
        request.getBody().setDocumentBase64(fileAsB64);
        request.getBody().setFilename("block_card_" + selectedCard.getPan() + ".jpg");
        request.getBody().setSrNumber(selectedCard.getSrLockNumber());
        getHelper().uploadLockMulticardAttachment(request, new ResponseListener<UploadLockMulticardAttachmentResponse>() {
            @Override
            public void onRequestQueued() {
                showProgressIndicator();
            }

            @Override
            public void hideProgress() {
                MulticardLockAttachmentActivity.this.hideProgress();
            }

            @Override
            public void deliverResult(UploadLockMulticardAttachmentResponse result, String sicaCode) {
                handleErrorResponse(result, sicaCode);
            }

            @Override
            public void onSuccess(UploadLockMulticardAttachmentResponse result) {
                // On success the same base64 string is forwarded so the next screen can decode and
                // show the uploaded image, and this activity finishes.
                Intent intent = new Intent(getBaseContext(), MulticardLockAttachmentSuccessActivity.class);
                intent.putExtra("selectedMulticard", selectedCard);
                intent.putExtra("ATTACHMENT", fileAsB64);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker branch needs RESULT_OK and a non-null Uri. A cancelled or empty pick falls
        // through and is ignored.
        if (requestCode == pickImageRequestCode && data != null && data.getData() != null && resultCode == RESULT_OK) {
            try {
                // Loads the full image through the content resolver. A read failure is logged and
                // shown as a generic error dialog.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                showPreview(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
                showAlertDialog(R.drawable.alert_error, getString(R.string.unknown_error), getString(R.string.close), null, null);
            }
        } else if (requestCode == captureImageRequestCode && resultCode == RESULT_OK) {
            // The capture branch reads the file the camera wrote to attachmentPath and always
            // rotates it by 90 degrees, whatever the photo's orientation.
            Bitmap origBitmap = BitmapFactory.decodeFile(attachmentPath);
            showPreview(rotateBitmap(origBitmap, 90));
        }
    }

    /**
     * Swaps the source fragment for the preview and hands it the bitmap. The file status line is
     * hidden while the preview shows.
     */
    private void showPreview(Bitmap bitmap) {
        MulticardLockAttachmentPreviewFragment fragment = new MulticardLockAttachmentPreviewFragment();
        fragment.setAttachment(bitmap);
        fragment.setCallback(this);
        binding.fileStatusText.setVisibility(View.GONE);
        replaceFragment(fragment, binding.fragmentContainer.getId());
    }

    /**
     * File.createTempFile inserts generated characters between prefix and suffix, giving a name
     * like block_card_<PAN><digits>.jpg in the app-specific external Pictures folder.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        File image = File.createTempFile(
                "block_card_" + selectedCard.getPan(),  /* prefix */
                ".jpg",         /* suffix */
                getExternalFilesDir(Environment.DIRECTORY_PICTURES)      /* directory */
        );

        attachmentPath = image.getAbsolutePath();
        return image;
    }

    private static Bitmap rotateBitmap(Bitmap original, int degrees) {
        Matrix matrix = new Matrix();
        // A 90 degree rotation swaps the dimensions, so a 4000x3000 photo comes out as 3000x4000.
        matrix.postRotate(degrees);

        // The last argument enables filtering while the matrix is applied.
        Bitmap rotatedBitmap = Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);
        // The source bitmap is recycled here, so callers must only use the returned bitmap.
        original.recycle();
        return rotatedBitmap;
    }

}
