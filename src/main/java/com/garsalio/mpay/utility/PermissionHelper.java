/*
 * Checks runtime permissions with ContextCompat and, if any is missing, asks the user for the
 * whole set through ActivityCompat. The user's answer arrives later in the activity's
 * permission-result callback, tagged with the given request code, so a false return means
 * "pending", not "denied".
 */
package com.garsalio.mpay.utility;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionHelper {

    public static boolean hasPermissions(Context context, String[] permissions) {
        // Stops at the first permission that isn't granted; an empty array counts as fully
        // granted.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * If permissions are missing, triggers a request and returns false.
     * If permissions are already granted, returns true.
     */
    public static boolean requestPermissionsIfMissing(Activity activity, String[] permissions, int requestCode) {
        if (!hasPermissions(activity, permissions)) {
            // Requests the whole array, including permissions that are already granted.
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
            return false;
        }
        return true;
    }
}
