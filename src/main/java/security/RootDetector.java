package security;

import android.content.Context;
import android.content.pm.PackageManager;

import solrabex.payment.PaymentUtils;

/**
 * Root check of the splash: the test-keys build and su binaries of the payment SDK's check, or a
 * root manager app installed.
 */
public class RootDetector {

    private static final String[] ROOT_APPS = {"com.topjohnwu.magisk", "eu.chainfire.supersu", "com.noshufou.android.su"};

    private final Context context;

    public RootDetector(Context context) {
        this.context = context;
    }

    public boolean isRooted() {
        if (PaymentUtils.RootDetector.isRooted()) {
            return true;
        }
        PackageManager pm = context.getPackageManager();
        for (String app : ROOT_APPS) {
            try {
                pm.getPackageInfo(app, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                // not installed
            }
        }
        return false;
    }
}
