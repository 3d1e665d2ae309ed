/*
 * Shows a bottom sheet that previews card attachments and sends them with a multicard lock
 * request. newInstance and newPreviewInstance pack their inputs into fragment arguments, and
 * onCreate reads them back into fields. onViewCreated then calls setupViews, which picks one of
 * three layouts: preview mode for a card's attachments, PDF mode for one local PDF, or image mode
 * for local images with a thumbnail strip. The list mediaItems is shared with the thumbnail
 * adapter and is changed by remove, add and selection handlers. On confirm, every item is
 * Base64-encoded, named, and sent by one of two network calls; the outcome goes to the host
 * through UploadPreviewBottomSheetCallback.
 */
package com.garsalio.mpay.fragment;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.LockMulticardMultipleAttachmentRequest;
import com.garsalio.mpay.library.network.message.LockMulticardResponse;
import com.garsalio.mpay.library.network.message.UploadLockMulticardAttachmentResponse;
import com.garsalio.mpay.library.network.message.UploadLockMulticardMultipleAttachmentRequest;
import com.garsalio.mpay.library.network.message.model.Attachment;
import com.garsalio.mpay.library.network.message.model.Card;
import com.garsalio.mpay.library.util.Log;
import com.garsalio.mpay.model.SelectableUri;
import com.garsalio.mpay.utility.AppUtils;
import com.garsalio.mpay.utility.FileTypeDetector;
import com.garsalio.mpay.utility.FileUtility;
import com.garsalio.mpay.utility.ImageToBase64Converter;
import com.garsalio.mpay.utility.PdfDownloader;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.adapters.UploadedImageAdapter;
import app.databinding.BottomSheetUploadPreviewBinding;
import app.network.ResponseListener;
import app.widget.DpSpacingItemDecoration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the thumbnail adapter's Listener, so taps on a thumbnail or on the add cell come back to
 * onImageSelected and onAddImage.
 */
