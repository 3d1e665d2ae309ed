/*
 * Turns a list of content URIs into Base64 strings in two phases. First, one pool task per URI
 * reads it: images are decoded, turned upright from their EXIF orientation, scaled and
 * recompressed, and other files are copied as raw bytes. When the last task finishes, the main
 * thread rejects the batch if any URI failed or the byte total is over maxTotalBytes. Otherwise a
 * single task encodes every file, and the success callback gets the results back in the caller's
 * URI order. Each batch's list and counters are created in convert, and every callback arrives on
 * the main thread.
 */
package com.garsalio.mpay.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class ImageToBase64Converter {

    private static final String TAG = "UriListToBase64";

    private final Context context;
    private final ExecutorService executor;
    /**
     * Every callback goes through this handler, so callers receive it on the main thread whichever
     * worker produced it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    // --- Compression parameters ---
    private int jpegQuality = 50;       // 0 = max compression, 100 = best quality
    /**
     * Images wider than maxWidth or taller than maxHeight are shrunk to fit both while keeping
     * their aspect ratio; smaller images keep their size.
     */
    private int maxWidth = 1024;         // Max width for scaling
    private int maxHeight = 1024;

    // Total size limit (bytes) for all prepared files
    private long maxTotalBytes = 5 * 1024 * 1024; // 5 MB

    public ImageToBase64Converter(Context context) {
        // Only the application context is kept, and it is used only for its content resolver.
        this.context = context.getApplicationContext();
        this.executor = Executors.newCachedThreadPool();
    }

    // --- Callback interface ---
    public interface ConversionCallback {
        void onSizeLimitExceeded(long totalSize, long maxSize);

        /**
         * Receives results in the order of the URIs passed to convert, or an empty list for a null
         * or empty input.
         */
        void onSuccess(List<Base64Result> base64Results);

        /**
         * Also reported when Base64 encoding fails, not only when reading or compressing fails.
         */
        void onPreparationFailed();

        /**
         * Given as a whole percentage of files finished, not of bytes.
         */
        void onProgress(int percentage);

        void onUriFailed(Uri uri);
    }

    // --- Base64 conversion result ---
    public static class Base64Result {
        public final Uri uri;
        public final String base64;
        /**
         * For images this is the type actually written: image/png, image/webp, or image/jpeg for
         * every other image type.
         */
        public final String mimeType;

        public Base64Result(Uri uri, String base64, String mimeType) {
            this.uri = uri;
            this.base64 = base64;
            this.mimeType = mimeType;
        }
    }

    /**
     * Set by each convert call; each batch orders its final list by its own URI list.
     */
    private List<Uri> pendingUris;

    // --- Intermediate result of reading/compressing a single URI ---
    private static class PendingImage {
        final Uri uri;
        final byte[] bytes;
        final String mimeType;
        final boolean failed;

        PendingImage(Uri uri, byte[] bytes, String mimeType, boolean failed) {
            this.uri = uri;
            this.bytes = bytes;
            this.mimeType = mimeType;
            this.failed = failed;
        }
    }

    // --- Image compression ---
    private byte[] compressImage(InputStream inputStream, String mimeType, int exifOrientation) throws IOException {
        // A null result means the stream held no decodable image; it becomes an IOException, which
        // processUri records as a failure for this URI.
        Bitmap originalBitmap = BitmapFactory.decodeStream(inputStream);
        if (originalBitmap == null) {
            Log.e(TAG, "BitmapFactory.decodeStream returned null. MimeType: " + mimeType);
            throw new IOException("Could not decode bitmap from input stream. MimeType: " + mimeType);
        }

        Bitmap rotatedBitmap = rotateBitmap(originalBitmap, exifOrientation);

        int width = rotatedBitmap.getWidth();
        int height = rotatedBitmap.getHeight();
        float aspectRatio = (float) width / height;

        int targetWidth = width;
        int targetHeight = height;

        // When both sides are too large, the side that overshoots more sets the scale: 4000x3000
        // gives 3.9 against 2.9, so the width becomes 1024 and the height 1024 / 1.333 = 768.
        if (width > maxWidth && height > maxHeight) {
            if ((float) width / maxWidth > (float) height / maxHeight) {
                targetWidth = maxWidth;
                targetHeight = (int) (targetWidth / aspectRatio);
            } else {
                targetHeight = maxHeight;
                targetWidth = (int) (targetHeight * aspectRatio);
            }
        } else if (width > maxWidth) {
            targetWidth = maxWidth;
            targetHeight = (int) (targetWidth / aspectRatio);
        } else if (height > maxHeight) {
            targetHeight = maxHeight;
            targetWidth = (int) (targetHeight * aspectRatio);
        }

        if (targetWidth != width || targetHeight != height) {
            // Truncation can reach zero for extreme strips, such as 5000x2 giving a height of
            // (int)(1024 / 2500) = 0, so those keep their size instead of failing.
            if (targetWidth > 0 && targetHeight > 0) {
                Log.d(TAG, "Scaling image from " + width + "x" + height + " to " + targetWidth + "x" + targetHeight);
                try {
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(rotatedBitmap, targetWidth, targetHeight, true);
                    if (rotatedBitmap != scaledBitmap) {
                        rotatedBitmap.recycle();
                    }
                    rotatedBitmap = scaledBitmap;
                } catch (OutOfMemoryError oome) {
                    // Running out of memory while scaling does not fail the file; the unscaled
                    // bitmap is compressed instead.
                    Log.e(TAG, "OutOfMemoryError during Bitmap.createScaledBitmap. Using rotated bitmap without scaling.", oome);
                }
            } else {
                Log.w(TAG, "Invalid target dimensions after scaling: " + targetWidth + "x" + targetHeight + ". Using original rotated dimensions.");
            }
        }

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        Bitmap.CompressFormat outputFormat;

        // Any other image type, including GIF and HEIC, is re-encoded as JPEG and reported as
        // image/jpeg. PNG is lossless and ignores the quality value.
        if (mimeType != null && mimeType.equalsIgnoreCase("image/png")) {
            outputFormat = Bitmap.CompressFormat.PNG;
        } else if (mimeType != null && mimeType.equalsIgnoreCase("image/webp")) {
            // WEBP_LOSSY exists only from API 30 (R); earlier releases use the older WEBP format
            // constant.
            outputFormat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    ? Bitmap.CompressFormat.WEBP_LOSSY
                    : Bitmap.CompressFormat.WEBP;
        } else {
            outputFormat = Bitmap.CompressFormat.JPEG;
        }

        try {
            // If compression writes nothing, processUri rejects the empty array returned below as
            // an empty file.
            rotatedBitmap.compress(outputFormat, jpegQuality, outputStream);
        } catch (Exception e) {
            Log.e(TAG, "Error during bitmap compression", e);
            rotatedBitmap.recycle();
            throw new IOException("Failed to compress bitmap.", e);
        }

        // The bitmap is freed on both paths before the bytes leave this method, so callers only
        // deal with the encoded array.
        rotatedBitmap.recycle();
        return outputStream.toByteArray();
    }

    /**
     * Used only when the content resolver reports no type. It matches the end of the lowercased
     * URI string, so a trailing query or an unlisted extension gives null and the file is copied
     * raw.
     */
    private String guessMimeType(String uriPath) {
        if (uriPath == null) {
            return null;
        }
        if (uriPath.endsWith(".pdf")) {
            return "application/pdf";
        }
        if (uriPath.endsWith(".png")) {
            return "image/png";
        }
        if (uriPath.endsWith(".jpg") || uriPath.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (uriPath.endsWith(".gif")) {
            return "image/gif";
        }
        if (uriPath.endsWith(".webp")) {
            return "image/webp";
        }
        return null;
    }

    private void dispatchPreparationResult(List<PendingImage> results, long totalSize, int failCount, ConversionCallback callback) {
        mainHandler.post(() -> onPreparationDone(callback, failCount, totalSize, results));
    }

    /**
     * Runs on a pool thread, once per URI. Its finally block records one PendingImage and one
     * progress step for every URI, so the batch reaches its completion check.
     */
    private void processUri(Uri uri, AtomicInteger failCount, ConversionCallback callback, List<PendingImage> results, AtomicLong totalSizeBytes, AtomicInteger processedCount, int totalUris) {
        String mimeType = null;
        byte[] bytes = null;
        boolean failed = false;
        InputStream inputStream = null;
        ByteArrayOutputStream outputStream = null;

        try {
            // The resolver's type wins; the extension guess is tried only when the resolver
            // returns null.
            mimeType = context.getContentResolver().getType(uri);
            if (mimeType == null) {
                mimeType = guessMimeType(uri.toString().toLowerCase());
            }

            // EXIF orientation, 1 = normal
            int exifOrientation = 1;
            // A separate stream is opened for EXIF because reading the metadata consumes it, and
            // decoding needs the image from its start.
            try (InputStream exifStream = context.getContentResolver().openInputStream(uri)) {
                // Orientation is read only for JPEG, HEIC/HEIF and WebP. Failing to read it leaves
                // orientation 1 and does not fail the URI.
                if (exifStream != null && mimeType != null &&
                        (mimeType.equalsIgnoreCase("image/jpeg") ||
                                mimeType.equalsIgnoreCase("image/heic") || mimeType.equalsIgnoreCase("image/heif") ||
                                mimeType.equalsIgnoreCase("image/webp"))) {
                    androidx.exifinterface.media.ExifInterface exif = new androidx.exifinterface.media.ExifInterface(exifStream);
                    exifOrientation = exif.getAttributeInt("Orientation", 1);
                }
            } catch (IOException | SecurityException e) {
                Log.w(TAG, "Could not read EXIF data for URI: " + uri, e);
            }

            inputStream = context.getContentResolver().openInputStream(uri);
            if (inputStream == null) {
                throw new IOException("Unable to open input stream for URI: " + uri);
            }

            if (mimeType != null && mimeType.startsWith("image/")) {
                bytes = compressImage(inputStream, mimeType, exifOrientation);
                // compressImage writes JPEG for every type other than PNG and WEBP.
                if (!mimeType.equalsIgnoreCase("image/png") && !mimeType.equalsIgnoreCase("image/webp")) {
                    mimeType = "image/jpeg";
                }
            } else {
                // Non-image files, and files of unknown type, are copied unchanged in 4 KB chunks.
                outputStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int bytesRead;
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, bytesRead);
                }
                outputStream.flush();
                bytes = outputStream.toByteArray();
            }

            // An empty result, whether from an empty file or an image that encoded to nothing, is
            // treated like a read error.
            if (bytes == null || bytes.length == 0) {
                throw new IOException("File is empty or could not be read: " + uri);
            }

        } catch (IOException | SecurityException | OutOfMemoryError e) {
            // Because OutOfMemoryError is caught as well, a file too large to handle in memory
            // becomes an ordinary per-URI failure.
            Log.e(TAG, "Error processing (read/compress) URI: " + uri, e);
            failed = true;
            failCount.incrementAndGet();
            mainHandler.post(() -> {
                if (callback != null) callback.onUriFailed(uri);
            });
        } finally {
            try {
                if (inputStream != null) inputStream.close();
                if (outputStream != null) outputStream.close();
            } catch (IOException e) {
                Log.e(TAG, "Error closing streams for URI: " + uri, e);
            }

            // Recorded even when an unexpected error propagates, so completion is still reported
            results.add(new PendingImage(uri, bytes, mimeType, failed));

            // Only successful files add to the total that is checked against maxTotalBytes.
            if (!failed && bytes != null) {
                totalSizeBytes.addAndGet(bytes.length);
            }

            // Each task adds its result before incrementing, so the single task whose count
            // reaches totalUris sees every result already in the list. Three URIs report 33, 66
            // and 100.
            int currentProcessed = processedCount.incrementAndGet();
            int percentage = (int) (((float) currentProcessed / totalUris) * 100);
            mainHandler.post(() -> {
                if (callback != null) {
                    callback.onProgress(percentage);
                }
            });

            if (currentProcessed == totalUris) {
                dispatchPreparationResult(results, totalSizeBytes.get(), failCount.get(), callback);
            }
        }
    }

    // --- Called on the main thread once every URI has been read/compressed ---
    private void onPreparationDone(ConversionCallback callback, int failCount, long totalSize, List<PendingImage> results) {
        // convert passes a null batchCallback when its callback is null, so in that case files are
        // read but nothing is encoded or reported.
        if (callback == null)
            return;
        // A single failed file cancels the whole batch; no partial results are delivered.
        if (failCount > 0) {
            Log.w(TAG, failCount + " file(s) failed during preparation (read/compress).");
            callback.onPreparationFailed();
            return;
        }

        Log.i(TAG, "Dimensione totale compressa/letta: " + totalSize + " bytes. Limite: " + maxTotalBytes + " bytes.");
        // The limit applies to the compressed or raw bytes before encoding; the Base64 text the
        // caller receives is at least a third larger.
        if (totalSize > maxTotalBytes) {
            callback.onSizeLimitExceeded(totalSize, maxTotalBytes);
            return;
        }

        // Progress starts again from zero for the encoding phase.
        callback.onProgress(0);
        // Encoding runs as one task and walks results in the order the read tasks finished, not in
        // the caller's order.
        executor.submit(() -> encodeAll(results, callback));
    }

    // --- Called on the main thread once every file has been encoded to Base64 ---
    private void onBase64Done(int failCount, ConversionCallback callback, List<Base64Result> base64Results) {
        if (failCount == 0) {
            callback.onSuccess(base64Results);
        } else {
            Log.w(TAG, failCount + " file(s) failed during Base64 conversion.");
            callback.onPreparationFailed();
        }
    }

    private void encodeAll(List<PendingImage> results, ConversionCallback callback) {
        List<Base64Result> base64Results = new ArrayList<>();
        int failCount = 0;
        AtomicInteger processed = new AtomicInteger(0);
        for (PendingImage item : results) {
            if (!item.failed && item.bytes != null) {
                try {
                    // Base64.DEFAULT breaks the output into lines with newline characters, so each
                    // string spans several lines.
                    String base64 = Base64.encodeToString(item.bytes, Base64.DEFAULT);
                    base64Results.add(new Base64Result(item.uri, base64, item.mimeType));
                } catch (OutOfMemoryError oome) {
                    Log.e(TAG, "OutOfMemoryError durante la conversione Base64 per: " + item.uri, oome);
                    failCount++;
                    mainHandler.post(() -> callback.onUriFailed(item.uri));
                } catch (Exception e) {
                    Log.e(TAG, "Errore generico durante la conversione Base64 per: " + item.uri, e);
                    failCount++;
                    mainHandler.post(() -> callback.onUriFailed(item.uri));
                }

                // Progress is posted only when the percentage is a multiple of 10: with four files
                // the steps 25, 50, 75 and 100 post only 50 and 100, and with three files only 100
                // is posted.
                int currentProcessed = processed.incrementAndGet();
                int percentage = (int) (((float) currentProcessed / results.size()) * 100);
                if (percentage % 10 == 0) {
                    int finalPercentage = percentage;
                    mainHandler.post(() -> callback.onProgress(finalPercentage));
                }
            }
        }
        int finalFailCount = failCount;
        mainHandler.post(() -> onBase64Done(finalFailCount, callback, base64Results));
    }

    /**
     * Matches results to URIs through a map keyed by URI equality. URIs without a result are
     * logged and left out, a repeated URI gets the same result object at each position, and if two
     * results share a URI the later one is kept. A null or empty completedResults gives an empty
     * list.
     */
    public static List<Base64Result> reorderResults(List<Uri> originalUris, List<Base64Result> completedResults) {
        if (completedResults == null || completedResults.isEmpty()) {
            return new ArrayList<>();
        }

        Map<Uri, Base64Result> resultsMap = new HashMap<>();
        for (Base64Result result : completedResults) {
            if (result != null && result.uri != null) {
                resultsMap.put(result.uri, result);
            }
        }

        List<Base64Result> orderedList = new ArrayList<>(originalUris.size());
        for (Uri originalUri : originalUris) {
            Base64Result result = resultsMap.get(originalUri);
            if (result != null) {
                orderedList.add(result);
            } else {
                Log.w("ResultReorderer", "No result found for original URI: " + originalUri);
            }
        }

        return orderedList;
    }

    // Applies the EXIF orientation (2-8) to the bitmap
    private static Bitmap rotateBitmap(Bitmap bitmap, int orientation) {
        // EXIF values 2 to 8 each set up a matrix; 1 and any other value return the bitmap
        // untouched.
        Matrix matrix = new Matrix();
        switch (orientation) {
            case 6: // rotate 90
                matrix.postRotate(90);
                break;
            case 3: // rotate 180
                matrix.postRotate(180);
                break;
            case 8: // rotate 270
                matrix.postRotate(270);
                break;
            case 2: // flip horizontal
                matrix.preScale(-1.0f, 1.0f);
                break;
            case 4: // flip vertical
                matrix.preScale(1.0f, -1.0f);
                break;
            case 5: // transpose
                // preScale takes effect before the rotation, so the image is mirrored first and
                // then turned.
                matrix.postRotate(270);
                matrix.preScale(-1.0f, 1.0f);
                break;
            case 7: // transverse
                matrix.postRotate(90);
                matrix.preScale(-1.0f, 1.0f);
                break;
            default:
                return bitmap;
        }

        try {
            // Filtering smooths the transformed pixels. The original is recycled only when a new
            // bitmap came back, and if memory runs out the unrotated bitmap is returned so
            // processing can continue.
            Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (rotatedBitmap != bitmap) {
                bitmap.recycle();
            }
            return rotatedBitmap;

        } catch (OutOfMemoryError e) {
            Log.e(TAG, "OutOfMemoryError during bitmap rotation.", e);
            return bitmap;
        }
    }

    public void convert(List<Uri> uris, ConversionCallback callback) {
        pendingUris = uris;
        // Null or empty input succeeds at once with an empty list, posted so it still arrives on
        // the main thread; no progress is reported.
        if (uris == null || uris.isEmpty()) {
            if (callback != null) {
                mainHandler.post(() -> callback.onSuccess(new ArrayList<>()));
            }
            return;
        }

        // The list is synchronized because several pool threads of this batch add to it at the
        // same time.
        List<PendingImage> results = Collections.synchronizedList(new ArrayList<>());
        AtomicInteger processedCount = new AtomicInteger(0);
        AtomicLong totalSizeBytes = new AtomicLong(0);
        AtomicInteger failCount = new AtomicInteger(0);
        int totalUris = uris.size();

        mainHandler.post(() -> {
            if (callback != null) {
                callback.onProgress(0);
            }
        });

        // The final list of this batch is ordered by this call's URI list.
        ConversionCallback batchCallback = callback == null ? null : new ConversionCallback() {
            // Wraps the caller's callback so that only success changes: the results are put back
            // into this call's URI order.
            @Override
            public void onSizeLimitExceeded(long totalSize, long maxSize) {
                callback.onSizeLimitExceeded(totalSize, maxSize);
            }

            @Override
            public void onSuccess(List<Base64Result> base64Results) {
                callback.onSuccess(reorderResults(uris, base64Results));
            }

            @Override
            public void onPreparationFailed() {
                callback.onPreparationFailed();
            }

            @Override
            public void onProgress(int percentage) {
                callback.onProgress(percentage);
            }

            @Override
            public void onUriFailed(Uri uri) {
                callback.onUriFailed(uri);
            }
        };

        for (Uri uri : uris) {
            // Each URI becomes its own task; this method returns at once, and all results come
            // back through the callback.
            executor.submit(() -> processUri(uri, failCount, batchCallback, results, totalSizeBytes, processedCount, totalUris));
        }
    }
}
