package com.garsalio.mpay.utility;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Files the user attaches: a new file for a camera picture (in the cache folder that the app's
 * FileProvider shares, res/xml/file_paths.xml) and the display name of a picked document.
 */
public final class FileUtility {

    /** The kinds of attachment the preview shows: a PDF document is rendered, an image loaded. */
    public enum FileType {
        PDF,
        IMAGE
    }

    private FileUtility() {
    }

    public static File createImageFile(Context context) throws IOException {
        File folder = new File(context.getCacheDir(), "images");
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Cannot create " + folder);
        }
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ROOT).format(new Date()) + "_";
        return File.createTempFile(name, ".jpg", folder);
    }

    /** The name the document's provider gives it, or the last segment of its path. */
    public static String getFileName(Context context, Uri uri) {
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                    return cursor.getString(0);
                }
            }
        }
        return uri.getLastPathSegment();
    }
}
