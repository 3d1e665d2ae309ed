/*
 * Gathers the resource ids of the payment library's six settings under one class. Each constant is
 * an int id, not the text itself; the text is read through a Context, for example with
 * getString(id).
 */
package resources;

import com.garsalio.enilive.R;

/**
 * The string resources that hold the M2P payment library's settings.
 */
public final class StringResources {

    public static final int org_syroto_mobile_android_m2ppay_env = R.string.org_syroto_mobile_android_m2ppay_env;
    public static final int org_syroto_mobile_android_m2ppay_skipSSL = R.string.org_syroto_mobile_android_m2ppay_skipSSL;
    public static final int org_syroto_mobile_android_m2ppay_appName = R.string.org_syroto_mobile_android_m2ppay_appName;
    public static final int org_syroto_mobile_android_m2ppay_appId = R.string.org_syroto_mobile_android_m2ppay_appId;
    public static final int org_syroto_mobile_android_m2ppay_registryUrl = R.string.org_syroto_mobile_android_m2ppay_registryUrl;
    public static final int org_syroto_mobile_android_m2ppay_ppayServiceUrl = R.string.org_syroto_mobile_android_m2ppay_ppayServiceUrl;

    /**
     * The class holds only constants and is never instantiated.
     */
    private StringResources() { }
}
