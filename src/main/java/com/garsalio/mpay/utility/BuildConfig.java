package com.garsalio.mpay.utility;

import it.evroza.xpay.Utils.EnvironmentUtils;

/**
 * Build settings of the app's payment code: the XPay environment that the car's 3-D Secure
 * payments run in.
 */
public final class BuildConfig {

    public static final EnvironmentUtils.Environment environment = EnvironmentUtils.Environment.TEST;
}
