/*
 * Finds out on a worker thread what kind of file an address serves, by sending a HEAD request and
 * reading the Content-Type. It then reports PDF, image or failure through the callback, on the
 * main thread.
 */
package com.garsalio.mpay.utility;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Tells what an attachment stored on the server is, from the content type its address answers a
 * HEAD request with; the answer comes back on the main thread.
 */
public class FileTypeDetector {

    /**
     * Both methods run on the main thread, because detect posts each result through a Handler on
     * the main looper.
     */
    public interface FileTypeCallback {
        void onFileType(FileUtility.FileType type);

        void onFailed();
    }

    public void detect(String address, FileTypeCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(address).openConnection();
                connection.setRequestMethod("HEAD");
                String type = connection.getContentType();
                int code = connection.getResponseCode();
                connection.disconnect();
                // Any status outside 200-299 fails, since code / 100 turns 404 into 4. A missing
                // content type also fails.
                if (code / 100 != 2 || type == null) {
                    main.post(callback::onFailed);
                } else {
                    // Any type not starting with application/pdf is treated as an image, text/html
                    // included. "application/pdf; charset=binary" still gives PDF.
                    FileUtility.FileType fileType = type.startsWith("application/pdf") ? FileUtility.FileType.PDF : FileUtility.FileType.IMAGE;
                    main.post(() -> callback.onFileType(fileType));
                }
            } catch (IOException | IllegalArgumentException e) {
                if (connection != null) {
                    connection.disconnect();
                }
                // A malformed address or a network error ends in onFailed as well.
                main.post(callback::onFailed);
            }
        }).start();
    }
}
