package com.garsalio.mpay;

import android.content.pm.ProviderInfo;

import com.facebook.internal.FacebookInitProvider;
import com.garsalio.mpay.library.security.SecureStorageProvider;

/**
 * The application as Robolectric starts it (its Test* name is picked up in place of
 * MobilePaymentApplication): the manifest's providers are created first, as the system does on a
 * device, which Robolectric leaves undone before Application.onCreate.
 */
public class TestMobilePaymentApplication extends MobilePaymentApplication {

    @Override
    public void onCreate() {
        ProviderInfo info = new ProviderInfo();
        info.authority = getPackageName() + ".securestorage";
        new SecureStorageProvider().attachInfo(this, info);
        ProviderInfo facebook = new ProviderInfo();
        facebook.authority = getPackageName() + ".FacebookInitProvider";
        new FacebookInitProvider().attachInfo(this, facebook);
        super.onCreate();
    }
}
