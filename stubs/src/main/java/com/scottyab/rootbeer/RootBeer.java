// Interim stand-in for the RootBeer library (com.scottyab:rootbeer-lib 0.1.0, an AAR the registry
// serves but android-deps does not carry yet): the root check the 3-D Secure SDK's device scan
// calls. It looks for test-keys builds and su binaries. Delete it once the AAR joins android-deps.
package com.scottyab.rootbeer;

import android.content.Context;
import android.os.Build;

import java.io.File;

public class RootBeer {
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su",
            "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su", "/su/bin/su"};

    public RootBeer(Context context) {
    }

    public boolean isRooted() {
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