public class UploadPreviewBottomSheetDialog extends BaseBottomSheetDialogFragment<BottomSheetUploadPreviewBinding>
        implements UploadedImageAdapter.Listener {

    /**
     * Argument keys are read in onCreate. newInstance writes all of them except the preview flag,
     * while newPreviewInstance writes only the preview flag and the card, so missing values keep
     * their field defaults.
     */
    private static final String ARG_MEDIA_URI = "com.garsalio.mpay.MEDIA_URI";
    private static final String ARG_IS_PDF = "com.garsalio.mpay.IS_PDF_MODE";
    private static final String ARG_IS_PREVIEW = "com.garsalio.mpay.IS_PREVIEW_MODE";
    private static final String ARG_SELECTED_CARD = "selectedMulticard";
    private static final String ARG_LOCK_REASON = "multicardLockReason";

    /**
     * Host hooks: onAddImage passes the current PDF flag to onDismissed, and onLockStatusChanged
     * gets true after an upload to an existing lock and false after a new lock request.
     */
    public interface UploadPreviewBottomSheetCallback {
        void onDismissed(boolean isPdf);

        void onLockStatusChanged(boolean isUnlocked);
    }

    private UploadPreviewBottomSheetCallback callback;
    /**
     * Passed by reference to UploadedImageAdapter, so any change here must be followed by a notify
     * call on mediaAdapter for the strip to match; addMediaItem keeps it at five entries or fewer.
     */
    private final List<SelectableUri> mediaItems = new ArrayList<>();
    /**
     * The item shown in the large preview, and the one onRemoveClicked takes out of mediaItems.
     */
    private SelectableUri selectedItem;
    private UploadedImageAdapter mediaAdapter;
    /**
     * The PDF currently rendered; it is set only on PDF-mode paths and in addMediaItem's PDF
     * branch.
     */
    private Uri currentUri = null;
    private boolean isPdfMode = false;
    private boolean isPreviewMode = false;
    private Card selectedCard;
    private String lockReason;

    /**
     * Downloads the card's first attachment and renders its first page only after the download
     * succeeds; on error or cancel the preview gets a grey background instead of an image.
     */
    private void downloadAttachment() {

        PdfDownloader downloader = new PdfDownloader(requireContext());

        // Reached only from setupViews after the card's list is checked to hold exactly one entry
        // whose type was detected as PDF.
        downloader.downloadPdf((String) selectedCard.getAttachmentList().get(0), new PdfDownloader.DownloadCallback() {

            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onError(Exception e) {
                hideProgress();
                binding.previewImage.setBackgroundResource(R.color.light_grey_bg);
            }

            @Override
            public void onCancelled() {
                hideProgress();
                binding.previewImage.setBackgroundResource(R.color.light_grey_bg);
            }

            @Override
            public void onSuccess(Uri pdfUri) {
                hideProgress();
                showPdfPage(pdfUri); // call AFTER success
            }
        });
    }

    /**
     * Called once from onViewCreated, after onCreate has filled the mode flags, media list and
     * card.
     */
    private void setupViews() {
        // header close
        binding.removeImage.setOnClickListener(v -> dismissDialog(v));

        if (isPreviewMode) {

            // With exactly one attachment its type is unknown, so the container stays GONE until
            // async detection decides between a PDF render and an image.
            binding.hintText.setText(R.string.complaint_attached);
            if (selectedCard != null && selectedCard.getAttachmentList() != null
                    && !selectedCard.getAttachmentList().isEmpty()) {
                if (selectedCard.getAttachmentList().size() == 1) {
                    binding.previewContainer.setVisibility(View.GONE);

                    FileTypeDetector detector = new FileTypeDetector();
                    // Progress stays up until detection calls back through onFileType or onFailed;
                    // both hide it first.
                    showProgress();
                    detector.detect(selectedCard.getAttachmentList().get(0), new FileTypeDetector.FileTypeCallback() {
                        @Override
                        public void onFileType(FileUtility.FileType type) {
                            hideProgress();
                            if (type == FileUtility.FileType.PDF) {
                                Log.logDebug("fileType: " + type);
                                // A PDF attachment is read-only here, so the strip and the
                                // confirm/cancel actions are hidden before downloading.
                                binding.filesList.setVisibility(View.GONE);
                                binding.actionsLayout.setVisibility(View.GONE);
                                downloadAttachment();
                            } else {
                                Log.logDebug("fileType: " + type);
                                // INVISIBLE keeps the container's space in the layout, unlike the
                                // GONE set above.
                                binding.previewContainer.setVisibility(View.INVISIBLE);
                                mediaItems.clear();
                                // A single image is rebuilt as one selected item, and the strip is
                                // shown without the add cell.
                                mediaItems
                                        .add(new SelectableUri(Uri.parse(selectedCard.getAttachmentList().get(0)), true));
                                selectedItem = mediaItems.get(0);
                                showImage(selectedItem.getUri());
                                setupMediaList(false);
                            }
                        }

                        @Override
                        public void onFailed() {
                            hideProgress();

                            // A failed detection goes to the host's status handler; either button
                            // closes the sheet.
                            getHostActivity().handleStatusResponse(null, "-1",new MessageDialog.ButtonCallback() {
                                @Override
                                public boolean onNegativeClick(MessageDialog dialog) {
                                    dismiss();
                                    return true;
                                }

                                @Override
                                public boolean onPositiveClick(MessageDialog dialog) {
                                    dismiss();
                                    return true;
                                }
                            }, false);
                        }
                    });

                } else {
                    // Several attachments are all added unselected, then only the first is marked
                    // selected and shown, so exactly one item is selected.
                    binding.previewContainer.setVisibility(View.INVISIBLE);
                    mediaItems.clear();
                    for (String ris : selectedCard.getAttachmentList()) {
                        mediaItems.add(new SelectableUri(Uri.parse(ris), false));
                    }
                    mediaItems.get(0).setSelected(true);
                    selectedItem = mediaItems.get(0);
                    showImage(selectedItem.getUri());
                    setupMediaList(false);
                }

            } else {
                // A null card or a missing or empty attachment list takes the same error path, and
                // the sheet closes on either button.
                getHostActivity().handleStatusResponse(null, "-1",new MessageDialog.ButtonCallback() {
                    @Override
                    public boolean onNegativeClick(MessageDialog dialog) {
                        dismiss();
                        return true;
                    }

                    @Override
                    public boolean onPositiveClick(MessageDialog dialog) {
                        dismiss();
                        return true;
                    }
                }, false);
            }

        } else {
            if (isPdfMode) {
                // Show PDF page and PDF labels
                showPdfPage(currentUri);
                // In PDF mode only one PDF is kept, so there is no strip, but the actions stay
                // visible for confirm or cancel.
                binding.filesList.setVisibility(View.GONE);
                binding.actionsLayout.setVisibility(View.VISIBLE);
                if (currentUri != null) {
                    binding.titleText.setText(FileUtility.getFileName(requireContext(), currentUri));
                }
            } else {
                // Show Image and Image labels
                showImage(selectedItem.getUri());
                binding.actionsLayout.setVisibility(View.GONE);
                // Local images get the strip with the add cell, so more can be picked up to the
                // limit.
                setupMediaList(true);
            }
        }

        // action buttons
        binding.cancelButton.setOnClickListener(v -> onRemoveClicked(v));
        binding.confirmButton.setOnClickListener(v -> onConfirmClicked(v));
    }

    private void dismissDialog(View v) {
        dismiss();
    }

    /**
     * Takes out the shown item and shows index 0 next. For example, with three items and the
     * second shown, two remain and the first becomes selected. If only one item is left, the sheet
     * closes instead, and an empty list does nothing.
     */
    private void onRemoveClicked(View v) {
        if (!mediaItems.isEmpty()) {
            if (mediaItems.size() == 1) {
                // close
                dismiss();
            } else {
                // new preview
                mediaItems.remove(selectedItem);
                // Selection always jumps to the head of the list, not to a neighbour of the
                // removed item.
                selectedItem = mediaItems.get(0);
                selectedItem.setSelected(true);

                if (!isPdfMode) {
                    showImage(selectedItem.getUri());
                } else {
                    currentUri = selectedItem.getUri();
                    showPdfPage(currentUri);
                }

                // In PDF mode setupMediaList is never called, so there may be no adapter to
                // refresh.
                if (mediaAdapter != null)
                    mediaAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * A card with a non-empty SR lock number already has a lock, so files are added to it;
     * otherwise a new lock is requested with lockReason. With no card, nothing happens.
     */
    private void onConfirmClicked(View v) {
        if (selectedCard != null) {
            if (selectedCard.getSrLockNumber() != null && !selectedCard.getSrLockNumber().isEmpty())
                uploadLockMulticardAttachments();
            else
                lockMulticardWithAttachments();
        }
    }

    /**
     * Builds the picking or adding variant. Values go into fragment arguments so they survive
     * recreation and are read back in onCreate.
     */
    public static UploadPreviewBottomSheetDialog newInstance(Uri mediaUri, boolean isPdf, Card selectedCard,
            String lockReason) {
        UploadPreviewBottomSheetDialog dialog = new UploadPreviewBottomSheetDialog();
        Bundle args = new Bundle();

        args.putParcelable(ARG_MEDIA_URI, mediaUri);
        args.putBoolean(ARG_IS_PDF, isPdf);
        args.putSerializable(ARG_SELECTED_CARD, selectedCard);
        args.putString(ARG_LOCK_REASON, lockReason);

        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Builds the view-only variant for a card's existing attachments; no media URI or lock reason
     * is stored.
     */
    public static UploadPreviewBottomSheetDialog newPreviewInstance(boolean isPreview, Card selectedCard) {
        UploadPreviewBottomSheetDialog dialog = new UploadPreviewBottomSheetDialog();
        Bundle args = new Bundle();

        args.putBoolean(ARG_IS_PREVIEW, isPreview);
        args.putSerializable(ARG_SELECTED_CARD, selectedCard);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Creates a new adapter on each call over the shared list, with the same cap of five as
     * addMediaItem, a horizontal layout and 16-unit spacing between thumbnails.
     */
    private void setupMediaList(boolean showAddButton) {
        mediaAdapter = new UploadedImageAdapter(mediaItems, requireContext(), 5, showAddButton, this);

        binding.filesList.setVisibility(View.VISIBLE);
        binding.filesList.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.filesList.setAdapter(mediaAdapter);

        DpSpacingItemDecoration decorator = new DpSpacingItemDecoration(requireContext(), 16, 0);
        binding.filesList.addItemDecoration(decorator);
    }

    /**
     * Title and message depend on isPdfMode, so a PDF gets the attachment text and images get the
     * photo text.
     */
    private void showMaxSizeWarning() {
        getHostActivity().showAlertDialog(R.drawable.alert_warning,
                getString(isPdfMode ? R.string.attachment_max_size_warning_title : R.string.photo_attachments_max_size_warning_title),
                getString(isPdfMode ? R.string.attachment_max_size_warning_message : R.string.photo_attachments_max_size_warning_message),
                getString(R.string.close), null,null);
    }

    /**
     * Glide loads asynchronously and is tied to this fragment's lifecycle, so the image may appear
     * after this returns.
     */
    private void showImage(Uri uri) {
        Glide.with(this)
                .load(uri)
                .into(binding.previewImage);
        binding.previewImage.setVisibility(View.VISIBLE);
    }

    /**
     * Renders page 0 into a bitmap at the page's own width and height; a 612 by 792 page gives a
     * 612 by 792 ARGB_8888 bitmap of about 1.9 MB. The page, renderer and descriptor are closed in
     * reverse order by try-with-resources. A null descriptor or a zero-page file leaves the
     * preview unchanged, and an IOException shows the host's generic error.
     */
    private void showPdfPage(Uri pdfUri) {
        try (ParcelFileDescriptor fileDescriptor = requireContext().getContentResolver()
                    .openFileDescriptor(pdfUri, "r")) {

            if (fileDescriptor != null) {
                try (PdfRenderer renderer = new PdfRenderer(fileDescriptor)) {

                    // Always open page 0 -> first page preview
                    if (renderer.getPageCount() > 0) {
                        try (PdfRenderer.Page page = renderer.openPage(0)) {
                            Bitmap bitmap = Bitmap.createBitmap(
                                    page.getWidth(),
                                    page.getHeight(),
                                    Bitmap.Config.ARGB_8888
                            );
                            // Null clip and transform draw the whole page scaled to fill the
                            // bitmap.
                            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                            binding.previewImage.setImageBitmap(bitmap);
                            binding.previewImage.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            getHostActivity().showGenericError();
        }
    }


    @Override
    public void onImageSelected(SelectableUri selectedUri) {
        selectedItem = selectedUri;

        if (isPdfMode) {
            currentUri = selectedUri.getUri();
            showPdfPage(currentUri);
        } else {
            showImage(selectedUri.getUri());
        }
    }

    @Override
    public void onAddImage() {
        if (callback != null)
            callback.onDismissed(isPdfMode);
    }

    @NonNull
    @Override
    protected BottomSheetUploadPreviewBinding createBinding(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup container) {
        // attachToParent is false because the fragment adds the returned root itself.
        return BottomSheetUploadPreviewBinding.inflate(inflater, container, false);
    }

    public void setCallback(UploadPreviewBottomSheetCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: the PDF flag is read before currentUri is taken from the first media
        // item, and missing keys leave the defaults in place.
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            if (getArguments().containsKey(ARG_IS_PDF))
                isPdfMode = getArguments().getBoolean(ARG_IS_PDF);

            if (getArguments().containsKey(ARG_MEDIA_URI)) {
                Uri mediaUri = getArguments().getParcelable(ARG_MEDIA_URI);
                if (mediaUri != null)
                    mediaItems.add(new SelectableUri(mediaUri, true));
            }

            if (isPdfMode) {
                // currentUri is filled only in PDF mode; image mode relies on selectedItem alone.
                if (!mediaItems.isEmpty())
                    currentUri = mediaItems.get(0).getUri();
            }

            if (!mediaItems.isEmpty())
                selectedItem = mediaItems.get(0);

            // Returns null when the key is absent, which setupViews and onConfirmClicked check
            // for.
            selectedCard = (Card) getArguments().getSerializable(ARG_SELECTED_CARD);

            if (getArguments().containsKey(ARG_IS_PREVIEW))
                isPreviewMode = getArguments().getBoolean(ARG_IS_PREVIEW);

            if (getArguments().containsKey(ARG_LOCK_REASON))
                lockReason = getArguments().getString(ARG_LOCK_REASON);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        View dialogView = getView();
        if (dialogView != null && behavior != null) {

            View parent = (View) dialogView.getParent();
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

            // System resources give the whole display height, not this window's height.
            int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
            int margin = AppUtils.systemDpToPx(32);
            int fullHeight = screenHeight - margin;

            // Set height for the parent (bottom sheet container)
            ViewGroup.LayoutParams params = parent.getLayoutParams();
            params.height = fullHeight;
            parent.setLayoutParams(params);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupViews uses the fields that onCreate filled from the arguments and the binding of
        // this view.
        setupViews();
    }

    /*
     * PUBLIC METHODS
     */
    // API - upload attachment
    public void uploadLockMulticardAttachments() {
        UploadLockMulticardMultipleAttachmentRequest request = new UploadLockMulticardMultipleAttachmentRequest();
        request.getBody().setPan(selectedCard.getPan());

        if (!mediaItems.isEmpty()) {
            ImageToBase64Converter converter = new ImageToBase64Converter(requireContext());
            List<Uri> urisToConvert = new ArrayList<>();
            for (SelectableUri selectableUri : mediaItems) {
                urisToConvert.add(selectableUri.getUri());
            }
            converter.convert(urisToConvert, new ImageToBase64Converter.ConversionCallback() {
                @Override
                public void onProgress(int percentage) {
                    // Can fire repeatedly during conversion; progress is shown again on each
                    // report.
                    showProgress();
                }

                @Override
                public void onSuccess(List<ImageToBase64Converter.Base64Result> base64Images) {
                    hideProgress();

                    List<Attachment> files = new ArrayList<>();
                    int index = 1;

                    for (ImageToBase64Converter.Base64Result item : base64Images) {
                        Attachment file = new Attachment();
                        file.setDocumentBase64(item.base64);

                        // Any MIME type containing "pdf" gets .pdf, and every other type gets
                        // .jpg.
                        if (item.mimeType.contains("pdf")) {
                            file.setFileName("block_card_" + selectedCard.getPan() + "_" + index + ".pdf");
                        } else
                            file.setFileName("block_card_" + selectedCard.getPan() + "_" + index + ".jpg");

                        files.add(file);
                        index++;
                    }
                    request.getBody().setFiles(files);
                    // The SR number ties these files to the card's existing lock request.
                    request.getBody().setSrNumber(selectedCard.getSrLockNumber());

                    getHostActivity().getNetworkManager().uploadLockMulticardMultipleAttachment(request, new ResponseListener<UploadLockMulticardAttachmentResponse>() {

                        @Override
                        public void hideProgress() {
                            UploadPreviewBottomSheetDialog.this.hideProgress();
                        }

                        @Override
                        public void onRequestQueued() {
                            showProgress();
                        }

                        @Override
                        public void deliverResult(UploadLockMulticardAttachmentResponse result, String errorCode) {
                            // This one error code means the files are too large and shows the size
                            // warning; any other error goes to the host's generic handler.
                            if (errorCode != null && errorCode.equals("USER_BUSINESS_UPLOAD_LOCK_MULTICARD_ATTACHMENT_401")){
                                showMaxSizeWarning();
                            } else
                                getHostActivity().handleErrorResponse(result, errorCode);
                        }

                        @Override
                        public void onSuccess(UploadLockMulticardAttachmentResponse response) {
                            // true tells the host the card's existing lock now has its
                            // attachments; the sheet stays open unless the host closes it.
                            if (callback != null) {
                                callback.onLockStatusChanged(true);
                            }
                        }
                    });
                }

                @Override
                public void onSizeLimitExceeded(long maxSize, long totalSize) {
                    hideProgress();
                    showMaxSizeWarning();
                }

                @Override
                public void onUriFailed(Uri uri) {
                    // A single URI that cannot be read stops the whole request.
                    hideProgress();
                    getHostActivity().showGenericError();
                }

                @Override
                public void onPreparationFailed() {
                    hideProgress();
                    getHostActivity().showGenericError();
                }
            });
        }
    }

    // API - lock multicard
    public void lockMulticardWithAttachments() {
        // Follows the same conversion and naming as uploadLockMulticardAttachments, but the
        // request carries lockReason instead of an SR number, and success reports false to the
        // host.
        LockMulticardMultipleAttachmentRequest request = new LockMulticardMultipleAttachmentRequest();
        request.getBody().setPan(selectedCard.getPan());
        request.getBody().setReason(lockReason);

        if (!mediaItems.isEmpty()) {
            ImageToBase64Converter converter = new ImageToBase64Converter(requireContext());
            List<Uri> urisToConvert = new ArrayList<>();
            for (SelectableUri selectableUri : mediaItems) {
                urisToConvert.add(selectableUri.getUri());
            }
            converter.convert(urisToConvert, new ImageToBase64Converter.ConversionCallback() {
                @Override
                public void onProgress(int percentage) {
                    showProgress();
                }

                @Override
                public void onSuccess(List<ImageToBase64Converter.Base64Result> base64Images) {
                    hideProgress();

                    List<Attachment> files = new ArrayList<>();
                    int index = 1;

                    for (ImageToBase64Converter.Base64Result item : base64Images) {
                        Attachment file = new Attachment();
                        file.setDocumentBase64(item.base64);

                        if (item.mimeType.contains("pdf")) {
                            file.setFileName("block_card_" + selectedCard.getPan() + "_" + index + ".pdf");
                        } else
                            file.setFileName("block_card_" + selectedCard.getPan() + "_" + index + ".jpg");

                        files.add(file);
                        index++;
                    }
                    request.getBody().setFiles(files);

                    getHostActivity().getNetworkManager().getLockMulticardMultipleAttachment(request, new ResponseListener<LockMulticardResponse>() {

                        @Override
                        public void hideProgress() {
                            UploadPreviewBottomSheetDialog.this.hideProgress();
                        }

                        @Override
                        public void onRequestQueued() {
                            showProgress();
                        }

                        @Override
                        public void deliverResult(LockMulticardResponse result, String errorCode) {
                            // The same oversize error code is checked as in the upload call.
                            if (errorCode != null && errorCode.equals("USER_BUSINESS_UPLOAD_LOCK_MULTICARD_ATTACHMENT_401")){
                                showMaxSizeWarning();
                            } else
                                getHostActivity().handleErrorResponse(result, errorCode);
                        }

                        @Override
                        public void onSuccess(LockMulticardResponse response) {
                            if (callback != null) {
                                // false marks a fresh lock request, unlike the true sent after an
                                // upload.
                                callback.onLockStatusChanged(false);
                            }
                        }
                    });
                }

                @Override
                public void onSizeLimitExceeded(long maxSize, long totalSize) {
                    hideProgress();
                    showMaxSizeWarning();
                }

                @Override
                public void onUriFailed(Uri uri) {
                    hideProgress();
                    getHostActivity().showGenericError();
                }

                @Override
                public void onPreparationFailed() {
                    hideProgress();
                    getHostActivity().showGenericError();
                }
            });
        }
    }

    /**
     * Adds a picked file while the list holds fewer than five items; further adds are dropped
     * silently. An image clears the first selected flag, is appended as selected and is shown. A
     * PDF replaces the whole list with itself and is rendered.
     */
    public void addMediaItem(Uri uri, boolean isPdf) {
        if (mediaItems.size() < 5) {
            if (!isPdf) {
                if (!mediaItems.isEmpty()) {
                    // Only the first selected item is cleared, which keeps one selected entry
                    // because every add path marks exactly one.
                    for (int i = 0; i < mediaItems.size(); i++) {
                        if (mediaItems.get(i).isSelected()) {
                            mediaItems.get(i).setSelected(false);
                            mediaAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
                SelectableUri item = new SelectableUri(uri, true);
                mediaItems.add(item);
                selectedItem = item;

                // At the fifth item the whole strip is refreshed; below that, only the new cell is
                // inserted. For example, going from four items to five triggers
                // notifyDataSetChanged.
                if (mediaItems.size() == 5) {
                    if (mediaAdapter != null)
                        mediaAdapter.notifyDataSetChanged();
                } else {
                    if (mediaAdapter != null)
                        mediaAdapter.notifyItemInserted(mediaItems.size() - 1);
                }

                showImage(selectedItem.getUri());
            } else {
                // A PDF is kept alone, and the adapter is not notified because PDF mode has no
                // strip.
                mediaItems.clear();
                mediaItems.add(new SelectableUri(uri, true));
                currentUri = uri;
                showPdfPage(currentUri);
            }
        }
    }
}
